/*
 * Bundles many unrelated roles in one class, and the int kind chosen by the constructor decides
 * which role an instance plays and what firstRef and secondRef hold. One role drives app updates:
 * getInstance keeps one helper per live Activity, startDownload builds a DownloadManager request
 * or falls back to opening the URL, and pruneDownloads keeps the static download list and
 * completion receiver in step. Other roles persist an installation record as JSON, migrate a work
 * database, parse constraint sets from XML, wrap action-mode callbacks and forward results between
 * callbacks and executors. Each method casts firstRef and secondRef to the types its role expects,
 * so it must only be called on an instance built for that role.
 */
package app.ui;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageItemInfo;
import android.content.pm.PackageManager;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaCodec;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.util.Xml;
import android.view.ActionMode;
import android.view.Menu;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.work.impl.WorkDatabase_Impl;

import cn.trinea.developer.options.R;

import com.google.android.gms.internal.ads.zzab;
import com.google.android.gms.internal.ads.zzacd;
import com.google.android.gms.internal.ads.zzacj;
import com.google.android.gms.internal.ads.zzacr;
import com.google.android.gms.internal.ads.zzacu;
import com.google.android.gms.internal.ads.zzad;
import com.google.android.gms.internal.ads.zzadx;
import com.google.android.gms.internal.ads.zzaoa;
import com.google.android.gms.internal.ads.zzapt;
import com.google.android.gms.internal.ads.zzapy;
import com.google.android.gms.internal.ads.zzbbh;
import com.google.android.gms.internal.ads.zzbce;
import com.google.android.gms.internal.ads.zzbcn;
import com.google.android.gms.internal.ads.zzbjr;
import com.google.android.gms.internal.ads.zzbqw;
import com.google.android.gms.internal.ads.zzbrc;
import com.google.android.gms.internal.ads.zzbvp;
import com.google.android.gms.internal.ads.zzbvx;
import com.google.android.gms.internal.ads.zzcaj;
import com.google.android.gms.internal.ads.zzcfk;
import com.google.android.gms.internal.ads.zzcrq;
import com.google.android.gms.internal.ads.zzcrz;
import com.google.android.gms.internal.ads.zzcsf;
import com.google.android.gms.internal.ads.zzdb;
import com.google.android.gms.internal.ads.zzdrv;
import com.google.android.gms.internal.ads.zzed;
import com.google.android.gms.internal.ads.zzfka;
import com.google.android.gms.internal.ads.zzfkl;
import com.google.android.gms.internal.ads.zzgee;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Every interface callback here casts firstRef and secondRef, so a callback only works on an
 * instance whose constructor stored the matching types.
 */
