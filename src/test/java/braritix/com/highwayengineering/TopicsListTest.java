/*
 * Runs each test twice, once for each topic list class, on the numbered list, the search filter,
 * what a tap opens online and offline, sharing, going home, and the bookmark button. Helpers build
 * list rows through the adapter and tap by position. goOffline changes the shadow connectivity
 * service for whatever screen is built after it.
 */
package braritix.com.highwayengineering;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/** MainActivity and TopicsListActivity are the same topic list screen: each test runs on both. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class TopicsListTest {

    /**
     * The name pattern puts the screen class into each test's name.
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static Collection<Object[]> screens() {
        return Arrays.asList(new Object[][]{{MainActivity.class}, {TopicsListActivity.class}});
    }

    private final Class<? extends Activity> screen;

    public TopicsListTest(Class<? extends Activity> screen) {
        this.screen = screen;
    }

    /**
     * Clearing the active network info makes any later connectivity check see no network.
     */
    static void goOffline() {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /**
     * Each call has the adapter build a new row view, so reading two fields of one row builds that
     * row twice.
     */
    static TextView row(Activity activity, int position, int id) {
        ListView listView = activity.findViewById(R.id.lv_topics);
        return listView.getAdapter().getView(position, null, listView).findViewById(id);
    }

    static List<String> rows(Activity activity) {
        ListAdapter adapter = ((ListView) activity.findViewById(R.id.lv_topics)).getAdapter();
        List<String> rows = new ArrayList<>();
        // A screen with no adapter yields an empty list instead of failing.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            rows.add(row(activity, i, R.id.tv_srno).getText() + " " + row(activity, i, R.id.tv_topics).getText());
        }
        return rows;
    }

    /**
     * The position is also passed as the id, so the click listener sees id equal to position.
     */
    static void tap(Activity activity, int position) {
        ListView listView = activity.findViewById(R.id.lv_topics);
        listView.performItemClick(listView.getAdapter().getView(position, null, listView), position, position);
    }

    @Test
    public void listsTheNumberedTopicsAndGreysThoseNeedingANetworkWhileOffline() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The launch intent points to MainActivity.
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        // The network is turned off before the screen is built, so the row colours reflect being
        // offline at creation.
        goOffline();
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        String[] topics = context.getResources().getStringArray(R.array.topics);
        List<String> rows = rows(activity);
        assertEquals(20, rows.size());
        for (int i = 0; i < 20; i++) {
            assertEquals((i + 1) + " " + topics[i], rows.get(i));
            int colour = row(activity, i, R.id.tv_topics).getCurrentTextColor();
            // Offline, the first two rows stay dark "#393939" and the other 18 turn grey
            // "#878787", marking which topics can open without a network.
            assertEquals(Color.parseColor(i < 2 ? "#393939" : "#878787"), colour);
        }
    }

    @Test
    public void searchKeepsTheMatchingTopicsNumberedAgainAndOnlyThose() {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        EditText search = activity.findViewById(R.id.edt_search);
        // The search ignores case: "TRAFFIC" keeps three topics, numbered again from 1 in the
        // filtered list.
        search.setText("TRAFFIC");
        assertEquals(Arrays.asList("1 Traffic Engineering", "2 Traffic Control Devices", "3 Traffic Surveys"), rows(activity));
        search.setText("no such topic");
        assertEquals(0, rows(activity).size());
        // Clearing the search restores all 20 rows.
        search.setText("");
        assertEquals(20, rows(activity).size());
    }

    @Test
    public void aTapOpensTheTopicsRangeAndOfflineOnlyTheFirstTwo() {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        ((EditText) activity.findViewById(R.id.edt_search)).setText("parking");
        tap(activity, 0);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SolvedMCQsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Parking Studies", intent.getStringExtra("topic"));
        assertEquals("1168", intent.getStringExtra("start"));
        assertEquals("1198", intent.getStringExtra("end"));
        // Opening a topic also finishes the list screen.
        assertTrue(activity.isFinishing());

        goOffline();
        activity = Robolectric.buildActivity(screen).setup().get();
        // Offline, row 2 is refused with a toast and starts nothing, while row 1 still opens with
        // its range 16 to 59.
        tap(activity, 2);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("Please First Turn On Internet Connection", ShadowToast.getTextOfLatestToast());
        tap(activity, 1);
        intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("16", intent.getStringExtra("start"));
        assertEquals("59", intent.getStringExtra("end"));
    }

    @Test
    public void shareSendsTheAppsLinkAsPlainText() {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        activity.findViewById(R.id.Imbtn_share).performClick();
        // Share starts a chooser that wraps a plain text ACTION_SEND. The text ends with a details
        // query that carries the package name.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=braritix.com.highwayengineering"));
    }

    @Test
    public void homeAndBackGoToSelectOptionAndClose() {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        activity.findViewById(R.id.Imbtn_home).performClick();
        assertEquals(SelectOptionActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // A second screen is built, because the first is already finishing.
        activity = Robolectric.buildActivity(screen).setup().get();
        activity.onBackPressed();
        assertEquals(SelectOptionActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bookmarksWithNoneBookmarkedToastAndStay() {
        // On a freshly filled database nothing is bookmarked, so the button only toasts, starts
        // nothing and keeps this screen open.
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        activity.findViewById(R.id.Imbtn_bookmark).performClick();
        assertEquals("No BookMarked MCQs Available", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }
}
