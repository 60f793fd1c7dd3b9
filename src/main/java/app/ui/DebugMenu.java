/*
 * Plain holder: callers set context and gestureSettings directly, then call show, which reads
 * neither field.
 */
package app.ui;

import android.content.Context;

import com.google.android.gms.internal.ads.zzdvk;

// The ads SDK's debug menu; plain: shows nothing.
public final class DebugMenu {
    public Context context;
    public zzdvk gestureSettings;

    public void show() {
    }
}
