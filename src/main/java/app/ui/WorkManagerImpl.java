/*
 * Holds the work database, processor and schedulers, all public and null until assigned.
 */
package app.ui;

import androidx.work.impl.WorkDatabase;
import java.util.List;

public final class WorkManagerImpl {
    public WorkDatabase workDatabase;
    public Processor processor;
    public List<Scheduler> schedulers;
}
