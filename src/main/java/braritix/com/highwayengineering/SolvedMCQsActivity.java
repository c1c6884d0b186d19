/*
 * Subclasses such as BookmarkActivity change the title and rows by overriding gettopic and
 * getmcqs, which onCreate calls after opening the database. The cursor feeds a list adapter, and
 * the same database handle later serves bookmark writes. Back leads to SelectOptionActivity.
 */
package braritix.com.highwayengineering;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Shows the topic extra as its title and the MCQs numbered from the start to the end extra, each
 * with its four options and its answer. A tapped MCQ is bookmarked.
 */
public class SolvedMCQsActivity extends Activity {

    DBManager dbManager;
    SQLiteDatabase sqLiteDatabase;
    ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_solved_mcqs);

        dbManager = new DBManager(getApplicationContext());
        // Writable because taps write bookmarks through this handle; the first open of the
        // database also creates and fills the table.
        sqLiteDatabase = dbManager.getWritableDatabase();
        TextView tv_topic = (TextView) findViewById(R.id.tv_topic);
        tv_topic.setText(gettopic());

        listView = (ListView) findViewById(R.id.lv_mcqs);
        // Each column in the array fills the view id at the same position; the cursor must hold an
        // _id column, which SELECT * supplies.
        listView.setAdapter(new SimpleCursorAdapter(this, R.layout.mcq_row, getmcqs(),
                new String[]{"question", "option_a", "option_b", "option_c", "option_d", "answer"},
                new int[]{R.id.tv_question, R.id.tv_option_a, R.id.tv_option_b, R.id.tv_option_c, R.id.tv_option_d, R.id.tv_answer}, 0) {
            @Override
            public void setViewText(TextView v, String text) {
                // Only the answer view gets the prefix, so an answer text X shows as "Answer: X".
                super.setViewText(v, v.getId() == R.id.tv_answer ? "Answer: " + text : text);
            }
        });
        // The adapter hands each row's _id to the listener
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Sets bookmark to 1, so repeated taps on one MCQ leave it at 1.
                dbManager.setbookmark(sqLiteDatabase, id);
                Toast.makeText(getApplicationContext(), "MCQ Bookmarked", Toast.LENGTH_SHORT).show();
            }
        });
    }

    String gettopic() {
        return getIntent().getStringExtra("topic");
    }

    Cursor getmcqs() {
        return dbManager.getmcqs(sqLiteDatabase, getIntent().getStringExtra("start"), getIntent().getStringExtra("end"));
    }

    @Override
    public void onBackPressed() {
        // Opens the option screen and finishes this one instead of the default back step.
        Intent intent = new Intent(getApplicationContext(), SelectOptionActivity.class);
        startActivity(intent);
        finish();
    }
}
