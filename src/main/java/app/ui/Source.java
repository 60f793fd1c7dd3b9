package app.ui;

import java.io.Closeable;
import java.io.IOException;

public interface Source extends Closeable {
    long read(Buffer2 sink, long byteCount) throws IOException;

    Timeout timeout();
}
