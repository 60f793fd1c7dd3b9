package app.ui;

import java.util.concurrent.atomic.AtomicInteger;

public final class IdGenerator {
    public static final AtomicInteger nextId = new AtomicInteger();
}
