/*
 * Pull-style byte source: read moves up to byteCount bytes into an okio Buffer, and timeout gives
 * the limit on waiting.
 */
package app.ui;

import java.io.Closeable;
import java.io.IOException;

import okio.Buffer;

public interface Source extends Closeable {
    long read(Buffer sink, long byteCount) throws IOException;

    Timeout timeout();
}
