/*
 * Routes callbacks to one of several behaviours, picked by the integer kind fixed at construction,
 * using two untyped slots, primary and secondary, whose runtime types depend on that kind.
 * onLoadError handles kinds 0 to 2 plus a default branch, zza handles the failure path and zzb the
 * success path for kinds 4 to 10 plus a default. notifyListeners and getStringFlag do not check
 * kind and read the slots directly. Every branch casts the slots without checking, so a kind
 * paired with objects of other types fails with ClassCastException when that branch runs.
 */
package app.ui;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.RemoteException;
import android.view.View;

import com.google.android.gms.internal.ads.zzbce;
import com.google.android.gms.internal.ads.zzbcn;
import com.google.android.gms.internal.ads.zzbjr;
import com.google.android.gms.internal.ads.zzbpm;
import com.google.android.gms.internal.ads.zzbqq;
import com.google.android.gms.internal.ads.zzbqt;
import com.google.android.gms.internal.ads.zzbqz;
import com.google.android.gms.internal.ads.zzbuz;
import com.google.android.gms.internal.ads.zzbvq;
import com.google.android.gms.internal.ads.zzcaj;
import com.google.android.gms.internal.ads.zzcaq;
import com.google.android.gms.internal.ads.zzcas;
import com.google.android.gms.internal.ads.zzcfk;
import com.google.android.gms.internal.ads.zzcry;
import com.google.android.gms.internal.ads.zzcrz;
import com.google.android.gms.internal.ads.zzcsa;
import com.google.android.gms.internal.ads.zzcsb;
import com.google.android.gms.internal.ads.zzcsc;
import com.google.android.gms.internal.ads.zzcsf;
import com.google.android.gms.internal.ads.zzdit;
import com.google.android.gms.internal.ads.zzduy;
import com.google.android.gms.internal.ads.zzdwh;
import com.google.android.gms.internal.ads.zzeew;
import com.google.android.gms.internal.ads.zzeif;
import com.google.android.gms.internal.ads.zzeiw;
import com.google.android.gms.internal.ads.zzfet;
import com.google.android.gms.internal.ads.zzfix;
import com.google.android.gms.internal.ads.zzfjh;
import com.google.android.gms.internal.ads.zzgee;
import com.google.android.gms.internal.ads.zzgei;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.Executor;

/**
 * Implements both LoadErrorListener and zzgee, so one instance can be registered with either kind
 * of source; kind is final while both slots stay public and mutable.
 */
public final class MultiTypeCallback implements LoadErrorListener, zzgee {
    // Selects which behaviour this instance performs in each callback.
    public final int kind;
    /**
     * Holds a different type per kind, for example a zzbpm for kind 0 or a TreeMap of ArrayMapper
     * listeners for kind 17.
     */
    public Object primary;
    public Object secondary;

