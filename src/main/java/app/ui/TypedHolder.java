/*
 * Adapter that implements many callback and accessor interfaces over one target object, mTarget,
 * whose concrete type depends on the constructor used. Each method casts mTarget to the one type
 * it needs, so an instance serves only the calls that match what it was built with; any other call
 * fails at the cast or on first use. mType is set by every constructor and picks the branch taken
 * in the first constructor, onEvent, onConnected, onConnectionSuspended, toString, onComplete and
 * onError. loadAd is a static entry point that uses no instance state.
 */
package app.ui;

import android.animation.Animator;
import android.content.ClipData;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.widget.TextView;

import cn.trinea.developer.options.R;

import com.google.android.gms.internal.ads.zzbat;
import com.google.android.gms.internal.ads.zzbaw;
import com.google.android.gms.internal.ads.zzbcn;
import com.google.android.gms.internal.ads.zzbel;
import com.google.android.gms.internal.ads.zzbkx;
import com.google.android.gms.internal.ads.zzbky;
import com.google.android.gms.internal.ads.zzbno;
import com.google.android.gms.internal.ads.zzbtx;
import com.google.android.gms.internal.ads.zzcao;
import com.google.android.gms.internal.ads.zzcaq;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

public final class TypedHolder implements ContentSource, BackListener, PackageListener, Releasable, MenuActionListener, EventSink, ContentPayload, CancelListener, ConnectionCallbacks, Deferred, ConnectionFailedListener, FailureListener, ResultCallback, Loadable, zzcaq
{
    /**
     * Fixed at construction. It decides what mTarget holds and which branch of a switching
     * callback runs.
     */
    public final int mType;
    /**
     * Its type must match the methods called on this instance: ContentInfo for type 9, a
     * CountDownLatch for type 25 and the latch callbacks, a HashSet for getItems, and so on.
     */
    public Object mTarget;
    public static volatile TypedHolder sInstance;
    public final static ObjectPool sPool;
    public static TypedHolder sLastInstance;

    static {
        // Built once, when the class is initialised, and shared by every type-2 holder.
        sPool = new ObjectPool(15);
    }

    public TypedHolder(int type) {
        mType = type;
        switch (mType) {

            // Type 19 stores a plain Object so that syncBarrier has a monitor to lock on.
            case 19:
                this.mTarget = new Object();
                new Handler(Looper.getMainLooper(), new MainHandlerCallback(this, 0));
                break;

            case 25:
                // A count of one means the first countDown from release, onFailure or onEvent
                // opens the latch. Further calls have no effect.
                mTarget = new CountDownLatch(1);
                break;

            case 2:
                this.mTarget = new ArrayPair(new Object[] {
                        Ids.first,
                        sPool
                }, 8);

                break;

            // Every type not listed gets a HashSet, which getItems reads.
            default:
                this.mTarget = new HashSet();
                break;
        }
    }

    /**
     * Leaves mTarget null, so any method that dereferences mTarget fails until something assigns
     * it.
     */
    public TypedHolder(int n, boolean b) {
        mType = n;
    }

    public TypedHolder(ContentInfo contentInfo) {
        mType = 9;
        // The getClass call makes a null ContentInfo throw NullPointerException here, not later in
        // an accessor.
        contentInfo.getClass();
        this.mTarget = contentInfo;

    }

    /**
     * Used for every role that has no dedicated constructor. The caller must pass a target that
     * matches the mType given.
     */
    public TypedHolder(Object o, int n) {
        mType = n;
        this.mTarget = o;
    }
    public TypedHolder(Context context, zzbky zzbky) {
        mType = 12;
        mTarget = new zzbkx(context, zzbky);

    }

    public TypedHolder(TextView view) {
        mType = 11;
        mTarget = new TextViewHelper(view);
    }

