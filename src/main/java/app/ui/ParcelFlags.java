package app.ui;

public final class ParcelFlags {
    public static final int DEFAULT = 0;
}
