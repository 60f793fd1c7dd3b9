package app.ui;

public final class CompactModeConfig {
    public static final int value = 0;
}
