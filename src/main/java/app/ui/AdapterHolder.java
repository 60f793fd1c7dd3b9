/*
 * Bundles many unrelated callbacks into one adapter whose single target field holds the object the
 * chosen role needs. It also has two static helpers that create and check a SQLite schema of seven
 * work tables plus a master table. Each interface method casts target to its own expected type, so
 * an instance only works for the methods that match what its constructor or caller stored there.
 * Any other method fails with ClassCastException, and a null target makes methods that dereference
 * it throw NullPointerException. The int constructor fills target for three roles: a connection
 * pool delegate, an empty map for putAll, or a composite schema info factory. createAllTables and
 * validateSchema must change together, because each column, key and index that the DDL creates is
 * described again as an expected TableInfo.
 */
package app.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import cn.trinea.developer.options.R;

import com.google.android.gms.internal.ads.zzaqk;
import com.google.android.gms.internal.ads.zzbno;
import com.google.android.gms.internal.ads.zzcaq;
import com.google.android.gms.internal.ads.zzcfk;
import com.google.android.gms.internal.ads.zzfmt;
import com.google.android.gms.internal.ads.zzfmw;
import com.google.android.gms.internal.ads.zzfnh;
import com.google.android.gms.internal.ads.zzfoo;
import com.google.android.gms.internal.ads.zzfpk;
import com.google.android.gms.internal.ads.zzfrk;
import com.google.android.gms.internal.ads.zzgee;
import com.google.android.material.behavior.SwipeDismissBehavior;

import java.io.File;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Type;
import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface;
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance normally serves one role, chosen by what is in target. Whoever builds the holder
 * must pass an object of the type the called method casts to, because none of the methods check
 * the type first.
 */
public final class AdapterHolder implements WebMessageListenerBoundaryInterface, ScrollCallback, ItemBinder, MenuCallback, ViewTransformer, ResultCallback, MenuPanelCallback, ConnectionCallback, ItemRemover, ActivityResultHandler, PermissionHandler, zzaqk, zzfrk, zzgee, zzcaq, ReportHandler {
    /**
     * Built once per class load and shared by every instance. The default branch of the int
     * constructor uses it as the fallback when the reflective factory lookup fails.
     */
    public static final ValueFactory sharedFactory = new ValueFactory(1);
    /**
     * Set by the Object and int constructors, or assigned directly since it is public. The no-arg
     * constructor leaves it null.
     */
    public Object target;

