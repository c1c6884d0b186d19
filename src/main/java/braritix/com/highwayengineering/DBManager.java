package braritix.com.highwayengineering;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Holds the MCQs in one table, numbered by _id. The table is filled on first open from
 * res/raw/mcqs.txt: one MCQ a line, with its _id, question, four options and answer split by tabs.
 * The answer is the text of one of the options.
 */
public class DBManager extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "mcqs.db";
    private Context context;

    public DBManager(Context context) {
        super(context, DATABASE_NAME, null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE mcqs (_id INTEGER PRIMARY KEY, question TEXT, option_a TEXT, option_b TEXT, "
                + "option_c TEXT, option_d TEXT, answer TEXT, bookmark INTEGER DEFAULT 0)");
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getResources().openRawResource(R.raw.mcqs), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                db.execSQL("INSERT INTO mcqs (_id, question, option_a, option_b, option_c, option_d, answer) "
                        + "VALUES (?, ?, ?, ?, ?, ?, ?)", line.split("\t"));
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public Cursor getbookmarkedmcqs(SQLiteDatabase db) {
        return db.rawQuery("SELECT * FROM mcqs WHERE bookmark = 1", null);
    }

    // start and end are the inclusive range of _id, as the topic lists pass them
    public Cursor getmcqs(SQLiteDatabase db, String start, String end) {
        return db.rawQuery("SELECT * FROM mcqs WHERE _id BETWEEN ? AND ?", new String[]{start, end});
    }

    public void setbookmark(SQLiteDatabase db, long id) {
        db.execSQL("UPDATE mcqs SET bookmark = 1 WHERE _id = ?", new Object[]{id});
    }

    public Cursor getrandommcqs(SQLiteDatabase db, String count) {
        return db.rawQuery("SELECT * FROM mcqs ORDER BY RANDOM() LIMIT ?", new String[]{count});
    }
}
