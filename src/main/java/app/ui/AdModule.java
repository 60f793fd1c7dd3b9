/*
 * Holder of fields typed by ads library classes: click, impression, app event, overlay, failure
 * and video listeners, plus config and request providers and an ad type module; none is assigned
 * here.
 */
package app.ui;

import com.google.android.gms.internal.ads.zzddc;
import com.google.android.gms.internal.ads.zzhgg;

// Stand-in for an ads SDK module's listener providers.
public class AdModule {
    public zzhgg clickListeners, moduleClickListeners;
    public zzhgg impressionListener, impressionListeners, moduleImpressionListeners;
    public zzhgg appEventListener, overlayListener, overlayListeners, eventListeners, eventListener;
    public zzhgg adConfigProvider, requestProvider;
    public zzhgg failureListeners, failureListener, videoListeners;
    public zzddc adTypeModule;
}
