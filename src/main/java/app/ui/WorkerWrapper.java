/*
 * volatile makes a write to interrupted by one thread visible to other threads that read it.
 */
package app.ui;

// Runs one work; interrupted once its work is stopped.
public final class WorkerWrapper {
    public volatile boolean interrupted;
}
