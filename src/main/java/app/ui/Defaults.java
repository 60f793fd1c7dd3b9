package app.ui;

public final class Defaults {
    public static final byte[] value = new byte[0];
}
