// Stand-in for the ads SDK's internal type; plain: loads and shows nothing.
package com.google.android.gms.internal.ads;

import android.view.View;

public class zzdit {
    public void onResult(View view, zzeew result) {}
}
