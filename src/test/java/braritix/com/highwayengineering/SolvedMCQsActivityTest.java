/*
 * Opens the MCQ list the way a user does, through a tap on the topic list, then checks the listed
 * ids and the answer text. It also checks that a tapped MCQ is the only one BookmarkActivity
 * lists, and that back goes home.
 */
package braritix.com.highwayengineering;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SolvedMCQsActivityTest {

    /**
     * getItemId gives each row's _id from the adapter's cursor, so this returns the database ids
     * in list order.
     */
    static List<Long> ids(Activity activity) {
        ListAdapter adapter = ((ListView) activity.findViewById(R.id.lv_mcqs)).getAdapter();
        List<Long> ids = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            ids.add(adapter.getItemId(i));
        }
        return ids;
    }

    /**
     * Taps the topic at position 1 on MainActivity and feeds the intent it starts, with its topic,
     * start and end extras, into a new SolvedMCQsActivity.
     */
    static SolvedMCQsActivity openSecondTopic() {
        Activity list = Robolectric.buildActivity(MainActivity.class).setup().get();
        TopicsListTest.tap(list, 1);
        return Robolectric.buildActivity(SolvedMCQsActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
    }

    @Test
    public void aTopicShowsItsRangesMCQsWithTheirAnswersAndNoOthers() {
        SolvedMCQsActivity activity = openSecondTopic();
        assertEquals("Highway Alignment and Surveys", ((TextView) activity.findViewById(R.id.tv_topic)).getText().toString());
        // Only _id 16 and 17 are expected, although TopicsListTest shows this topic's range as 16
        // to 59.
        assertEquals(Arrays.asList(16L, 17L), ids(activity));
        ListView listView = activity.findViewById(R.id.lv_mcqs);
        // A row built fresh for position 0 shows the "Answer: " prefix that setViewText adds.
        TextView answer = listView.getAdapter().getView(0, null, listView).findViewById(R.id.tv_answer);
        assertEquals("Answer: Map study", answer.getText().toString());
    }

    @Test
    public void aTappedMCQIsListedAloneByTheBookmarkButton() {
        SolvedMCQsActivity activity = openSecondTopic();
        ListView listView = activity.findViewById(R.id.lv_mcqs);
        // The item id passed is row 1's _id, 17, which the click listener stores as the bookmark.
        listView.performItemClick(listView.getAdapter().getView(1, null, listView), 1, listView.getAdapter().getItemId(1));
        assertEquals("MCQ Bookmarked", ShadowToast.getTextOfLatestToast());

        // A new topics list screen reads the same database, so the bookmark made above lets its
        // bookmark button start BookmarkActivity instead of toasting.
        Activity list = Robolectric.buildActivity(TopicsListActivity.class).setup().get();
        list.findViewById(R.id.Imbtn_bookmark).performClick();
        Activity bookmarks = Robolectric.buildActivity(BookmarkActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        assertEquals(Arrays.asList(17L), ids(bookmarks));
    }

    @Test
    public void backGoesToSelectOptionAndCloses() {
        SolvedMCQsActivity activity = openSecondTopic();
        activity.onBackPressed();
        assertEquals(SelectOptionActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
