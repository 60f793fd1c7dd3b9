package browser.web;

import app.ui.WebActivityHost;

// The web screen that pinned page shortcuts open.
public class ShortcutActivity extends WebActivityHost {
}
