/*
 * Tracks the state of one stream: its id, its owning connection, a read watchdog, the error cause
 * and exception, and two running byte counters.
 */
package app.ui;

import java.io.IOException;

// One stream of a multiplexed connection; its PipeSource reads it and uses the pipe as lock.
public class Pipe {
    public int streamId;
    public Connection connection;
    public final WatchdogTimeout readTimeout = new WatchdogTimeout();
    public ErrorCause errorCause;
    public IOException errorException;
    /**
     * Both counters are longs, so a stream reading past 2 GB does not overflow them.
     */
    public long readBytesTotal;
    public long readBytesAcknowledged;

    /**
     * Synchronized on the pipe itself, the same monitor its PipeSource locks, so this read waits
     * for any writer that holds it.
     */
    public synchronized ErrorCause getErrorCause() {
        return errorCause;
    }

    public void onSourceClosed() {
    }

    public abstract static class Connection {
        public final Settings settings = new Settings();

        /**
         * updateFlowControl takes a byte count for the connection as a whole, while
         * sendWindowUpdate takes one for a given stream id.
         */
        public abstract void updateFlowControl(long byteCount);

        public abstract void sendWindowUpdate(int streamId, long byteCount);
    }
}