public final class UpdateHelper implements ResultDispatcher,
        RequestCallback,
        ListReceiver,
        CompletionListener,
        zzapt,
        ConnectionFailureListener,
        zzgee {
    /**
     * A shared success state that any role can hand to setState.
     */
    public static final OperationSuccess defaultObserver = new OperationSuccess();
    /**
     * An in-progress state; the kind-less default constructor posts it through setState so
     * observers start out seeing work under way.
     */
    public static final OperationInProgress defaultHolder = new OperationInProgress();
    /**
     * Static, so one completion receiver serves every helper; pruneDownloads registers it while at
     * least one tracked download is still active and unregisters it otherwise.
     */
    public static DispatchReceiver downloadReceiver;

    /**
     * Created once by the Activity constructor and used by pruneDownloads to query each record's
     * status column by download id.
     */
    public static DownloadQueryHelper downloadManagerHolder;
    /**
     * Static list of download records, filled from shared preferences on first construction and
     * trimmed in place by pruneDownloads.
     */
    public static ArrayList downloadInfos;
    /**
     * Package names of downloads still running; pruneDownloads adds each name at most once and
     * never removes any.
     */
    public static ArrayList pendingPackageNames;
    /**
     * Set only once, so the static download state above is loaded from preferences on the first
     * Activity constructor call alone.
     */
    public static boolean initialized;
    /**
     * Singleton for the update role; getInstance replaces it once the Activity held in its
     * WeakReference has been collected.
     */
    public static UpdateHelper instance;
    public static final java.util.Set<String> checkedPackages = new java.util.HashSet<>();
    // Selects which of the merged roles this instance plays.
    public final int kind;
    /**
     * Role-specific payload; for kind 9 it starts null and getPersistedFile later caches the File
     * here.
     */
    public Object firstRef;
    /**
     * Second role-specific payload, such as the Activity WeakReference for kind 0, the AppHandle
     * for kind 9 or the AtomicBoolean for kind 13.
     */
    public Object secondRef;

    private final void onIgnoredValue(Object o) {}

    /**
     * The ":memory:" name (any case) and blank paths have no file on disk and are skipped; any
     * exception from the delete is swallowed, so callers get no failure signal.
     */
    public static void deleteDatabaseFile(String path) {
        if (path.equalsIgnoreCase(":memory:") || path.trim().length() == 0) {
            return;
        }
        try {
            SQLiteDatabase.deleteDatabase(new File(path));
        } catch (Exception ex) {
        }
    }

    /**
     * Checks without the lock first, then again inside it, so that only one thread builds the
     * replacement. A new helper is made both when none exists and when the previous Activity has
     * been garbage-collected; otherwise the existing instance is returned even if another Activity
     * is passed.
     */
    public static UpdateHelper getInstance(Activity activity) {
        UpdateHelper current = instance;
        if (current == null || ((WeakReference) current.secondRef).get() == null) {
            synchronized (UpdateHelper.class) {
                if (instance == null || ((WeakReference) instance.secondRef).get() == null) {
                    instance = new UpdateHelper(activity);
                }
            }
        }
        return instance;
    }

    private final void onIgnoredError(Throwable e) {}

    /**
     * For a positive step this counts only complete groups and drops any remainder: countGroups(5,
     * 2) goes 1, 2 (group 1, reset), 1, 2 (group 2, reset), 1, and the final check 1 + 1 > 2 is
     * false, so it returns 2. Because currentCount is reset on reaching step, the final check
     * never adds a group for positive steps.
     */
    public static int countGroups(int totalCount, int step) {
        int currentCount = 0, groupCount = 0;
        for (int i = 0; i < totalCount; i++) {
            currentCount++;
            if (currentCount == step) {
                groupCount++;
                currentCount = 0;
            } else if (currentCount > step) {
                groupCount++;
                currentCount = 1;
            }
        }
        if (currentCount + 1 > step) {
            return groupCount + 1;
        }
        return groupCount;
    }

    /**
     * Writes the entry to a temp file in the app files directory and then renames it over the
     * persisted file, so readers see either the old JSON or the complete new one. Status is stored
     * as its enum ordinal, which readPersistedInstallation maps back through values(). JSON and IO
     * failures, including a failed rename, are caught and dropped, so the caller cannot tell
     * whether the save happened.
     */
    public void saveInstallation(InstallationEntry entry) {
        try {
            JSONObject installationJSON = new JSONObject();
            installationJSON.put("Fid", entry.fid);
            installationJSON.put("Status", entry.status.ordinal());
            installationJSON.put("AuthToken", entry.authToken);
            installationJSON.put("RefreshToken", entry.refreshToken);
            installationJSON.put("TokenCreationEpochInSecs", entry.tokenCreationEpochInSecs);
            installationJSON.put("ExpiresInSecs", entry.expiresInSecs);
            installationJSON.put("FisError", entry.fisError);

            // checkNotDeleted runs before the files directory is touched.
            AppHandle app = (AppHandle) this.secondRef;
            app.checkNotDeleted();
            File tempFile = File.createTempFile("PersistedInstallation", "tmp",
                    app.applicationContext.getFilesDir());
            // try-with-resources closes the stream before the rename, so the rename sees the fully
            // written bytes.
            try (FileOutputStream outputStream = new FileOutputStream(tempFile)) {
                outputStream.write(installationJSON.toString().getBytes("UTF-8"));
            }

            if (!tempFile.renameTo(getPersistedFile())) {
                throw new IOException("unable to rename the tmpfile to PersistedInstallation");
            }
        } catch (JSONException exception) {
        } catch (IOException exception) {
        }
    }

    /**
     * Insets are requested on the sub-decor before the callback runs. The framework Menu is
     * wrapped once and cached in the menus map, so later prepare calls hand the wrapped callback
     * the same MenuWrapper for the same menu.
     */
    public boolean prepareActionMode(SuspendableFlow mode, Menu menu) {
        ViewGroup contentView = ((PopupHolder) this.secondRef).subDecor;
        DarkModeHelper.requestApplyInsets(contentView);
        ArrayReducer callbackWrapper = (ArrayReducer) this.firstRef;
        ActionMode.Callback wrappedCallback = (ActionMode.Callback) callbackWrapper.wrappedCallback;
        ActionModeWrapper modeWrapper = callbackWrapper.getActionModeWrapper(mode);
        CompactMap menus = (CompactMap) callbackWrapper.menus;
        Menu wrappedMenu = (Menu) menus.getOrDefault(menu, null);
        if (wrappedMenu == null) {
            wrappedMenu = new MenuWrapper((Context) callbackWrapper.context, (CompatMenu) menu);
            menus.put(menu, wrappedMenu);
        }
        return wrappedCallback.onPrepareActionMode(modeWrapper, wrappedMenu);
    }

    /**
     * Looks only for the first "id" attribute, parses the following ConstraintSet element from the
     * parser's current position and stores the result in the SparseArray under that id, then
     * returns; if there is no id attribute nothing is stored.
     */
    public void loadConstraints(Context context, XmlResourceParser parser) {
        ConstraintSetData constraintSet = new ConstraintSetData();
        int count = parser.getAttributeCount();
        for (int i = 0; i < count; i++) {
            String attrName = parser.getAttributeName(i);
            if ("id".equals(attrName)) {
                String attrValue = parser.getAttributeValue(i);
                int id;
                // A value with a slash, such as "@+id/main", is resolved by the name after the
                // slash ("main") through getIdentifier in this package; any other value starts as
                // -1.
                if (attrValue.contains("/")) {
                    String idString = attrValue.substring(attrValue.indexOf('/') + 1);
                    id = context.getResources().getIdentifier(idString, "id", context.getPackageName());
                } else {
                    id = -1;
                }
                // Fallback for values without a slash: the first character is dropped and the rest
                // parsed as a number, so "@42" gives 42; a one-character value only logs and keeps
                // -1.
                if (id == -1) {
                    if (attrValue.length() > 1) {
                        id = Integer.parseInt(attrValue.substring(1));
                    } else {
                        Log.e("ConstraintLayoutStates", "error in parsing id");
                    }
                }
                try {
                    int type = parser.getEventType();
                    ConstraintEntry constraint = null;
                    parsing:
                    while (type != XmlPullParser.END_DOCUMENT) {
                        switch (type) {
                            case XmlPullParser.START_DOCUMENT:
                                parser.getName();
                                break;
                            // A Constraint, Barrier or Guideline start tag opens a new current
                            // entry; the child tags that follow fill that entry and throw if no
                            // entry is open.
                            case XmlPullParser.START_TAG:
                                String name = parser.getName();
                                switch (name) {
                                    case "Constraint":
                                        constraint = ConstraintSetData.parseConstraint(context, Xml.asAttributeSet(parser));
                                        break;
                                    case "Barrier":
                                        constraint = ConstraintSetData.parseConstraint(context, Xml.asAttributeSet(parser));
                                        // Barrier entries are marked with helper type 1, and
                                        // Guideline entries with the guideline flag, before their
                                        // child tags are read.
                                        constraint.layout.helperType = 1;
                                        break;
                                    case "Guideline":
                                        constraint = ConstraintSetData.parseConstraint(context, Xml.asAttributeSet(parser));
                                        constraint.layout.isGuideline = true;
                                        break;
                                    case "PropertySet":
                                        if (constraint == null) {
                                            throw new RuntimeException(
                                                    "XML parser error must be within a Constraint "
                                                            + parser.getLineNumber());
                                        }
                                        constraint.propertySet.loadPropertySet(context, Xml.asAttributeSet(parser));
                                        break;
                                    case "Transform":
                                        if (constraint == null) {
                                            throw new RuntimeException(
                                                    "XML parser error must be within a Constraint "
                                                            + parser.getLineNumber());
                                        }
                                        constraint.transform.loadTransform(context, Xml.asAttributeSet(parser));
                                        break;
                                    case "Layout":
                                        if (constraint == null) {
                                            throw new RuntimeException(
                                                    "XML parser error must be within a Constraint "
                                                            + parser.getLineNumber());
                                        }
                                        constraint.layout.loadLayout(context, Xml.asAttributeSet(parser));
                                        break;
                                    case "Motion":
                                        if (constraint == null) {
                                            throw new RuntimeException(
                                                    "XML parser error must be within a Constraint "
                                                            + parser.getLineNumber());
                                        }
                                        constraint.motion.loadMotion(context, Xml.asAttributeSet(parser));
                                        break;
                                    case "CustomAttribute":
                                        if (constraint == null) {
                                            throw new RuntimeException(
                                                    "XML parser error must be within a Constraint "
                                                            + parser.getLineNumber());
                                        }
                                        CustomAttributeParser.parse(context, parser, constraint.customAttributes);
                                        break;
                                    default:
                                        break;
                                }
                                break;
                            case XmlPullParser.END_TAG:
                                String endTag = parser.getName();
                                if ("ConstraintSet".equals(endTag)) {
                                    break parsing;
                                } else if (endTag.equalsIgnoreCase("Constraint")) {
                                    constraintSet.constraints.put(constraint.viewId, constraint);
                                    constraint = null;
                                    break;
                                } else {
                                    break;
                                }
                            case XmlPullParser.TEXT:
                                break;
                            default:
                                break;
                        }
                        type = parser.next();
                    }
                } catch (XmlPullParserException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                SparseArray sparseArray = (SparseArray) this.secondRef;
                sparseArray.put(id, constraintSet);
                return;
            }
        }
    }

    /**
     * Builds one track per input format, each with track type 3, and stores it in the secondRef
     * array at the same index, so the array length made by the List constructor must match the
     * format list. The id generator's zzc is called before zza and zzb are read for each track,
     * and each new format copies its MIME type and the zze, zzd, zzH and zzr fields of the source
     * format.
     */
    public void createCaptionTracks(zzacu zzacu, zzaoa zzaoa) {
        zzadx[] caTracks = (zzadx[]) this.secondRef;
        for (int i = 0; i < caTracks.length; i++) {
            zzaoa.zzc();
            zzadx track = zzacu.zzw(zzaoa.zza(), 3);
            zzad originalFormat = (zzad) ((List) this.firstRef).get(i);
            String mime = originalFormat.zzo;
            // Only the cea-608 and cea-708 MIME types pass; anything else fails the zzdb.zze check
            // with the message below.
            zzdb.zze("application/cea-608".equals(mime) || "application/cea-708".equals(mime),
                    "Invalid closed caption MIME type provided: ".concat(String.valueOf(mime)));
            zzab formatBuilder = new zzab();
            formatBuilder.zzL(zzaoa.zzb());
            formatBuilder.zzZ(mime);
            formatBuilder.zzab(originalFormat.zze);
            formatBuilder.zzP(originalFormat.zzd);
            formatBuilder.zzx(originalFormat.zzH);
            formatBuilder.zzM(originalFormat.zzr);
            track.zzl(formatBuilder.zzaf());
            caTracks[i] = track;
        }
    }

    /**
     * Does not call the callback directly: it posts a CallbackRunnable carrying the throwable with
     * mode 1 to the call's callbackExecutor, so the callback runs on that executor's thread.
     */
    @Override
    public void onError(ApiCall call, Throwable throwable) {
        Executor executor = ((ExecutorCall) this.secondRef).callbackExecutor;
        RequestCallback callback = (RequestCallback) this.firstRef;
        executor.execute(new CallbackRunnable(this, callback, throwable, 1));
    }

    /**
     * Same hand-off as onError, but carries the response with mode 0.
     */
    @Override
    public void onResponse(ApiCall call, ApiResponse response) {
        Executor executor = ((ExecutorCall) this.secondRef).callbackExecutor;
        RequestCallback callback = (RequestCallback) this.firstRef;
        executor.execute(new CallbackRunnable(this, callback, response, 0));
    }

    /**
     * Lazily builds and caches the path in firstRef, with double-checked locking on this instance.
     * The name embeds the app's persistence key, giving "PersistedInstallation.<key>.json" in the
     * files directory, so separate apps sharing a process keep separate files.
     */
    public File getPersistedFile() {
        if (this.firstRef == null) {
            synchronized (this) {
                if (this.firstRef == null) {
                    AppHandle app = (AppHandle) this.secondRef;
                    app.checkNotDeleted();
                    File fileStreamPath = app.applicationContext.getFilesDir();
                    this.firstRef = new File(fileStreamPath, "PersistedInstallation."
                            + ((AppHandle) this.secondRef).getPersistenceKey() + ".json");
                }
            }
        }
        return ((File) this.firstRef);
    }

    /**
     * Kind 17 forwards the result to a zzbqw; every other kind treats firstRef as a zzbrc. A
     * RemoteException from either target is logged with an empty message and not rethrown.
     */
    @Override
    public void dispatchResult(AdResult result) {
        switch (kind) {
            case 17: {
                try {
                    ((zzbqw) this.firstRef).zzf(result.getResult());
                } catch (RemoteException e) {
                    AdLogger.logError("", e);
                }
                return;
            }
            default: {
                try {
                    ((zzbrc) this.firstRef).zzf(result.getResult());
                } catch (RemoteException e) {
                    AdLogger.logError("", e);
                }
                return;
            }
        }
    }

    /**
     * The toast text is the update_error string followed by the code, so code 200 gives that
     * string with "200" appended; with tips false nothing is shown.
     */
    public void showUpdateError(int code, boolean tips) {
        Context context = (Context) this.firstRef;
        if (tips) {
            ToastUtils.showToast(context, context.getString(R.string.update_error) + code, Toast.LENGTH_LONG);
        }
    }

    /**
     * Asks the loader for a constructor while holding the AtomicBoolean as a lock. A
     * ClassNotFoundException sets the flag for good, so later calls skip the lookup and return
     * null at once. Any other lookup failure, and any failure of newInstance, is rethrown as an
     * unchecked exception.
     */
    public zzacr newExtractor(Object... constructorParams) {
        Constructor extractor = null;
        synchronized (this.secondRef) {
            if (!((AtomicBoolean) this.secondRef).get()) {
                try {
                    extractor = ((zzacj) this.firstRef).zza();
                } catch (ClassNotFoundException e) {
                    ((AtomicBoolean) this.secondRef).set(true);
                } catch (Exception e) {
                    throw new RuntimeException("Error instantiating extension", e);
                }
            }
        }
        if (extractor == null) {
            return null;
        }
        try {
            return (zzacr) extractor.newInstance(constructorParams);
        } catch (Exception e) {
            throw new IllegalStateException("Unexpected error creating extractor", e);
        }
    }

    /**
     * Needs at least 9 remaining per zzb before reading. It reads two values with zzg and one with
     * zzm and passes the buffer on to the caption tracks only when all three match the expected
     * constants; otherwise the sample is skipped.
     */
    public void readEmsgSample(long presentationTimeUs, zzed buffer) {
        if (buffer.zzb() >= 9) {
            int b0 = buffer.zzg();
            int b1 = buffer.zzg();
            int b2 = buffer.zzm();
            if (b0 == 434 && b1 == 1195456820 && b2 == 3) {
                zzacd.zzb(presentationTimeUs, buffer, (zzadx[]) this.secondRef);
            }
        }
    }

    /**
     * Stores the state as pending data under the LiveData lock and posts the value runnable only
     * when no earlier post is still waiting, so rapid calls collapse into one main-thread delivery
     * of the latest state. A success or failure state also completes the future in secondRef;
     * in-progress states only reach the LiveData.
     */
    public void setState(OperationState stateObservable) {
        androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) this.firstRef;
        boolean previouslyInactive;
        synchronized (liveData.mDataLock) {
            previouslyInactive = liveData.mPendingData == androidx.lifecycle.MutableLiveData.NOT_SET;
            liveData.mPendingData = stateObservable;
        }
        if (previouslyInactive) {
            MainThreadExecutor.getInstance().postToMainThread(liveData.mPostValueRunnable);
        }
        if (stateObservable instanceof OperationSuccess) {
            ((ResultFuture) this.secondRef).set((OperationSuccess) stateObservable);
        } else if (stateObservable instanceof OperationFailure) {
            OperationFailure observerHolder = (OperationFailure) stateObservable;
            ((ResultFuture) this.secondRef).setException(observerHolder.throwable);
        }
    }

    /**
     * Reads the whole file in 16 KiB chunks and parses it as JSON. A missing file, a read error or
     * bad JSON all fall back to an empty object, so every field takes its default: null strings,
     * zero times and ATTEMPT_MIGRATION. A stored status outside the enum's ordinal range makes
     * values()[status] throw ArrayIndexOutOfBoundsException.
     */
    public InstallationEntry readPersistedInstallation() {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        byte[] buffer = new byte[16384];
        JSONObject object;
        try (FileInputStream input = new FileInputStream(getPersistedFile())) {
            while (true) {
                int read = input.read(buffer, 0, 16384);
                if (read < 0) {
                    object = new JSONObject(stream.toString());
                    break;
                }
                stream.write(buffer, 0, read);
            }
        } catch (IOException | JSONException e) {
            object = new JSONObject();
        }
        String fid = object.optString("Fid", null);
        InstallationStatus defaultStatus = InstallationStatus.ATTEMPT_MIGRATION;
        int status = object.optInt("Status", defaultStatus.ordinal());
        String authToken = object.optString("AuthToken", null);
        String refreshToken = object.optString("RefreshToken", null);
        long tokenCreationTime = object.optLong("TokenCreationEpochInSecs", 0L);
        long expiresIn = object.optLong("ExpiresInSecs", 0L);
        String fisError = object.optString("FisError", null);
        InstallationEntryBuilder builder = new InstallationEntryBuilder();
        // The builder first gets defaults for status and both times, which the parsed values then
        // overwrite.
        Long zeroTime = builder.tokenCreationEpochInSecs = 0L;
        builder.setStatus(defaultStatus);
        builder.expiresInSecs = zeroTime;
        builder.fid = fid;
        builder.setStatus(InstallationStatus.values()[status]);
        builder.authToken = authToken;
        builder.refreshToken = refreshToken;
        builder.tokenCreationEpochInSecs = tokenCreationTime;
        builder.expiresInSecs = expiresIn;
        builder.fisError = fisError;
        return builder.build();
    }

    /**
     * Tries the registered migration path first. If none covers startVersion to endVersion, it
     * either throws or, where destructive fallback is allowed, drops and recreates every table.
     */
    public void migrate(SqlDatabase database, int startVersion, int endVersion) {
        AdapterHolder delegate = (AdapterHolder) this.secondRef;
        DatabaseConfig config = (DatabaseConfig) this.firstRef;
        if (config != null) {
            TypedHolder container = config.migrationContainer;
            container.getClass();
            List migrations;
            // Walks the registered migrations from startVersion towards endVersion.
            findPath: {
                // Upgrades scan each version's targets from highest to lowest, and downgrades from
                // lowest to highest, taking the first one that stays within endVersion, so each
                // step jumps as far as it can. Example: with migrations 1→2, 1→3 and 3→4, going
                // from 1 to 4 picks 1→3 and then 3→4. If any version on the way has no usable
                // target, migrations becomes null.
                if (startVersion != endVersion) {
                    boolean upgrade = endVersion > startVersion;
                    ArrayList result = new ArrayList<>();
                    int current = startVersion;
                    while (upgrade ? current < endVersion : current > endVersion) {
                        TreeMap targets = (TreeMap) ((HashMap) container.mTarget).get(current);
                        if (targets != null) {
                            Iterator iterator = (upgrade ? targets.descendingKeySet() : targets.keySet()).iterator();
                            boolean found = false;
                            while (iterator.hasNext()) {
                                Integer key = (Integer) iterator.next();
                                int target = key;
                                if (upgrade ? target <= endVersion && target > current
                                        : target >= endVersion && target < current) {
                                    result.add(targets.get(key));
                                    current = target;
                                    found = true;
                                    break;
                                }
                            }
                            if (found) {
                                continue;
                            }
                        }
                        migrations = null;
                        break findPath;
                    }
                    migrations = result;
                } else {
                    migrations = Collections.EMPTY_LIST;
                }
            }
            // Triggers are listed fully and the cursor closed before any are dropped, so the
            // schema is not changed while it is being read.
            if (migrations != null) {
                // FTS content sync triggers are dropped before migrating.
                ArrayList triggers = new ArrayList<>();
                Cursor cursor = database.query("SELECT name FROM sqlite_master WHERE type = 'trigger'");
                try {
                    while (cursor.moveToNext()) {
                        triggers.add(cursor.getString(0));
                    }
                } finally {
                    cursor.close();
                }
                int triggerCount = triggers.size();
                for (int j = 0; j < triggerCount; j++) {
                    String trigger = (String) triggers.get(j);
                    if (trigger.startsWith("room_fts_content_sync_")) {
                        database.execSQL("DROP TRIGGER IF EXISTS ".concat(trigger));
                    }
                }
                for (Migration migration : (List<Migration>) migrations) {
                    migration.migrate(database);
                }
                // Validation runs after all steps; a mismatch throws with the expected and found
                // schema text instead of writing the identity row.
                ValidationResult dbInfo = AdapterHolder.validateSchema(database);

                if (!dbInfo.isValid) {
                    throw new IllegalStateException("Migration didn't properly handle: "
                            + dbInfo.expectedFoundMsg);
                }
                createMasterTable(database);
                return;
            }
        }
        DatabaseConfig fallbackConfig = (DatabaseConfig) this.firstRef;
        // A migration is not required when downgrading destructively or when migrations are optional.
        if (fallbackConfig == null || !((startVersion > endVersion
                && fallbackConfig.allowDestructiveOnDowngrade)
                || !fallbackConfig.requireMigration)) {
            throw new IllegalStateException("A migration from " + startVersion + " to "
                    + endVersion
                    + " was required but not found. Please provide the"
                    + " necessary Migration path via "
                    + "RoomDatabase.Builder.addMigration(Migration ...) or allow for"
                    + " destructive migrations via one of the "
                    + "RoomDatabase.Builder.fallbackToDestructiveMigration* methods.");
        }
        // Destructive fallback: every table is dropped so createAllTables can rebuild the schema
        // from scratch, and all existing data is lost.
        database.execSQL("DROP TABLE IF EXISTS `Dependency`");
        database.execSQL("DROP TABLE IF EXISTS `WorkSpec`");
        database.execSQL("DROP TABLE IF EXISTS `WorkTag`");
        database.execSQL("DROP TABLE IF EXISTS `SystemIdInfo`");
        database.execSQL("DROP TABLE IF EXISTS `WorkName`");
        database.execSQL("DROP TABLE IF EXISTS `WorkProgress`");
        database.execSQL("DROP TABLE IF EXISTS `Preference`");
        BaseDatabase workDatabase = (WorkDatabase_Impl) delegate.target;
        List callbacks = workDatabase.callbacks;
        if (callbacks != null) {
            int size = callbacks.size();
            for (int j = 0; j < size; j++) {
                ((DatabaseCallback) workDatabase.callbacks.get(j)).getClass();
            }
        }
        // Tables are recreated only after all the drops.
        AdapterHolder.createAllTables(database);
    }

    public void clearSparseArray() {
        ((SparseIntArray) this.firstRef).clear();
    }

    /**
     * Uses the diff URL only when the release is a diff update built against exactly the installed
     * version code; otherwise it downloads the full package. An empty URL reports error 200, and a
     * collected Activity reports error 201.
     */
    public void startDownload(ReleaseInfo responseInfo) {
        boolean patchMode = responseInfo.isDiffUpdate()
                && responseInfo.getOldVersionCode() == SystemInfoHelper.getVersionCode((Context) this.firstRef);
        String downloadUrl = patchMode ?
                responseInfo.getDiffUrl() : responseInfo.getUrl();
        if (TextUtils.isEmpty(downloadUrl)) {
            responseInfo.getPackageName();
            showUpdateError(200, true);
            return;
        }
        CharSequence permissionLabel = null;
        // The download always goes to "DevTools.apk" in the app's external files directory, and
        // storagePath repeats that location so the enqueue step and the permission flow know where
        // the file will be.
        File storageDirectory = ((Context) this.firstRef).getExternalFilesDir(null);
        String storagePath = StringFormatter.appendPath(
                new StringBuilder().append(storageDirectory.getAbsolutePath()), File.separator, "DevTools.apk");
        DownloadManager.Request apkRequest = null;
        // A DownloadManager request is built only when the platform downloads provider package is
        // enabled; otherwise apkRequest stays null and the browser path below is used.
        if (SystemInfoHelper.isPackageEnabled((Context) this.firstRef, "com.android.providers.downloads", false)) {
            apkRequest = new DownloadManager.Request(Uri.parse(downloadUrl));
            String appName = SystemInfoHelper.getAppName((Context) this.firstRef);
            apkRequest.setTitle(new StringBuilder()
                    .append(TextUtils.isEmpty(appName)
                            ? ((Context) this.firstRef).getString(R.string.update_notification_title) : appName)
                    .append(" ")
                    .append(responseInfo.getVersion()).toString());
            if (!TextUtils.isEmpty(responseInfo.getAttraction())) {
                apkRequest.setDescription(responseInfo.getAttraction());
            }
            // The MIME type marks the file as a diff patch or as an installable package, matching
            // patchMode.
            apkRequest.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            apkRequest.setDestinationInExternalFilesDir((Context) this.firstRef, null, "DevTools.apk");
            apkRequest.addRequestHeader("user-agent",
                    TextHelper.userAgent((Context) this.firstRef));
            if (patchMode) {
                apkRequest.setMimeType("application/com.example.download.file.diff");
            } else {
                apkRequest.setMimeType("application/vnd.android.package-archive");
            }
        }
        if (((WeakReference) this.secondRef).get() == null) {
            showUpdateError(201, true);
            return;
        } else {
            Activity activity = (Activity) ((WeakReference) this.secondRef).get();
            Uri apkUri = Uri.parse(downloadUrl);
            String targetHash = responseInfo.getMd5();
            DownloadFinishCallback finishCallback = new DownloadFinishCallback(this, patchMode,
                    responseInfo);
            String installPrompt = ((Context) this.firstRef).getString(R.string.update_tips_downloaded_apk);
            if (apkRequest != null &&
                    SystemInfoHelper.isPackageEnabled(activity,
                    "com.android.providers.downloads", false)) {
                // From Android R onward, or when write permission is already granted, the request
                // is enqueued at once with the expected MD5 and finish callback.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                        || DarkModeHelper.checkSelfPermission(activity,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    SystemInfoHelper.enqueueDownload(activity, apkRequest, storagePath, targetHash, finishCallback);
                } else {
                    // Without the permission, the request details are held in an AdapterUpdater
                    // and a dialog asks the user first; OK and Cancel both go through
                    // DialogClickHandler with modes 1 and 0.
                    AdapterUpdater requestCallback = new AdapterUpdater(activity, apkRequest,
                            storagePath, targetHash, finishCallback);
                    if (activity != null) {
                        PackageManager packageManager = activity.getPackageManager();
                        if (packageManager != null) {
                            try {
                                // The permission's readable label is loaded for the dialog text;
                                // if the permission is unknown the label stays null.
                                synchronized (PackageManager.class) {
                                    PackageItemInfo permissionInfo = packageManager.getPermissionInfo(
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE, 0);
                                    if (permissionInfo != null) {
                                        permissionLabel = permissionInfo.loadLabel(packageManager);
                                    }
                                }
                            } catch (PackageManager.NameNotFoundException e) {
                            }
                        }
                    }
                    AlertDialog permissionDialog = new AlertDialog.Builder(activity)
                            .setTitle(R.string.title_request_permission)
                            .setMessage(activity.getString(R.string.content_request_permission, permissionLabel,
                                    installPrompt))
                            .setPositiveButton(R.string.alert_dialog_ok,
                                    new DialogClickHandler(requestCallback, 1))
                            .setNegativeButton(R.string.alert_dialog_cancel,
                            new DialogClickHandler(requestCallback, 0))
                    .create();
                    ApiLevelChecker.showDialog(activity, permissionDialog);
                    return;
                }
            } else if (apkUri != null) {
                InstallLauncher.getInstance().launch(activity,
                        new Intent(Intent.ACTION_VIEW, apkUri), true);
                finishCallback.onEnqueued(-1L);
            }
            return;
        }
    }

    /**
     * Tells the wrapped callback first, then cancels any pending popup show and fades the context
     * view to transparent with an end listener. The action mode is cleared before insets are
     * reapplied and onActionModeFinished runs.
     */
    public void destroyActionMode(SuspendableFlow mode) {
        ArrayReducer callbackWrapper = (ArrayReducer) this.firstRef;
        ((ActionMode.Callback) callbackWrapper.wrappedCallback)
                .onDestroyActionMode(callbackWrapper.getActionModeWrapper(mode));
        PopupHolder holder = (PopupHolder) this.secondRef;
        if (holder.popupWindow != null) {
            holder.window.getDecorView().removeCallbacks(holder.showActionModePopup);
        }
        if (holder.contentView != null) {
            AlphaAnimator fadeAnimation = holder.animator;
            if (fadeAnimation != null) {
                fadeAnimation.cancel();
            }
            AlphaAnimator animation = ViewCompatHelper.animate(holder.contentView);
            animation.alpha(0.0F);
            holder.animator = animation;
            animation.setEndListener(new AnimatorEndListener(this, 2));
        }
        holder.actionMode = null;
        ViewGroup contentView = holder.subDecor;
        DarkModeHelper.requestApplyInsets(contentView);
        holder.onActionModeFinished();
    }

    /**
     * With no tracked downloads, the shared receiver is unregistered. Otherwise each record is
     * kept only while its status is neither failed nor successful and its age is within
     * localDlValidTime (one day if no update config is found); a two-day-old pending record with
     * the default is removed.
     */
    public void pruneDownloads() {
        Context context = (Context) this.firstRef;
        if (OperationState.isEmpty(downloadInfos)) {
            DispatchReceiver receiver = downloadReceiver;
            if (receiver != null) {
                ((Context) this.firstRef).unregisterReceiver(receiver);
                downloadReceiver = null;
                return;
            }
        } else {
            Iterator iterator = downloadInfos.iterator();
            long currentTimeMillis = System.currentTimeMillis();
            AboutConfig appConfig = AboutConfigProvider.from(context).getConfig();
            AboutConfig.UpdateConfig updateSettings;
            if (appConfig == null) {
                updateSettings = null;
            } else {
                updateSettings = appConfig.update;
            }
            long validTime = updateSettings == null ? DateUtils.DAY_IN_MILLIS : updateSettings.localDlValidTime;
            boolean active = false;
            while (iterator.hasNext()) {
                DownloadRecord record = (DownloadRecord) iterator.next();
                int status = downloadManagerHolder.queryInt(record.getDownloadId(), "status");
                if (status != DownloadManager.STATUS_FAILED && status != DownloadManager.STATUS_SUCCESSFUL && currentTimeMillis - record.getTime() <= validTime) {
                    // Adds each still-active package once, so a package is not listed twice across
                    // calls.
                    if (!pendingPackageNames.contains(record.getPackageName())) {
                        pendingPackageNames.add(record.getPackageName());
                    }
                    active = true;
                    continue;
                }
                iterator.remove();
            }
            // Registers at most one receiver for download completion; from Android 14 the exported
            // flag must be given explicitly, so a compat helper passes RECEIVER_EXPORTED.
            if (active && downloadReceiver == null) {
                DispatchReceiver receiver = new DispatchReceiver(this, 4);
                downloadReceiver = receiver;
                IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    ReceiverCompat.registerReceiver(context, receiver, filter, Context.RECEIVER_EXPORTED);
                } else {
                    context.registerReceiver(receiver, filter);
                }
            }
            // When nothing is active any more, the shared receiver is removed and the static
            // cleared, so the next active download registers a fresh one.
            if (!active) {
                DispatchReceiver receiver = downloadReceiver;
                if (receiver != null) {
                    ((Context) this.firstRef).unregisterReceiver(receiver);
                    downloadReceiver = null;
                }
            }
        }
    }

    /**
     * Creates the master table if needed; INSERT OR REPLACE on the fixed id keeps a single row
     * holding the schema identity hash.
     */
    public void createMasterTable(SqlDatabase database) {
        database.execSQL(
                "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        database.execSQL(
                "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c103703e120ae8cc73c9248622f3cd1e')");
    }

    /**
     * Passes the items to the ListHost behind the ResumeAction together with the String kept in
     * firstRef.
     */
    @Override
    public void updateList(java.util.ArrayList items) {
        ((ListHost) ((ResumeAction) this.secondRef).target).showList(items, (String) this.firstRef);
    }

    /**
     * Removes this task's key from the tracker's pending map once the task completes, whatever the
     * result.
     */
    @Override
    public void onComplete(TaskResult result) {
        ((Map) ((TaskTracker) this.secondRef).pendingTasks).remove((TaskKey) this.firstRef);
    }

    /**
     * Completes the ad future with a "Connection failed." exception while holding the zzbbh lock.
     */
    @Override
    public void onConnectionFailed(ConnectionStatus status) {
        synchronized (((zzbbh) this.secondRef).lock) {
            ((AdResultFuture) this.firstRef).zzd(new RuntimeException("Connection failed."));
        }
    }

    /**
     * Builds the same text as showUpdateError (update_error string plus the code), but always
     * shows it through UiHelper.
     */
    public void showErrorMessage(int errorCode) {
        String message = ((Context) this.firstRef).getString(R.string.update_error) + errorCode;
        UiHelper.showToast(message);
    }

    /**
     * Only kind 11 has a custom form, printing firstRef as the lower and secondRef as the upper
     * Insets; every other kind uses Object.toString.
     */
    @Override
    public String toString() {
        String dataString;

        switch (this.kind) {
            case 11:
                dataString = "Bounds{lower=" + (Insets) this.firstRef + " upper=" + (Insets) this.secondRef + "}";
                break;
            default:
                dataString = super.toString();
                break;
        }

        return dataString;
    }

    /**
     * Logs the failing URL from firstRef with the error text, then completes the future in
     * secondRef with null, so waiters get an empty result instead of an exception.
     */
    @Override
    public void zza(zzapy error) {
        String errorMessage = error.toString();
        AdLogger.logWarning("Failed to load URL: " + ((String) this.firstRef) + "\n" + errorMessage);
        ((ResponseFuture) this.secondRef).zzc(null);
    }

    /**
     * Kind 19 posts a zzcrz for the zzcsf on the zzcaj executor before passing the result on to
     * the next zzgee. Kind 20 hands firstRef and secondRef to the zzcfk it receives. Kind 21 sends
     * the file descriptor to the zzbvp, and other kinds do nothing.
     */
    @Override
    public void zzb(Object o) {
        switch (this.kind) {
            case 19: {
                zzcsf zzcsf = (zzcsf) this.secondRef;
                zzcrq result = (zzcrq) o;
                zzcaj.zze.execute(new zzcrz(zzcsf));
                ((zzgee) this.firstRef).zzb(result);
                return;
            }
            case 20:
                ((zzcfk) o).zzaz((String) this.firstRef, (zzbjr) this.secondRef);
                return;
            case 21: {
                zzbvp zzbvp = (zzbvp) this.secondRef;
                zzbvx zzbvx = (zzbvx) this.firstRef;
                ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) o;

                try {
                    zzbce zzci = zzbcn.zzci;
                    AdFlags registry = AdFlags.INSTANCE;
                    // When the zzci flag is on, the descriptor goes out through zzg together with
                    // the zzbvx, first stamped with the current time under the BINDER_CALL_START
                    // key if the zzcj flag is also on and the bundle exists. With the flag off,
                    // only the descriptor is sent through zzf.
                    if ((Boolean) registry.flagValue.zza(zzci)) {
                        zzbce zzcj = zzbcn.zzcj;
                        if ((Boolean) registry.flagValue.zza(zzcj)) {
                            BaseBundle bundle = zzbvx.zzm;
                            if (bundle != null) {
                                String key = zzdrv.BINDER_CALL_START.zza();
                                AdRuntime.current.clock.getClass();
                                bundle.putLong(key, System.currentTimeMillis());
                            }
                        }
                        zzbvp.zzg(parcelFileDescriptor, zzbvx);
                    } else {
                        zzbvp.zzf(parcelFileDescriptor);
                    }
                } catch (RemoteException e) {
                    AdLogger.logRemoteFailure();
                }
                return;
            }
            default:
                return;
        }
    }

    /**
     * Takes secondRef first and firstRef last, the reverse of the four-argument constructor, so
     * callers must pass values in this order.
     */
    public UpdateHelper(Object b, int kind, Object a) {
        this.kind = kind;
        this.secondRef = b;
        this.firstRef = a;
    }

    /**
     * Stores the arguments in their given order.
     */
    public UpdateHelper(Object a, Object b, int kind, boolean marker) {
        this.kind = kind;
        this.firstRef = a;
        this.secondRef = b;
    }

    /**
     * Kind 23 keeps the crypto info and a fresh pattern from CryptoPatterns.
     */
    public UpdateHelper(MediaCodec.CryptoInfo cryptoInfo) {
        this.kind = 23;
        this.firstRef = cryptoInfo;
        this.secondRef = CryptoPatterns.createPattern();
    }

    /**
     * Kind 13 starts with the not-found flag clear, so the first newExtractor call tries to load
     * the extension.
     */
    public UpdateHelper(zzacj extensionLoader) {
        this.kind = 13;
        this.firstRef = extensionLoader;
        this.secondRef = new AtomicBoolean(false);
    }

    /**
     * Kind 19 posts the same zzcrz as zzb before passing the error on, and kind 20 ignores it.
     * Kind 21 sends the error to the zzbvp as an error parcel and only logs a RemoteException.
     * Every other kind records the throwable on the zzfka, marks it with zzg(false) and hands it
     * to the zzfkl.
     */
    @Override
    public void zza(Throwable th) {
        switch (this.kind) {
            case 19: {
                zzcsf zzcsf = (zzcsf) this.secondRef;
                zzcaj.zze.execute(new zzcrz(zzcsf));
                ((zzgee) this.firstRef).zza(th);
                return;
            }
            case 20:
                break;
            case 21:
                try {
                    ((zzbvp) this.secondRef).zze(ErrorParcels.zzb(th));
                    break;
                } catch (RemoteException e) {
                    AdLogger.logRemoteFailure();
                    break;
                }
            default: {
                zzfka zzfka = (zzfka) this.secondRef;
                zzfka.zzh(th);
                zzfka.zzg(false);
                ((zzfkl) this.firstRef).zza(zzfka);
                return;
            }
        }
    }

    /**
     * Kind 14 makes the track array the same size as the format list so createCaptionTracks can
     * fill it index by index.
     */
    public UpdateHelper(List formats) {
        this.kind = 14;
        this.firstRef = formats;
        this.secondRef = new zzadx[formats.size()];
    }

    /**
     * Kind 5 stores nothing, kind 7 two ArrayLists and kind 8 two SparseIntArrays. Any other kind
     * gets a LiveData and a ResultFuture and immediately posts the in-progress state.
     */
    public UpdateHelper(int kind) {
        this.kind = kind;
        switch (kind) {
            case 5:
                break;
            case 7:
                this.firstRef = new ArrayList();
                this.secondRef = new ArrayList();
                break;
            case 8:
                this.firstRef = new SparseIntArray();
                this.secondRef = new SparseIntArray();
                break;
            default:
                this.firstRef = new androidx.lifecycle.MutableLiveData();
                this.secondRef = new ResultFuture();
                setState(defaultHolder);
                break;
        }
    }

    /**
     * Kind 9 stores only the app handle; getPersistedFile fills firstRef on first use.
     */
    public UpdateHelper(AppHandle app) {
        this.kind = 9;
        this.secondRef = app;
    }

    /**
     * Keeps the application context strongly and the Activity only weakly, so the helper does not
     * hold the Activity alive. firstRef must be set before pruneDownloads runs below, because that
     * method reads the context from it.
     */
    public UpdateHelper(Activity activity) {
        this.kind = 0;
        Context context = InstallLauncher.appContext(activity);
        this.firstRef = context;
        this.secondRef = new WeakReference<>(activity);
        // The static download state is built only on the first construction in the process; later
        // instances share it.
        if (!initialized) {
            DownloadQueryHelper downloadQueryHelper = new DownloadQueryHelper();
            downloadQueryHelper.downloadManager =
                    (DownloadManager) context.getApplicationContext().getSystemService(Context.DOWNLOAD_SERVICE);
            downloadManagerHolder = downloadQueryHelper;
            downloadInfos = new ArrayList();
            pendingPackageNames = new ArrayList();
            if (!initialized) {
                initialized = true;
                String data = context.getSharedPreferences("ExampleAndroidCommon", Context.MODE_PRIVATE)
                        .getString("update_download_infos", null);
                // Saved records are restored only when there is data and the downloads provider is
                // enabled. A parse failure or null result leaves an empty list, and pruneDownloads
                // then drops finished or expired records and sets up the receiver.
                if (!TextUtils.isEmpty(data)
                        && SystemInfoHelper.isPackageEnabled(context,
                        "com.android.providers.downloads", false)) {
                    try {
                        downloadInfos = DownloadInfoParser.parseList(data);
                    } catch (Exception e) {
                    }
                    if (downloadInfos == null) {
                        downloadInfos = new ArrayList();
                    }
                    pruneDownloads();
                }
            }
        }
    }

    /**
     * Kind 1 attaches a text watcher and gives the view the shared editable factory.
     */
    public UpdateHelper(EditText mTextView) {
        this.kind = 1;
        this.firstRef = mTextView;
        EditTextWatcher watcher = new EditTextWatcher(mTextView);
        this.secondRef = watcher;
        mTextView.addTextChangedListener(watcher);
        // Double-checked lock so only one factory is made per process. The reflective lookup of
        // DynamicLayout$ChangeWatcher ignores any failure, and the factory is published either
        // way.
        if (EditableFactoryCompat.instance == null) {
            synchronized (EditableFactoryCompat.lock) {
                if (EditableFactoryCompat.instance == null) {
                    EditableFactoryCompat spannableFactory = new EditableFactoryCompat();
                    try {
                        EditableFactoryCompat.watcherClass = Class.forName("android.text.DynamicLayout$ChangeWatcher",
                                false, EditableFactoryCompat.class.getClassLoader());
                    } catch (Throwable ignore) {}
                    EditableFactoryCompat.instance = spannableFactory;
                }
            }
        }
        mTextView.setEditableFactory(EditableFactoryCompat.instance);
    }
}