    /**
     * zzbcn.zza(context) runs before the flags are read. When both zzbel.zzj and flag zzkP are
     * true, the load runs as an AdRunnable of type 3 on ThreadPool.executor and this call returns
     * at once. Otherwise zzbtx is built on the calling thread and receives the callback directly.
     */
    public static void loadAd(final Context context, final AdConfig adConfig, final AdRequestInfo adRequestInfo, final AdCallback adCallback) {
        zzbcn.zza(context);
        if ((Boolean) zzbel.zzj.zze() && (Boolean) AdFlags.INSTANCE.flagValue.zza(zzbcn.zzkP)) {
            ThreadPool.executor.execute(new AdRunnable(context, adConfig, adRequestInfo, adCallback, 3, false));
            return;
        }
        new zzbtx(context, adConfig, adRequestInfo.request, null).zzb(adCallback);
    }

    @Override
    public ContentInfo toContentInfo() {
        return (ContentInfo)mTarget;
    }

    /**
     * Needs a Context as mTarget. A call from this process's own uid is checked through
     * ClipboardHelper. Another caller's package is looked up only when instant apps are supported,
     * and an unknown uid (null name) gives false.
     */
    public boolean isCallerInstantApp() {
        final Context context = (Context)mTarget;
        if (Binder.getCallingUid() == android.os.Process.myUid()) {
            return ClipboardHelper.isInstantApp(context);
        }
        if (Registry.isInstantAppSupported()) {
            final String nameForUid = context.getPackageManager().getNameForUid(Binder.getCallingUid());
            if (nameForUid != null) {
                return context.getPackageManager().isInstantApp(nameForUid);
            }
        }
        return false;
    }

    @Override
    public int getSource() {
        return ((ContentInfo)mTarget).getSource();
    }

    @Override
    public ClipData getClip() {
        return ((ContentInfo)mTarget).getClip();
    }

    @Override
    public int getFlags() {
        return ((ContentInfo) mTarget).getFlags();
    }



    @Override
    public boolean handleBack(Target target) {
        MenuHolder menuHolder = (MenuHolder)mTarget;
        // Back on the holder's own menu is never handled here.
        if (target == menuHolder.menu) {
            return false;
        }
        // From here on the target must be an ItemTarget, and a null item fails at once. The result
        // is the listener's answer, or false when no listener is set.
        ItemTarget itemTarget = (ItemTarget)target;
        itemTarget.item.getClass();
        menuHolder.getClass();
        BackListener backListener = menuHolder.listener;
        if (backListener != null) {
            return backListener.handleBack(target);
        }
        return false;
    }

    @Override
    public void onStateChanged(Target target, boolean b) {
        // The item's root menu is closed before the listener is told, so the listener sees the
        // state after the close.
        if (target instanceof ItemTarget) {
            ((ItemTarget)target).parentMenu.getRoot().close(false);
        }
        BackListener backListener = ((MenuHolder)mTarget).listener;
        if (backListener != null) {
            backListener.onStateChanged(target, b);
        }
    }

    /**
     * The empty block returns only once no other thread holds mTarget's monitor, so it waits out
     * any section running under that lock.
     */
    public void syncBarrier() {
        synchronized (mTarget) {

        }
    }

    @Override
    public void release() {
        ((CountDownLatch)this.mTarget).countDown();
    }

    public Set getItems() {
        // The lock is held only while the wrapper is built. The returned view is read-only but
        // shows later changes to the set.
        synchronized ((HashSet)this.mTarget) {
            return Collections.unmodifiableSet((HashSet)this.mTarget);
        }
    }

    @Override
    public void onPackageRemoved(String packageName) {
        ((AdapterUpdater)this.mTarget).refreshAllianceStatus();
    }

    @Override
    public void onPackageAdded(String packageName) {
        ((AdapterUpdater)this.mTarget).refreshAllianceStatus();
    }

    @Override
    public void onFailure(Exception e) {
        ((CountDownLatch)this.mTarget).countDown();
    }

