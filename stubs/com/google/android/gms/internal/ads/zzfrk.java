// Stand-in for the ads SDK's internal type; plain: loads and shows nothing.
package com.google.android.gms.internal.ads;

import java.io.File;

public interface zzfrk {
    boolean zza(File file);
}
