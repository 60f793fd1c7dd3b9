// Stand-in for the ads SDK's internal type; plain: loads and shows nothing.
package com.google.android.gms.internal.ads;

import java.io.File;
import java.security.GeneralSecurityException;

public class zzfpk {
    public boolean zza(File file) throws GeneralSecurityException { return false; }
}
