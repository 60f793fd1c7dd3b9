/*
 * A WebView with JavaScript and DOM storage on, whose installed chrome client is always the
 * ChromeClientDelegate set at construction; clients set later are only stored in chromeClient.
 * setAppName builds the user agent, and updateProgress drives an optional progress bar.
 */
package browser.web;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import app.ui.ChromeClientDelegate;
import app.ui.TextHelper;

// A WebView that shows its loading progress in progressBar and hands the chrome events on to the screen's client.
public class ObservableWebView extends WebView {
    public ProgressBar progressBar;
    public boolean showOverrideFailTips;
    public WebChromeClient chromeClient;

    public ObservableWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        // super is called because the overridden setter below would only store the client, not
        // install it.
        super.setWebChromeClient(new ChromeClientDelegate(this, 1));
    }

    @Override
    public void setWebChromeClient(WebChromeClient client) {
        chromeClient = client;
    }

    // User agent: the app's web user agent plus "name/version" and the device part for the named app.
    public void setAppName(String name) {
        String ua = TextHelper.userAgent(getContext());
        // A null or empty name leaves the plain app agent; otherwise the expanded "%an/%vn" part
        // is appended after a space.
        if (!TextUtils.isEmpty(name)) ua = ua + " " + TextHelper.expandUserAgentTemplate(getContext(), "%an/%vn", name);
        getSettings().setUserAgentString(ua);
    }

    public static void updateProgress(ObservableWebView view, int progress) {
        if (view.progressBar != null) {
            // The bar is made visible on every update and never hidden here; a null bar makes the
            // call do nothing.
            view.progressBar.setVisibility(View.VISIBLE);
            view.progressBar.setProgress(progress);
        }
    }
}
