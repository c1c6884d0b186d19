/*
 * Shows a list of topics from a string-array resource, lets the user filter it by typing, and
 * opens SolvedMCQsActivity for a chosen topic with a fixed first and last question number. Rows
 * are TopicsListDataProvider objects in a TopicsListAdapter, each carrying a serial number, the
 * topic text and the connectivity state from isNetworkAvailable at the moment the rows were built.
 * The topics array is the shared reference: the search filters it, and a tap maps the row's text
 * back to its index in it to choose the range. The bottom buttons share a message, go home or open
 * bookmarks, and home and back both replace this screen with SelectOptionActivity.
 */
package braritix.com.highwayengineering;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.Arrays;

public class TopicsListActivity extends Activity {

    private static final String TAG = "TopicsListActivity";

    Context context;

    /**
     * Full topic list from R.array.topics, read by both the search filter and the tap handler's
     * index lookup; it is loaded later in onCreate than the listeners are registered, but they
     * only fire after onCreate returns.
     */
    String[] topics;
    int start, end;

    ListView listView;
    String topic;
    /**
     * The adapter built in onCreate holds the full list; each search replaces it with a new
     * adapter holding only the matches.
     */
    TopicsListAdapter topicsListAdapter;
    ImageView Imbtn_bookmark, Imbtn_home, Imbtn_quiz;
    ImageButton Imbtn_info;

