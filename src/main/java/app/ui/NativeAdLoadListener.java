/*
 * Single-method callback that is handed a loaded NativeAd.
 */
package app.ui;

import com.google.android.gms.ads.nativead.NativeAd;

public interface NativeAdLoadListener {
    void onNativeAdLoaded(NativeAd nativeAd);
}
