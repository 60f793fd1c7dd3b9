/*
 * Minimal database view that runs one SQL statement and returns nothing.
 */
package app.ui;

public interface SupportSQLiteDatabase {
    void execSQL(String sql);
}
