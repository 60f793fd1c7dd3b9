/*
 * Resolves a zzefb for a type and key, returning a primaryMap hit unchanged for any type. On a
 * miss, type 1 defers to the zzcrt from provider, but only while config.zze() is non-null, and
 * type 4 checks typedMap and then fallbackMap. Each result found on a miss is wrapped in a zzefc
 * together with a zzcry constructor. Any other type, and any lookup that finds nothing, gives
 * null.
 */
package app.ui;

import com.google.android.gms.internal.ads.zzcrq;
import com.google.android.gms.internal.ads.zzcrt;
import com.google.android.gms.internal.ads.zzcry;
import com.google.android.gms.internal.ads.zzdjj;
import com.google.android.gms.internal.ads.zzefb;
import com.google.android.gms.internal.ads.zzefc;
import com.google.android.gms.internal.ads.zzehp;
import com.google.android.gms.internal.ads.zzfwh;
import com.google.android.gms.internal.ads.zzhgp;

import java.util.List;
import java.util.Map;

public final class ServiceResolver implements zzcrt {
    public final Map primaryMap;
    public final zzhgp provider;
    public final Map fallbackMap;
    public final zzdjj config;
    public final Map typedMap;

    public ServiceResolver(Map primaryMap, Map fallbackMap, Map typedMap, zzhgp provider, zzdjj config) {
        this.primaryMap = primaryMap;
        this.fallbackMap = fallbackMap;
        this.typedMap = typedMap;
        this.provider = provider;
        this.config = config;
    }

    @Override  // com.google.android.gms.internal.ads.zzcrt
    public final zzefb zza(int type, String key) {
        zzefb cached = (zzefb) this.primaryMap.get(key);
        if (cached != null) {
            return cached;
        }
        if (type == 1) {
            if (this.config.zze() == null) {
                return null;
            }
            zzefb remote = ((zzcrt) this.provider.zzb()).zza(type, key);
            if (remote == null) {
                return null;
            }
            // Unlike primaryMap hits, delegated results are returned wrapped.
            return new zzefc(remote, (zzfwh<zzcrq, zzcry>) zzcry::new);
        }
        if (type != 4) {
            return null;
        }
        // typedMap wins over fallbackMap when both hold the key; its zzcry constructor takes a
        // List rather than a zzcrq.
        zzehp typed = (zzehp) this.typedMap.get(key);
        if (typed != null) {
            return new zzefc(typed, (zzfwh<List, zzcry>) zzcry::new);
        }
        zzefb fallback = (zzefb) this.fallbackMap.get(key);
        if (fallback == null) {
            return null;
        }
        return new zzefc(fallback, (zzfwh<zzcrq, zzcry>) zzcry::new);
    }
}
