package app.ui;

public class DefaultConfig {
    public static final DefaultConfig INSTANCE = new DefaultConfig();
}