    /**
     * Stores the arguments in the same order they are given, unlike the four-argument constructor
     * below.
     */
    public MultiTypeCallback(Object primary, int kind, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    private final void logError(Throwable th) {
    }

    private final void handleError(Throwable th) {
    }

    /**
     * Runs each ArrayMapper in primary in ascending Integer key order, as TreeMap iteration gives,
     * then does the same for secondary; every call receives one ContextValue wrapping evalContext.
     * Both slots must be TreeMaps, as the kind-17 constructor creates them.
     */
    public void notifyListeners(ArrayReducer arrayReducer, EvalContext evalContext) {
        ContextValue contextValue = new ContextValue(evalContext);
        TreeMap treeMap = (TreeMap) this.primary;
        for (Integer num : (Set<Integer>) treeMap.keySet()) {
            ContextData current = evalContext.data;
            // The snapshot is taken before each call, so a rollback undoes only that one
            // listener's changes and keeps what earlier listeners did.
            ContextData clone = current.clone();
            JsValue result = ((ArrayMapper) treeMap.get(num)).invoke(arrayReducer, Collections.singletonList(contextValue));
            // Example: a result of NumberValue 0 gives code 0 and the changes are kept,
            // NumberValue 2 gives 2 and a string result gives -1, and both of those restore the
            // snapshot.
            int code = result instanceof NumberValue ? AppUtils.toInt(((NumberValue) result).value) : -1;
            // Restore the saved context data when the listener reports 2 or gives no number
            if (code == 2 || code == -1) {
                evalContext.data = clone;
            }
        }
        TreeMap secondaryListeners = (TreeMap) this.secondary;
        for (Integer key : (Set<Integer>) secondaryListeners.keySet()) {
            JsValue result = ((ArrayMapper) secondaryListeners.get(key)).invoke(arrayReducer, Collections.singletonList(contextValue));
            // Secondary listeners take no snapshot, so their return values never cause
            // evalContext.data to be restored.
            if (result instanceof NumberValue) {
                AppUtils.toInt(((NumberValue) result).value);
            }
        }
    }

    @Override // app.ui.LoadErrorListener
    public void onLoadError(LoadError error) {
        switch (this.kind) {
            case 0:
                // Logs the adapter's class name with code, message and domain, then forwards to
                // zzbpm in the order zzh, zzi, zzg; a RemoteException from any of them skips the
                // calls after it and is only logged.
                zzbpm zzbpmVar = (zzbpm) this.primary;
                try {
                    String canonicalName = ((AdapterInstance) this.secondary).getClass().getCanonicalName();
                    int code = error.code;
                    String message = error.message;
                    AdLogger.logMessage(canonicalName + "failed to load mediation ad: ErrorCode = " + code
                            + ". ErrorMessage = " + message + ". ErrorDomain = " + error.domain);
                    zzbpmVar.zzh(error.toInternalError());
                    zzbpmVar.zzi(code, message);
                    zzbpmVar.zzg(code);
                    return;
                } catch (RemoteException e) {
                    AdLogger.logException("", e);
                    return;
                }
            case 1:
                try {
                    ((zzbqt) this.secondary).zzf(error.toInternalError());
                    return;
                } catch (RemoteException e2) {
                    AdLogger.logException("", e2);
                    return;
                }
            case 2:
                try {
                    ((zzbqz) this.secondary).zzf(error.toInternalError());
                    return;
                } catch (RemoteException e3) {
                    AdLogger.logException("", e3);
                    return;
                }
            // Every kind other than 0, 1 and 2 reaches this branch and casts secondary to zzbqq.
            default:
                try {
                    ((zzbqq) this.secondary).zzf(error.toInternalError());
                    return;
                } catch (RemoteException e4) {
                    AdLogger.logException("", e4);
                    return;
                }
        }
    }

    // Reads a string value from the content provider, caching results under the store's lock.
    public Object getStringFlag() {
        FlagSource flagSource = (FlagSource) this.primary;
        String key = (String) this.secondary;
        ContentResolver contentResolver = ((Context) flagSource.context).getContentResolver();
        Uri uri = FlagStore.contentUri;
        String fallback;
        Object version;
        // The lock on FlagStore.class guards creating the cache, clearing it after invalidation
        // and looking keys up. On first use it builds the cache and a new version token and
        // registers an observer on contentUri with descendants included.
        synchronized (FlagStore.class) {
            HashMap map = FlagStore.cache;
            fallback = null;
            if (map == null) {
                FlagStore.invalidated.set(false);
                FlagStore.cache = new HashMap<>();
                FlagStore.cacheVersion = new Object();
                contentResolver.registerContentObserver(FlagStore.contentUri, true, new InvalidationObserver(null, 0));
            } else if (FlagStore.invalidated.getAndSet(false)) {
                FlagStore.cache.clear();
                FlagStore.booleanCache.clear();
                FlagStore.intCache.clear();
                FlagStore.longCache.clear();
                FlagStore.floatCache.clear();
                FlagStore.cacheVersion = new Object();
            }
            // The version is read under the lock, before the provider query runs outside it, and
            // is later handed to putCached with the key and value.
            version = FlagStore.cacheVersion;
            // containsKey separates a key cached as null from a key never read, so a cached null
            // returns null without querying the provider again.
            if (FlagStore.cache.containsKey(key)) {
                String cached = (String) FlagStore.cache.get(key);
                if (cached != null) {
                    fallback = cached;
                }
                return fallback;
            }
        }
        // The key goes in as the only selection argument, with null projection, selection and sort
        // order; a null cursor returns null and caches nothing.
        Cursor cursor = contentResolver.query(FlagStore.contentUri, null, null, new String[]{key}, null);
        if (cursor == null) {
            return null;
        }
        try {
            if (cursor.moveToFirst()) {
                // Only the first row is read, and the value comes from column index 1.
                String string = cursor.getString(1);
                if (string != null && string.equals(null)) {
                    string = null;
                }
                FlagStore.putCached(version, key, string);
                return string != null ? string : fallback;
            }
            // With no rows, null is cached, so later calls return null from the cache until an
            // invalidation clears it.
            FlagStore.putCached(version, key, null);
        } finally {
            // The finally block closes the cursor on every path out of the try, including the
            // early return.
            cursor.close();
        }
        return null;
    }

    @Override // com.google.android.gms.internal.ads.zzgee
    public void zza(Throwable th) {
        switch (this.kind) {
            // Kind 4 ignores the Throwable and only calls zza on secondary.
            case 4:
                ((zzcaq) this.secondary).zza();
                return;
            case 5:
                ((zzgee) this.primary).zza(th);
                zzcsf zzcsfVar = (zzcsf) this.secondary;
                zzcaj.zze.execute(new zzcrz(zzcsfVar));
                return;
            case 6:
                // The error is reported only when the flag read through zzbcn.zzfl is true;
                // otherwise it is dropped.
                zzbce zzbceVar = zzbcn.zzfl;
                AdFlags flagRegistry = AdFlags.INSTANCE;
                if (((Boolean) flagRegistry.flagValue.zza(zzbceVar)).booleanValue()) {
                    AdsServiceLocator.INSTANCE.errorReporter.zzv(th, "omid native display exp");
                    return;
                }
                return;
            case 7:
            case 8:
                return;
            case 9:
                try {
                    ((zzbvq) this.secondary).zze(ErrorConverter.zzb(th));
                    return;
                } catch (RemoteException e) {
                    AdLogger.logRemoteFailure();
                    return;
                }
            case 10:
                // zzb for kind 10 locks the same zzeif object, so failure and success updates to
                // its queue never interleave.
                synchronized ((zzeif) this.secondary) {
                    ((zzeif) this.secondary).queue.markFailed((zzfet) this.primary);
                    zzfet next = ((zzeif) this.secondary).queue.next();
                    // When the failed entry's zzav is true, the loop starts every pending entry
                    // until next returns null; otherwise at most one entry is started.
                    if (((zzfet) this.primary).zzav) {
                        while (next != null) {
                            ((zzeif) this.secondary).start(next);
                            next = ((zzeif) this.secondary).queue.next();
                        }
                        return;
                    } else if (next != null) {
                        ((zzeif) this.secondary).start(next);
                        return;
                    } else {
                        return;
                    }
                }
            default:
                ((zzfjh) this.secondary).tracker.listener.zzb((zzfix) this.primary, th);
                return;
        }
    }

    @Override // com.google.android.gms.internal.ads.zzgee
    public void zzb(Object obj) {
        switch (this.kind) {
            case 4:
                ((zzcas) this.primary).zza(obj);
                return;
            case 5:
                List list = ((zzcry) obj).zza;
                zzgee callback = (zzgee) this.primary;
                Executor executor = ((zzcsf) this.secondary).executor;
                // A null or empty list goes straight to zzcsa. Otherwise each step is chained
                // after the previous one on executor, with a Throwable handler attached before
                // each step.
                if (!(list == null || list.isEmpty())) {
                    // Example with a list [a, b]: the chain starts from zzh(null), then each loop
                    // pass wraps it with zzf and a zzcsb handler and then zzn with a zzcsc for
                    // that step, so b's step is attached after a's.
                    AsyncResult chain = zzgei.zzh(null);
                    for (AsyncResult step : (List<AsyncResult>) list) {
                        chain = zzgei.zzn(zzgei.zzf(chain, Throwable.class, new zzcsb(callback), executor), new zzcsc((zzcsf) this.secondary, callback, step), executor);
                    }
                    // UpdateHelper kind 19 is attached to the finished chain, not to each step.
                    zzgei.zzr(chain, new UpdateHelper((zzcsf) this.secondary, 19, callback), executor);
                    return;
                }
                executor.execute(new zzcsa(callback));
                return;
            case 6:
                zzdit zzditVar = (zzdit) this.secondary;
                zzeew zzeewVar = (zzeew) obj;
                zzditVar.onResult((View) this.primary, zzeewVar);
                return;
            case 7:
                ((zzcfk) obj).zzag((String) this.primary, (zzbjr) this.secondary);
                return;
            case 8:
                ((zzduy) obj).zze();
                ((zzdwh) this.secondary).listener.zzk((String) this.primary);
                return;
            case 9:
                String str = (String) obj;
                try {
                    ((zzbvq) this.secondary).zzf(str, (zzbuz) this.primary);
                    return;
                } catch (RemoteException e) {
                    AdLogger.logRemoteFailure();
                    return;
                }
            case 10:
                zzeif zzeifVar = (zzeif) this.secondary;
                zzeiw zzeiwVar = (zzeiw) obj;
                synchronized (zzeifVar) {
                    ((zzeif) this.secondary).queue.markDone(zzeiwVar, (zzfet) this.primary);
                    zzfet next = ((zzeif) this.secondary).queue.next();
                    if (next != null) {
                        ((zzeif) this.secondary).start(next);
                    }
                }
                return;
            default:
                ((zzfjh) this.secondary).tracker.listener.zzd((zzfix) this.primary);
                return;
        }
    }

    /**
     * The first argument is stored in secondary and the second in primary, for example (a, b, 5,
     * true) gives primary b and secondary a.
     */
    public MultiTypeCallback(Object primary, Object secondary, int kind, boolean z) {
        this.kind = kind;
        this.secondary = primary;
        this.primary = secondary;
    }

    public MultiTypeCallback(int kind) {
        this.kind = kind;
        // Only kind 17 creates the two TreeMaps notifyListeners needs; every other kind leaves
        // both slots null.
        if (kind != 17) {
            return;
        }
        this.primary = new TreeMap();
        this.secondary = new TreeMap();
    }

    /**
     * Fixes kind 15 with the target in secondary and primary left null; no switch names 15, so
     * each callback takes its default branch.
     */
    public MultiTypeCallback(CallbackTarget callbackTarget) {
        this.kind = 15;
        this.secondary = callbackTarget;
    }
}
