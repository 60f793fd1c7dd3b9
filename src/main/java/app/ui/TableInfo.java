/*
 * Describes a table by name with its columns, foreign keys and indices, keeping the references as
 * passed.
 */
package app.ui;

import java.util.Map;
import java.util.Set;

// Expected shape of a table; read gives no shape from a database here.
public final class TableInfo {
    public final String name;
    public final Map columns;
    public final Set foreignKeys;
    public final Set indices;

    public TableInfo(String name, Map columns, Set foreignKeys, Set indices) {
        this.name = name;
        this.columns = columns;
        this.foreignKeys = foreignKeys;
        this.indices = indices;
    }

    /**
     * Always returns null, so callers comparing against an expected TableInfo must handle a null
     * result.
     */
    public static TableInfo read(SupportSQLiteDatabase db, String tableName) {
        return null;
    }
}
