/*
 * Drives the quiz screen with ten questions and ten minutes. It answers through the option buttons
 * and advances the main looper's clock to test the countdown, the finish at the last question and
 * the finish on timeout.
 */
package braritix.com.highwayengineering;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class QuizStartsActivityTest {

    static QuizStartsActivity start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuizStartsActivity.class);
        intent.putExtra("No.ofQuestions", "10");
        // Both extras are strings because the quiz reads them with getStringExtra and parses them
        // itself.
        intent.putExtra("time", "10");
        return Robolectric.buildActivity(QuizStartsActivity.class, intent).setup().get();
    }

    /**
     * Reads the answer from the activity's own cursor, so it must run while that cursor is on the
     * shown row. It clicks the first button whose match with the answer equals right; with right
     * false, that is the first wrong option.
     */
    static void answer(QuizStartsActivity activity, boolean right) {
        String answer = activity.cursor.getString(activity.cursor.getColumnIndexOrThrow("answer"));
        for (int id : new int[]{R.id.btn_option_a, R.id.btn_option_b, R.id.btn_option_c, R.id.btn_option_d}) {
            Button option = activity.findViewById(id);
            if (option.getText().toString().equals(answer) == right) {
                option.performClick();
                return;
            }
        }
    }

    static String text(QuizStartsActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void answeringEveryQuestionRightScoresThemAll() {
        QuizStartsActivity activity = start();
        // Right after setup the first tick has already shown a time just under ten minutes.
        assertTrue(text(activity, R.id.tv_timer).matches("09:5\\d"));
        // idleFor moves the looper clock on one minute and runs the ticks due in it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        assertTrue(text(activity, R.id.tv_timer).matches("08:5\\d"));
        // The tenth right answer moves the cursor past the end, which shows the score.
        for (int i = 0; i < 10; i++) {
            answer(activity, true);
        }
        assertEquals("Score: 10 / 10", text(activity, R.id.tv_score));
        assertEquals(View.GONE, activity.findViewById(R.id.ll_question).getVisibility());
    }

    @Test
    public void whenTimeRunsOutOnlyTheRightAnswersGivenCount() {
        QuizStartsActivity activity = start();
        answer(activity, false);
        answer(activity, true);
        // Ten minutes lets the countdown reach onFinish. One right answer out of ten drawn gives
        // "1 / 10".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        assertEquals("00:00", text(activity, R.id.tv_timer));
        assertEquals("Score: 1 / 10", text(activity, R.id.tv_score));
        assertEquals(View.GONE, activity.findViewById(R.id.ll_question).getVisibility());
    }
}
