// Stand-in for the ads SDK's internal type; plain: loads and shows nothing.
package com.google.android.gms.internal.ads;

import android.view.View;

public class zzekz {
    public Renderer renderer;

    public static class Renderer {
        public Object zza(zzfff ad, zzfet config, View view, zzele listener) { return null; }
    }
}
