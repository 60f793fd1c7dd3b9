/*
 * Holds one shared zzcli instance, created when the class initializes.
 */
package app.ui;

import com.google.android.gms.internal.ads.zzcli;

public abstract class CliHolder {
    public static final zzcli instance = new zzcli();
}
