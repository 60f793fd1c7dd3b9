package app.ui;

public final class ProviderPlatform {
    public static boolean isSupported;
}
