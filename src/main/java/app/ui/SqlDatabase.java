/*
 * Adds a raw-SQL query that returns a Cursor to the execSQL that SupportSQLiteDatabase already
 * has.
 */
package app.ui;

import android.database.Cursor;

public interface SqlDatabase extends SupportSQLiteDatabase {
    Cursor query(String sql);
}
