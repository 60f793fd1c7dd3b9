/*
 * Writes the search count into the activity's matchResultText each time WebView reports progress.
 */
package app.ui;

import android.webkit.WebView;

// Shows "current/total" matches of the page search.
public final class FindListener implements WebView.FindListener {
    public final BaseWebActivity activity;

    public FindListener(BaseWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFindResultReceived(int activeMatchOrdinal, int numberOfMatches, boolean isDoneCounting) {
        // The ordinal is zero-based, so one is added: the third of five matches shows 3/5, and no
        // matches show 0/0.
        activity.matchResultText.setText(numberOfMatches == 0 ? "0/0" : (activeMatchOrdinal + 1) + "/" + numberOfMatches);
    }
}