    @Override
    public void onEvent(Object o) {
        switch (mType) {
            case 22:
                // Type 22 checks an offered update against the installed app and may show a
                // dialog. A null info reports 901 and does nothing more. A different package name
                // reports 902 and stops.
                final ReleaseInfo info = (ReleaseInfo)o;
                final UpdateHelper controller = (UpdateHelper)this.mTarget;
                final WeakReference activityRef = (WeakReference)controller.secondRef;
                final Context context = (Context)controller.firstRef;
                if (info == null) {
                    controller.showErrorMessage(901);
                }
                else {
                    // Read once and reused for cancelable and for the key listener, so a forced
                    // update gives a dialog that cannot be cancelled.
                    final boolean force = info.isForce();
                    if (!context.getPackageName().equals(info.getPackageName())) {
                        info.getPackageName();
                        controller.showErrorMessage(902);
                        return;
                    }
                    final int versionCode = SystemInfoHelper.getVersionCode(context);
                    // A negative version code reports 903 and stops only while the current time is
                    // at or before the fixed cutoff. After the cutoff it falls through to the
                    // ignore check and the dialog.
                    if (info.getVersionCode() < 0) {
                        controller.showErrorMessage(903);
                        final Calendar cutoff = Calendar.getInstance();
                        cutoff.set(Calendar.YEAR, 2022);
                        cutoff.set(Calendar.MONTH, Calendar.AUGUST);
                        cutoff.set(Calendar.DAY_OF_MONTH, 31);
                        cutoff.set(Calendar.HOUR_OF_DAY, 0);
                        cutoff.set(Calendar.MINUTE, 0);
                        cutoff.set(Calendar.SECOND, 0);
                        cutoff.set(Calendar.MILLISECOND, 0);
                        // A negative version code is ignored until 31 August 2022
                        if (System.currentTimeMillis() <= cutoff.getTimeInMillis()) {
                            return;
                        }
                    }
                    else if (info.getVersionCode() <= versionCode) {
                        final StringBuilder sb = new StringBuilder();
                        sb.append("904: ");
                        sb.append(versionCode);
                        sb.append("->");
                        sb.append(info.getVersionCode());
                        CommonUtils.logError(context.getString(R.string.update_error) + sb.toString());
                        return;
                    }
                    if (!info.isForce()) {
                        // For an unforced offer, the stored ignore value defaults to -1, which
                        // never matches. With 15 stored, an offer of 15 is skipped and an offer of
                        // 16 goes on.
                        final int ignoredVersion = context.getSharedPreferences("ExampleAndroidCommon", Context.MODE_PRIVATE).getInt("update_ignore_version", -1);
                        if (ignoredVersion > 0 && info.getVersionCode() <= ignoredVersion) {
                            return;
                        }
                    }
                    // The dialog needs the referenced activity. If it has been collected, 905 is
                    // reported instead.
                    if (activityRef.get() == null) {
                        controller.showErrorMessage(905);
                    }
                    else {
                        final AlertBuilder alertBuilder = new AlertBuilder((Context)activityRef.get(), R.style.NoAllCapsStyleAlertDialogTheme);
                        final AlertParams params = alertBuilder.params;
                        params.title = !TextUtils.isEmpty(info.getAttraction()) ? info.getAttraction() : context.getString(R.string.update_dialog_title);
                        params.message = info.getDesc();
                        int updateText;
                        // An empty URL picks the alert_dialog_update text, and a non-empty URL
                        // picks the app store text.
                        if (TextUtils.isEmpty(info.getUrl())) {
                            updateText = R.string.alert_dialog_update;
                        }
                        else {
                            updateText = R.string.alert_dialog_update_appstore;
                        }
                        params.positiveText = params.context.getText(updateText);
                        params.positiveListener = null;
                        params.cancelable = !force;
                        params.onCancelListener = new UpdateClickListener(controller, info);
                        // The in-app and browser buttons are added only when there is a URL and
                        // the update mode is not 2.
                        if (Registry.getUpdateMode(context) != 2 && !TextUtils.isEmpty(info.getUrl())) {
                            params.neutralText = params.context.getText(R.string.alert_dialog_update_in_app);
                            params.neutralListener = null;
                            alertBuilder.setNegativeButton(R.string.alert_dialog_update_browser, null);
                        }
                        final AlertDialogHolder dialog = alertBuilder.create();
                        dialog.setOnShowListener(new DialogShowListener(controller, info));
                        dialog.setOnKeyListener(new DialogKeyListener(controller, force));
                        ApiLevelChecker.showDialog((Context)activityRef.get(), dialog);
                        // The message lookup runs after the dialog is shown, and any exception
                        // from it is ignored, so the selectable text is optional.
                        try {
                            final TextView textView = dialog.findViewById(android.R.id.message);
                            if (textView != null) {
                                textView.setTextIsSelectable(true);
                            }
                        }
                        catch (Exception ex) {}
                    }
                }
                break;

            default:
                ((CountDownLatch)this.mTarget).countDown();
                break;
        }
    }

