/*
 * Keeps an activity and the last requested interstitial unit id; loadInterstitial only records the
 * id, loadBanner ignores its arguments, and this class never assigns interstitialAd.
 */
package app.ui;

import android.app.Activity;
import android.view.ViewGroup;

import com.google.android.gms.internal.ads.zzbml;

// Ad holder; plain: loads and shows nothing, so interstitialAd stays null.
public final class AdHelper {
    public final Activity activity;
    public zzbml interstitialAd;
    public String adUnitId;

    public AdHelper(Activity activity) {
        this.activity = activity;
    }

    public void loadInterstitial(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadBanner(ViewGroup container, String adUnitId) {
    }
}
