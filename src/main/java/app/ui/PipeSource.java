/*
 * Serves as the reading side of a flow-controlled stream: bytes wait in sourceBuffer, and read
 * blocks on the shared pipe monitor until data arrives, an error is set, or the source is closed.
 * Every state change happens while synchronized on the pipe, and close wakes waiting readers with
 * notifyAll on that same monitor. As bytes are consumed, read adds them to the pipe's totals and
 * sends a window update once half the window is still unacknowledged. Close credits any discarded
 * bytes back to the connection's flow control.
 */
package app.ui;

import java.io.IOException;
import java.io.InterruptedIOException;

import okio.Buffer;

public final class PipeSource implements Source {
    /**
     * When true, read ignores the pipe's error and never waits, so an empty buffer returns -1 at
     * once.
     */
    public boolean foldedSink;
    public final Pipe pipe;
    public final long maxBufferSize;
    public final Buffer sinkBuffer = new Buffer();
    public final Buffer sourceBuffer = new Buffer();
    public boolean sourceClosed;

    public PipeSource(Pipe pipe, long maxBufferSize, boolean foldedSink) {
        this.pipe = pipe;
        this.maxBufferSize = maxBufferSize;
        this.foldedSink = foldedSink;
    }

    @Override // app.ui.Source
    public final Timeout timeout() {
        return this.pipe.readTimeout;
    }

    @Override // app.ui.Source
    public final void close() {
        long discarded;
        Pipe pipeRef = this.pipe;
        synchronized (pipeRef) {
            // Marking the source closed and clearing it under the lock wakes any reader blocked in
            // wait, and that reader then throws "stream closed".
            this.sourceClosed = true;
            Buffer buffer = this.sourceBuffer;
            discarded = buffer.size();
            buffer.clear();
            pipeRef.notifyAll();
        }
        // Unread bytes dropped here are handed to the connection's flow control after the lock is
        // released.
        if (discarded > 0) {
            Pipe pipe = this.pipe;
            pipe.connection.updateFlowControl(discarded);
        }
        this.pipe.onSourceClosed();
    }

    @Override // app.ui.Source
    public final long read(Buffer sink, long byteCount) throws IOException {
        long readCount;
        boolean waited;
        IOException cause;
        RuntimeSupport.checkNotNullParameter(sink, "sink");
        while (true) {
            Pipe pipe = this.pipe;
            synchronized (pipe) {
                // The read timeout covers the whole locked step, including any wait, and the
                // finally block always exits it.
                pipe.readTimeout.enter();
                try {
                    ErrorCause errorCause = pipe.getErrorCause();
                    // An error is reported only for a source that is not folded:
                    // pipe.errorException is used when present, otherwise an ErrorCauseException
                    // wraps the cause.
                    cause = (errorCause == null || this.foldedSink) ? null : pipe.errorException;
                    if (cause == null && errorCause != null && !this.foldedSink) {
                        RuntimeSupport.checkNotNull(errorCause);
                        cause = new ErrorCauseException(errorCause);
                    }
                    boolean closed = this.sourceClosed;
                    waited = false;

                    // A closed source throws even when data or an error is pending.
                    if (closed) {
                        throw new IOException("stream closed");
                    }
                    Buffer buffer = this.sourceBuffer;
                    long available = buffer.size();
                    if (available > 0) {
                        // Returns at most byteCount bytes per call, fewer if less is buffered.
                        readCount = buffer.read(sink, Math.min(byteCount, available));
                        pipe.readBytesTotal += readCount;
                        // For example, with a window of 65535, once 32767 bytes have been read
                        // past the last acknowledgment, they are all acknowledged in one update;
                        // no update is sent after an error.
                        long unacknowledged = pipe.readBytesTotal - pipe.readBytesAcknowledged;
                        // Acknowledge consumed bytes once half of the window has been read.
                        if (cause == null && unacknowledged >= pipe.connection.settings.getWindowSize() / 2) {
                            pipe.connection.sendWindowUpdate(pipe.streamId, unacknowledged);
                            pipe.readBytesAcknowledged = pipe.readBytesTotal;
                        }
                    } else {
                        if (!this.foldedSink && cause == null) {
                            try {
                                // Wakes on notifyAll, which close calls; waited makes the outer
                                // loop repeat the whole check.
                                pipe.wait();
                                waited = true;
                            } catch (InterruptedException e) {
                                // Restores the interrupt flag before turning the interrupt into an
                                // InterruptedIOException.
                                Thread.currentThread().interrupt();
                                throw new InterruptedIOException();
                            }
                        }
                        readCount = -1;
                    }
                } finally {
                    pipe.readTimeout.exit();
                }
            }
            // After a wait the loop runs again; otherwise buffered data comes first, then the
            // error, and -1 marks end of stream.
            if (!waited) {
                if (readCount != -1) {
                    return readCount;
                }
                if (cause != null) {
                    throw cause;
                }
                return -1;
            }
        }
    }
}