    @Override
    public void onCancel() {
        ((Animator)mTarget).end();
    }

    @Override
    public void onConnected(Bundle bundle) {
        switch (mType) {
            case 24:
                ((ConnectionCallback)mTarget).onConnectedInternal();
                break;

            default:
                // The default branch runs under zzbat.lock. A null cacheClient leaves cacheService
                // unchanged.
                synchronized (((zzbat)mTarget).lock) {
                    try {
                        final zzbat target = (zzbat)mTarget;
                        final zzbaw service = target.cacheClient;
                        if (service != null) {
                            target.cacheService = service.zzq();
                        }
                    }
                    catch (DeadObjectException ex) {
                        // A dead remote service is logged and the client disconnected. notifyAll
                        // still runs after this, so waiters on the lock wake in both cases.
                        Logger.logError("Unable to obtain a cache service instance.", ex);
                        zzbat.disconnect((zzbat)mTarget);
                    }
                    ((zzbat)mTarget).lock.notifyAll();
                }
                break;
        }
    }

    @Override
    public void onConnectionSuspended(int n) {
        switch (this.mType) {
            case 24:
                ((ConnectionCallback)this.mTarget).onConnectionSuspended(n);
                break;

            default:
                // Clears cacheService and wakes waiters so they see the loss. The break leaves the
                // switch and releases the lock.
                synchronized (((zzbat)this.mTarget).lock) {
                    final zzbat target = (zzbat)this.mTarget;
                    target.cacheService = null;
                    target.lock.notifyAll();
                    break;
                }
        }
    }

    @Override
    public void onConnectionFailed(final ConnectionStatus connectionResult) {
        ((zzcao)this.mTarget).zzd(new RuntimeException("Connection failed."));
    }

    /**
     * Arguments arrive as flags and then name, the reverse of the PackageManager order.
     * NameNotFoundException reaches the caller unchanged.
     */
    public PackageInfo loadPackageInfo(final int flags, final String packageName) throws PackageManager.NameNotFoundException {
        return ((Context)mTarget).getPackageManager().getPackageInfo(packageName, flags);
    }

    public ApplicationInfo loadApplicationInfo(final int flags, final String packageName) throws PackageManager.NameNotFoundException {
        return ((Context)mTarget).getPackageManager().getApplicationInfo(packageName, flags);
    }

