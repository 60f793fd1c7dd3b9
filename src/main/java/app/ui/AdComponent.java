/*
 * Holder of public provider fields typed by the ads library's classes; nothing in this class
 * assigns them, so each stays null until another class sets it.
 */
package app.ui;

import com.google.android.gms.internal.ads.zzcid;
import com.google.android.gms.internal.ads.zzhfx;
import com.google.android.gms.internal.ads.zzhgg;

// Stand-in for an ads SDK component's providers.
public class AdComponent {
    public zzhgg sharedStateProvider;
    public zzhgg requestConfigProvider;
    public zzhgg executorProvider;
    public zzhgg signalsProvider;
    public zzhfx contextFactory;
    public zzcid adsComponent;
}
