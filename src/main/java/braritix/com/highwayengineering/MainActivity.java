/*
 * Builds the topic list screen. onCreate loads the topics string array into a TopicsListAdapter,
 * and each row carries a number starting at 1, the topic text and the network state as a string. A
 * TextWatcher on the search box builds a fresh adapter from the topics that contain the typed
 * text, so numbering restarts for the filtered list. A tapped row maps its text back to its index
 * in the full array and starts SolvedMCQsActivity with fixed start and end extras; all but the
 * first two topics require a live connection. The bookmark, home and back actions move to other
 * screens and finish this one.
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
import java.util.List;

/**
 * Topic list screen. It shows every entry of R.array.topics numbered from 1 and filters them as
 * the search text changes. A tapped topic opens SolvedMCQsActivity with the start and end strings tied to
 * that topic's index in the array.
 */
public class MainActivity extends Activity {
    DBManager dbManager;
    SQLiteDatabase sqLiteDatabase1, sqLiteDatabase2;
    ImageView Imbtn_bookmark, Imbtn_home, Imbtn_quiz, Imbtn_share;
    EditText edt_search;
    ImageButton Imbtn_info;
    /**
     * Full, unfiltered topic list read from resources. Both the search filter and the tap handler
     * index into it, so its order decides which start and end pair each topic gets.
     */
    String topics[];
    TextView tv_topics;
    ListView listView;
    TopicsListAdapter topicsListAdapter;
    Context context;
    Cursor cursor;
    /**
     * Length of the raw search text, spaces included, refreshed on each text change and used to
     * skip topics shorter than the query.
     */
    int textlength = 0;
    /**
     * Matches for the latest search. It is reused across text changes and cleared at the start of
     * each one.
     */
    ArrayList<String> array_sort = new ArrayList<String>();
    private static final String TAG = "MainActivity";
    int start,end;
    String topic;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // adview initialize
        MobileAds.initialize(getApplicationContext(), getString(R.string.admob_app_id));

