/*
 * A closeable, flushable destination that takes byteCount bytes from an okio Buffer and exposes a
 * Timeout.
 */
package app.ui;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;

import okio.Buffer;

public interface OutputSink extends Closeable, Flushable {

     void write(Buffer source, long byteCount);

    @Override
    void flush() throws IOException;

     Timeout timeout();

    @Override
    void close();

}
