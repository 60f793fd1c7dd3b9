/*
 * One broadcast receiver class serves many unrelated listeners: the int type chosen at
 * construction picks which switch branch runs in onReceive, and target is cast there to the class
 * that branch expects. Branches cover update checks, package add and remove, connectivity changes,
 * a finished app update download, forwarding to registered receivers, network type classification,
 * screen and user presence, and audio capability changes. Because target is cast without a check,
 * a caller must pair each type code with an object of the matching class, or onReceive throws
 * ClassCastException.
 */
package app.ui;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.widget.Toast;

import cn.trinea.developer.options.R;

import com.google.android.gms.internal.ads.zzawm;
import com.google.android.gms.internal.ads.zzayn;
import com.google.android.gms.internal.ads.zzeb;
import com.google.android.gms.internal.ads.zzen;
import com.google.android.gms.internal.ads.zzfob;
import com.google.android.gms.internal.ads.zzop;
import com.google.android.gms.internal.ads.zzov;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class DispatchReceiver extends BroadcastReceiver {
    /**
     * Equals 0, the code whose branch calls checkUpdate on an Updater target.
     */
    public static final int DEFAULT_TYPE = 0;

    /**
     * Selects the onReceive branch; values 0 to 10 have their own case, and every other value
     * falls to the default branch, which expects a UserPresenceState.
     */
    public final int type;
    /**
     * Listener that the chosen branch casts and calls; its runtime class must match type.
     */
    public final Object target;

    public DispatchReceiver(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Fixes type 2, so package add and remove broadcasts reach target with the package name
     * already parsed out.
     */
    public DispatchReceiver(PackageListener target) {
        this.type = 2;
        this.target = target;
    }

    @Override
    public final void onReceive(Context receiverContext, Intent receiverIntent) {
    switch (type) {
    case 0:
        ((Updater) target).checkUpdate();
        return;
    case 1:
        // A null intent is dropped rather than handed to the handler.
        if (receiverIntent != null) {
            ((IntentHandler) target).handleIntent(receiverIntent);
        }
        break;
    case 2:
        PackageListener packageReceiver = (PackageListener) target;
        if (receiverIntent != null) {
            String packageName = null;
            String dataString = receiverIntent.getDataString();
            // data string has the form "package:<name>"
            if (!TextUtils.isEmpty(dataString)) {
                // colon > 0 requires a scheme before the colon. "package:a.b" gives "a.b", while
                // "package:" gives an empty name that the next check drops.
                int colon = dataString.indexOf(":");
                if (colon > 0 && colon < dataString.length()) {
                    packageName = dataString.substring(colon + 1);
                }
            }
            if (!TextUtils.isEmpty(packageName)) {
                // Both actions are tested separately; one intent carries a single action, so at
                // most one callback runs.
                if (Intent.ACTION_PACKAGE_REMOVED.equals(receiverIntent.getAction())) {
                    packageReceiver.onPackageRemoved(packageName);
                }
                if (Intent.ACTION_PACKAGE_ADDED.equals(receiverIntent.getAction())) {
                    packageReceiver.onPackageAdded(packageName);
                }
            }
        }
        break;
    case 3:
        if (receiverIntent != null && receiverIntent.getAction() != null) {
            if (receiverIntent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                // Each connectivity change first calls report on the shared Tracker, then has the
                // monitor compute currentState and passes that to its own update.
                Tracker.get().report();
                NetworkMonitor networkMonitor = (NetworkMonitor) target;
                networkMonitor.update(networkMonitor.currentState());
            }
        }
        break;
    case 4:
        final UpdateHelper downloadController = (UpdateHelper) target;
        // -1 is the fallback when the extra is missing, and the check below drops it along with
        // any other negative id.
        final long downLoadId = receiverIntent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L);
        if (downLoadId >= 0) {
            DownloadRecord downloadTask = null;
            boolean found = false;
            // Searches the shared static list for the record with this id and removes it; the
            // break stops at the first match.
            Iterator iterator = UpdateHelper.downloadInfos.iterator();
            while (iterator.hasNext()) {
                downloadTask = (DownloadRecord) iterator.next();
                if (downLoadId == downloadTask.getDownloadId()) {
                    iterator.remove();
                    found = true;
                    break;
                }
            }
            // Only after a removal is the shortened list written back as JSON under
            // update_download_infos, and pruneDownloads is called after that write.
            if (found) {
                AppUtils.saveString((Context) downloadController.firstRef, "update_download_infos",
                        JsonUtils.toJson(UpdateHelper.downloadInfos));
                downloadController.pruneDownloads();
            } else {
                // Without this reset downloadTask would still hold the last record scanned, and an
                // id that matched nothing would be handled as a known download.
                downloadTask = null;
            }
            if (downloadTask != null) {
                // Removes this app's own package name from the pending set, taken from the
                // receiving context rather than from the record.
                UpdateHelper.pendingPackageNames.remove(receiverContext.getPackageName());
                // Goes on only while the weakly held activity is still reachable, because it is
                // passed to openFile at the end.
                if (((WeakReference) downloadController.secondRef).get() != null) {
                    // Only a successful download is opened, and records marked as diff are skipped
                    // here.
                    if (UpdateHelper.downloadManagerHolder.queryInt(downLoadId, DownloadManager.COLUMN_STATUS) == DownloadManager.STATUS_SUCCESSFUL) {
                        if (!downloadTask.isDiff()) {
                            DownloadManager.Query query = new DownloadManager.Query().setFilterById(downLoadId);
                            Cursor downloadCursor = null;
                            final String uriString;
                            try {
                                // Reads COLUMN_LOCAL_URI from the first row; the finally closes
                                // the cursor even when the query or the read throws.
                                downloadCursor = UpdateHelper.downloadManagerHolder.downloadManager.query(query);
                                if (downloadCursor != null && downloadCursor.moveToFirst()) {
                                    uriString = downloadCursor.getString(downloadCursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                                } else {
                                    uriString = null;
                                }
                            } finally {
                                if (downloadCursor != null) {
                                    downloadCursor.close();
                                }
                            }
                            // With no row or a null local uri the branch ends without a toast or
                            // an open attempt.
                            if (uriString != null) {
                                ToastUtils.showToast(receiverContext, receiverContext.getResources().getText(R.string.finish_download_upgrade_app), Toast.LENGTH_LONG);
                                Activity activity = (Activity) ((WeakReference) downloadController.secondRef).get();
                                String filePath = null;

                                // Turns the local uri into a path: file uris use their decoded
                                // path, content uris ask the provider for its data column, and any
                                // other scheme leaves filePath null.
                                Uri downloadUri = Uri.parse(uriString);
                                if (ContentResolver.SCHEME_FILE.equals(downloadUri.getScheme())) {
                                    filePath = downloadUri.getEncodedPath();
                                    if (filePath != null) {
                                        filePath = Uri.decode(filePath);
                                        // Looks the path up in the external images table by its
                                        // data column; if rows match, filePath ends as the data
                                        // value of the last row, otherwise it keeps the decoded
                                        // path.
                                        Cursor cursor = receiverContext.getContentResolver()
                                                .query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                                        new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA},
                                                        "(" + MediaStore.Images.Media.DATA + "=?)", new String[]{filePath},
                                                        null
                                                );
                                        if (cursor != null) {
                                            cursor.moveToFirst();
                                            while (!cursor.isAfterLast()) {
                                                filePath = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DATA));
                                                cursor.moveToNext();
                                            }
                                            cursor.close();
                                        }
                                    }
                                } else if (ContentResolver.SCHEME_CONTENT.equals(downloadUri.getScheme())) {
                                    Cursor cursor = receiverContext.getContentResolver()
                                            .query(downloadUri, new String[]{MediaStore.Images.ImageColumns.DATA},
                                                    null, null, null
                                            );

                                    if (cursor != null) {
                                        if (cursor.moveToFirst()) {
                                            try {
                                                // getColumnIndexOrThrow raises
                                                // IllegalArgumentException when the provider has no
                                                // data column, which sends control to the fallback
                                                // below.
                                                int dataColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                                                filePath = cursor.getString(dataColumn);
                                            } catch (IllegalArgumentException e) {
                                                e.printStackTrace();
                                                // no data column: build the path from the app label and the uri's later segments
                                                String[] slashSegments = downloadUri.getPath().split("/");
                                                List segments = new ArrayList();
                                                segments.add(AppUtils.getLabel(receiverContext, false));
                                                if (slashSegments != null) {
                                                    for (int i = 0; i < slashSegments.length; i++) {
                                                        if (i > 1 && !TextUtils.isEmpty(slashSegments[i])) {
                                                            segments.add(slashSegments[i]);
                                                        }
                                                    }
                                                }
                                                filePath = TextUtils.join("/", segments);
                                            }
                                        }
                                        cursor.close();
                                    }
                                }
                                // filePath can still be null here, for example when the content
                                // query returns no row or the scheme is neither file nor content.
                                AppUtils.openFile(activity, filePath);
                            }
                        }
                    } else {
                        UpdateHelper.downloadManagerHolder.queryInt(downLoadId, DownloadManager.COLUMN_REASON);
                    }
                }

            }
        }
        break;
    case 5:
        zzawm zzawmVar = (zzawm) target;
        zzawmVar.onBroadcast();
        break;
    case 6:
        zzayn zzaynVar = (zzayn) target;
        // Passes the fixed state code 3 on every broadcast, whatever its action.
        zzaynVar.setState(3);
        break;
    case 7:
        ReceiverRegistry receiverRegistry = (ReceiverRegistry) target;
        // Holds the registry's lock while matching and dispatching, so code that also synchronizes
        // on the registry cannot change the map mid-dispatch.
        synchronized (receiverRegistry) {
            // Matches are collected first and called afterwards, so a receiver whose onReceive
            // changes receiverMap does not disturb the iteration over its entries.
            ArrayList matches = new ArrayList();
            for (Map.Entry entry : (Set<Map.Entry>) receiverRegistry.receiverMap.entrySet()) {
                if (((IntentFilter) entry.getValue()).hasAction(receiverIntent.getAction())) {
                    matches.add((BroadcastReceiver) entry.getKey());
                }
            }
            int size = matches.size();
            for (int i = 0; i < size; i++) {
                ((BroadcastReceiver) matches.get(i)).onReceive(receiverContext, receiverIntent);
            }
        }
        break;
    case 8:
        zzeb zzebVar = (zzeb) target;
        ConnectivityManager connectivityManager = (ConnectivityManager) receiverContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Codes set below: 0 when no info could be read, 1 disconnected, 2 wifi or IWLAN, 3 GPRS
        // or EDGE, 4 the listed UMTS to TD_SCDMA subtypes, 5 LTE or WiMAX, 6 an unlisted mobile
        // subtype, 7 ethernet, 8 any other connection type, 9 NR.
        int networkType = 0;
        NetworkInfo networkInfo = null;
        // Tells a denied lookup, which leaves code 0, apart from a null active network, which
        // counts as disconnected and gives 1.
        boolean infoAvailable = false;
        if (connectivityManager != null) {
            try {
                networkInfo = connectivityManager.getActiveNetworkInfo();
                infoAvailable = true;
            } catch (SecurityException e) {
                // without permission the network type stays unknown
            }
        }
        if (infoAvailable) {
            if (networkInfo == null || !networkInfo.isConnected()) {
                networkType = 1;
            } else {
                int connectionType = networkInfo.getType();
                // For NETWORK_TYPE_NR, networkType stays 0 unless zzen.zza is at least Q.
                if (connectionType == ConnectivityManager.TYPE_WIFI) {
                    networkType = 2;
                } else if (connectionType == ConnectivityManager.TYPE_MOBILE || connectionType == ConnectivityManager.TYPE_MOBILE_DUN
                        || connectionType == ConnectivityManager.TYPE_MOBILE_HIPRI) {
                    switch (networkInfo.getSubtype()) {
                        case TelephonyManager.NETWORK_TYPE_GPRS:
                        case TelephonyManager.NETWORK_TYPE_EDGE:
                            networkType = 3;
                            break;
                        case TelephonyManager.NETWORK_TYPE_UMTS:
                        case TelephonyManager.NETWORK_TYPE_CDMA:
                        case TelephonyManager.NETWORK_TYPE_EVDO_0:
                        case TelephonyManager.NETWORK_TYPE_EVDO_A:
                        case TelephonyManager.NETWORK_TYPE_1xRTT:
                        case TelephonyManager.NETWORK_TYPE_HSDPA:
                        case TelephonyManager.NETWORK_TYPE_HSUPA:
                        case TelephonyManager.NETWORK_TYPE_HSPA:
                        case TelephonyManager.NETWORK_TYPE_IDEN:
                        case TelephonyManager.NETWORK_TYPE_EVDO_B:
                        case TelephonyManager.NETWORK_TYPE_EHRPD:
                        case TelephonyManager.NETWORK_TYPE_HSPAP:
                        case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                            networkType = 4;
                            break;
                        case TelephonyManager.NETWORK_TYPE_LTE:
                            networkType = 5;
                            break;
                        case TelephonyManager.NETWORK_TYPE_IWLAN:
                            networkType = 2;
                            break;
                        case TelephonyManager.NETWORK_TYPE_NR:
                            if (zzen.zza >= Build.VERSION_CODES.Q) {
                                networkType = 9;
                            }
                            break;
                        default:
                            networkType = 6;
                            break;
                    }
                } else if (connectionType == ConnectivityManager.TYPE_WIMAX) {
                    networkType = 5;
                } else if (connectionType == ConnectivityManager.TYPE_ETHERNET) {
                    networkType = 7;
                } else {
                    networkType = 8;
                }
            }
        }
        // On S and later an LTE result goes to a NetworkTypeCallback that is registered on the
        // main executor and then unregistered, and the break skips the direct update; if either
        // call throws, control falls through and code 5 is reported directly.
        if (zzen.zza >= Build.VERSION_CODES.S && networkType == 5) {
            try {
                TelephonyManager telephonyManager = (TelephonyManager) receiverContext.getSystemService(Context.TELEPHONY_SERVICE);
                NetworkTypeCallback telephonyCallback = new NetworkTypeCallback(zzebVar);
                telephonyManager.registerTelephonyCallback(receiverContext.getMainExecutor(), telephonyCallback);
                telephonyManager.unregisterTelephonyCallback(telephonyCallback);
                break;
            } catch (RuntimeException e) {
            }
        }
        // Reached for every code except LTE on S and later when the callback calls succeed.
        zzeb.updateNetworkType(zzebVar, networkType);
        break;
    case 9:
        zzfob zzfobVar = (zzfob) target;
        // SCREEN_OFF passes true and sets screenOff, SCREEN_ON reverses both, and any other action
        // changes nothing.
        if (receiverIntent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
            zzfobVar.zzd(true, zzfobVar.state);
            zzfobVar.screenOff = true;
        } else if (receiverIntent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
            zzfobVar.zzd(false, zzfobVar.state);
            zzfobVar.screenOff = false;
        }
        break;
    case 10:
        // Skips the sticky value replayed at registration, so only later broadcasts recompute
        // capabilities from the intent, the audio attributes and the routed device.
        if (!isInitialStickyBroadcast()) {
            zzov zzovVar = (zzov) target;
            zzovVar.onNewAudioCapabilities(zzop.getCapabilities(receiverContext, receiverIntent, zzovVar.audioAttributes, zzovVar.routedDevice));
            break;
        }
        break;
    default:
        // Every unlisted type lands here: USER_PRESENT sets present, SCREEN_OFF clears it, and any
        // other action leaves it unchanged.
        UserPresenceState userPresenceState = (UserPresenceState) target;
        if (Intent.ACTION_USER_PRESENT.equals(receiverIntent.getAction())) {
            userPresenceState.present = true;
            break;
        } else {
            if (Intent.ACTION_SCREEN_OFF.equals(receiverIntent.getAction())) {
                userPresenceState.present = false;
                break;
            }
            break;
        }
    }
}
}
