/*
 * Handles a message map by running a zzcnp task on the owner's executor, but only when the map's
 * hashCode entry is non-empty and equals the owner's expected value.
 */
package app.ui;

import android.text.TextUtils;

import com.google.android.gms.internal.ads.zzbjr;
import com.google.android.gms.internal.ads.zzcnp;
import com.google.android.gms.internal.ads.zzcnt;

import java.util.Map;

public final class HashCodeHandler implements zzbjr {
    public final zzcnt owner;

    public HashCodeHandler(zzcnt owner) {
        this.owner = owner;
    }

    @Override
    public final void zza(Object obj, Map map) {
        if (map != null) {
            String hashCode = (String) map.get("hashCode");
            // Missing or empty values are rejected before equals is called.
            if (!TextUtils.isEmpty(hashCode) && hashCode.equals(this.owner.expectedHashCode)) {
                this.owner.executor.execute(new zzcnp(this));
            }
        }
    }
}
