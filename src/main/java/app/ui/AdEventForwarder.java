/*
 * Adapts ad lifecycle callbacks to an AdEventListener, passing click, close, load, open,
 * leave-application and completion events straight through. The failure, impression and
 * swipe-click callbacks have empty bodies, so the listener never receives those events. The
 * listener is fixed at construction and may be null, in which case every event is dropped by the
 * null checks.
 */
package app.ui;

public final class AdEventForwarder extends AdEventCallback {
    public final AdEventListener listener;

    public AdEventForwarder(AdEventListener adEventListener) {
        this.listener = adEventListener;
    }

    @Override
    public final void onAdClicked() {
        AdEventListener adEventListener = this.listener;
        if (adEventListener != null) {
            adEventListener.onAdClicked();
        }
    }

    @Override
    public final void onAdClosed() {
        AdEventListener adEventListener = this.listener;
        if (adEventListener != null) {
            adEventListener.onAdClosed();
        }
    }

    @Override
    public final void onAdFailedToLoad(int i) {
    }

    @Override
    public final void onAdLoaded(RequestInfo requestInfo) {
        AdEventListener adEventListener = this.listener;
        if (adEventListener != null) {
            // Only the response info is passed on, so requestInfo must be non-null whenever a
            // listener is set, or this throws NullPointerException.
            adEventListener.onAdLoaded(requestInfo.getResponseInfo());
        }
    }

    @Override
    public final void onAdOpened() {
        AdEventListener adEventListener = this.listener;
        if (adEventListener != null) {
            adEventListener.onAdOpened();
        }
    }

    @Override
    public final void onAdImpression() {
    }

    @Override
    public final void onAdLeftApplication() {
        AdEventListener adEventListener = this.listener;
        if (adEventListener != null) {
            adEventListener.onAdLeftApplication();
        }
    }

    @Override
    public final void onAdCompleted() {
        AdEventListener adEventListener = this.listener;
        if (adEventListener != null) {
            adEventListener.onAdCompleted();
        }
    }

    @Override
    public final void onAdSwipeGestureClicked() {
    }
}
