/*
 * Keeps one class in several unrelated roles, picked by the kind value set in each constructor,
 * with the five Object fields holding different data in each role. In kind 0 it queues and
 * dispatches RecyclerView update ops. In kind 4 it builds HTTP requests. Kind 6 answers subtitle
 * cue queries by time, kind 3 describes a font request, and kind 10 runs a client connection that
 * leaves one result on a blocking queue. Other constructors store ad callbacks or wire ad provider
 * graphs. The alliance methods load, filter and show promoted packages. Each method casts the
 * fields to the types its own role stores, so callers must only call methods that match the kind
 * the instance was built with.
 */
package app.ui;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.HandlerThread;
import android.os.RemoteException;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.trinea.developer.options.R;

import com.google.android.gms.internal.ads.zzakd;
import com.google.android.gms.internal.ads.zzasf;
import com.google.android.gms.internal.ads.zzata;
import com.google.android.gms.internal.ads.zzbce;
import com.google.android.gms.internal.ads.zzbcn;
import com.google.android.gms.internal.ads.zzbeg;
import com.google.android.gms.internal.ads.zzbze;
import com.google.android.gms.internal.ads.zzbzl;
import com.google.android.gms.internal.ads.zzcao;
import com.google.android.gms.internal.ads.zzcid;
import com.google.android.gms.internal.ads.zzcpd;
import com.google.android.gms.internal.ads.zzcqw;
import com.google.android.gms.internal.ads.zzcqx;
import com.google.android.gms.internal.ads.zzcqy;
import com.google.android.gms.internal.ads.zzcqz;
import com.google.android.gms.internal.ads.zzcr;
import com.google.android.gms.internal.ads.zzcra;
import com.google.android.gms.internal.ads.zzcrb;
import com.google.android.gms.internal.ads.zzcsg;
import com.google.android.gms.internal.ads.zzcsh;
import com.google.android.gms.internal.ads.zzcsi;
import com.google.android.gms.internal.ads.zzcsj;
import com.google.android.gms.internal.ads.zzcsk;
import com.google.android.gms.internal.ads.zzcua;
import com.google.android.gms.internal.ads.zzcwg;
import com.google.android.gms.internal.ads.zzcxm;
import com.google.android.gms.internal.ads.zzcxz;
import com.google.android.gms.internal.ads.zzcyd;
import com.google.android.gms.internal.ads.zzdax;
import com.google.android.gms.internal.ads.zzddc;
import com.google.android.gms.internal.ads.zzdeb;
import com.google.android.gms.internal.ads.zzekz;
import com.google.android.gms.internal.ads.zzele;
import com.google.android.gms.internal.ads.zzezu;
import com.google.android.gms.internal.ads.zzfas;
import com.google.android.gms.internal.ads.zzfau;
import com.google.android.gms.internal.ads.zzfaz;
import com.google.android.gms.internal.ads.zzfba;
import com.google.android.gms.internal.ads.zzfcm;
import com.google.android.gms.internal.ads.zzfet;
import com.google.android.gms.internal.ads.zzfff;
import com.google.android.gms.internal.ads.zzffq;
import com.google.android.gms.internal.ads.zzfka;
import com.google.android.gms.internal.ads.zzfkl;
import com.google.android.gms.internal.ads.zzfqw;
import com.google.android.gms.internal.ads.zzfqx;
import com.google.android.gms.internal.ads.zzfrb;
import com.google.android.gms.internal.ads.zzgee;
import com.google.android.gms.internal.ads.zzhfw;
import com.google.android.gms.internal.ads.zzhfx;
import com.google.android.gms.internal.ads.zzhfy;
import com.google.android.gms.internal.ads.zzhgf;
import com.google.android.gms.internal.ads.zzhgg;
import com.google.android.gms.internal.ads.zzhgk;
import com.google.android.gms.internal.ads.zzhgl;

