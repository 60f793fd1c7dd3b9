package app.ui;

public final class FutureConfig {
    public static boolean isLenient;
}
