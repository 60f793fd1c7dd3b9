/*
 * Groups per-track state: the format, sink and config, plus a mutable counter that starts at zero.
 */
package app.ui;

import com.google.android.gms.internal.ads.zzadx;
import com.google.android.gms.internal.ads.zzady;
import com.google.android.gms.internal.ads.zzaje;
import com.google.android.gms.internal.ads.zzajh;

public final class TrackState {

    public final zzaje format;
    public final zzajh sink;
    public final zzadx config;
    public final zzady trueHdHelper;
    public int counter;

    public TrackState(zzaje format, zzajh sink, zzadx config) {
        this.format = format;
        this.sink = sink;
        this.config = config;
        // Only the audio/true-hd type gets a helper; any other type, including a null zzo, leaves
        // it null.
        this.trueHdHelper =
                "audio/true-hd".equals(format.zzf.zzo) ? new zzady() : null;
    }

}