    /**
     * Checks the seven tables in a fixed order: Dependency, WorkSpec, WorkTag, SystemIdInfo,
     * WorkName, WorkProgress, Preference. It returns at the first mismatch with false and a
     * message holding both the expected and the found description, and returns true with a null
     * message only when all seven match. The first ColumnInfo argument matches the column's place
     * in the PRIMARY KEY of the createAllTables DDL (0 for non-key columns), and the boolean
     * matches NOT NULL. For example, input_merger_class_name is nullable in the DDL, so it is
     * false here.
     */
    public static ValidationResult validateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
        HashMap hashMap = new HashMap(2);
        hashMap.put("work_spec_id", new ColumnInfo(1, "work_spec_id", "TEXT", null, true, 1));
        hashMap.put("prerequisite_id", new ColumnInfo(2, "prerequisite_id", "TEXT", null, true, 1));
        HashSet hashSet = new HashSet(2);
        hashSet.add(new ForeignKeyInfo("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
        hashSet.add(new ForeignKeyInfo("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("prerequisite_id"), Arrays.asList("id")));
        HashSet hashSet2 = new HashSet(2);
        hashSet2.add(new IndexInfo("index_Dependency_work_spec_id", false, Arrays.asList("work_spec_id")));
        hashSet2.add(new IndexInfo("index_Dependency_prerequisite_id", false, Arrays.asList("prerequisite_id")));
        TableInfo tableInfo = new TableInfo("Dependency", hashMap, hashSet, hashSet2);
        // Reads the live table definition from the open database. A missing table gives a
        // TableInfo that fails the equals check below, so validation stops here.
        TableInfo found = TableInfo.read(supportSQLiteDatabase, "Dependency");
        if (tableInfo.equals(found)) {
            // WorkSpec has 25 columns, and only id is part of the primary key. It has no foreign
            // keys, so its foreign key set stays empty.
            HashMap hashMap2 = new HashMap(25);
            hashMap2.put("id", new ColumnInfo(1, "id", "TEXT", null, true, 1));
            hashMap2.put("state", new ColumnInfo(0, "state", "INTEGER", null, true, 1));
            hashMap2.put("worker_class_name", new ColumnInfo(0, "worker_class_name", "TEXT", null, true, 1));
            hashMap2.put("input_merger_class_name", new ColumnInfo(0, "input_merger_class_name", "TEXT", null, false, 1));
            hashMap2.put("input", new ColumnInfo(0, "input", "BLOB", null, true, 1));
            hashMap2.put("output", new ColumnInfo(0, "output", "BLOB", null, true, 1));
            hashMap2.put("initial_delay", new ColumnInfo(0, "initial_delay", "INTEGER", null, true, 1));
            hashMap2.put("interval_duration", new ColumnInfo(0, "interval_duration", "INTEGER", null, true, 1));
            hashMap2.put("flex_duration", new ColumnInfo(0, "flex_duration", "INTEGER", null, true, 1));
            hashMap2.put("run_attempt_count", new ColumnInfo(0, "run_attempt_count", "INTEGER", null, true, 1));
            hashMap2.put("backoff_policy", new ColumnInfo(0, "backoff_policy", "INTEGER", null, true, 1));
            hashMap2.put("backoff_delay_duration", new ColumnInfo(0, "backoff_delay_duration", "INTEGER", null, true, 1));
            hashMap2.put("period_start_time", new ColumnInfo(0, "period_start_time", "INTEGER", null, true, 1));
            hashMap2.put("minimum_retention_duration", new ColumnInfo(0, "minimum_retention_duration", "INTEGER", null, true, 1));
            hashMap2.put("schedule_requested_at", new ColumnInfo(0, "schedule_requested_at", "INTEGER", null, true, 1));
            hashMap2.put("run_in_foreground", new ColumnInfo(0, "run_in_foreground", "INTEGER", null, true, 1));
            hashMap2.put("out_of_quota_policy", new ColumnInfo(0, "out_of_quota_policy", "INTEGER", null, true, 1));
            hashMap2.put("required_network_type", new ColumnInfo(0, "required_network_type", "INTEGER", null, false, 1));
            hashMap2.put("requires_charging", new ColumnInfo(0, "requires_charging", "INTEGER", null, true, 1));
            hashMap2.put("requires_device_idle", new ColumnInfo(0, "requires_device_idle", "INTEGER", null, true, 1));
            hashMap2.put("requires_battery_not_low", new ColumnInfo(0, "requires_battery_not_low", "INTEGER", null, true, 1));
            hashMap2.put("requires_storage_not_low", new ColumnInfo(0, "requires_storage_not_low", "INTEGER", null, true, 1));
            hashMap2.put("trigger_content_update_delay", new ColumnInfo(0, "trigger_content_update_delay", "INTEGER", null, true, 1));
            hashMap2.put("trigger_max_content_delay", new ColumnInfo(0, "trigger_max_content_delay", "INTEGER", null, true, 1));
            hashMap2.put("content_uri_triggers", new ColumnInfo(0, "content_uri_triggers", "BLOB", null, false, 1));
            HashSet hashSet3 = new HashSet(0);
            HashSet hashSet4 = new HashSet(2);
            hashSet4.add(new IndexInfo("index_WorkSpec_schedule_requested_at", false, Arrays.asList("schedule_requested_at")));
            hashSet4.add(new IndexInfo("index_WorkSpec_period_start_time", false, Arrays.asList("period_start_time")));
            TableInfo tableInfo2 = new TableInfo("WorkSpec", hashMap2, hashSet3, hashSet4);
            TableInfo found2 = TableInfo.read(supportSQLiteDatabase, "WorkSpec");
            if (tableInfo2.equals(found2)) {
                HashMap hashMap3 = new HashMap(2);
                hashMap3.put("tag", new ColumnInfo(1, "tag", "TEXT", null, true, 1));
                hashMap3.put("work_spec_id", new ColumnInfo(2, "work_spec_id", "TEXT", null, true, 1));
                HashSet hashSet5 = new HashSet(1);
                hashSet5.add(new ForeignKeyInfo("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                HashSet hashSet6 = new HashSet(1);
                hashSet6.add(new IndexInfo("index_WorkTag_work_spec_id", false, Arrays.asList("work_spec_id")));
                TableInfo tableInfo3 = new TableInfo("WorkTag", hashMap3, hashSet5, hashSet6);
                TableInfo found3 = TableInfo.read(supportSQLiteDatabase, "WorkTag");
                if (tableInfo3.equals(found3)) {
                    HashMap hashMap4 = new HashMap(2);
                    hashMap4.put("work_spec_id", new ColumnInfo(1, "work_spec_id", "TEXT", null, true, 1));
                    hashMap4.put("system_id", new ColumnInfo(0, "system_id", "INTEGER", null, true, 1));
                    HashSet hashSet7 = new HashSet(1);
                    hashSet7.add(new ForeignKeyInfo("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                    // SystemIdInfo and WorkProgress create no indexes in the DDL, so their
                    // expected index sets are empty. An extra index added to the DDL without one
                    // here would make this check fail.
                    TableInfo tableInfo4 = new TableInfo("SystemIdInfo", hashMap4, hashSet7, new HashSet(0));
                    TableInfo found4 = TableInfo.read(supportSQLiteDatabase, "SystemIdInfo");
                    if (tableInfo4.equals(found4)) {
                        HashMap hashMap5 = new HashMap(2);
                        hashMap5.put("name", new ColumnInfo(1, "name", "TEXT", null, true, 1));
                        hashMap5.put("work_spec_id", new ColumnInfo(2, "work_spec_id", "TEXT", null, true, 1));
                        HashSet hashSet8 = new HashSet(1);
                        hashSet8.add(new ForeignKeyInfo("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                        HashSet hashSet9 = new HashSet(1);
                        hashSet9.add(new IndexInfo("index_WorkName_work_spec_id", false, Arrays.asList("work_spec_id")));
                        TableInfo tableInfo5 = new TableInfo("WorkName", hashMap5, hashSet8, hashSet9);
                        TableInfo found5 = TableInfo.read(supportSQLiteDatabase, "WorkName");
                        if (tableInfo5.equals(found5)) {
                            HashMap hashMap6 = new HashMap(2);
                            hashMap6.put("work_spec_id", new ColumnInfo(1, "work_spec_id", "TEXT", null, true, 1));
                            hashMap6.put("progress", new ColumnInfo(0, "progress", "BLOB", null, true, 1));
                            HashSet hashSet10 = new HashSet(1);
                            hashSet10.add(new ForeignKeyInfo("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                            TableInfo tableInfo6 = new TableInfo("WorkProgress", hashMap6, hashSet10, new HashSet(0));
                            TableInfo found6 = TableInfo.read(supportSQLiteDatabase, "WorkProgress");
                            if (tableInfo6.equals(found6)) {
                                HashMap hashMap7 = new HashMap(2);
                                hashMap7.put("key", new ColumnInfo(1, "key", "TEXT", null, true, 1));
                                hashMap7.put("long_value", new ColumnInfo(0, "long_value", "INTEGER", null, false, 1));
                                // Preference has neither foreign keys nor indexes, and long_value
                                // is the only nullable column it is checked for.
                                TableInfo tableInfo7 = new TableInfo("Preference", hashMap7, new HashSet(0), new HashSet(0));
                                TableInfo found7 = TableInfo.read(supportSQLiteDatabase, "Preference");
                                if (!tableInfo7.equals(found7)) {
                                    return new ValidationResult(false, "Preference(androidx.work.impl.model.Preference).\n Expected:\n" + tableInfo7 + "\n Found:\n" + found7);
                                }
                                return new ValidationResult(true, null);
                            }
                            return new ValidationResult(false, "WorkProgress(androidx.work.impl.model.WorkProgress).\n Expected:\n" + tableInfo6 + "\n Found:\n" + found6);
                        }
                        return new ValidationResult(false, "WorkName(androidx.work.impl.model.WorkName).\n Expected:\n" + tableInfo5 + "\n Found:\n" + found5);
                    }
                    return new ValidationResult(false, "SystemIdInfo(androidx.work.impl.model.SystemIdInfo).\n Expected:\n" + tableInfo4 + "\n Found:\n" + found4);
                }
                return new ValidationResult(false, "WorkTag(androidx.work.impl.model.WorkTag).\n Expected:\n" + tableInfo3 + "\n Found:\n" + found3);
            }
            return new ValidationResult(false, "WorkSpec(androidx.work.impl.model.WorkSpec).\n Expected:\n" + tableInfo2 + "\n Found:\n" + found2);
        }
        return new ValidationResult(false, "Dependency(androidx.work.impl.model.Dependency).\n Expected:\n" + tableInfo + "\n Found:\n" + found);
    }

    /**
     * Every statement uses IF NOT EXISTS, so calling this on a database that already has some of
     * the tables only creates the missing ones. Each index statement follows the CREATE TABLE for
     * the table it indexes.
     */
    public static void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
        // Dependency declares foreign keys to WorkSpec before WorkSpec is created. SQLite accepts
        // a reference to a table that does not exist yet when the statement runs.
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `Dependency` (`work_spec_id` TEXT NOT NULL, `prerequisite_id` TEXT NOT NULL, PRIMARY KEY(`work_spec_id`, `prerequisite_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`prerequisite_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        supportSQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_Dependency_work_spec_id` ON `Dependency` (`work_spec_id`)");
        supportSQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_Dependency_prerequisite_id` ON `Dependency` (`prerequisite_id`)");
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `WorkSpec` (`id` TEXT NOT NULL, `state` INTEGER NOT NULL, `worker_class_name` TEXT NOT NULL, `input_merger_class_name` TEXT, `input` BLOB NOT NULL, `output` BLOB NOT NULL, `initial_delay` INTEGER NOT NULL, `interval_duration` INTEGER NOT NULL, `flex_duration` INTEGER NOT NULL, `run_attempt_count` INTEGER NOT NULL, `backoff_policy` INTEGER NOT NULL, `backoff_delay_duration` INTEGER NOT NULL, `period_start_time` INTEGER NOT NULL, `minimum_retention_duration` INTEGER NOT NULL, `schedule_requested_at` INTEGER NOT NULL, `run_in_foreground` INTEGER NOT NULL, `out_of_quota_policy` INTEGER NOT NULL, `required_network_type` INTEGER, `requires_charging` INTEGER NOT NULL, `requires_device_idle` INTEGER NOT NULL, `requires_battery_not_low` INTEGER NOT NULL, `requires_storage_not_low` INTEGER NOT NULL, `trigger_content_update_delay` INTEGER NOT NULL, `trigger_max_content_delay` INTEGER NOT NULL, `content_uri_triggers` BLOB, PRIMARY KEY(`id`))");
        supportSQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkSpec_schedule_requested_at` ON `WorkSpec` (`schedule_requested_at`)");
        supportSQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkSpec_period_start_time` ON `WorkSpec` (`period_start_time`)");
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `WorkTag` (`tag` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`tag`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        supportSQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkTag_work_spec_id` ON `WorkTag` (`work_spec_id`)");
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `SystemIdInfo` (`work_spec_id` TEXT NOT NULL, `system_id` INTEGER NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `WorkName` (`name` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`name`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        supportSQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkName_work_spec_id` ON `WorkName` (`work_spec_id`)");
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `WorkProgress` (`work_spec_id` TEXT NOT NULL, `progress` BLOB NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `Preference` (`key` TEXT NOT NULL, `long_value` INTEGER, PRIMARY KEY(`key`))");
        // The master table stores a single identity row. INSERT OR REPLACE overwrites the row with
        // the same id on repeated calls, so there is never more than one.
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c103703e120ae8cc73c9248622f3cd1e')");
    }

    /**
     * Leaves target null. Such an instance can only be used after target is assigned directly.
     */
    public AdapterHolder() {
    }

    /**
     * Turns an incoming web message into a holder, then reads string payloads as JSON commands for
     * the session held in target. Expected shape:
     * {"method":"startSession","data":{"adSessionId":"..."}}. A missing method, data or
     * adSessionId key throws JSONException, which is caught and logged, so bad input never reaches
     * the session.
     */
    @Override
    public final void onPostMessage(WebView webView, InvocationHandler message, Uri sourceOrigin, boolean isMainFrame, InvocationHandler replyProxy) {
        WebMessageBoundaryInterface webMessageBoundaryInterface = CoroutineUtils.castToBoundary(WebMessageBoundaryInterface.class, message);
        InvocationHandler[] ports = webMessageBoundaryInterface.getPorts();
        // Wraps each raw port handler in its own PortHolder, in the same order as the ports array.
        // A message with no ports gives an empty array.
        PortHolder[] portHolderArr = new PortHolder[ports.length];
        for (int i = 0; i < ports.length; i++) {
            InvocationHandler port = ports[i];
            PortHolder portHolder = new PortHolder(20);
            portHolder.boundary = CoroutineUtils.castToBoundary(WebMessagePortBoundaryInterface.class, port);
            portHolderArr[i] = portHolder;
        }
        WebMessageHolder webMessageHolder = null;
        // With payload support, type 0 builds a string holder and type 1 builds an array-buffer
        // holder. Any other type leaves the holder null, and the check at the end then drops the
        // message.
        if (FeatureFlags.payloadFeature.isSupported()) {
            WebMessagePayloadBoundaryInterface webMessagePayloadBoundaryInterface = CoroutineUtils.castToBoundary(WebMessagePayloadBoundaryInterface.class, webMessageBoundaryInterface.getMessagePayload());
            int type = webMessagePayloadBoundaryInterface.getType();
            if (type != 0) {
                if (type == 1) {
                    byte[] asArrayBuffer = webMessagePayloadBoundaryInterface.getAsArrayBuffer();
                    webMessageHolder = new WebMessageHolder();
                    Objects.requireNonNull(asArrayBuffer);
                    webMessageHolder.data = null;
                    webMessageHolder.type = 1;
                }
            } else {
                webMessageHolder = new WebMessageHolder(webMessagePayloadBoundaryInterface.getAsString());
            }
        } else {
            // Without payload support, the message data is read directly as the string payload.
            webMessageHolder = new WebMessageHolder(webMessageBoundaryInterface.getData());
        }
        if (webMessageHolder != null) {
            // Reply proxy peer: getOrCreatePeer uses the PeerCreator only when the boundary object
            // has no peer yet.
            IsomorphicObjectBoundaryInterface isomorphicObjectBoundaryInterface = CoroutineUtils.castToBoundary(JsReplyProxyBoundaryInterface.class, replyProxy);
            JsReplyProxyPeer jsReplyProxyPeer = (JsReplyProxyPeer) isomorphicObjectBoundaryInterface.getOrCreatePeer(new PeerCreator(isomorphicObjectBoundaryInterface, 0));
            // target must be a SessionHolder whose sessionHolder field is the session object. The
            // trackers map on that session is keyed by ad session id.
            zzfnh session = (zzfnh) ((SessionHolder) this.target).sessionHolder;
            HashMap trackers = session.trackers;
            int payloadType = webMessageHolder.type;
            // Only string payloads get past this point. A type 1 holder throws
            // IllegalStateException here, and because the catch below handles only JSONException,
            // it propagates to the caller.
            if (payloadType != 0) {
                throw new IllegalStateException("Wrong data accessor type detected. ".concat((payloadType != 0 ? payloadType != 1 ? "Unknown" : "ArrayBuffer" : "String").concat(" expected, but got String")));
            }
            String data = (String) webMessageHolder.data;
            try {
                JSONObject jsonObject = new JSONObject(data);
                String method = jsonObject.getString("method");
                String adSessionId = jsonObject.getJSONObject("data").getString("adSessionId");
                // startSession is handed the session and the id. Any method other than
                // startSession or finishSession returns without changing the trackers.
                if (method.equals("startSession")) {
                    zzfnh.startSession(session, adSessionId);
                    return;
                }
                if (!method.equals("finishSession")) {
                    zzfmt.zza.getClass();
                    return;
                }
                // For finishSession, an unknown id does nothing. A known id has zzc called on its
                // tracker and is then removed, so a second finishSession with the same id is a
                // no-op.
                zzfmw tracker = (zzfmw) trackers.get(adSessionId);
                if (tracker != null) {
                    tracker.zzc();
                    trackers.remove(adSessionId);
                }
            } catch (JSONException e) {
                zzfoo.zza("Error parsing JS message in JavaScriptSessionService.", e);
            }
        }
    }

    /**
     * Advertises both message listener and array-buffer support, so type 1 payloads can arrive at
     * onPostMessage.
     */
    @Override
    public final String[] getSupportedFeatures() {
        return new String[]{"WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER"};
    }

    /**
     * Sends the Parcelable in target to the remote service in obj as a one-way binder call with
     * transaction code 1, then completes the result holder in obj2 with null. The parcel starts
     * with the interface token, then an int flag: 0 means no value and nothing follows, and 1
     * means the value's own writeToParcel output follows. The parcel is recycled in the finally
     * block even if transact throws.
     */
    @Override
    public final void accept(Object obj, Object obj2) {
        try {
            Parcelable parcelableValue = (ParcelableValue) this.target;
            ServiceClient serviceClient = (ServiceHandle) obj;
            ResultHolder resultHolder = (ResultHolder) obj2;
            BaseProxy remoteService = (RemoteService) serviceClient.getService();
            Parcel data = Parcel.obtain();
            data.writeInterfaceToken(remoteService.descriptor);
            if (parcelableValue == null) {
                data.writeInt(0);
            } else {
                data.writeInt(1);
                parcelableValue.writeToParcel(data, 0);
            }
            try {
                // FLAG_ONEWAY makes transact return without waiting for the remote side, which is
                // why the reply parcel is null. The task is completed only if transact itself did
                // not throw.
                remoteService.remote.transact(1, data, null, IBinder.FLAG_ONEWAY);
            } finally {
                data.recycle();
            }
            resultHolder.task.set(null);
        } catch (Throwable th) {
            // Any throwable, checked or not, leaves through rethrow unchanged, because accept
            // cannot declare checked exceptions.
            throw rethrow(th);
        }
    }

    /**
     * target must be the ServiceClient that started the binding. Success requests the remote
     * service with a null first argument and the client's scopes. Failure tells the failure
     * listener if one is set, and otherwise is silently ignored.
     */
    @Override
    public final void onServiceBindingResult(ConnectionOutcome connectionOutcome) {
        ServiceClient serviceClient = (ServiceClient) this.target;
        if (connectionOutcome.isSuccess()) {
            serviceClient.getRemoteService(null, serviceClient.getScopes());
            return;
        }
        ConnectionFailureListener listener = serviceClient.failedListener;
        if (listener != null) {
            listener.onConnectionFailed(connectionOutcome);
        }
    }

    // Copies the entries into the wrapped map, storing primitive arrays as boxed arrays.
    public final void putAll(HashMap map) {
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            String key = (String) entry.getKey();
            Object value = entry.getValue();
            HashMap values = (HashMap) this.target;
            // A null value is stored under its key as null rather than skipped, so an existing
            // entry with that key is overwritten.
            if (value == null) {
                values.put(key, null);
                continue;
            }
            Class type = value.getClass();
            // The check compares exact classes. Boxed scalars, String and their boxed array forms
            // are stored as they are, and only primitive arrays are converted below.
            if (type != Boolean.class && type != Byte.class && type != Integer.class && type != Long.class && type != Float.class
                    && type != Double.class && type != String.class && type != Boolean[].class && type != Byte[].class
                    && type != Integer[].class && type != Long[].class && type != Float[].class && type != Double[].class
                    && type != String[].class) {
                // The single counter starts at 0 and is used by exactly one of the branches below
                // per entry. For example, int[]{3, 5} becomes Integer[]{3, 5} under the same key.
                int i = 0;
                if (type == boolean[].class) {
                    boolean[] source = (boolean[]) value;
                    Boolean[] boxed = new Boolean[source.length];
                    for (; i < source.length; i++) {
                        boxed[i] = source[i];
                    }
                    values.put(key, boxed);
                    continue;
                }
                if (type == byte[].class) {
                    byte[] source = (byte[]) value;
                    Byte[] boxed = new Byte[source.length];
                    for (; i < source.length; i++) {
                        boxed[i] = source[i];
                    }
                    values.put(key, boxed);
                    continue;
                }
                if (type == int[].class) {
                    int[] source = (int[]) value;
                    Integer[] boxed = new Integer[source.length];
                    for (; i < source.length; i++) {
                        boxed[i] = source[i];
                    }
                    values.put(key, boxed);
                    continue;
                }
                if (type == long[].class) {
                    long[] source = (long[]) value;
                    Long[] boxed = new Long[source.length];
                    for (; i < source.length; i++) {
                        boxed[i] = source[i];
                    }
                    values.put(key, boxed);
                    continue;
                }
                if (type == float[].class) {
                    float[] source = (float[]) value;
                    Float[] boxed = new Float[source.length];
                    for (; i < source.length; i++) {
                        boxed[i] = source[i];
                    }
                    values.put(key, boxed);
                    continue;
                }
                // Any other class, such as char[] or a List, throws IllegalArgumentException.
                // Entries handled earlier in this call stay in the map, so a failure part way
                // leaves a partial copy.
                if (type != double[].class) {
                    throw new IllegalArgumentException("Key " + key + " has invalid type " + type);
                }
                double[] source = (double[]) value;
                Double[] boxed = new Double[source.length];
                for (; i < source.length; i++) {
                    boxed[i] = source[i];
                }
                values.put(key, boxed);
                continue;
            }
            values.put(key, value);
        }
    }

    /**
     * Releases the engineReference held by the zzbno stored in target.
     */
    @Override
    public final void zza() {
        ((zzbno) this.target).engineReference.release();
    }

    /**
     * Forwards the throwable to the shared error reporter, tagged with the handler name string,
     * and does not rethrow it.
     */
    @Override
    public final void zza(Throwable th) {
        AdsServiceLocator.INSTANCE.errorReporter.zzw(th, "DefaultGmsgHandlers.attributionReportingManager");
    }

    /**
     * Delegates the file check to the zzfpk in target. A GeneralSecurityException becomes false,
     * and other exceptions propagate.
     */
    @Override
    public final boolean zza(File file) {
        try {
            return ((zzfpk) this.target).zza(file);
        } catch (GeneralSecurityException unused) {
            return false;
        }
    }

    /**
     * Returns target as a File. It returns null on a holder built with the no-arg constructor.
     */
    @Override
    public final File zza_4() {
        return (File) this.target;
    }

    /**
     * Builds an AdLoadRequest from the zzcfk's context, its afmaVersion and the string argument,
     * then calls zzb on it. A non-String argument throws ClassCastException.
     */
    @Override
    public final void zzb(Object obj) {
        zzcfk webView = (zzcfk) this.target;
        String str = (String) obj;
        new AdLoadRequest(webView.getContext(), webView.zzn().afmaVersion, str).zzb();
    }

    /**
     * Stores the role object as it is. Its type must match the methods that will be called on this
     * holder.
     */
    public AdapterHolder(Object obj) {
        this.target = obj;
    }

    /**
     * Case 8 builds a connection pool delegate on the shared TaskScheduler. Case 9 gives the empty
     * HashMap that putAll fills. Every other value builds the composite schema info factory.
     */
    public AdapterHolder(int i) {
        switch (i) {
            case 8: {
                RuntimeSupport.checkNotNull(TimeUnit.MINUTES, "timeUnit");
                TaskScheduler scheduler = TaskScheduler.INSTANCE;
                ConnectionPoolDelegate pool = new ConnectionPoolDelegate(scheduler);
                this.target = pool;
                return;
            }
            case 9:
                this.target = new HashMap<>();
                return;
            default: {
                // Falls back to the built-in factory when the descriptor-based one is not on the classpath.
                SchemaInfoFactory factory;
                try {
                    // Calls the static getInstance of the named class by reflection. A missing
                    // class, a missing method or a failing call all throw an Exception subclass,
                    // so each of them falls back to sharedFactory.
                    factory = (SchemaInfoFactory) Class.forName("com.google.protobuf.DescriptorMessageInfoFactory")
                            .getDeclaredMethod("getInstance", null).invoke(null, null);
                } catch (Exception e) {
                    factory = sharedFactory;
                }
                // The array order is fixed: ValueFactory.defaultFactory first, then the found or
                // fallback factory.
                SchemaInfoFactory[] factories = {ValueFactory.defaultFactory, factory};
                CompositeInfoFactory composite = new CompositeInfoFactory(factories);
                this.target = composite;
                return;
            }
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
        // Because of type erasure the cast to T is unchecked and does nothing at run time, so a
        // checked exception passes through without being wrapped. The RuntimeException return type
        // lets callers write throw rethrow(th) so that the compiler treats the statement as ending
        // the method.
        throw (T) x;
    }

    /**
     * Returns false and leaves the view untouched when the behavior refuses the swipe. Otherwise
     * it shifts the view a full width sideways, hides it and tells the behavior's dismiss
     * listener. For a 300 px wide view, direction 0 with layout direction 1, or direction 1 with
     * any other layout direction, shifts it by -300; all other cases shift it by +300.
     */
    @Override
    public final boolean onDismissView(View view) {
        int offset;
        SwipeDismissBehavior swipeDismissBehavior = (SwipeDismissBehavior) this.target;
        boolean canDismiss = swipeDismissBehavior.canSwipeDismissView(view);
        if (canDismiss) {
            // Layout direction is read through ViewDirection, and the mirrored cases in the
            // condition below give the sign of the offset.
            boolean isRtl = ViewDirection.getLayoutDirection(view) == View.LAYOUT_DIRECTION_RTL;
            int swipeDirection = swipeDismissBehavior.swipeDirection;
            if ((swipeDirection == SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END && isRtl)
                    || (swipeDirection == SwipeDismissBehavior.SWIPE_DIRECTION_END_TO_START && !isRtl)) {
                offset = -view.getWidth();
            } else {
                offset = view.getWidth();
            }
            ViewCompatHelper.offsetLeftAndRight(view, offset);
            view.setAlpha(0.0f);
            if (swipeDismissBehavior.listener != null) {
                swipeDismissBehavior.listener.onDismiss(view);
            }
            return true;
        }
        return false;
    }

    /**
     * target must be an Activity and text must be a String. Any other argument type throws
     * ClassCastException before the toast is shown.
     */
    public final void showToast(Object text) {
        ToastUtils.showToast((Activity) this.target, (String) text, Toast.LENGTH_SHORT);
    }

    @Override
    public final int getItemCount() {
        return ((LayoutManagerHost) this.target).getPaddingTop();
    }

    /**
     * Forwards to the window callback only for the root menu, when the holder has an action bar, a
     * callback is set and the holder is not destroyed. It returns true in every case, including
     * when it does nothing.
     */
    @Override
    public final boolean onPanelOpened(MenuNode menuNode) {
        PopupHolder popupHolder = (PopupHolder) this.target;
        if (menuNode == menuNode.getRootMenu() && popupHolder.hasActionBar) {
            Window.Callback callback = popupHolder.window.getCallback();
            if (callback != null && !popupHolder.destroyed) {
                // 108 is the support action bar feature id
                callback.onMenuOpened(108, menuNode);
            }
        }
        return true;
    }

    /**
     * Completes the future in target with the throwable. The flow argument is not read.
     */
    @Override
    public final void onError(SuspendableFlow suspendableFlow, Throwable th) {
        FutureUtils.completeFutureExceptionally((ResultFuture) this.target, th);
    }

    /**
     * Start edge including the decoration inset and the top margin. For example, top 100,
     * bounds.top 8 and topMargin 4 give 100 - 8 - 4 = 88.
     */
    @Override
    public final int getDecoratedStart(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (PopupLayoutParams) view.getLayoutParams();
        return view.getTop() - ((PopupLayoutParams) view.getLayoutParams()).bounds.top - layoutParams.topMargin;
    }

    /**
     * A successful outcome completes the future with the item's value. Any other outcome completes
     * it exceptionally with a ResultWrapper around the whole item result, so the caller can still
     * inspect it.
     */
    @Override
    public final void onComplete(SuspendableFlow suspendableFlow, ItemResult itemResult) {
        ResultFuture resultFuture = (ResultFuture) this.target;
        if (itemResult.outcome.isSuccessful()) {
            FutureUtils.completeFuture(resultFuture, itemResult.value);
        } else {
            FutureUtils.completeFutureExceptionally(resultFuture, new ResultWrapper(itemResult));
        }
    }

    /**
     * Reads the whole response as one string and parses it into the Type stored in target, using
     * the global config, the default features and no extra parameters. The content is closed in
     * the finally block even when reading or parsing throws.
     */
    @Override
    public final Object fromJson(Object obj) {
        ResponseContent content = (ResponseContent) obj;
        try {
            String text = content.readString();
            Type type = (Type) this.target;
            JsonParam[] jsonParamArr = new JsonParam[0];
            return JsonParser.parseObject(text, type, JsonConfig.global, JsonParser.defaultFeatures, jsonParamArr);
        } finally {
            content.close();
        }
    }

    /**
     * A change in a submenu is handled on its root menu's panel. That panel is closed with true
     * whatever allMenusAreClosing says, after callOnPanelClosed. A change in the root closes its
     * panel with allMenusAreClosing. A null panels array counts as empty, and no matching panel
     * means nothing happens.
     */
    @Override
    public final void onMenuItemChanged(MenuNode menuNode, boolean allMenusAreClosing) {
        boolean isSubMenu = true;
        PopupHolder popupHolder = (PopupHolder) this.target;
        MenuNode rootMenu = menuNode.getRootMenu();
        if (rootMenu == menuNode) {
            isSubMenu = false;
        }
        if (isSubMenu) {
            menuNode = rootMenu;
        }
        MenuItemEntry[] panels = popupHolder.panels;
        int length = panels != null ? panels.length : 0;
        MenuItemEntry menuItemEntry = null;
        int i = 0;
        while (true) {
            if (i < length) {
                MenuItemEntry candidate = panels[i];
                // Null slots in the panels array are skipped. The search stops at the first entry
                // whose menu is the same object (compared by ==), so later duplicates are never
                // looked at.
                if (candidate == null || candidate.menu != menuNode) {
                    i++;
                } else {
                    menuItemEntry = candidate;
                    break;
                }
            } else {
                break;
            }
        }
        if (menuItemEntry != null) {
            if (isSubMenu) {
                popupHolder.callOnPanelClosed(menuItemEntry.featureId, menuItemEntry, rootMenu);
                popupHolder.closePanel(menuItemEntry, true);
                return;
            }
            popupHolder.closePanel(menuItemEntry, allMenusAreClosing);
        }
    }

    /**
     * Clears any running animation on the child before removing it. When getChildAt returns null
     * for the index, the clearing is skipped but removeViewAt is still called with that index.
     */
    public final void removeItem(int i) {
        ViewGroup viewGroup = (RecyclerView) this.target;
        View childAt = viewGroup.getChildAt(i);
        if (childAt != null) {
            RecyclerView.getChildViewHolderInt(childAt);
            childAt.clearAnimation();
        }
        viewGroup.removeViewAt(i);
    }

    /**
     * End edge including the decoration inset and the bottom margin. For example, bottom 200,
     * bounds.bottom 8 and bottomMargin 4 give 200 + 8 + 4 = 212.
     */
    @Override
    public final int getDecoratedEnd(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (PopupLayoutParams) view.getLayoutParams();
        return view.getBottom() + ((PopupLayoutParams) view.getLayoutParams()).bounds.bottom + layoutParams.bottomMargin;
    }

    @Override
    public final View getChildAt(int i) {
        return ((LayoutManagerHost) this.target).getChildAtIndex(i);
    }

    /**
     * The host's height minus its bottom padding. For example, height 800 and padding 16 give 784.
     */
    @Override
    public final int getRemainingSpace() {
        LayoutManagerHost layoutManagerHost = (LayoutManagerHost) this.target;
        return layoutManagerHost.height - layoutManagerHost.getPaddingBottom();
    }

    /**
     * Without an ad provider, shows a plain alert with OK, wired to DialogListener mode 1, and
     * Cancel, which only dismisses. With one, it packs title, message and ad unit id into a
     * Bundle, configures a DialogBuilder and hands both to UrlUtils.launch, with OK wired to
     * DialogListener mode 0. The provider argument is not read. The activity in target supplies
     * all strings.
     */
    public final void showPermissionGuide(AdProvider provider) {
        Activity activity = (Activity) this.target;
        if (FeedbackHelper.adProvider == null) {
            ApiLevelChecker.showDialog(activity, new AlertDialog.Builder(activity).setTitle(R.string.title_shortcut_permission_guide).setMessage(R.string.content_shortcut_permission_guide).setPositiveButton(R.string.alert_dialog_ok, new DialogListener(activity, 1)).setNegativeButton(R.string.alert_dialog_cancel, null).create());
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("title", activity.getString(R.string.title_shortcut_permission_guide));
        CharSequence message = activity.getString(R.string.content_shortcut_permission_guide);
        bundle.putString("message", message == null ? null : message.toString());
        bundle.putBoolean("message_is_html", false);
        // The ad unit id is looked up only when ClipboardHelper.aboutAdLoader is set. Otherwise
        // the bundle gets a null adUnitId entry, not a missing one.
        CharSequence adUnitId = ClipboardHelper.aboutAdLoader == null ? null : activity.getString(R.string.ad_unit_id_about);
        bundle.putString("adUnitId", adUnitId != null ? adUnitId.toString() : null);
        DialogListener listener = new DialogListener(activity, 0);
        String okText = activity.getString(R.string.alert_dialog_ok);
        String cancelText = activity.getString(R.string.alert_dialog_cancel);
        DialogBuilder builder = new DialogBuilder();
        View titleView = builder.titleView;
        if (titleView != null) {
            titleView.setVisibility(View.VISIBLE);
        }
        builder.setButton(DialogInterface.BUTTON_POSITIVE, listener, okText);
        builder.iconVisibility = View.GONE;
        View messageView = builder.messageView;
        if (messageView != null) {
            messageView.setVisibility(View.GONE);
        }
        builder.setIcon(-1);
        View customView = builder.customView;
        if (customView != null) {
            customView.setVisibility(View.VISIBLE);
        }
        builder.setNegativeText(cancelText, -1);
        builder.flags = 0;
        UrlUtils.launch(activity, builder, bundle, false);
    }

    /**
     * Takes the oldest pending request off the FragmentManager's queue, so results are matched to
     * requests in launch order. The request is removed even when no fragment with its who id is
     * found, and in that case, or when the queue is empty, the result is dropped.
     */
    @Override
    public final void onActivityResult(Object obj) {
        ActivityResult activityResult = (ActivityResult) obj;
        androidx.fragment.app.FragmentManager fragmentManager = (androidx.fragment.app.FragmentManager) this.target;
        PendingRequest pendingRequest = (PendingRequest) fragmentManager.mLaunchedFragments.pollFirst();
        if (pendingRequest == null) {
            return;
        }
        String who = pendingRequest.mWho;
        int requestCode = pendingRequest.mRequestCode;
        PermissionRequester requester = fragmentManager.mFragmentStore.findFragmentByWho(who);
        if (requester == null) {
            return;
        }
        // Passes on the stored request code together with the result code and data intent from the
        // ActivityResult.
        requester.deliverResult(requestCode, activityResult.getResultCode(), activityResult.getData());
    }
}
