/*
 * Checks that the quiz setup screen refuses to start until both spinners are chosen, then passes
 * the chosen values as string extras. It also checks that each way back leads to
 * SelectOptionActivity and finishes the screen.
 */
package braritix.com.highwayengineering;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QuizSelectActivityTest {

    static void select(QuizSelectActivity activity, int spinner, int position) {
        ((Spinner) activity.findViewById(spinner)).setSelection(position);
        // Idling the main looper lets any selection callback posted to the main thread run before
        // the next click reads the choice.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startAsksForBothChoicesThenStartsTheQuizWithThem() {
        QuizSelectActivity activity = Robolectric.buildActivity(QuizSelectActivity.class).setup().get();
        // With neither spinner moved, the start click only toasts for the question count.
        activity.findViewById(R.id.btn_startquiz).performClick();
        assertEquals("Please! Select No. of Questions", ShadowToast.getTextOfLatestToast());
        select(activity, R.id.spinner, 2);
        activity.findViewById(R.id.btn_startquiz).performClick();
        assertEquals("Please! Select Time", ShadowToast.getTextOfLatestToast());
        // After both refusals no activity has been started.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Per the asserted extras, position 2 of the question spinner maps to "15" and position 1
        // of the time spinner to "10".
        select(activity, R.id.spiner_time, 1);
        activity.findViewById(R.id.btn_startquiz).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(QuizStartsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("15", intent.getStringExtra("No.ofQuestions"));
        assertEquals("10", intent.getStringExtra("time"));
    }

    @Test
    public void backHomeAndTheBackKeyGoToSelectOptionAndClose() {
        // Action 0 clicks the back image button, 1 the home button and 2 the system back key. A
        // fresh activity is built each pass because the previous one is finishing.
        for (int action = 0; action < 3; action++) {
            QuizSelectActivity activity = Robolectric.buildActivity(QuizSelectActivity.class).setup().get();
            if (action == 2) {
                activity.onBackPressed();
            } else {
                activity.findViewById(action == 0 ? R.id.imgbtn_back : R.id.Imbtn_home).performClick();
            }
            assertEquals(SelectOptionActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            assertTrue(activity.isFinishing());
        }
    }
}
