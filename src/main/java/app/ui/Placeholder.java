/*
 * Exposes one shared zzdsg instance, created when the class loads.
 */
package app.ui;

import com.google.android.gms.internal.ads.zzdsg;

public abstract class Placeholder {

    public static final zzdsg INSTANCE = new zzdsg();

}
