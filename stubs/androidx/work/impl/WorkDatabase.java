// Stand-in for androidx.work.impl.WorkDatabase: the Room database of WorkManager, giving its two DAOs.
package androidx.work.impl;

import app.ui.BaseDatabase;
import app.ui.DependencyDao;
import app.ui.WorkSpecDao;

public abstract class WorkDatabase extends BaseDatabase {
    public abstract WorkSpecDao workSpecDao();
    public abstract DependencyDao dependencyDao();
}
