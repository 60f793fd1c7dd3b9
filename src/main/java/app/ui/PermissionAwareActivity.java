/*
 * Adds slide transitions when an activity opens and closes, and tracks the destroyed state on old
 * API levels. Two kinds of results go through per-instance tables in ActivityState.
 * addPermissionCallbacks files permission callbacks by request code and permission name;
 * onRequestPermissionsResult fires them and clears them. Activity results are looked up in
 * pendingRequests, and a matching entry either starts an install or shows a message. onCreate must
 * run first, since it builds the ActivityState that every other method reads.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import cn.trinea.developer.options.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class PermissionAwareActivity extends BaseActivity
        implements SlideTransitionPolicy, PermissionAwareHost {

    /**
     * Created in onCreate, and null before that. It holds the callback tables, the destroyed flag
     * and the two self-references that the result and navigation methods read back.
     */
    public ActivityState activityState;
    public NetworkChecker networkChecker;

    @Override
    public final boolean isDestroyed() {
        // Activity.isDestroyed only exists from API 17, so older devices use the flag set in
        // onDestroy.
        if (ApiLevelChecker.isAtLeast(Build.VERSION_CODES.JELLY_BEAN_MR1)) {
            return super.isDestroyed();
        } else {
            return activityState.destroyed;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The flag is set after super.onDestroy, so on old API levels isDestroyed still reports
        // false while the superclass teardown runs.
        activityState.destroyed = true;
    }

    @Override
    public boolean shouldSlideLeftIn() {
        return true;
    }

    @Override
    public boolean shouldSlideRightOut() {
        return true;
    }

    @Override
    public final void onRequestPermissionsResult(
            int requestCode, String[] permissions, int[] grantResults) {

        // Callbacks are keyed by request code, then by permission name, as filled by
        // addPermissionCallbacks.
        Map<String, List<PermissionCallback>> callbackMap =
                ((SparseArray<Map<String, List<PermissionCallback>>>) activityState.permissionCallbacks)
                        .get(requestCode);
        if (!MapUtils.isEmpty(callbackMap)) {

            // Each registered permission is looked up in the result. One absent from it, as with
            // the empty arrays the platform returns for an interrupted request, gets no call but
            // is still cleared below.
            for (Map.Entry<String, List<PermissionCallback>> entry : callbackMap.entrySet()) {

                // Matching by index keeps grantResults[i] paired with permissions[i]; the break
                // stops at the first match for each entry.
                for (int i = 0; i < permissions.length; ++i) {

                    // Empty result names are skipped, so a callback registered under an empty name
                    // never fires.
                    if (TextUtils.isEmpty(permissions[i])) continue;

                    if (permissions[i].equals(entry.getKey())) {

                        List<PermissionCallback> callbackList = callbackMap.get(permissions[i]);
                        if (!MapUtils.isEmpty(callbackList)) {

                            // Example: after addPermissionCallbacks(7, {CAMERA, CAMERA}, {a, b}),
                            // a result for code 7 with permissions {CAMERA} and grants {GRANTED}
                            // calls a.onGranted and then b.onGranted, in list order.
                            for (PermissionCallback callback : callbackList) {

                                // grantResults is read at the permission's position, so it must be
                                // at least as long as permissions.
                                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                                    callback.onGranted();
                                } else {
                                    // Any result other than granted goes to the rationale
                                    // callback.
                                    callback.shouldShowRequestPermissionRationale();
                                }
                            }
                        }

                        break;
                    }
                }
            }

            // Callbacks are single use: a later result for this code finds none until new ones are
            // added.
            callbackMap.clear();
        } else {
            // Request codes with no registered callbacks get the default handling.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final ActivityState state = new ActivityState();
        // Later methods cast and use these arrays without null checks, so onCreate must run before
        // them.
        state.permissionCallbacks = new SparseArray<>();
        state.pendingRequests = new SparseArray<>();
        // activity and slidePolicy both point at this activity. onBackPressed and
        // onOptionsItemSelected cast them back to PermissionAwareActivity.
        state.activity = this;
        state.slidePolicy = this;
        this.activityState = state;
        state.destroyed = false;

        // The slide plays only when both policy methods return true; subclasses override either
        // one to turn it off.
        if (shouldSlideLeftIn() && shouldSlideRightOut()) {
            overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
        }

        networkChecker = new NetworkChecker();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, final Intent data) {
        // The superclass sees every result before the pending table is consulted.
        super.onActivityResult(requestCode, resultCode, data);

        SparseArray<PendingRequest> array =
                (SparseArray<PendingRequest>) activityState.pendingRequests;
        // resultCode is never read. Whether an install starts depends only on
        // canRequestPackageInstalls at the moment of return.
        PendingRequest pendingRequest = array.get(requestCode);
        if (pendingRequest != null) {
            DialogClickListener request = pendingRequest.request;
            // target must be an Activity and payload an Intent, or these casts throw
            // ClassCastException.
            Activity activity = (Activity) request.target;
            // The permission is checked again on return, since the user may have left it off.
            if (activity.getPackageManager().canRequestPackageInstalls()) {
                Intent installIntent = (Intent) request.payload;
                InstallLauncher.getInstance().install(activity, installIntent, true);
            } else {
                ToastUtils.showResourceAdaptive(activity,
                        R.string.content_disabled_request_permission2);
            }
            // The entry is removed whichever branch ran, so each pending install is handled once.
            array.remove(requestCode);
        }
    }

    @Override
    public final void onBackPressed() {
        // The closing override comes after super, which by default finishes the activity, so it
        // replaces the finishing animation.
        super.onBackPressed();

        ActivityState state = activityState;
        SlideTransitionPolicy policy = (PermissionAwareActivity) state.slidePolicy;

        // The closing slide mirrors the opening one and follows the same two-method test.
        if (policy.shouldSlideLeftIn() && policy.shouldSlideRightOut()) {
            ((PermissionAwareActivity) state.activity).overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        ActivityState state = activityState;
        Activity activity = (PermissionAwareActivity) state.activity;

        if (item.getItemId() == android.R.id.home) {
            // overridePendingTransition must follow finish to replace the closing animation, hence
            // this order.
            activity.finish();
            // Only shouldSlideRightOut is needed for the exit slide when leaving through the home
            // button.
            if (((PermissionAwareActivity) state.slidePolicy).shouldSlideRightOut()) {
                activity.overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
            }
        } else if (!super.onOptionsItemSelected(item)) {
            // For any other item the superclass's answer is returned as is: false when it did not
            // handle the item, true otherwise.
            return false;
        }

        return true;
    }

    @Override
    public final void setContentView(int layoutResId) {
        super.setContentView(layoutResId);
        // Every setContentView overload notifies the state, whichever one a subclass calls.
        activityState.onContentSet();
    }

    /**
     * Unlike the other two overloads this one is not final. An override must call super, or
     * onContentSet stops firing.
     */
    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        activityState.onContentSet();
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        activityState.onContentSet();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * perms and callbacks pair by index, so callbacks needs at least perms.length entries; a
     * repeated permission adds to its existing list.
     */
    public final void addPermissionCallbacks(int requestCode, String[] perms, PermissionCallback[] callbacks) {
        ActivityState state = this.activityState;
        // The nested map and its lists are created and filled under the state's lock.
        synchronized (state) {
            SparseArray<Map<String, List<PermissionCallback>>> callbacksByRequest =
                    (SparseArray<Map<String, List<PermissionCallback>>>) state.permissionCallbacks;
            Map<String, List<PermissionCallback>> permissionMap =
                    callbacksByRequest.get(requestCode);
            if (permissionMap == null) {
                permissionMap = new HashMap<>();
                // The map stays registered after a result clears it, so a later call with the same
                // code fills it again instead of creating a new one.
                callbacksByRequest.put(requestCode, permissionMap);
            }

            // A callbacks array shorter than perms throws ArrayIndexOutOfBoundsException partway
            // through, and the pairs added before that point stay registered.
            for (int i = 0; i < perms.length; ++i) {
                List<PermissionCallback> callbackList = permissionMap.get(perms[i]);
                if (callbackList == null) {
                    callbackList = new ArrayList<>();
                    permissionMap.put(perms[i], callbackList);
                }
                // Each list keeps insertion order, which is the order its callbacks fire in.
                callbackList.add(callbacks[i]);
            }
        }
    }
}
