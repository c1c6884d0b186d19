package braritix.com.highwayengineering;

import android.database.Cursor;

/**
 * The solved MCQs screen, listing the bookmarked MCQs.
 */
public class BookmarkActivity extends SolvedMCQsActivity {

    @Override
    String gettopic() {
        return "Bookmarked MCQs";
    }

    @Override
    Cursor getmcqs() {
        return dbManager.getbookmarkedmcqs(sqLiteDatabase);
    }
}
