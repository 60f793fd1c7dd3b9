package app.ui;

// Set on InstallLauncher at start; InstallLauncher calls nothing on it.
public final class LauncherCallback {
}