    EditText edt_search;
    /**
     * Scratch list of search matches, cleared and refilled on every text change, so it never holds
     * results from an earlier query.
     */
    ArrayList<String> array_sort = new ArrayList<String>();
    /**
     * Length of the current search text; a topic shorter than this is skipped before the contains
     * test, since it cannot contain the query.
     */
    int textlength = 0;
    ImageView Imbtn_share;
    DBManager dbManager;
    SQLiteDatabase sqLiteDatabase1, sqLiteDatabase2;
    Cursor cursor;
    TextView tv_topics;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topicslist);

        // The ads SDK is initialised with the app id resource before the banner request is built
        // and loaded into the adView.
        MobileAds.initialize(getApplicationContext(), getString(R.string.admob_app_id));
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);



        edt_search = (EditText) findViewById(R.id.edt_search);
        edt_search.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Tapping the search field shows its text cursor.
                edt_search.setCursorVisible(true);
            }
        });

        edt_search.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Rebuild the list with the topics containing the search text
                textlength = edt_search.getText().length();
                // Matching ignores case and leading or trailing spaces on both sides, so typing "
                // ROAD" keeps a topic "Road Materials" because "road materials" contains "road".
                // The length check uses the untrimmed query, so padding spaces count towards it.
                array_sort.clear();
                for (int i = 0; i < topics.length; i++) {
                    if (textlength <= topics[i].length()) {
                        Log.d(TAG, topics[i].toLowerCase().trim());
                        if (topics[i].toLowerCase().trim().contains(edt_search.getText().toString().toLowerCase().trim())) {
                            array_sort.add(topics[i]);
                        }
                    }
                }
                // Copies the matches into an array sized exactly to their count, so indexes below
                // match array_sort one to one.
                String[] result_topics = new String[array_sort.size()];
                result_topics = array_sort.toArray(result_topics);
                // The old adapter is detached before the new one is built; if nothing matches, the
                // loop below never runs, so the list keeps no adapter and shows empty until the
                // text changes again.
                listView.setAdapter(null);
                topicsListAdapter = new TopicsListAdapter(getApplicationContext(), R.layout.row_layout);
                // Connectivity is read again on every keystroke, so the grey-out of filtered rows
                // reflects the network state at the last text change.
                boolean connection = isNetworkAvailable();
                for (int count1 = 0; count1 < array_sort.size(); count1++) {
                    // Serial numbers restart at 1 in the filtered list and give a row's place
                    // among the matches; for example the third match shows "3" whatever its
                    // position in the full list.
                    TopicsListDataProvider topicsListDataProvider = new TopicsListDataProvider(""+(count1+1), result_topics[count1], ""+connection);
                    topicsListAdapter.add(topicsListDataProvider);
                    // The adapter is set again on each pass; after the last pass it is attached
                    // holding every match.
                    listView.setAdapter(topicsListAdapter);
                }
            }
        });

        Imbtn_bookmark = (ImageView) findViewById(R.id.Imbtn_bookmark);
        Imbtn_home = (ImageView) findViewById(R.id.Imbtn_home);
        Imbtn_share = (ImageView) findViewById(R.id.Imbtn_share);

        // Sends a fixed plain-text message through ACTION_SEND, wrapped in a chooser so the user
        // picks the receiving app.
        Imbtn_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent share = new Intent();
                share.setAction(Intent.ACTION_SEND);
                String message = "Prepare for all kinds of MCQs Based Highway Engineering tests and improve your score with the latest Android app 'Highway Engineering MCQs' : http://play.google.com/store/apps/details?id=braritix.com.highwayengineering";
                share.putExtra(Intent.EXTRA_TEXT, message);
                share.setType("text/plain");
                startActivity(Intent.createChooser(share, "Share via"));
            }
        });

        // Starts SelectOptionActivity and finishes this screen so it is dropped from the back
        // stack; onBackPressed does the same.
        Imbtn_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), SelectOptionActivity.class);
                startActivity(intent);
                finish();
            }
        });

        Imbtn_bookmark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A new DBManager and readable database are opened on each tap; the bookmark
                // query's cursor having a first row means at least one bookmark exists.
                dbManager = new DBManager(getApplicationContext());
                sqLiteDatabase1 = dbManager.getReadableDatabase();
                cursor = dbManager.getbookmarkedmcqs(sqLiteDatabase1);
                if(cursor.moveToFirst()){
                    Intent intent = new Intent(TopicsListActivity.this,BookmarkActivity.class);
                    // This screen is finished before BookmarkActivity starts, so it is not left on
                    // the back stack.
                    finish();
                    startActivity(intent);
                }else{
                    Toast toast = Toast.makeText(TopicsListActivity.this,"No BookMarked MCQs Available",Toast.LENGTH_SHORT);
                    toast.show();
                }
                // Cursor and helper are closed on both paths, after the screen change or the
                // toast.
                cursor.close();
                dbManager.close();
            }
        });

        listView = (ListView) findViewById(R.id.lv_topics);
        // Rows are numbered from 1 in array order, e.g. the fourth entry gets serial "4", and each
        // carries the connectivity state read once here as the string "true" or "false". That
        // state is not refreshed while the full list stays shown.
        topics = getResources().getStringArray(R.array.topics);
        topicsListAdapter = new TopicsListAdapter(getApplicationContext(), R.layout.row_layout);
        boolean connection = isNetworkAvailable();
        // With notify-on-change on, each add in the loop below refreshes the list already attached
        // to the ListView.
        topicsListAdapter.setNotifyOnChange(true);
        listView.setAdapter(topicsListAdapter);


        for (int count = 0; count < topics.length; count++) {
            TopicsListDataProvider topicsListDataProvider = new TopicsListDataProvider(""+(count+1), topics[count], ""+connection);
            topicsListAdapter.add(topicsListDataProvider);
        }

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The topic comes from the tapped row's text rather than its position, so the
                // lookup below gives the same result on the full list and on a filtered one.
                TextView tv_topics = (TextView) view.findViewById(R.id.tv_topics);
                String topic = tv_topics.getText().toString().trim();
                boolean connection = isNetworkAvailable();

                // The first two topics open offline; the others need a connection
                switch (Arrays.asList(topics).indexOf(topic)) {
                    // indexOf gives the topic's place in the full array, or -1 if the trimmed row
                    // text equals no entry exactly; -1 and any index above 19 match no case, so
                    // the tap does nothing. Each case passes the topic and a first and last
                    // question number as the string extras "start" and "end". The ranges run back
                    // to back, each start one past the previous end: 1-15, 16-59, 60-129, and so
                    // on up to 1168-1198.
                    case 0:
                        Intent intent_1 = new Intent(TopicsListActivity.this, SolvedMCQsActivity.class);
                        intent_1.putExtra("topic", topic);
                        intent_1.putExtra("start", "1");
                        intent_1.putExtra("end", "15");
                        // finish runs before startActivity, so the list is removed from the back
                        // stack as the question screen opens; every case below does the same.
                        finish();
                        startActivity(intent_1);
                        break;
                    case 1:
                        Intent intent_2 = new Intent(TopicsListActivity.this, SolvedMCQsActivity.class);
                        intent_2.putExtra("topic", topic);
                        intent_2.putExtra("start", "16");
                        intent_2.putExtra("end", "59");
                        finish();
                        startActivity(intent_2);
                        break;
                    // From index 2 on, the questions open only if the connectivity check made at
                    // tap time succeeds, not the flag stored in the row; otherwise a toast appears
                    // and the list stays open.
                    case 2:
                        if(connection) {
                            Intent intent_3 = new Intent(TopicsListActivity.this, SolvedMCQsActivity.class);
                            intent_3.putExtra("topic", topic);
                            intent_3.putExtra("start", "60");
                            intent_3.putExtra("end", "129");
                            finish();
                            startActivity(intent_3);
                        }else {
                            Toast.makeText(getApplicationContext(), 
                            "Please First Turn On Internet Connection", 
                            Toast.LENGTH_LONG).show();
                      }
                        break;
                    // Index 3 covers 130 to 287, the widest span of any case.
                    case 3:
                        if(connection) {
                            Intent intent_4 = new Intent(TopicsListActivity.this, SolvedMCQsActivity.class);
                            intent_4.putExtra("topic", topic);
                            intent_4.putExtra("start", "130");
                            intent_4.putExtra("end", "287");
                            finish();
                            startActivity(intent_4);
                        }else {
                            Toast.makeText(getApplicationContext(),
                                    "Please First Turn On Internet Connection",
                                    Toast.LENGTH_LONG).show();
                        }
                        break;
                    case 4:
                        if(connection) {
                            Intent intent_5 = new Intent(TopicsListActivity.this, SolvedMCQsActivity.class);
                            intent_5.putExtra("topic", topic);
                            intent_5.putExtra("start", "288");
                            intent_5.putExtra("end", "394");
                            finish();
                            startActivity(intent_5);
                        }else {
                            Toast.makeText(getApplicationContext(),
                                    "Please First Turn On Internet Connection",
                                    Toast.LENGTH_LONG).show();
                        }
                        break;
                    case 5:
                        if(connection) {
                            Intent intent_6 = new Intent(TopicsListActivity.this, SolvedMCQsActivity.class);
                            intent_6.putExtra("topic", topic);
                            intent_6.putExtra("start", "395");
                            intent_6.putExtra("end", "517");
                            finish();
                            startActivity(intent_6);
                        }else {
                            Toast.makeText(getApplicationContext(),
                                    "Please First Turn On Internet Connection",
                                    Toast.LENGTH_LONG).show();
                        }
                        break;
                    case 6:
                        if(connection) {
                            Intent intent_7 = new Intent(TopicsListActivity.this, SolvedMCQsActivity.class);
                            intent_7.putExtra("topic", topic);
                            intent_7.putExtra("start", "518");
                            intent_7.putExtra("end", "579");
                            finish();
                            startActivity(intent_7);
                        }else {
                            Toast.makeText(getApplicationContext(),
                                    "Please First Turn On Internet Connection",
                                    Toast.LENGTH_LONG).show();
                        }
                        break;
                    case 7:
                        if(connection) {
                            Intent intent_8 = new Intent(TopicsListActivity.this, SolvedMCQsActivity.class);
                            intent_8.putExtra("topic", topic);
                            intent_8.putExtra("start", "580");
                            intent_8.putExtra("end", "646");
                            finish();
                            startActivity(intent_8);
                        }else {
                            Toast.makeText(getApplicationContext(),
                                    "Please First Turn On Internet Connection",
                                    Toast.LENGTH_LONG).show();
                        }
                        break;
                    case 8:
                        if(connection) {
                            Intent intent_9 = new Intent(TopicsListActivity.this, SolvedMCQsActivity.class);
                            intent_9.putExtra("topic", topic);
                            intent_9.putExtra("start", "647");
                            intent_9.putExtra("end", "748");
                            finish();
                            startActivity(intent_9);
                        }else {
                            Toast.makeText(getApplicationContext(),
                                    "Please First Turn On Internet Connection",
                                    Toast.LENGTH_LONG).show();
                        }
                        break;
                    case 9:
                        if(connection) {
                            Intent intent_10 = new Intent(TopicsListActivity.this, SolvedMCQsActivity.class);
                            intent_10.putExtra("topic", topic);
                            intent_10.putExtra("start", "749");
                            intent_10.putExtra("end", "807");
                            finish();
                            startActivity(intent_10);
                        }else {
                            Toast.makeText(getApplicationContext(),
                                    "Please First Turn On Internet Connection",
                                    Toast.LENGTH_LONG).show();
                        }
                        break;
                    case 10:
                        if(connection) {
                            Intent intent_11 = new Intent(TopicsListActivity.this, SolvedMCQsActivity.class);
                            intent_11.putExtra("topic", topic);
                            intent_11.putExtra("start", "808");
                            intent_11.putExtra("end", "898");
                            finish();
                            startActivity(intent_11);
                        }else {
                            Toast.makeText(getApplicationContext(),
                                    "Please First Turn On Internet Connection",
                                    Toast.LENGTH_LONG).show();
                        }
                        break;
                    // Index 11 covers only 899 to 908, the narrowest span of any case.
                    case 11:
                        if(connection) {
                            Intent intent_12 = new Intent(TopicsListActivity.this, SolvedMCQsActivity.class);
                            intent_12.putExtra("topic", topic);
                            intent_12.putExtra("start", "899");
                            intent_12.putExtra("end", "908");
                            finish();
                            startActivity(intent_12);
                        }else {
                            Toast.makeText(getApplicationContext(),
                                    "Please First Turn On Internet Connection",
                                    Toast.LENGTH_LONG).show();
                        }
                        break;
                    case 12:
                        if(connection) {
                            Intent intent_13 = new Intent(TopicsListActivity.this, SolvedMCQsActivity.class);
                            intent_13.putExtra("topic", topic);
                            intent_13.putExtra("start", "909");
                            intent_13.putExtra("end", "926");
                            finish();
                            startActivity(intent_13);
                        }else {
                            Toast.makeText(getApplicationContext(),
                                    "Please First Turn On Internet Connection",
                                    Toast.LENGTH_LONG).show();
                        }
                        break;
                    case 13:
                        if(connection) {
                            Intent intent_14 = new Intent(TopicsListActivity.this, SolvedMCQsActivity.class);
                            intent_14.putExtra("topic", topic);
                            intent_14.putExtra("start", "927");
                            intent_14.putExtra("end", "967");
                            finish();
                            startActivity(intent_14);
                        }else {
                            Toast.makeText(getApplicationContext(),
                                    "Please First Turn On Internet Connection",
                                    Toast.LENGTH_LONG).show();
                        }
                        break;
                    case 14:
                        if(connection) {
                            Intent intent_15 = new Intent(TopicsListActivity.this, SolvedMCQsActivity.class);
                            intent_15.putExtra("topic", topic);
                            intent_15.putExtra("start", "968");
                            intent_15.putExtra("end", "1007");
                            finish();
                            startActivity(intent_15);
                        }else {
                            Toast.makeText(getApplicationContext(),
                                    "Please First Turn On Internet Connection",
                                    Toast.LENGTH_LONG).show();
                        }
                        break;
                    case 15:
                        if(connection) {
                            Intent intent_16 = new Intent(TopicsListActivity.this, SolvedMCQsActivity.class);
                            intent_16.putExtra("topic", topic);
                            intent_16.putExtra("start", "1008");
                            intent_16.putExtra("end", "1047");
                            finish();
                            startActivity(intent_16);
                        }else {
                            Toast.makeText(getApplicationContext(),
                                    "Please First Turn On Internet Connection",
                                    Toast.LENGTH_LONG).show();
                        }
                        break;
                    case 16:
                        if(connection) {
                            Intent intent_17 = new Intent(TopicsListActivity.this, SolvedMCQsActivity.class);
                            intent_17.putExtra("topic", topic);
                            intent_17.putExtra("start", "1048");
                            intent_17.putExtra("end", "1087");
                            finish();
                            startActivity(intent_17);
                        }else {
                            Toast.makeText(getApplicationContext(),
                                    "Please First Turn On Internet Connection",
                                    Toast.LENGTH_LONG).show();
                        }
                        break;
                    case 17:
                        if(connection) {
                            Intent intent_18 = new Intent(TopicsListActivity.this, SolvedMCQsActivity.class);
                            intent_18.putExtra("topic", topic);
                            intent_18.putExtra("start", "1088");
                            intent_18.putExtra("end", "1127");
                            finish();
                            startActivity(intent_18);
                        }else {
                            Toast.makeText(getApplicationContext(),
                                    "Please First Turn On Internet Connection",
                                    Toast.LENGTH_LONG).show();
                        }
                        break;
                    case 18:
                        if(connection) {
                            Intent intent_19 = new Intent(TopicsListActivity.this, SolvedMCQsActivity.class);
                            intent_19.putExtra("topic", topic);
                            intent_19.putExtra("start", "1128");
                            intent_19.putExtra("end", "1167");
                            finish();
                            startActivity(intent_19);
                        }else {
                            Toast.makeText(getApplicationContext(),
                                    "Please First Turn On Internet Connection",
                                    Toast.LENGTH_LONG).show();
                        }
                        break;
                    // Index 19 is the last case and ends the numbering at 1198.
                    case 19:
                        if(connection) {
                            Intent intent_20 = new Intent(TopicsListActivity.this, SolvedMCQsActivity.class);
                            intent_20.putExtra("topic", topic);
                            intent_20.putExtra("start", "1168");
                            intent_20.putExtra("end", "1198");
                            finish();
                            startActivity(intent_20);
                        }else {
                            Toast.makeText(getApplicationContext(),
                                    "Please First Turn On Internet Connection",
                                    Toast.LENGTH_LONG).show();
                        }
                        break;

                }
            }
        });

    }


    /**
     * Back goes to SelectOptionActivity and finishes this screen, like the home button, and does
     * not call the default back handling.
     */
    public void onBackPressed() {
        Intent intent = new Intent(getApplicationContext(), SelectOptionActivity.class);
        startActivity(intent);
        finish();
        return;
    }

    //method to get the InternetAvailableStatus
    private boolean isNetworkAvailable() {
        // Asks ConnectivityManager for the active network; null means no network at all and gives
        // false, and a network that exists but is not connected also gives false.
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
}