import java.io.InputStream;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.LinkedBlockingQueue;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shared implementation whose behaviour and field meaning depend on {@link #kind}.
 */
public final class AdapterUpdater implements zzgee, zzakd, zzezu, zzcqx, ConnectionCallbacks, ConnectionFailedListener, ViewEventListener {
    /**
     * Fixed at construction and never changed; toString and zzc switch on it to choose
     * role-specific behaviour.
     */
    public final int kind;
    /**
     * Meaning depends on kind: the op reorderer for kind 0, the tag map for kind 4, the image map
     * for kind 6, the cache key string for kind 3, the HandlerThread for kind 10, and the final
     * provider for kinds 7 and 8.
     */
    public Object slot;
    /**
     * Holds the pending op list for kind 0, the HTTP method for kind 4, the sorted event times for
     * kind 6, the package name for kind 10, and the PackageManager in the alliance role.
     */
    public Object payload;
    /**
     * Holds the postponed op list for kind 0, the header builder for kind 4, the unmodifiable
     * style map for kind 6, the request id for kind 10, and the PromotionPanel in the alliance
     * role.
     */
    public Object extra;
    /**
     * Holds the ObjectPool for kind 0, the client for kind 10, the SubtitleNode for kind 6, the
     * URL holder for kind 4, and the Activity for kind 2.
     */
    public Object owner;
    /**
     * Holds the UpdateCallback for kind 0, the result queue for kind 10, the region map for kind
     * 6, the request body for kind 4, and the loaded AllianceResponse in the alliance role.
     */
    public Object callback;

    /**
     * Stores every argument as it is and takes kind from the caller; the signal success and
     * failure handlers and the view handler read these fields back under the types they cast to.
     */
    public AdapterUpdater(Object slot, AdContext adContext, Object payload, Object extra, Object callback, int kind) {
        this.kind = kind;
        this.owner = adContext;
        this.payload = payload;
        this.extra = extra;
        this.callback = callback;
        this.slot = slot;
    }

    /**
     * Kind 6: precomputes the distinct event times of the node tree once, so that zza_3 and
     * zzb(int) can answer from a plain array without walking the tree again.
     */
    public AdapterUpdater(SubtitleNode node, HashMap styles, HashMap regions, HashMap images) {
        this.kind = 6;
        this.owner = node;
        this.callback = regions;
        this.slot = images;
        this.extra = Collections.unmodifiableMap(styles);
        // A TreeSet sorts the times and drops duplicates; for example, collected times 2000, 0,
        // 2000 become the array [0, 2000].
        TreeSet eventTimes = new TreeSet<>();
        int index = 0;
        node.collectEventTimes(eventTimes, false);
        // The array is sized only after collection finishes, so it holds exactly one slot for each
        // distinct time.
        long[] times = new long[eventTimes.size()];
        Iterator it = eventTimes.iterator();
        while (it.hasNext()) {
            times[index] = (Long) it.next();
            index++;
        }
        this.payload = times;
    }

    /**
     * Kind 2: only stores the activity, the download request, the two strings and the callback;
     * nothing is started here.
     */
    public AdapterUpdater(Activity activity, DownloadManager.Request request, String str, String fileName,
            DownloadCallback downloadCallback) {
        this.kind = 2;
        this.owner = activity;
        this.payload = request;
        this.extra = str;
        this.callback = fileName;
        this.slot = downloadCallback;
    }

    /**
     * Kind 10: connects a client on its own thread, and the connection callbacks of this object
     * deliver exactly one result into the blocking queue in callback.
     */
    public AdapterUpdater(Context context, String packageName, String requestId) {
        this.kind = 10;
        this.payload = packageName;
        this.extra = requestId;
        HandlerThread handlerThread = new HandlerThread("GassClient");
        this.slot = handlerThread;
        // The thread must be running before getLooper is called, because HandlerThread.getLooper
        // returns null for a thread that was never started.
        handlerThread.start();
        // This object is passed twice, as the connection listener and as the failure listener, so
        // onConnected, onConnectionFailed and onConnectionSuspended all run on the handler
        // thread's looper.
        GmsClientBase client = new zzfqw(context, handlerThread.getLooper(), this, this, 9200000);
        this.owner = client;
        // The queue must exist before the connect call on the next line, because the callbacks
        // that put into it can run on the handler thread as soon as connecting begins.
        this.callback = new LinkedBlockingQueue<>();
        client.checkAvailabilityAndConnect();
    }

    /**
     * Uses the given response, or, when it is null, a JSON copy bundled in the app assets; when
     * both are missing the promotion views are hidden. Otherwise it drops the app's own package
     * and refreshes the panel through refreshAllianceStatus.
     */
    public static void onAllianceLoaded(AdapterUpdater updater, AllianceResponse allianceResponse) {
        Context ctx = (PermissionAwareActivity) updater.owner;
        if (allianceResponse == null) {
            String fileName = ctx.getString(R.string.alliance_response_local_file_name);
            try {
                InputStream input = ctx.getAssets().open(fileName);
                // The buffer is sized from available() and filled with a single read call, so the
                // whole asset is taken as one UTF-8 string.
                byte[] bytes = new byte[input.available()];
                input.read(bytes);
                input.close();
                String json = new String(bytes, StandardCharsets.UTF_8);
                // The target type for parsing is the first type argument of MapUtils's generic
                // superclass, read through reflection.
                Type type = ((ParameterizedType) MapUtils.class.getGenericSuperclass()).getActualTypeArguments()[0];
                ApiResult result = (ApiResult) JsonParser.parseObject(json, type, JsonConfig.global,
                        JsonParser.defaultFeatures, new JsonParam[0]);
                // A parse result of null counts as missing data and leads to the hidden-panel
                // branch below.
                if (result != null) {
                    allianceResponse = (AllianceResponse) result.getData();
                } else {
                    allianceResponse = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
                allianceResponse = null;
            }
            if (allianceResponse == null) {
                PromotionPanel promotionPanel = (PromotionPanel) updater.extra;
                promotionPanel.context.getString(R.string.alliance_failed);
                // The list, the header and the layout are all set to GONE so that nothing of the
                // panel remains on screen.
                promotionPanel.brotherList.setVisibility(View.GONE);
                promotionPanel.setHeaderVisibility(View.GONE);
                promotionPanel.brotherLayout.setVisibility(View.GONE);
                return;
            }
        }
        ArrayList otherEntries = new ArrayList<>();
        for (AllianceEntry allianceEntry : allianceResponse.getAllianceArray()) {
            // Null entries and the entry whose package equals the running app's package are
            // skipped, so the panel never promotes the app that shows it.
            if (allianceEntry != null && !ctx.getPackageName().equals(allianceEntry.getPackageName())) {
                otherEntries.add(allianceEntry);
            }
        }
        // When every entry was filtered out, the array becomes null instead of an empty array.
        allianceResponse.setAllianceArray(!MapUtils.isEmpty(otherEntries)
                ? (AllianceEntry[]) otherEntries.toArray(new AllianceEntry[0]) : null);
        // The response must be in callback before the refresh call, because refreshAllianceStatus
        // reads it only from that field.
        updater.callback = allianceResponse;
        updater.refreshAllianceStatus();
    }

    /**
     * Kind 0: pending ops go in payload and postponed ops in extra, both drawn from a pool of
     * capacity 30; the reorderer gets this object so it can share the same lists and pool.
     */
    public AdapterUpdater(UpdateCallback updateCallback) {
        this.kind = 0;
        this.owner = new ObjectPool(30);
        this.payload = new ArrayList<>();
        this.extra = new ArrayList<>();
        this.callback = updateCallback;
        this.slot = new UpdateOpReorderer(this);
    }

    /**
     * Builds the fallback result that the kind 10 callbacks put on the queue whenever the service
     * gives no usable answer.
     */
    public static zzata buildEmptyRequest() {
        zzasf builder = zzata.zza();
        builder.zzD(32768L);
        return (zzata) builder.zzbn();
    }

    private final void noOp() {
    }

    /**
     * Counts only ops that are not yet processed in payload; ops already in the postponed list do
     * not make this true.
     */
    public boolean hasPendingChanges() {
        return ((ArrayList) this.payload).size() > 0;
    }

    /**
     * Reuses a pooled op when one is free, and sets all three fields on both paths so that values
     * left over from an earlier use never leak into the new op.
     */
    public UpdateOp obtainUpdateOp(int cmd, int startPosition, int itemCount) {
        ObjectPool pool = (ObjectPool) this.owner;
        UpdateOp acquire = (UpdateOp) pool.acquire();
        if (acquire == null) {
            acquire = new UpdateOp();
            acquire.cmd = cmd;
            acquire.positionStart = startPosition;
            acquire.itemCount = itemCount;
        } else {
            acquire.cmd = cmd;
            acquire.positionStart = startPosition;
            acquire.itemCount = itemCount;
        }
        return acquire;
    }

    /**
     * A null tag removes any entry for that class. Otherwise type.cast throws ClassCastException
     * when the tag is not an instance of type, so the map only ever pairs a class with a value of
     * that class.
     */
    public void putTyped(Object tag, Class type) {
        RuntimeSupport.checkNotNullParameter(type, "type");
        if (tag == null) {
            ((LinkedHashMap) this.slot).remove(type);
            return;
        }
        // An empty map is swapped for a new LinkedHashMap before the first insert.
        if (((LinkedHashMap) this.slot).isEmpty()) {
            this.slot = new LinkedHashMap<>();
        }
        Map tags = (LinkedHashMap) this.slot;
        Object value = type.cast(tag);
        RuntimeSupport.checkNotNull(value);
        tags.put(type, value);
    }

    /**
     * Sets each entry's install status by matching its package name against the installed
     * packages, then shows the list. Entries with an empty package name keep their old status.
     * With a null PackageManager or no installed packages the statuses are left as they are, but
     * the views are still updated.
     */
    public void refreshAllianceStatus() {
        AllianceResponse response = (AllianceResponse) this.callback;
        if (response != null) {
            AllianceEntry[] allianceArray = response.getAllianceArray();
            if (!MapUtils.isEmpty(allianceArray)) {
                PackageManager packageManager = (PackageManager) this.payload;
                if (packageManager != null) {
                    List<PackageInfo> installedPackages = packageManager.getInstalledPackages(0);
                    if (!MapUtils.isEmpty(installedPackages)) {
                        // The label lets a match jump straight to the next entry, so setStatus(0)
                        // below runs only when no installed package matched.
                        entries:
                        for (AllianceEntry allianceEntry : allianceArray) {
                            if (allianceEntry != null && !TextUtils.isEmpty(allianceEntry.getPackageName())) {
                                for (PackageInfo packageInfo : installedPackages) {
                                    if (packageInfo == null || !allianceEntry.getPackageName().equals(packageInfo.packageName)) {
                                        continue;
                                    }
                                    // 2: installed with an older version, 1: installed, 0: not installed
                                    allianceEntry.setStatus(packageInfo.versionCode < allianceEntry.getVersionCode() ? 2 : 1);
                                    continue entries;
                                }
                                allianceEntry.setStatus(0);
                            }
                        }
                    }
                }
                // Reached whenever the array is non-empty, whether or not statuses could be
                // computed.
                PromotionPanel promotionPanel = (PromotionPanel) this.extra;
                AllianceResponse allianceResponse = (AllianceResponse) this.callback;
                PermissionAwareActivity context = promotionPanel.context;
                promotionPanel.progressBar.setVisibility(View.GONE);
                promotionPanel.brotherList.setVisibility(View.VISIBLE);
                promotionPanel.setHeaderVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(allianceResponse.getHeader())) {
                    promotionPanel.setHeaderVisibility(View.GONE);
                } else {
                    promotionPanel.setHeaderVisibility(View.VISIBLE);
                    promotionPanel.brotherText.setText(allianceResponse.getHeader());
                }
                AllianceEntry[] entries = allianceResponse.getAllianceArray();
                // Example: with columnCount 4, six entries show the first four plus the "more"
                // view, while three entries show all three and hide it.
                if ((entries == null ? 0 : entries.length) > promotionPanel.columnCount) {
                    View brotherMore = promotionPanel.brotherMore;
                    if (brotherMore != null) {
                        brotherMore.setVisibility(View.VISIBLE);
                    }
                    // subList returns a view over the first columnCount entries, backed by the
                    // fixed-size list that Arrays.asList makes from the array.
                    List subList = Arrays.asList(allianceResponse.getAllianceArray()).subList(0, promotionPanel.columnCount);
                    BrotherAdapter adapter = promotionPanel.brotherAdapter;
                    // The first refresh creates the adapter and attaches it to the list; later
                    // refreshes swap the adapter's items and notify observers, so the same adapter
                    // stays attached.
                    if (adapter == null) {
                        BrotherAdapter newAdapter = promotionPanel.brotherAdapter = new BrotherAdapter(context, subList);
                        promotionPanel.brotherList.setAdapter(newAdapter);
                        return;
                    }
                    adapter.items = subList;
                    adapter.observable.notifyChanged();
                    return;
                }
                View brotherMore = promotionPanel.brotherMore;
                if (brotherMore != null) {
                    brotherMore.setVisibility(View.GONE);
                }
                BrotherAdapter adapter = promotionPanel.brotherAdapter;
                if (adapter == null) {
                    BrotherAdapter newAdapter = promotionPanel.brotherAdapter = new BrotherAdapter(context,
                            Arrays.asList(allianceResponse.getAllianceArray()));
                    promotionPanel.brotherList.setAdapter(newAdapter);
                    return;
                }
                adapter.items = Arrays.asList(allianceResponse.getAllianceArray());
                adapter.observable.notifyChanged();
            }
        }
    }

    /**
     * Sends the postponed ops to the callback first; their position offsets were already applied
     * when queueUpdate stored them. Then each pending op is dispatched with its offsets applied
     * here. Both lists are emptied into the pool, so after the call hasPendingChanges is false and
     * no postponed op remains.
     */
    public void dispatchPendingUpdates() {
        UpdateCallback updateCallback = (UpdateCallback) this.callback;
        ArrayList postponed = (ArrayList) this.extra;
        int postponedSize = postponed.size();
        // this.callback is the same object as updateCallback; postponed ops get only
        // dispatchUpdate, with no second offset pass.
        for (int index = 0; index < postponedSize; index++) {
            ((UpdateCallback) this.callback).dispatchUpdate((UpdateOp) postponed.get(index));
        }
        recycleUpdates(postponed);
        ArrayList pending = (ArrayList) this.payload;
        int pendingSize = pending.size();
        for (int index = 0; index < pendingSize; index++) {
            UpdateOp updateOp = (UpdateOp) pending.get(index);
            int cmd = updateOp.cmd;
            // Op types are 1 add, 2 remove, 4 update and 8 move, going by the offset call each
            // branch makes; a pending op of any other type is skipped here without error but is
            // still recycled.
            if (cmd != 1) {
                if (cmd != 2) {
                    if (cmd != 4) {
                        if (cmd == 8) {
                            updateCallback.dispatchUpdate(updateOp);
                            // For move ops, itemCount holds the target position and not a count,
                            // which is why updatePosition and findOffsetPosition read it as the
                            // other end of the move.
                            updateCallback.offsetPositionsForMove(updateOp.positionStart, updateOp.itemCount);
                        }
                    } else {
                        updateCallback.dispatchUpdate(updateOp);
                        updateCallback.markViewHoldersUpdated(updateOp.positionStart, updateOp.itemCount);
                    }
                } else {
                    updateCallback.dispatchUpdate(updateOp);
                    int start = updateOp.positionStart;
                    int count = updateOp.itemCount;
                    RecyclerView recyclerView = updateCallback.recyclerView;
                    // This path passes true and adds the removed count to
                    // mDeletedInvisibleItemCountSinceStructureChange, while queueUpdate passes
                    // false and leaves the counter unchanged.
                    recyclerView.offsetPositionRecordsForRemove(start, count, true);
                    recyclerView.mItemsAddedOrRemoved = true;
                    recyclerView.mState.mDeletedInvisibleItemCountSinceStructureChange += count;
                }
            } else {
                updateCallback.dispatchUpdate(updateOp);
                updateCallback.offsetPositionsForAdd(updateOp.positionStart, updateOp.itemCount);
            }
        }
        recycleUpdates(pending);
    }

    /**
     * Stores the op as postponed and applies its position offsets to the view holders at once,
     * without calling dispatchUpdate; the dispatch happens later in dispatchPendingUpdates. The op
     * is appended before its type is checked, so an op of unknown type is already in the postponed
     * list when the exception is thrown.
     */
    public void queueUpdate(UpdateOp updateOp) {
        UpdateCallback updateCallback = (UpdateCallback) this.callback;
        ((ArrayList) this.extra).add(updateOp);
        int cmd = updateOp.cmd;
        if (cmd != 1) {
            if (cmd != 2) {
                if (cmd != 4) {
                    if (cmd == 8) {
                        updateCallback.offsetPositionsForMove(updateOp.positionStart, updateOp.itemCount);
                        return;
                    }
                    throw new IllegalArgumentException("Unknown update op type for " + updateOp);
                }
                updateCallback.markViewHoldersUpdated(updateOp.positionStart, updateOp.itemCount);
                return;
            }
            int start = updateOp.positionStart;
            int count = updateOp.itemCount;
            RecyclerView recyclerView = updateCallback.recyclerView;
            recyclerView.offsetPositionRecordsForRemove(start, count, false);
            recyclerView.mItemsAddedOrRemoved = true;
            return;
        }
        updateCallback.offsetPositionsForAdd(updateOp.positionStart, updateOp.itemCount);
    }

    /**
     * Splits a remove or update op into runs that stay contiguous once each position is mapped
     * back through the postponed ops, and dispatches each run. Example: update start 5 count 3
     * with a postponed add at 6 count 1 maps 5, 6, 7 to 5, 5, 6, so update(5,1) goes out at offset
     * 5 and update(5,2) at offset 6.
     */
    public void dispatchLayoutUpdate(UpdateOp updateOp) {
        ObjectPool pool = (ObjectPool) this.owner;
        int cmd = updateOp.cmd;
        // Add and move ops must not reach this path; the later check for types 2 and 4 rejects
        // every other type.
        if (cmd == 1 || cmd == 8) {
            throw new IllegalArgumentException("should not dispatch add or move for pre layout");
        }
        int step;
        int position = updatePosition(updateOp.positionStart, cmd);
        int offsetStart = updateOp.positionStart;
        int opCmd = updateOp.cmd;
        if (opCmd != 2) {
            if (opCmd != 4) {
                throw new IllegalArgumentException("op should be remove or update." + updateOp);
            }
            // Updates walk positionStart, positionStart+1 and so on, and a run continues only when
            // the mapped position also advances by one.
            step = 1;
        } else {
            // For removes, step is 0 because after one item is removed the next one slides into
            // the same position, so every item is looked up at positionStart and a run continues
            // while the mapped position stays the same.
            step = 0;
        }
        int count = 1;
        for (int offset = 1; offset < updateOp.itemCount; offset++) {
            int nextPosition = updatePosition(updateOp.positionStart + (step * offset), updateOp.cmd);
            int currentCmd = updateOp.cmd;
            boolean continuous = currentCmd != 2
                    ? currentCmd == 4 && nextPosition == position + 1
                    : nextPosition == position;
            if (continuous) {
                count++;
            } else {
                // When the run breaks, the finished run goes out as its own op, and the new run
                // starts at the position just mapped.
                UpdateOp split = obtainUpdateOp(currentCmd, position, count);
                dispatchFirstPassUpdate(split, offsetStart);
                pool.release(split);
                // Only update runs move offsetStart forward; after a remove run the remaining
                // items close the gap, so the next run starts at the same current position.
                if (updateOp.cmd == 4) {
                    offsetStart += count;
                }
                position = nextPosition;
                count = 1;
            }
        }
        pool.release(updateOp);
        if (count > 0) {
            // The last open run always holds at least one item, since count starts at 1 and is
            // reset to 1 at each split.
            UpdateOp last = obtainUpdateOp(updateOp.cmd, position, count);
            dispatchFirstPassUpdate(last, offsetStart);
            pool.release(last);
        }
    }

    /**
     * Dispatches the op with its positionStart, which is the mapped position, while offsetStart is
     * the current position at which the view holder records are offset or marked. dispatchUpdate
     * runs before the type check, so an add or move op is dispatched before the exception is
     * thrown.
     */
    public void dispatchFirstPassUpdate(UpdateOp updateOp, int offsetStart) {
        UpdateCallback updateCallback = (UpdateCallback) this.callback;
        updateCallback.dispatchUpdate(updateOp);
        int cmd = updateOp.cmd;
        if (cmd == 2) {
            int count = updateOp.itemCount;
            RecyclerView recyclerView = updateCallback.recyclerView;
            recyclerView.offsetPositionRecordsForRemove(offsetStart, count, true);
            recyclerView.mItemsAddedOrRemoved = true;
            recyclerView.mState.mDeletedInvisibleItemCountSinceStructureChange += count;
        } else if (cmd == 4) {
            updateCallback.markViewHoldersUpdated(offsetStart, updateOp.itemCount);
        } else {
            throw new IllegalArgumentException("only remove and update ops can be dispatched in first pass");
        }
    }

    /**
     * Maps a position back through the postponed ops, newest first, so it becomes a position from
     * before those ops were applied. At the same time it shifts each postponed op as if one add or
     * remove at this position were placed ahead of it, then drops ops that have become empty.
     */
    public int updatePosition(int position, int cmd) {
        ObjectPool pool = (ObjectPool) this.owner;
        ArrayList postponed = (ArrayList) this.extra;
        for (int index = postponed.size() - 1; index >= 0; index--) {
            UpdateOp updateOp = (UpdateOp) postponed.get(index);
            if (updateOp.cmd == 8) {
                int low;
                int high;
                if (updateOp.positionStart < updateOp.itemCount) {
                    low = updateOp.positionStart;
                    high = updateOp.itemCount;
                } else {
                    low = updateOp.itemCount;
                    high = updateOp.positionStart;
                }
                // Outside the moved range, only a position below both ends shifts the move; then
                // both ends move by one for an add or a remove.
                if (position < low || position > high) {
                    int start = updateOp.positionStart;
                    if (position < start) {
                        if (cmd == 1) {
                            updateOp.positionStart = start + 1;
                            updateOp.itemCount++;
                        } else if (cmd == 2) {
                            updateOp.positionStart = start - 1;
                            updateOp.itemCount--;
                        }
                    }
                } else if (low == updateOp.positionStart) {
                    if (cmd == 1) {
                        updateOp.itemCount++;
                    } else if (cmd == 2) {
                        updateOp.itemCount--;
                    }
                    position++;
                } else {
                    if (cmd == 1) {
                        updateOp.positionStart++;
                    } else if (cmd == 2) {
                        updateOp.positionStart--;
                    }
                    position--;
                }
            } else if (updateOp.positionStart <= position) {
                int opCmd = updateOp.cmd;
                if (opCmd == 1) {
                    position -= updateOp.itemCount;
                } else if (opCmd == 2) {
                    position += updateOp.itemCount;
                }
            } else if (cmd == 1) {
                updateOp.positionStart++;
            } else if (cmd == 2) {
                updateOp.positionStart--;
            }
        }
        // A second pass removes ops only after all shifting is done, so that no index in the first
        // loop changes while that loop is still running.
        for (int index = postponed.size() - 1; index >= 0; index--) {
            UpdateOp updateOp = (UpdateOp) postponed.get(index);
            if (updateOp.cmd == 8) {
                // A move whose source now equals its target does nothing, and a negative target is
                // invalid, so both kinds of move are dropped and pooled.
                if (updateOp.itemCount == updateOp.positionStart || updateOp.itemCount < 0) {
                    postponed.remove(index);
                    pool.release(updateOp);
                }
            } else if (updateOp.itemCount <= 0) {
                postponed.remove(index);
                pool.release(updateOp);
            }
        }
        return position;
    }

    /**
     * Returns every op to the pool and then clears the list, so the list may be reused but the ops
     * in it must not be. The getClass call throws NullPointerException on a null element before
     * that element reaches the pool.
     */
    public void recycleUpdates(ArrayList arrayList) {
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            UpdateOp updateOp = (UpdateOp) arrayList.get(i);
            updateOp.getClass();
            ((ObjectPool) this.owner).release(updateOp);
        }
        arrayList.clear();
    }

    /**
     * Checks the name and value first, then calls removeAll for the name before addHeader, so the
     * header is set rather than appended.
     */
    public void putHeader(String name, String value) {
        RuntimeSupport.checkNotNullParameter(value, "value");
        MultiDelegate multiDelegate = (MultiDelegate) this.extra;
        multiDelegate.getClass();
        Intrinsics.checkName(name);
        Intrinsics.checkValue(value, name);
        multiDelegate.removeAll(name);
        multiDelegate.addHeader(name, value);
    }

    /**
     * Builds an immutable request snapshot and throws IllegalStateException when no URL was set.
     * The tag map is copied, so later putTyped calls do not change a request that was already
     * built.
     */
    public ConstantsHolder buildRequest() {
        HttpUrlHolder httpUrlHolder = (HttpUrlHolder) this.owner;
        if (httpUrlHolder == null) {
            throw new IllegalStateException("url == null");
        }
        String method = (String) this.payload;
        HeaderList headers = ((MultiDelegate) this.extra).build();
        RequestContent body = (RequestContent) this.callback;
        Map tags = (LinkedHashMap) this.slot;
        byte[] emptyBytes = HttpUtil.EMPTY_BYTES;
        RuntimeSupport.checkNotNullParameter(tags, "<this>");
        Map tagMap;
        // No tags share the single EmptyMap.INSTANCE, and only a non-empty map pays for a copy.
        if (tags.isEmpty()) {
            tagMap = EmptyMap.INSTANCE;
        } else {
            tagMap = Collections.unmodifiableMap(new LinkedHashMap<>(tags));
            RuntimeSupport.checkNotNullExpressionValue(tagMap,
                    "{\n    Collections.unmodi\u2026(LinkedHashMap(this))\n  }");
        }
        return new ConstantsHolder(httpUrlHolder, method, headers, body, tagMap);
    }

    /**
     * Checks the method and body together before storing them, so a failed call leaves the earlier
     * method and body unchanged. Example: ("GET", null) is accepted, ("POST", null) throws "method
     * POST must have a request body.", and "GET" with a body throws only if
     * HttpMethods.permitsBody returns false for it.
     */
    public void setMethod(String str, RequestContent body) {
        RuntimeSupport.checkNotNullParameter(str, "method");
        if (str.length() <= 0) {
            throw new IllegalArgumentException("method.isEmpty() == true".toString());
        } else if (body == null) {
            // Only these five methods need a body; any other method with a null body is accepted.
            if (str.equals("POST") || str.equals("PUT") || str.equals("PATCH") || str.equals("PROPPATCH") || str.equals("REPORT")) {
                String message = StringFormatter.join("method ", str, " must have a request body.");
                throw new IllegalArgumentException(message.toString());
            }
        } else if (!HttpMethods.permitsBody(str)) {
            String message = StringFormatter.join("method ", str, " must not have a request body.");
            throw new IllegalArgumentException(message.toString());
        }
        this.payload = str;
        this.callback = body;
    }

    /**
     * Returns true when a postponed add or move produces the given position after it is carried
     * forward through the ops postponed after it. Removes and updates never match. Example:
     * postponed add at 3 count 2 with no later ops makes positions 3 and 4 match.
     */
    public boolean hasUpdateFor(int position) {
        ArrayList postponed = (ArrayList) this.extra;
        int size = postponed.size();
        for (int index = 0; index < size; index++) {
            UpdateOp updateOp = (UpdateOp) postponed.get(index);
            int cmd = updateOp.cmd;
            if (cmd == 8) {
                // For a move, only the target position, held in itemCount, is tested.
                if (findOffsetPosition(updateOp.itemCount, index + 1) == position) {
                    return true;
                }
            } else if (cmd == 1) {
                int end = updateOp.itemCount + updateOp.positionStart;
                for (int current = updateOp.positionStart; current < end; current++) {
                    if (findOffsetPosition(current, index + 1) == position) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Runs on the handler thread once the client connects: it puts either the service's answer or
     * the empty fallback on the queue, then disconnects and quits the thread. When zzp throws or
     * returns null, the method returns without queuing anything and without quitting the thread.
     */
    @Override
    public void onConnected(Bundle bundle) {
        LinkedBlockingQueue queue = (LinkedBlockingQueue) this.callback;
        HandlerThread handlerThread = (HandlerThread) this.slot;
        zzfrb service = null;
        try {
            service = ((zzfqw) this.owner).zzp();
        } catch (IllegalStateException | DeadObjectException e) {
        }
        if (service != null) {
            try {
                // The request carries the package name and request id from the kind 10
                // constructor, and only the zza() value of the reply is queued.
                queue.put(service.zze(new zzfqx((String) this.payload, (String) this.extra)).zza());
            } catch (Throwable e) {
                try {
                    // Any failure of the service call is replaced by the fallback, so a waiting
                    // reader still gets exactly one value.
                    queue.put(buildEmptyRequest());
                } catch (InterruptedException e1) {
                } catch (Throwable e1) {
                    // Cleanup runs before the unexpected Throwable is rethrown, so the client and
                    // the thread are not left running.
                    zzc();
                    handlerThread.quit();
                    throw e1;
                }
            }
            // The default LinkedBlockingQueue has no bound, so put does not wait for space; the
            // only way it fails is by interruption.
            zzc();
            handlerThread.quit();
            return;
        }
    }

    @Override
    public void onConnectionFailed(ConnectionStatus connectionStatus) {
        // A failed connection still yields one fallback result, so the reader of the queue does
        // not wait forever.
        try {
            ((LinkedBlockingQueue) this.callback).put(buildEmptyRequest());
        } catch (InterruptedException e) {
        }
    }

    @Override
    public void onConnectionSuspended(int i) {
        // A suspended connection is answered the same way, with the fallback result.
        try {
            ((LinkedBlockingQueue) this.callback).put(buildEmptyRequest());
        } catch (InterruptedException e) {
        }
    }

    /**
     * Carries a position forward through the postponed ops from firstPostponedItem onward, and
     * returns -1 when a remove deletes it. Example: a remove at 2 count 3 gives -1 for position 4
     * and 3 for position 6.
     */
    public int findOffsetPosition(int position, int firstPostponedItem) {
        ArrayList postponed = (ArrayList) this.extra;
        int size = postponed.size();
        for (int index = firstPostponedItem; index < size; index++) {
            UpdateOp updateOp = (UpdateOp) postponed.get(index);
            int cmd = updateOp.cmd;
            // At the source of a move the position becomes the target. Otherwise it drops by one
            // when it is past the source and then rises by one when it is at or past the target.
            // Example: a move from 1 to 4 maps 3 to 2 and 5 to 5.
            if (cmd == 8) {
                if (updateOp.positionStart == position) {
                    position = updateOp.itemCount;
                } else {
                    if (updateOp.positionStart < position) {
                        position--;
                    }
                    if (updateOp.itemCount <= position) {
                        position++;
                    }
                }
            } else if (updateOp.positionStart > position) {
                continue;
            } else if (cmd == 2) {
                if (position < updateOp.positionStart + updateOp.itemCount) {
                    return -1;
                }
                position -= updateOp.itemCount;
            } else if (cmd == 1) {
                position += updateOp.itemCount;
            }
        }
        return position;
    }

    @Override
    public String toString() {
        // Only kind 3 has a custom text, listing authority, package, query and each certificate
        // group; every other kind uses Object.toString.
        switch (this.kind) {
            case 3:
                List certificates = (List) this.callback;
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("FontRequest {mProviderAuthority: " + ((String) this.owner) + ", mProviderPackage: " + ((String) this.payload) + ", mQuery: " + ((String) this.extra) + ", mCertificates:");
                for (int i = 0; i < certificates.size(); i++) {
                    stringBuilder.append(" [");
                    List certificateSet = (List) certificates.get(i);
                    for (int j = 0; j < certificateSet.size(); j++) {
                        stringBuilder.append(" \"");
                        // Base64.DEFAULT wraps the output in lines.
                        stringBuilder.append(Base64.encodeToString((byte[]) certificateSet.get(j), Base64.DEFAULT));
                        stringBuilder.append("\"");
                    }
                    stringBuilder.append(" ]");
                }
                stringBuilder.append("}");
                // This text is appended after the closing brace.
                stringBuilder.append("mCertificatesArray: 0");
                return stringBuilder.toString();
            default:
                return super.toString();
        }
    }

    @Override
    public int zza_3() {
        // Kind 6: the number of distinct event times, which is the valid index range for zzb(int).
        return ((long[]) this.payload).length;
    }

    @Override
    public void zzb() {
    }

    /**
     * Kind 6: builds the cues active at timeUs. Image cues come first, then text cues in
     * region-key order from the TreeMap. Each cue takes its placement from its region. A missing
     * region makes the getClass check throw NullPointerException.
     */
    @Override
    public List zzc(long timeUs) {
        Map styles = (Map) this.extra;
        HashMap regions = (HashMap) this.callback;
        HashMap images = (HashMap) this.slot;
        SubtitleNode node = (SubtitleNode) this.owner;
        ArrayList imageOutputs = new ArrayList<>();
        node.collectImages(timeUs, node.regionId, imageOutputs);
        TreeMap textOutputs = new TreeMap<>();
        node.collectText(timeUs, false, node.regionId, textOutputs);
        node.applyStyles(timeUs, styles, regions, node.regionId, textOutputs);
        ArrayList cues = new ArrayList<>();
        int size = imageOutputs.size();
        for (int i = 0; i < size; i++) {
            Pair pair = (Pair) imageOutputs.get(i);
            // pair.first is the region key and pair.second the image key; an image with no encoded
            // data is skipped without a cue.
            String encodedImage = (String) images.get(pair.second);
            if (encodedImage != null) {
                byte[] decoded = Base64.decode(encodedImage, Base64.DEFAULT);
                Bitmap bitmap = BitmapFactory.decodeByteArray(decoded, 0, decoded.length);
                SubtitleRegion region = (SubtitleRegion) regions.get(pair.first);
                region.getClass();
                zzcr cueBuilder = new zzcr();
                cueBuilder.zzc(bitmap);
                cueBuilder.zzh(region.position);
                cueBuilder.zzi(0);
                cueBuilder.zze(region.line, 0);
                // Image cues pass 0 as the line type, while text cues below use region.lineType
                // and also set the text size.
                cueBuilder.zzf(region.lineAnchor);
                cueBuilder.zzk(region.width);
                cueBuilder.zzd(region.height);
                cueBuilder.zzo(region.verticalType);
                cues.add(cueBuilder.zzp());
            }
        }
        for (Map.Entry entry : (Set<Map.Entry>) textOutputs.entrySet()) {
            SubtitleRegion region = (SubtitleRegion) regions.get(entry.getKey());
            region.getClass();
            zzcr cueBuilder = (zzcr) entry.getValue();
            CharSequence text = cueBuilder.zzq();
            // The text must be a SpannableStringBuilder, or the cast throws; the getClass call
            // rejects null first.
            text.getClass();
            SpannableStringBuilder spannableStringBuilder = (SpannableStringBuilder) text;
            // The text under each RemovedTextSpan is deleted before the space rules run, so spaces
            // around the removed text are then collapsed as well.
            for (RemovedTextSpan span : spannableStringBuilder.getSpans(0, spannableStringBuilder.length(), RemovedTextSpan.class)) {
                spannableStringBuilder.replace(spannableStringBuilder.getSpanStart(span), spannableStringBuilder.getSpanEnd(span), "");
            }
            // Collapse runs of spaces into one
            int index = 0;
            while (index < spannableStringBuilder.length()) {
                int next = index + 1;
                if (spannableStringBuilder.charAt(index) == ' ') {
                    int end = next;
                    while (end < spannableStringBuilder.length() && spannableStringBuilder.charAt(end) == ' ') {
                        end++;
                    }
                    int extraSpaces = end - next;
                    if (extraSpaces > 0) {
                        // Deleting from index keeps only the last space of the run. Example: "a
                        // b" at index 1 finds the next non-space at 4, deletes 2 spaces and gives
                        // "a b"; index then moves past the space that is kept.
                        spannableStringBuilder.delete(index, index + extraSpaces);
                    }
                }
                index = next;
            }
            if (spannableStringBuilder.length() > 0 && spannableStringBuilder.charAt(0) == ' ') {
                spannableStringBuilder.delete(0, 1);
            }
            // Drop spaces that follow a line break
            index = 0;
            // Because runs are already collapsed, at most one space can follow a newline, so
            // deleting a single character is enough. Example: "x\n y" becomes "x\ny".
            while (index < spannableStringBuilder.length() - 1) {
                int next = index + 1;
                if (spannableStringBuilder.charAt(index) == '\n' && spannableStringBuilder.charAt(next) == ' ') {
                    spannableStringBuilder.delete(next, index + 2);
                }
                index = next;
            }
            if (spannableStringBuilder.length() > 0 && spannableStringBuilder.charAt(spannableStringBuilder.length() - 1) == ' ') {
                spannableStringBuilder.delete(spannableStringBuilder.length() - 1, spannableStringBuilder.length());
            }
            // Drop spaces that precede a line break
            index = 0;
            while (index < spannableStringBuilder.length() - 1) {
                int next = index + 1;
                // delete(index, next) removes only the space, so "x \ny" becomes "x\ny".
                if (spannableStringBuilder.charAt(index) == ' ' && spannableStringBuilder.charAt(next) == '\n') {
                    spannableStringBuilder.delete(index, next);
                }
                index = next;
            }
            // Only one trailing newline is removed.
            if (spannableStringBuilder.length() > 0 && spannableStringBuilder.charAt(spannableStringBuilder.length() - 1) == '\n') {
                spannableStringBuilder.delete(spannableStringBuilder.length() - 1, spannableStringBuilder.length());
            }
            cueBuilder.zze(region.line, region.lineType);
            cueBuilder.zzf(region.lineAnchor);
            cueBuilder.zzh(region.position);
            cueBuilder.zzk(region.width);
            cueBuilder.zzn(region.textSize, region.textSizeType);
            cueBuilder.zzo(region.verticalType);
            cues.add(cueBuilder.zzp());
        }
        return cues;
    }

    public AdapterUpdater(boolean z) {
        // Sets only the kind: unlike AdapterUpdater(4), it leaves the method, headers and tags
        // null.
        this.kind = 4;
    }

    @Override
    public zzfaz zza() {
        // Kind 7: reads the final provider stored in slot by the kind 7 constructor.
        return (zzfaz) ((zzhgg) this.slot).zzb();
    }

    @Override
    public zzcpd zza_4() {
        // Kind 8: reads the final provider in slot and passes the component to zzhgf.zzb before
        // returning it.
        zzcqw component = (zzcqw) ((zzhgg) this.slot).zzb();
        zzhgf.zzb(component);
        return component;
    }

    @Override
    public long zzb(int i) {
        // Kind 6: the i-th event time in ascending order; i must be from 0 up to zza_3() minus
        // one.
        return ((long[]) this.payload)[i];
    }

    /**
     * Success handler for signal generation; started is set before any check. It reports to the
     * callback in extra and records the outcome on the tracker event in callback. The tracker is
     * sent only when zzbeg.zze is on and createTracker gave a tracker.
     */
    @Override
    public void zzb(Object obj) {
        zzbze signalCallback = (zzbze) this.extra;
        zzfka trackerEvent = (zzfka) this.callback;
        AdContext adContext = (AdContext) this.owner;
        SignalResult signalResult = (SignalResult) obj;
        zzfkl tracker = SignalGenerator.createTracker(adContext, (zzbzl) this.payload);
        SignalGenerator signalGenerator = (SignalGenerator) this.slot;
        signalGenerator.started.set(true);
        zzbce queryInfoFlag = zzbcn.zzhm;
        // When the flag is off, the method answers with the disabled message and reports the
        // tracker itself, since this return comes before the try and skips its finally.
        if (!((Boolean) AdFlags.INSTANCE.flagValue.zza(queryInfoFlag)).booleanValue()) {
            try {
                signalCallback.zzb("QueryInfo generation has been disabled.");
            } catch (RemoteException e) {
                AdLogger.logWarning("QueryInfo generation has been disabled.".concat(e.toString()));
            }
            if (((Boolean) zzbeg.zze.zze()).booleanValue() && tracker != null) {
                trackerEvent.zzc("QueryInfo generation has been disabled.");
                trackerEvent.zzg(false);
                tracker.zza(trackerEvent);
                tracker.zzh();
            }
            return;
        }
        try {
            // A null result is still reported as success, with three null values.
            if (signalResult == null) {
                signalCallback.zzc(null, null, null);
                trackerEvent.zzg(true);
                return;
            }
            JSONObject json;
            try {
                json = new JSONObject(signalResult.requestJson);
            } catch (JSONException e) {
                AdLogger.logError("Failed to create JSON object from the request string.", null);
                signalCallback.zzb("Internal error for request JSON: " + e.toString());
                trackerEvent.zzh(e);
                trackerEvent.zzg(false);
                AdsServiceLocator.INSTANCE.errorReporter.zzw(e, "SignalGeneratorImpl.generateSignals.onSuccess");
                return;
            }
            // optString with a default of "" makes a missing request_id count as empty, so both
            // cases take this error path.
            if (TextUtils.isEmpty(json.optString("request_id", ""))) {
                AdLogger.logError("The request ID is empty in request JSON.", null);
                signalCallback.zzb("Internal error: request ID is empty in request JSON.");
                trackerEvent.zzc("Request ID empty");
                trackerEvent.zzg(false);
                return;
            }
            Bundle bundle = signalResult.extras;
            if (signalGenerator.addRequestCount && bundle != null
                    && bundle.getInt(signalGenerator.requestCountKey, -1) == -1) {
                bundle.putInt(signalGenerator.requestCountKey, signalGenerator.requestCounter.get());
            }
            if (signalGenerator.addVersion && bundle != null
                    && TextUtils.isEmpty(bundle.getString(signalGenerator.versionKey))) {
                // The version string is computed once and kept in cachedVersion, so later calls
                // reuse it.
                if (TextUtils.isEmpty(signalGenerator.cachedVersion)) {
                    signalGenerator.cachedVersion = AdServices.instance.deviceInfo.getVersionString(signalGenerator.context,
                            signalGenerator.versionInfo.afmaVersion);
                }
                bundle.putString(signalGenerator.versionKey, signalGenerator.cachedVersion);
            }
            signalCallback.zzc(signalResult.signalId, signalResult.requestJson, bundle);
            trackerEvent.zzg(true);
        } catch (RemoteException e) {
            trackerEvent.zzh(e);
            trackerEvent.zzg(false);
            AdLogger.logException("", e);
            AdsServiceLocator.INSTANCE.errorReporter.zzw(e, "SignalGeneratorImpl.generateSignals.onSuccess");
        } finally {
            if (((Boolean) zzbeg.zze.zze()).booleanValue() && tracker != null) {
                tracker.zza(trackerEvent);
                tracker.zzh();
            }
        }
    }

    /**
     * Failure handler for signal generation. It reports the throwable through zzv or zzw depending
     * on a flag, records the failure on the tracker, then sends an error text to the callback. A
     * RemoteException from that callback is only logged.
     */
    @Override
    public void zza(Throwable e) {
        String message = e.getMessage();
        zzbce reportFlag = zzbcn.zzhr;
        if (((Boolean) AdFlags.INSTANCE.flagValue.zza(reportFlag)).booleanValue()) {
            AdsServiceLocator.INSTANCE.errorReporter.zzv(e, "SignalGeneratorImpl.generateSignals");
        } else {
            AdsServiceLocator.INSTANCE.errorReporter.zzw(e, "SignalGeneratorImpl.generateSignals");
        }
        zzfkl tracker = SignalGenerator.createTracker((AdContext) this.owner, (zzbzl) this.payload);
        if (((Boolean) zzbeg.zze.zze()).booleanValue() && tracker != null) {
            zzfka trackerEvent = (zzfka) this.callback;
            trackerEvent.zzh(e);
            trackerEvent.zzg(false);
            tracker.zza(trackerEvent);
            tracker.zzh();
        }
        try {
            // Only that exact message is sent unchanged. Any other gets a prefix, so "timeout"
            // becomes "Internal error. timeout", and a null message becomes "Internal error. null"
            // by string concatenation.
            String error = !"Unknown format is no longer supported.".equals(message) ? "Internal error. " + message
                    : message;
            ((zzbze) this.extra).zzb(error);
            return;
        } catch (RemoteException e1) {
            AdLogger.logException("", e1);
            return;
        }
    }

    @Override
    public void zza(View view) {
        zzele listener = (zzele) this.callback;
        // Passes payload, extra, the view and the listener to the renderer held in slot, and hands
        // the rendered result to owner through zzc.
        Object result = ((zzekz) this.slot).renderer.zza((zzfff) this.payload, (zzfet) this.extra, view, listener);
        ((zzcao) this.owner).zzc(result);
    }

    /**
     * Kind 7: wires a chain of providers in which each step is built from the ones before it. The
     * context and string wrappers feed the loader provider, the loader provider and shared-state
     * source feed the final provider in slot, and zza() reads that final provider.
     */
    public AdapterUpdater(AdComponent adComponent, Context context, String str) {
        this.kind = 7;
        zzhfx contextInstance = zzhfy.zza(context);
        this.owner = contextInstance;
        zzhfx stringInstance = zzhfy.zza(str);
        this.payload = stringInstance;
        zzhgg sharedState = adComponent.sharedStateProvider;
        zzhgg requestConfig = adComponent.requestConfigProvider;
        zzfcm configFactory = new zzfcm(contextInstance, sharedState, requestConfig);
        zzhgg sharedStateAgain = adComponent.sharedStateProvider;
        // The shared-state source is kept in extra and reused by both later providers, so both are
        // built from the same source.
        zzhgg sharedStateSource = zzhfw.zzc(new zzfas(sharedStateAgain));
        this.extra = sharedStateSource;
        zzhgg executor = adComponent.executorProvider;
        zzhfx appContext = adComponent.contextFactory;
        zzffq timing = zzffq.zza();
        zzcid component = adComponent.adsComponent;
        zzhgg loaderProvider = zzhfw.zzc(new zzfau(contextInstance, executor, appContext, configFactory, sharedStateSource, timing, component));
        this.callback = loaderProvider;
        zzhgg signals = adComponent.signalsProvider;
        this.slot = zzhfw.zzc(new zzfba(appContext, contextInstance, stringInstance, loaderProvider, sharedStateSource, component, signals));
    }

    /**
     * Kind 8: groups the module's listeners into click, impression, failure and video sets, wraps
     * each in an emitter, and combines them with the config and event readers into the final
     * provider in slot that zza_4 reads.
     */
    public AdapterUpdater(AdComponent adComponent, AdModule adModule, zzcsg adModuleConfig, zzcqy eventModule) {
        this.kind = 8;
        zzcsk configSource = new zzcsk(adModuleConfig);
        zzcsh configHolder = new zzcsh(adModuleConfig);
        zzhgk clickSetBuilder = zzhgl.zza(0, 2);
        clickSetBuilder.zza(adModule.clickListeners);
        clickSetBuilder.zza(adModule.moduleClickListeners);
        zzhgl clickSet = clickSetBuilder.zzc();
        zzhgg clickEmitter = zzhfw.zzc(new zzcxm(clickSet));
        this.owner = clickEmitter;
        zzhgk impressionSetBuilder = zzhgl.zza(4, 4);
        impressionSetBuilder.zzb(adModule.impressionListener);
        impressionSetBuilder.zza(adModule.impressionListeners);
        impressionSetBuilder.zzb(adModule.appEventListener);
        impressionSetBuilder.zzb(adModule.overlayListener);
        impressionSetBuilder.zza(adModule.moduleImpressionListeners);
        impressionSetBuilder.zza(adModule.overlayListeners);
        impressionSetBuilder.zza(adModule.eventListeners);
        impressionSetBuilder.zzb(adModule.eventListener);
        zzhgl impressionSet = impressionSetBuilder.zzc();
        zzhgg impressionEmitter = zzhfw.zzc(new zzcxz(impressionSet));
        this.payload = impressionEmitter;
        zzcsi configReader = new zzcsi(adModuleConfig);
        zzcsj configValue = new zzcsj(adModuleConfig);
        zzhgg adConfig = adModule.adConfigProvider;
        zzhgg request = adModule.requestProvider;
        zzcwg configModule = new zzcwg(configHolder, configReader, adConfig, configValue, request);
        zzhgg eventSource = zzhfw.zzc(zzdax.zza());
        this.extra = eventSource;
        zzhgk failureSetBuilder = zzhgl.zza(1, 1);
        failureSetBuilder.zza(adModule.failureListeners);
        failureSetBuilder.zzb(adModule.failureListener);
        zzhgl failureSet = failureSetBuilder.zzc();
        zzcyd failureEmitter = new zzcyd(failureSet);
        zzhgk videoSetBuilder = zzhgl.zza(0, 1);
        videoSetBuilder.zza(adModule.videoListeners);
        zzhgl videoSet = videoSetBuilder.zzc();
        zzhgg videoEmitter = zzhfw.zzc(new zzdeb(videoSet));
        this.callback = videoEmitter;
        zzddc adTypeModule = adModule.adTypeModule;
        // The emitters kept in owner, payload and callback are the same objects passed here, so
        // the fields and the final provider share them.
        zzcua adEvents = new zzcua(configSource, configHolder, clickEmitter, impressionEmitter, adTypeModule, configModule, eventSource, failureEmitter, videoEmitter);
        zzcra eventReader = new zzcra(eventModule);
        zzcqz eventValue = new zzcqz(eventModule);
        zzhgg executor = adComponent.executorProvider;
        this.slot = zzhfw.zzc(new zzcrb(adEvents, eventReader, eventValue, executor));
    }

    @Override
    public void zzc() {
        // Kind 9 does nothing. Every other kind takes the default branch, which casts owner to
        // zzfqw; that type matches the kind 10 role, where onConnected calls this method.
        switch (this.kind) {
            case 9:
                break;
            default: {
                GmsClientBase client = (zzfqw) this.owner;
                // The client is disconnected only while it is connected or connecting, and a null
                // owner is skipped.
                if (client != null && (client.isConnected() || client.isConnecting())) {
                    client.disconnect();
                }
                break;
            }
        }
    }

    /**
     * Kind 3: requires authority, package and certificates to be non-null, through the getClass
     * checks, but accepts any query. slot gets an identifier joined with dashes, so "a", "b", "q"
     * gives "a-b-q".
     */
    public AdapterUpdater(String providerAuthority, String providerPackage, String query, List certificates) {
        this.kind = 3;
        providerAuthority.getClass();
        this.owner = providerAuthority;
        providerPackage.getClass();
        this.payload = providerPackage;
        this.extra = query;
        certificates.getClass();
        this.callback = certificates;
        this.slot = new StringBuilder(providerAuthority).append("-").append(providerPackage).append("-").append(query).toString();
    }

    public AdapterUpdater(int kind) {
        this.kind = kind;
        // Only kind 4 gets request defaults: GET, an empty tag map and a new header builder. Every
        // other kind leaves all five fields null.
        switch (kind) {
            case 4:
                this.slot = new LinkedHashMap<>();
                this.payload = "GET";
                this.extra = new MultiDelegate(11);
                return;
            default:
                return;
        }
    }
}
