/*
 * Opens bookmarks.db at schema version 1, with one table of unique query strings; addBookmark
 * writes through the writable database, and getBookmarks reads every row back into a list.
 */
package nico.styTool.plus;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * The search history, kept in SQLite. A query searched again moves to the top instead of being
 * listed twice.
 */
class BookmarkStore extends SQLiteOpenHelper {

    BookmarkStore(Context context) {
        super(context, "bookmarks.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE bookmarks (_id INTEGER PRIMARY KEY AUTOINCREMENT, query TEXT NOT NULL UNIQUE)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    void addBookmark(String query) {
        ContentValues values = new ContentValues();
        values.put("query", query);
        // CONFLICT_REPLACE deletes the row that already holds this query and inserts a fresh one
        // with a higher AUTOINCREMENT id, which is what lifts a repeated query to the front.
        getWritableDatabase().insertWithOnConflict("bookmarks", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * Newest first.
     */
    ArrayList<BookmarkItem> getBookmarks() {
        ArrayList<BookmarkItem> items = new ArrayList<>();
        // Sorting by _id DESC puts the latest insert first; an empty table yields an empty list.
        Cursor cursor = getReadableDatabase().query("bookmarks", new String[] { "query" }, null, null, null, null, "_id DESC");
        while (cursor.moveToNext()) {
            items.add(new BookmarkItem(cursor.getString(0)));
        }
        cursor.close();
        return items;
    }
}
