/*
 * Abstract callback where every ad event is abstract, so a subclass must implement all nine,
 * including failure with an int code and success with a RequestInfo.
 */
package app.ui;

// Ad events a listener may receive.
public abstract class AdEventCallback {
    public abstract void onAdClicked();

    public abstract void onAdClosed();

    public abstract void onAdFailedToLoad(int code);

    public abstract void onAdLoaded(RequestInfo requestInfo);

    public abstract void onAdOpened();

    public abstract void onAdImpression();

    public abstract void onAdLeftApplication();

    public abstract void onAdCompleted();

    public abstract void onAdSwipeGestureClicked();
}
