package app.ui;

import java.util.Arrays;

// Growable byte queue: bytes are read from the front.
public final class Buffer2 {
    public long size;
    public byte[] data = new byte[0];

    public void clear() {
        data = new byte[0];
        size = 0;
    }

    void write(byte[] src, int off, int len) {
        int n = (int) size;
        if (n + len > data.length) data = Arrays.copyOf(data, Math.max(n + len, data.length * 2));
        System.arraycopy(src, off, data, n, len);
        size = n + len;
    }

    // Moves up to byteCount bytes into sink; -1 when empty.
    public long read(Buffer2 sink, long byteCount) {
        if (size == 0) return -1;
        int n = (int) Math.min(byteCount, size);
        sink.write(data, 0, n);
        System.arraycopy(data, n, data, 0, (int) size - n);
        size -= n;
        return n;
    }
}