    @Override
    public String toString() {
        // Only type 9 has a custom form that wraps the ContentInfo. Every other type uses Object's
        // default.
        switch (mType) {
            case 9:
                return "ContentInfoCompat{" + (ContentInfo)mTarget + "}";

            default:
                return super.toString();
        }
    }
    @Override
    public void deliverResult(final Object o) {
        final ActivityResult pendingResult = (ActivityResult)o;
        final androidx.fragment.app.FragmentManager fragmentManager = (androidx.fragment.app.FragmentManager)mTarget;
        // The oldest pending request is taken off first. It is removed even when no fragment
        // matches its mWho, so that result is dropped, and an empty queue drops it too.
        final PendingRequest pendingRequest = (PendingRequest)fragmentManager.mLaunchedFragments.pollFirst();
        if (pendingRequest != null) {
            final ResultReceiver findReceiver = fragmentManager.mFragmentStore.findFragmentByWho(pendingRequest.mWho);
            if (findReceiver != null) {
                findReceiver.onResult(pendingRequest.mRequestCode, pendingResult.getResultCode(), pendingResult.getData());
            }
        }
    }

    @Override
    public void onComplete(final SuspendableFlow suspendableFlow, final ItemResult o) {
        // mType 8 completes a future. Otherwise a failed status is wrapped as a ResultWrapper
        // failure rather than delivered as a value.
        switch (mType) {

            case 8:
                ((ResultFuture)mTarget).complete(o);
                break;

            default: {
                DeferredResult deferredResult = (DeferredResult)this.mTarget;
                if (o.outcome.isSuccessful()) {
                    deferredResult.dispatchResult(o.value);
                } else {
                    deferredResult.dispatchResult(CommonUtils.createFailure(new ResultWrapper(o)));
                }
            } break;
        }
    }
    @Override
    public void onError(final SuspendableFlow suspendableFlow, final Throwable t) {
        // Type 8 fails its future with the throwable. Other types send it to the DeferredResult as
        // a failure, as onComplete does for an unsuccessful outcome.
        switch (mType) {

            case 8:
                ((ResultFuture)mTarget).completeExceptionally(t);
                break;

            default:
                ((DeferredResult)this.mTarget).dispatchResult(CommonUtils.createFailure(t));
                break;
        }
    }

    @Override
    public void onMenuItemExit(final Target target, final MenuItem item) {
        ((MenuHolder)this.mTarget).mHandler.removeCallbacksAndMessages(target);
    }

    @Override
    public void onMenuStateChanged(final Target target, final MenuState menuState) {
        final MenuHolder menuHolder = (MenuHolder)this.mTarget;
        final Handler handler = menuHolder.mHandler;
        // The null token removes every pending callback, so only the latest state change stays
        // scheduled.
        handler.removeCallbacksAndMessages(null);
        final ArrayList mItems = menuHolder.mItems;
        final int size = mItems.size();
        int index = 0;
        // Linear search for the entry whose target matches. If none does, the index becomes -1 and
        // the method returns.
        while (true) {
            if (index >= size) {
                index = -1;
                break;
            }
            if (target == ((MenuItemEntry)mItems.get(index)).target) {
                break;
            }
            index++;
        }
        if (index == -1) {
            return;
        }
        index++;
        // With items [A, B, C], a change on B picks C, and a change on C picks null because C is
        // the last entry.
        final MenuItemEntry menuItemEntry = index < mItems.size() ? (MenuItemEntry)mItems.get(index) : null;
        // Runs 200 ms later in uptime, tagged with the target so onMenuItemExit can cancel it.
        handler.postAtTime(new AdRunnable(this, menuItemEntry, menuState, target, 0), target, SystemClock.uptimeMillis() + 200L);
    }

    @Override
    public void zza() {
        final zzbno zzbno = (zzbno)this.mTarget;
        Logger.logInfo("Rejecting reference for JS Engine.");
        // With flag zzhq on, the engine failure goes to zzh with an exception and a label.
        // Otherwise zzg is called with no details.
        if ((Boolean) AdFlags.INSTANCE.flagValue.zza(zzbcn.zzhq)) {
            zzbno.zzh(new IllegalStateException("Unable to create JS engine reference."), "SdkJavascriptFactory.createNewReference.FailureCallback");
        }
        else {
            zzbno.zzg();
        }
    }
}
