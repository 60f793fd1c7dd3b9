package app.ui;

// The launcher screen.
public class DevOptionsActivity extends MainActivity {
}
