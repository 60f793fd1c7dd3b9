/*
 * Gathers the settings for opening a named database and indexes its migrations. The constructor
 * sets automatic journal mode, turns the migration requirement on and places an empty
 * start-version map in migrationContainer; the other public fields stay null or false until
 * callers set them. addMigrations records every version a migration touches and files each
 * migration by its start and end version.
 */
package app.ui;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.TreeMap;
import java.util.concurrent.Executor;

public final class DatabaseBuilder {
    public Executor queryExecutor;
    public HashSet validMigrationKeys;
    public Executor transactionExecutor;
    public DatabaseCallback callback;
    public boolean multiInstance;
    public ArrayList callbacks;
    public boolean allowMainThread;
    public final Context appContext;
    public final String name;
    public final JournalMode journalMode;
    public boolean requireMigration;
    // Maps start version -> (end version -> migration).
    public final TypedHolder migrationContainer;

    public DatabaseBuilder(Context context, String name) {
        this.appContext = context;
        this.name = name;
        this.journalMode = JournalMode.AUTOMATIC;
        this.requireMigration = true;
        TypedHolder typedHolder = new TypedHolder(18, false);
        typedHolder.mTarget = new HashMap();
        this.migrationContainer = typedHolder;
    }

    public final void addMigrations(Migration... migrationArr) {
        // The key set is created lazily, so it stays null until addMigrations is first called.
        if (this.validMigrationKeys == null) {
            this.validMigrationKeys = new HashSet();
        }
        for (Migration migration : migrationArr) {
            // Both ends go into the set: migrations 1→2 and 2→3 leave it holding 1, 2 and 3.
            this.validMigrationKeys.add(Integer.valueOf(migration.startVersion));
            this.validMigrationKeys.add(Integer.valueOf(migration.endVersion));
        }
        TypedHolder typedHolder = this.migrationContainer;
        typedHolder.getClass();
        for (Migration migration : migrationArr) {
            int startVersion = migration.startVersion;
            int endVersion = migration.endVersion;
            HashMap hashMap = (HashMap) typedHolder.mTarget;
            TreeMap treeMap = (TreeMap) hashMap.get(Integer.valueOf(startVersion));
            if (treeMap == null) {
                treeMap = new TreeMap();
                hashMap.put(Integer.valueOf(startVersion), treeMap);
            }
            Migration existing = (Migration) treeMap.get(Integer.valueOf(endVersion));
            if (existing != null) {
                existing.toString();
                migration.toString();
            }
            // A later migration with the same start and end replaces the earlier one, and the
            // toString calls above leave the map unchanged. Ends stay sorted: adding 1→3 and then
            // 1→2 gives start 1 the entries {2, 3}.
            treeMap.put(Integer.valueOf(endVersion), migration);
        }
    }
}
