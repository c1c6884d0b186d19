/*
 * Checks that each home button starts its own screen and finishes the home screen.
 */
package braritix.com.highwayengineering;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SelectOptionActivityTest {

    @Test
    public void eachButtonOpensItsScreenAndCloses() {
        int[] buttons = {R.id.btn_solvedmcqs, R.id.btn_quiz};
        // These arrays are parallel with buttons, index by index.
        Class<?>[] screens = {TopicsListActivity.class, QuizSelectActivity.class};
        for (int i = 0; i < 2; i++) {
            // A fresh activity is built each pass, because the click finishes the previous one.
            Activity activity = Robolectric.buildActivity(SelectOptionActivity.class).setup().get();
            activity.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            assertTrue(activity.isFinishing());
        }
    }
}
