/*
 * Decides for each URL who loads it. Returning false lets the view load http and https pages
 * itself, and returning true stops the view and hands the URL to another app.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.trinea.developer.options.R;

// Web pages stay in the view; other schemes go to an app that handles them, with a toast on failure when asked.
public final class WebViewClientImpl extends WebViewClient {
    public final BaseWebActivity activity;
    public final int kind;

    public WebViewClientImpl(BaseWebActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url == null || url.startsWith("http://") || url.startsWith("https://")) return false;
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            // The tip setting is read from the activity's webView at the moment of failure; either
            // way true is returned, so the view never tries the URL itself.
            if (activity.webView.showOverrideFailTips) ToastUtils.showResource(activity, R.string.start_activity_failed);
        }
        return true;
    }
}
