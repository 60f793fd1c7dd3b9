/*
 * Holds one shared zzata config, built once through its builder when the class loads.
 */
package app.ui;

import com.google.android.gms.internal.ads.zzasf;
import com.google.android.gms.internal.ads.zzata;

public final class ProtoConstants {

    public static final zzata DEFAULT_CONFIG;

    static {
        zzasf builder = zzata.zza();
        builder.zzx("E");
        DEFAULT_CONFIG = (zzata) builder.zzbn();
    }

}
