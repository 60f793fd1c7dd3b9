/*
 * loadContent loads the options' initUrl into webView; a null or empty URL leaves the view as it
 * is.
 */
package app.ui;

import android.text.TextUtils;

// The web screen: loads the page it was opened with (again on refresh).
public class WebActivityHost extends BaseWebActivity {
    @Override
    public void loadContent() {
        if (!TextUtils.isEmpty(options.getInitUrl())) webView.loadUrl(options.getInitUrl());
    }
}
