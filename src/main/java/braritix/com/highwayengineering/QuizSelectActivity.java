/*
 * Lets the user pick a question count and a time from two spinners, then starts QuizStartsActivity
 * with both as string extras. Both spinners use this activity as their listener, and it stores
 * each choice in a field. The start button reads those fields, rejects the "Select" placeholder in
 * either one, and then forwards the chosen values. The back button, home button and back key all
 * return to SelectOptionActivity and finish this screen.
 */
package braritix.com.highwayengineering;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.List;

public class QuizSelectActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {
    Button btn_startquiz;
    ImageButton imgbtn_back,Imbtn_home;
    /**
     * Latest text chosen in the question-count spinner, set by onItemSelected.
     */
    String selecteditem;
    /**
     * Latest text chosen in the time spinner, set by onItemSelected.
     */
    String time_selecteditem;

    private String TAG_SelectOptionActivity = "SelectOptionActivity";
    private String TAG_MainActivity = "MainActivity";
    private String TAG_SENT;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz_select);

        // adview initialize
        MobileAds.initialize(getApplicationContext(), getString(R.string.admob_app_id));

        AdView adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        imgbtn_back = (ImageButton) findViewById(R.id.imgbtn_back);
        imgbtn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getApplicationContext(), SelectOptionActivity.class);
                startActivity(intent);
                finish();
            }
        });
        btn_startquiz = (Button) findViewById(R.id.btn_startquiz);
        Imbtn_home = (ImageButton) findViewById(R.id.Imbtn_home);
        Imbtn_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getApplicationContext(), SelectOptionActivity.class);
                startActivity(intent);
                finish();
            }
        });
        btn_startquiz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Log.w("QuizSelectActivity", selecteditem + " " + time_selecteditem);

                // The question count is checked before the time, so when both are still "Select"
                // only the count message appears.
                if (selecteditem.equals("Select")) {
                    Toast.makeText(getApplicationContext(), "Please! Select No. of Questions", Toast.LENGTH_SHORT).show();
                } else if (time_selecteditem.equals("Select")) {
                    Toast.makeText(getApplicationContext(), "Please! Select Time", Toast.LENGTH_SHORT).show();

                } else if (selecteditem.equals("10")) {
                    Intent intent = new Intent(QuizSelectActivity.this, QuizStartsActivity.class);
                    intent.putExtra("No.ofQuestions", "10");
                    // The time has already passed the "Select" check, so with the list below the
                    // final else can only see "20". The values "10" and "15" are copied through
                    // unchanged.
                    if (time_selecteditem.equals("10")) {
                        intent.putExtra("time", "10");
                    } else if (time_selecteditem.equals("15")) {
                        intent.putExtra("time", "15");
                    } else {
                        intent.putExtra("time", "20");
                    }
                    startActivity(intent);
                    finish();
                } else if (selecteditem.equals("15")) {
                    Intent intent = new Intent(QuizSelectActivity.this, QuizStartsActivity.class);
                    intent.putExtra("No.ofQuestions", "15");
                    if (time_selecteditem.equals("10")) {
                        intent.putExtra("time", "10");
                    } else if (time_selecteditem.equals("15")) {
                        intent.putExtra("time", "15");
                    } else {
                        intent.putExtra("time", "20");
                    }
                    startActivity(intent);
                    finish();
                } else if (selecteditem.equals("20")) {
                    Intent intent = new Intent(QuizSelectActivity.this, QuizStartsActivity.class);
                    intent.putExtra("No.ofQuestions", "20");


                    if (time_selecteditem.equals("10")) {
                        intent.putExtra("time", "10");
                    } else if (time_selecteditem.equals("15")) {
                        intent.putExtra("time", "15");
                    } else {
                        intent.putExtra("time", "20");
                    }
                    startActivity(intent);
                    finish();
                }
            }
        });


        // Spinner element
        Spinner spinner = (Spinner) findViewById(R.id.spinner);


        Spinner spinner_time = (Spinner) findViewById(R.id.spiner_time);
        // Spinner click listener
        spinner.setOnItemSelectedListener(this);
        spinner_time.setOnItemSelectedListener(this);

        // Spinner Drop down elements
        List<String> categories = new ArrayList<String>();
        // Position 0 holds the placeholder that the start button rejects; the other entries are
        // the counts it accepts. The time list below follows the same layout.
        categories.add("Select");
        categories.add("10");
        categories.add("15");
        categories.add("20");

        List<String> time = new ArrayList<String>();
        time.add("Select");
        time.add("10");
        time.add("15");
        time.add("20");

        // Creating adapter for spinner
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, R.layout.spinner_layout, R.id.tv_selectitem, categories);
        // Both spinners use one row layout, with the text in tv_selectitem, for both the closed
        // and the drop-down views.
        ArrayAdapter<String> time_dataAdapter = new ArrayAdapter<String>(this, R.layout.spinner_layout, R.id.tv_selectitem, time);

        dataAdapter.setDropDownViewResource(R.layout.spinner_layout);
        time_dataAdapter.setDropDownViewResource(R.layout.spinner_layout);

        // attaching data adapter to spinner
        spinner.setAdapter(dataAdapter);
        spinner_time.setAdapter(time_dataAdapter);

    }


    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // On selecting a spinner item
        switch (parent.getId()) {
            // Both spinners share this listener, so the view id decides which field is updated.
            // The stored value is the item's string; position 2, for example, gives "15".
            case R.id.spiner_time:
                time_selecteditem = parent.getItemAtPosition(position).toString();

                break;

            case R.id.spinner:
                selecteditem = parent.getItemAtPosition(position).toString();

                break;
        }
    }

    /**
     * When nothing is selected, both fields keep their last values.
     */
    @Override
    public void onNothingSelected(AdapterView<?> arg0) {
    }

    @Override
    public void onBackPressed() {
        // Like the back and home buttons, the back key opens the option screen and finishes this
        // one.
        Intent i = new Intent(getApplicationContext(), SelectOptionActivity.class);
        startActivity(i);
        finish();
    }
}
