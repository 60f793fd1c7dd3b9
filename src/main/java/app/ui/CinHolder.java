/*
 * Holds one shared zzcin instance, created when the class initializes.
 */
package app.ui;

import com.google.android.gms.internal.ads.zzcin;

public abstract class CinHolder {
    public static final zzcin instance = new zzcin();

    public static zzcin getInstance() {
        return instance;
    }
}
