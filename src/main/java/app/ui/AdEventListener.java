/*
 * Interface for six ad events; loaded receives the response info untyped.
 */
package app.ui;

public interface AdEventListener {
    void onAdClicked();

    void onAdClosed();

    void onAdLoaded(Object responseInfo);

    void onAdOpened();

    void onAdLeftApplication();

    void onAdCompleted();
}