        // The SDK is initialized just above, before this banner's request is loaded; the request
        // is built with no extra options.
        AdView adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);


        edt_search = (EditText) findViewById(R.id.edt_search);
        edt_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edt_search.setCursorVisible(true);
            }
        });
        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Measured on the untrimmed text, so leading or trailing spaces count toward the
                // length even though the match below trims them.
                textlength = edt_search.getText().length();

                array_sort.clear();
                for (int i = 0; i < topics.length; i++) {

                    // Topics shorter than the query are skipped before matching; a 4-character
                    // query such as "road" skips any 3-character topic. An empty query has length
                    // 0, so every topic passes here, and contains("") then matches them all, which
                    // brings back the full list.
                    if (textlength <= topics[i].length()) {

                        Log.d(TAG, topics[i].toLowerCase().trim());

                        // Case-insensitive substring match on trimmed strings. The original topic
                        // text, not the lowered copy, is what gets added.
                        if (topics[i].toLowerCase().trim().contains(
                                edt_search.getText().toString().toLowerCase().trim())) {
                            array_sort.add(topics[i]);
                        }
                    }
                }
                // Copies the matches into an array sized exactly to the match count.
                String[] result_topics = new String[array_sort.size()];
                result_topics = array_sort.toArray(result_topics);
                // Network state is sampled once per text change and stored in every rebuilt row as
                // "true" or "false".
                boolean isNetworkAvailable = isNetworkAvailable();
                // The old adapter is detached and a new one is built, so rows from the previous
                // query don't linger. If nothing matches, the loop below never runs and the list
                // is left with no adapter, showing no rows.
                listView.setAdapter(null);
                topicsListAdapter = new TopicsListAdapter(getApplicationContext(), R.layout.row_layout);
                int index = 0;
                for (int i = 0; i < array_sort.size(); i++)
                {
                    // Numbering restarts at 1 for the filtered list, so a row's number is its
                    // place among the matches, not in topics. Three matches are numbered 1, 2 and
                    // 3 whatever their array positions are.
                    index++;
                    TopicsListDataProvider topicsListDataProvider = new TopicsListDataProvider("" + index, result_topics[i], "" + isNetworkAvailable);
                    topicsListAdapter.add(topicsListDataProvider);
                    // The adapter is attached again on each pass, so after the last match the list
                    // is bound to the complete adapter.
                    listView.setAdapter(topicsListAdapter);
                }


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        Imbtn_bookmark = (ImageView) findViewById(R.id.Imbtn_bookmark);

        Imbtn_home = (ImageView) findViewById(R.id.Imbtn_home);


        Imbtn_share = (ImageView) findViewById(R.id.Imbtn_share);
        Imbtn_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends plain text through the system chooser, so the user picks the receiving app
                // each time.
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_TEXT, "Prepare for all kinds of MCQs Based Highway Engineering tests and improve your score with the " +
                        "latest Android app " + "'Highway Engineering MCQs' : " + "http://play.google.com/store/apps/details?id=braritix.com.highwayengineering");
                shareIntent.setType("text/plain");
                startActivity(Intent.createChooser(shareIntent, "Share via"));
            }
        });

        Imbtn_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leads back to the option screen and finishes this one, the same as the back key.
                Intent i = new Intent(getApplicationContext(), SelectOptionActivity.class);
                startActivity(i);
                finish();
            }
        });

        Imbtn_bookmark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A new DBManager and a readable database are opened on each tap and closed again
                // at the end of this handler.
                dbManager = new DBManager(getApplicationContext());
                sqLiteDatabase1 = dbManager.getReadableDatabase();
                cursor = dbManager.getbookmarkedmcqs(sqLiteDatabase1);
                // moveToFirst is true only when the query returned at least one row.
                // BookmarkActivity therefore opens only when a bookmark exists; otherwise a toast
                // is shown and the user stays here.
                if (cursor.moveToFirst()) {
                    Intent i = new Intent(MainActivity.this, BookmarkActivity.class);
                    finish();
                    startActivity(i);
                }
                else{
                    Toast.makeText(MainActivity.this, "No BookMarked MCQs Available", Toast.LENGTH_SHORT).show();

                }
                // Runs on both branches, so the cursor and helper are released whether or not the
                // screen changed.
                cursor.close();
                dbManager.close();
            }

        });

        listView = (ListView) findViewById(R.id.lv_topics);
        // Loaded after the search watcher was registered. The watcher reads topics and listView,
        // so both must be assigned before the first text change reaches it.
        topics = getResources().getStringArray(R.array.topics);

        topicsListAdapter = new TopicsListAdapter(getApplicationContext(), R.layout.row_layout);
        int index = 0;

        // Read once at creation. Rows keep this value until a search rebuilds them.
        boolean isNetworkAvailable = isNetworkAvailable();
        // Notify-on-change is on and the adapter is already attached, so each add below refreshes
        // the list.
        topicsListAdapter.setNotifyOnChange(true);
        listView.setAdapter(topicsListAdapter);

        for (int i = 0; i < topics.length; i++)
        {
            // Unfiltered rows are numbered 1 to topics.length, so here a row's number is its array
            // index plus one.
            index++;
            TopicsListDataProvider topicsListDataProvider = new TopicsListDataProvider("" + index, topics[i], "" + isNetworkAvailable);
            topicsListAdapter.add(topicsListDataProvider);

        }

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


                // The topic is read from the tapped row's text, not from position, because after
                // filtering the position no longer matches the index in topics.
                TextView tv = (TextView) view.findViewById(R.id.tv_topics);
                String topic = tv.getText().toString().trim();
                boolean isNetworkAvailable = isNetworkAvailable();
                List<String> list = Arrays.asList(topics);
                // indexOf compares with equals, so the trimmed row text must equal an array entry
                // exactly. For example, if a search leaves only topics[3] on screen, tapping the
                // row at position 0 still gives index 3 and takes case 3.
                int index=list.indexOf(topic);
                // Each case opens SolvedMCQsActivity with the topic and a fixed pair of start and
                // end strings; index 1, for example, sends "16" and "59". Indexes 0 and 1 open
                // without a network check, while 2 through 19 open only when a connection was
                // found at tap time and show a toast otherwise. Any other index matches no case,
                // and the tap has no effect.
                switch(index){
                    case 0:
                        Intent intent0 = new Intent(MainActivity.this, SolvedMCQsActivity.class);
                        intent0.putExtra("topic", topic);
                        intent0.putExtra("start", "1");
                        intent0.putExtra("end", "15");
                        // finish() runs before startActivity, so this screen is not kept behind
                        // SolvedMCQsActivity.
                        finish();
                        startActivity(intent0);
                        break;
                    case 1:
                        Intent intent1 = new Intent(MainActivity.this, SolvedMCQsActivity.class);
                        intent1.putExtra("topic", topic);
                        intent1.putExtra("start", "16");
                        intent1.putExtra("end", "59");
                        finish();
                        startActivity(intent1);
                        break;
                    case 2:
                        // Uses the state sampled at tap time, not the flag stored in the row.
                        if (isNetworkAvailable) {
                            Intent intent2 = new Intent(MainActivity.this, SolvedMCQsActivity.class);
                            intent2.putExtra("topic",topic);
                            intent2.putExtra("start", "60");
                            intent2.putExtra("end", "129");
                            finish();
                            startActivity(intent2);
                        } else {
                            Toast.makeText(getApplicationContext(), "Please First Turn On Internet Connection", Toast.LENGTH_LONG).show();
                        }
                        break;
                    case 3:
                        if (isNetworkAvailable) {
                            Intent intent3 = new Intent(MainActivity.this, SolvedMCQsActivity.class);
                            intent3.putExtra("topic",topic);
                            intent3.putExtra("start", "130");
                            intent3.putExtra("end", "287");
                            finish();
                            startActivity(intent3);
                        } else {
                            Toast.makeText(getApplicationContext(), "Please First Turn On Internet Connection", Toast.LENGTH_LONG).show();
                        }
                        break;
                    case 4:
                        if (isNetworkAvailable) {
                            Intent intent4 = new Intent(MainActivity.this, SolvedMCQsActivity.class);
                            intent4.putExtra("topic",topic);
                            intent4.putExtra("start", "288");
                            intent4.putExtra("end", "394");
                            finish();
                            startActivity(intent4);
                        } else {
                            Toast.makeText(getApplicationContext(), "Please First Turn On Internet Connection", Toast.LENGTH_LONG).show();
                        }
                        break;
                    case 5:
                        if (isNetworkAvailable) {
                            Intent intent5 = new Intent(MainActivity.this, SolvedMCQsActivity.class);
                            intent5.putExtra("topic",topic);
                            intent5.putExtra("start", "395");
                            intent5.putExtra("end", "517");
                            finish();
                            startActivity(intent5);
                        } else {
                            Toast.makeText(getApplicationContext(), "Please First Turn On Internet Connection", Toast.LENGTH_LONG).show();
                        }
                        break;
                    case 6:
                        if (isNetworkAvailable) {
                            Intent intent6 = new Intent(MainActivity.this, SolvedMCQsActivity.class);
                            intent6.putExtra("topic",topic);
                            intent6.putExtra("start", "518");
                            intent6.putExtra("end", "579");
                            finish();
                            startActivity(intent6);
                        } else {
                            Toast.makeText(getApplicationContext(), "Please First Turn On Internet Connection", Toast.LENGTH_LONG).show();
                        }
                        break;
                    case 7:
                        if (isNetworkAvailable) {
                            Intent intent7 = new Intent(MainActivity.this, SolvedMCQsActivity.class);
                            intent7.putExtra("topic",topic);
                            intent7.putExtra("start", "580");
                            intent7.putExtra("end", "646");
                            finish();
                            startActivity(intent7);
                        } else {
                            Toast.makeText(getApplicationContext(), "Please First Turn On Internet Connection", Toast.LENGTH_LONG).show();
                        }
                        break;
                    case 8:
                        if (isNetworkAvailable) {
                            Intent intent8 = new Intent(MainActivity.this, SolvedMCQsActivity.class);
                            intent8.putExtra("topic",topic);
                            intent8.putExtra("start", "647");
                            intent8.putExtra("end", "748");
                            finish();
                            startActivity(intent8);
                        } else {
                            Toast.makeText(getApplicationContext(), "Please First Turn On Internet Connection", Toast.LENGTH_LONG).show();
                        }
                        break;
                    case 9:
                        if (isNetworkAvailable) {
                            Intent intent9 = new Intent(MainActivity.this, SolvedMCQsActivity.class);
                            intent9.putExtra("topic",topic);
                            intent9.putExtra("start", "749");
                            intent9.putExtra("end", "807");
                            finish();
                            startActivity(intent9);
                        } else {
                            Toast.makeText(getApplicationContext(), "Please First Turn On Internet Connection", Toast.LENGTH_LONG).show();
                        }
                        break;
                    case 10:
                        if (isNetworkAvailable) {
                            Intent intent10 = new Intent(MainActivity.this, SolvedMCQsActivity.class);
                            intent10.putExtra("topic",topic);
                            intent10.putExtra("start", "808");
                            intent10.putExtra("end", "898");
                            finish();
                            startActivity(intent10);
                        } else {
                            Toast.makeText(getApplicationContext(), "Please First Turn On Internet Connection", Toast.LENGTH_LONG).show();
                        }
                        break;
                    case 11:
                        if (isNetworkAvailable) {
                            Intent intent11 = new Intent(MainActivity.this, SolvedMCQsActivity.class);
                            intent11.putExtra("topic",topic);
                            intent11.putExtra("start", "899");
                            intent11.putExtra("end", "908");
                            finish();
                            startActivity(intent11);
                        } else {
                            Toast.makeText(getApplicationContext(), "Please First Turn On Internet Connection", Toast.LENGTH_LONG).show();
                        }
                        break;
                    case 12:
                        if (isNetworkAvailable) {
                            Intent intent12 = new Intent(MainActivity.this, SolvedMCQsActivity.class);
                            intent12.putExtra("topic",topic);
                            intent12.putExtra("start", "909");
                            intent12.putExtra("end", "926");
                            finish();
                            startActivity(intent12);
                        } else {
                            Toast.makeText(getApplicationContext(), "Please First Turn On Internet Connection", Toast.LENGTH_LONG).show();
                        }
                        break;
                    case 13:
                        if (isNetworkAvailable) {
                            Intent intent13 = new Intent(MainActivity.this, SolvedMCQsActivity.class);
                            intent13.putExtra("topic",topic);
                            intent13.putExtra("start", "927");
                            intent13.putExtra("end", "967");
                            finish();
                            startActivity(intent13);
                        } else {
                            Toast.makeText(getApplicationContext(), "Please First Turn On Internet Connection", Toast.LENGTH_LONG).show();
                        }
                        break;
                    case 14:
                        if (isNetworkAvailable) {
                            Intent intent14 = new Intent(MainActivity.this, SolvedMCQsActivity.class);
                            intent14.putExtra("topic",topic);
                            intent14.putExtra("start", "968");
                            intent14.putExtra("end", "1007");
                            finish();
                            startActivity(intent14);
                        } else {
                            Toast.makeText(getApplicationContext(), "Please First Turn On Internet Connection", Toast.LENGTH_LONG).show();
                        }
                        break;
                    case 15:
                        if (isNetworkAvailable) {
                            Intent intent15 = new Intent(MainActivity.this, SolvedMCQsActivity.class);
                            intent15.putExtra("topic",topic);
                            intent15.putExtra("start", "1008");
                            intent15.putExtra("end", "1047");
                            finish();
                            startActivity(intent15);
                        } else {
                            Toast.makeText(getApplicationContext(), "Please First Turn On Internet Connection", Toast.LENGTH_LONG).show();
                        }
                        break;
                    case 16:
                        if (isNetworkAvailable) {
                            Intent intent16 = new Intent(MainActivity.this, SolvedMCQsActivity.class);
                            intent16.putExtra("topic",topic);
                            intent16.putExtra("start", "1048");
                            intent16.putExtra("end", "1087");
                            finish();
                            startActivity(intent16);
                        } else {
                            Toast.makeText(getApplicationContext(), "Please First Turn On Internet Connection", Toast.LENGTH_LONG).show();
                        }
                        break;
                    case 17:
                        if (isNetworkAvailable) {
                            Intent intent17 = new Intent(MainActivity.this, SolvedMCQsActivity.class);
                            intent17.putExtra("topic",topic);
                            intent17.putExtra("start", "1088");
                            intent17.putExtra("end", "1127");
                            finish();
                            startActivity(intent17);
                        } else {
                            Toast.makeText(getApplicationContext(), "Please First Turn On Internet Connection", Toast.LENGTH_LONG).show();
                        }
                        break;
                    case 18:
                        if (isNetworkAvailable) {
                            Intent intent18 = new Intent(MainActivity.this, SolvedMCQsActivity.class);
                            intent18.putExtra("topic",topic);
                            intent18.putExtra("start", "1128");
                            intent18.putExtra("end", "1167");
                            finish();
                            startActivity(intent18);
                        } else {
                            Toast.makeText(getApplicationContext(), "Please First Turn On Internet Connection", Toast.LENGTH_LONG).show();
                        }
                        break;
                    case 19:
                        if (isNetworkAvailable) {
                            Intent intent19 = new Intent(MainActivity.this, SolvedMCQsActivity.class);
                            intent19.putExtra("topic",topic);
                            intent19.putExtra("start", "1168");
                            intent19.putExtra("end", "1198");
                            finish();
                            startActivity(intent19);
                        } else {
                            Toast.makeText(getApplicationContext(), "Please First Turn On Internet Connection", Toast.LENGTH_LONG).show();
                        }
                        break;

                }
            }
        });


    }


    @Override
    public void onBackPressed() {

        // The back key always leads to the option screen, started explicitly, and this activity is
        // finished instead of being popped by the default handling.
        Intent i = new Intent(getApplicationContext(), SelectOptionActivity.class);
        startActivity(i);
        finish();
    }

    /**
     * True only when an active network exists and reports itself connected. With no active
     * network, getActiveNetworkInfo returns null and the result is false.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
}
