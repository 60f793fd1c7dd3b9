/*
 * Abstract step from startVersion to endVersion; subclasses do the database work in migrate.
 */
package app.ui;

public abstract class Migration {
    public final int startVersion;
    public final int endVersion;

    public Migration(int startVersion, int endVersion) {
        this.startVersion = startVersion;
        this.endVersion = endVersion;
    }

    public abstract void migrate(SupportSQLiteDatabase supportSQLiteDatabase);
}
