/*
 * Base for runnable work tasks that report their outcome through an UpdateHelper, plus a static
 * routine that cancels a work spec and all work depending on it. run calls the subclass's doWork
 * and then records either the default observer state or an OperationFailure that carries the
 * thrown error.
 */
package app.ui;

import androidx.work.impl.WorkDatabase;

import java.util.LinkedList;
import java.util.List;

/**
 * Runs {@link #doWork()} and reports success or failure to {@link #resultFuture}.
 */
public abstract class WorkCancelTask implements Runnable {

    public final UpdateHelper resultFuture = new UpdateHelper(2);

    /**
     * Cancels the given work and every work that depends on it, then stops it in the
     * processor and in all schedulers.
     */
    public static void cancelWorkChain(WorkManagerImpl workManagerImpl,
                                                                          String workSpecId) {

        WorkDatabase workDatabase = workManagerImpl.workDatabase;
        final WorkSpecDao workSpecDao = workDatabase.workSpecDao();
        final DependencyDao dependencyDao = workDatabase.dependencyDao();

        LinkedList<String> idsToProcess = new LinkedList<>();
        idsToProcess.add(workSpecId);
        // Breadth-first walk over dependents. Work that already succeeded or failed keeps its
        // state, all other work becomes CANCELLED, and the dependents of finished work are still
        // visited.
        while (!idsToProcess.isEmpty()) {
            String id = idsToProcess.remove();
            WorkState state = workSpecDao.getState(id);
            if (state != WorkState.SUCCEEDED && state != WorkState.FAILED) {
                workSpecDao.setState(WorkState.CANCELLED, id);
            }
            idsToProcess.addAll(dependencyDao.getDependentWorkIds(id));
        }
        Processor processor = workManagerImpl.processor;
        // Under the processor lock, the root id is marked cancelled and its wrapper is taken from
        // the foreground map, or else from the enqueued map, and then interrupted.
        synchronized (processor.lock) {
            Logger.get().debug();
            processor.cancelledIds.add(workSpecId);
            WorkerWrapper wrapper = processor.foregroundWorkMap.remove(workSpecId);
            boolean wasForeground = wrapper != null;
            Processor.interrupt(workSpecId,
                    wrapper == null ? processor.enqueuedWorkMap.remove(workSpecId) : wrapper);
            // The foreground service is stopped only when the cancelled work was running in the
            // foreground.
            if (wasForeground) {
                processor.stopForegroundService();
            }
        }
        List<Scheduler> schedulers = workManagerImpl.schedulers;
        // Only the root id is cancelled in the schedulers; dependents are changed only in the
        // database.
        for (Scheduler scheduler : schedulers) {
            scheduler.cancel(workSpecId);
        }
    }


    @Override
    public final void run() {
        try {
            doWork();
            resultFuture.setState(UpdateHelper.defaultObserver);
        } catch (Throwable throwable) {
            resultFuture.setState(new OperationFailure(throwable));
        }
    }

    public abstract void doWork();

}
