/*
 * Home screen with two buttons: either one starts its screen and finishes this one, so back from
 * the next screen does not return here.
 */
package braritix.com.highwayengineering;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

/**
 * Home screen: opens the solved MCQs by topic or the quiz, and closes itself.
 */
public class SelectOptionActivity extends Activity implements View.OnClickListener {

    Button btn_solvedmcqs, btn_quiz;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_option);
        btn_solvedmcqs = (Button) findViewById(R.id.btn_solvedmcqs);
        btn_quiz = (Button) findViewById(R.id.btn_quiz);
        btn_solvedmcqs.setOnClickListener(this);
        btn_quiz.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the two buttons have this listener, so any click other than btn_quiz comes from
        // btn_solvedmcqs and opens TopicsListActivity.
        Intent intent = new Intent(getApplicationContext(), v.getId() == R.id.btn_quiz ? QuizSelectActivity.class : TopicsListActivity.class);
        startActivity(intent);
        finish();
    }
}
