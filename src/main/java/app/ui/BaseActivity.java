/*
 * Each activity creates its AdHelper in onCreate after the platform setup and exposes the platform
 * action bar through getCompatActionBar.
 */
package app.ui;

import android.app.ActionBar;
import android.app.Activity;
import android.os.Bundle;

// Base of the app's screens: the action bar and a plain ad helper (ads load nothing).
public abstract class BaseActivity extends Activity {
    public AdHelper adHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs after super.onCreate, so adHelper is null until onCreate has run.
        adHelper = new AdHelper(this);
    }

    public boolean shouldShowAd() {
        return true;
    }

    public boolean isAdFree() {
        return false;
    }

    public void loadBanner(String adUnitId) {
    }

    public ActionBar getCompatActionBar() {
        // This returns null when the window's theme has no action bar.
        return getActionBar();
    }
}
