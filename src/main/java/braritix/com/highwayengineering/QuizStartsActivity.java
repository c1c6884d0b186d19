/*
 * Runs a timed quiz over random MCQs. onCreate asks DBManager for the random rows, starts the
 * countdown and shows the first row. Each option tap scores that row against its answer text,
 * moves the cursor on and shows the next row. The cursor's position is the current question, and
 * its row count is the quiz length. showscore ends the quiz, either when showquestion finds the
 * cursor past its last row or when the timer finishes.
 */
package braritix.com.highwayengineering;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Locale;

/**
 * Asks the No.ofQuestions extra's count of random MCQs one at a time, under a countdown of the time
 * extra's minutes. The score shows after the last question, or when the time runs out.
 */
public class QuizStartsActivity extends Activity implements View.OnClickListener {

    TextView tv_timer, tv_question, tv_score;
    LinearLayout ll_question;
    Button btn_option_a, btn_option_b, btn_option_c, btn_option_d;
    Cursor cursor;
    CountDownTimer countDownTimer;
    int score = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz_starts);
        tv_timer = (TextView) findViewById(R.id.tv_timer);
        tv_question = (TextView) findViewById(R.id.tv_question);
        tv_score = (TextView) findViewById(R.id.tv_score);
        ll_question = (LinearLayout) findViewById(R.id.ll_question);
        btn_option_a = (Button) findViewById(R.id.btn_option_a);
        btn_option_b = (Button) findViewById(R.id.btn_option_b);
        btn_option_c = (Button) findViewById(R.id.btn_option_c);
        btn_option_d = (Button) findViewById(R.id.btn_option_d);
        btn_option_a.setOnClickListener(this);
        btn_option_b.setOnClickListener(this);
        btn_option_c.setOnClickListener(this);
        btn_option_d.setOnClickListener(this);

        DBManager dbManager = new DBManager(getApplicationContext());
        // The extra is bound as the LIMIT value, so a count above the table's size just gives
        // every row in random order.
        cursor = dbManager.getrandommcqs(dbManager.getReadableDatabase(), getIntent().getStringExtra("No.ofQuestions"));
        // Minutes become milliseconds: "10" gives 10 * 60 * 1000 = 600000. A missing or
        // non-numeric extra makes parseLong throw here.
        long time = Long.parseLong(getIntent().getStringExtra("time")) * 60 * 1000;
        countDownTimer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // With 599000 ms left this shows 599000 / 60000 = 9 minutes and 599 % 60 = 59
                // seconds, which is "09:59".
                tv_timer.setText(String.format(Locale.US, "%02d:%02d", millisUntilFinished / 60000, millisUntilFinished / 1000 % 60));
            }

            @Override
            public void onFinish() {
                tv_timer.setText("00:00");
                showscore();
            }
        }.start();
        // The timer is started before the first question so that showscore can cancel it even when
        // an empty cursor ends the quiz at once, because moveToFirst on no rows leaves the cursor
        // after the last.
        cursor.moveToFirst();
        showquestion();
    }

    void showquestion() {
        if (cursor.isAfterLast()) {
            showscore();
            return;
        }
        tv_question.setText(cursor.getString(cursor.getColumnIndexOrThrow("question")));
        btn_option_a.setText(cursor.getString(cursor.getColumnIndexOrThrow("option_a")));
        btn_option_b.setText(cursor.getString(cursor.getColumnIndexOrThrow("option_b")));
        btn_option_c.setText(cursor.getString(cursor.getColumnIndexOrThrow("option_c")));
        btn_option_d.setText(cursor.getString(cursor.getColumnIndexOrThrow("option_d")));
    }

    // A tapped option counts when its text is the answer
    @Override
    public void onClick(View v) {
        if (((Button) v).getText().toString().equals(cursor.getString(cursor.getColumnIndexOrThrow("answer")))) {
            score++;
        }
        // The cursor moves on after every tap, right or wrong, so each question is scored once.
        cursor.moveToNext();
        showquestion();
    }

    void showscore() {
        countDownTimer.cancel();
        ll_question.setVisibility(View.GONE);
        // The denominator is every question drawn, not only those answered, so a quiz cut short by
        // the timer still divides by the full count.
        tv_score.setText("Score: " + score + " / " + cursor.getCount());
    }
}
