/*
 * Holds one shared zzdho instance, created when the class initializes.
 */
package app.ui;

import com.google.android.gms.internal.ads.zzdho;

public abstract class DhoHolder {
    public static final zzdho instance = new zzdho();
}
