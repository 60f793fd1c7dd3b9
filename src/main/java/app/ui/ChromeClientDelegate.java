/*
 * Forwards WebView progress and title callbacks to an owner and casts the stored KeyEvent.Callback
 * to the class that type selects. For an ObservableWebView owner it updates that view's progress,
 * hides its progress bar at 100, and passes both events on to the view's own chromeClient when one
 * is set. For a BaseWebActivity owner it reports the URL change and, as its options allow, sets
 * the title and subtitle.
 */
package app.ui;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import browser.web.ObservableWebView;

/**
 * Type picks the owner's class. For progress, 1 means ObservableWebView and any other type only
 * calls super. For titles, 0 means BaseWebActivity and any other type means ObservableWebView.
 */
public final class ChromeClientDelegate extends WebChromeClient {
    public final int type;
    /**
     * Typed as KeyEvent.Callback so both owner classes fit. A type that does not match the owner's
     * real class fails with ClassCastException at the cast.
     */
    public final KeyEvent.Callback owner;
    public ChromeClientDelegate(KeyEvent.Callback callback, int type) {
        super();
        this.type = type;
        this.owner = callback;
    }
    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        switch (type) {
            default:
                super.onProgressChanged(view, newProgress);
                break;
            case 1:
                ObservableWebView chromeTargetView = (ObservableWebView) owner;
                ObservableWebView.updateProgress(chromeTargetView, newProgress);
                // Progress 100 hides the bar, and the null check lets an ObservableWebView run
                // without one.
                if (newProgress == 100 && chromeTargetView.progressBar != null) {
                    chromeTargetView.progressBar.setVisibility(View.GONE);
                }
                if (chromeTargetView.chromeClient != null) {
                    chromeTargetView.chromeClient.onProgressChanged(view, newProgress);
                }
                break;
        }
    }

    @Override
    public final void onReceivedTitle(WebView view, String title) {
        switch (type) {
            case 0:
                super.onReceivedTitle(view, title);
                BaseWebActivity baseWebActivity = (BaseWebActivity) owner;
                baseWebActivity.onUrlChanged(view.getUrl());
                if (baseWebActivity.options.isAutoSetTitle()) {
                    // A null or empty title is skipped, so the activity keeps its previous title.
                    if (!TextUtils.isEmpty(title)) {
                        baseWebActivity.setTitle(title);
                    }
                }
                // The subtitle takes its URL from the activity's own webView, not from the view
                // argument.
                if (baseWebActivity.options.isAutoSetSubTitle())
                    baseWebActivity.setSubtitleUrl(baseWebActivity.webView.getUrl());
                break;
            default:
                super.onReceivedTitle(view, title);
                ObservableWebView chromeTargetView = (ObservableWebView) owner;
                if (chromeTargetView.chromeClient != null) {
                    chromeTargetView.chromeClient.onReceivedTitle(view, title);
                }
                break;
        }
    }
}
