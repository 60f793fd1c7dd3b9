/*
 * Handles a dialog button press by switching on an integer action code, and casts target and
 * payload to different types for each code. Codes 0 to 3 toggle an update menu item, open the
 * unknown-app-sources settings for the activity's own package, view a URI string, or share plain
 * text. Any other code confirms a JavaScript prompt with the text of an edit field.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.SparseArray;
import android.view.MenuItem;
import android.webkit.JsPromptResult;
import android.widget.EditText;

import app.update.UpdateOptionsActivity;

import cn.trinea.developer.options.R;

public final class DialogClickListener implements DialogInterface.OnClickListener {

    /**
     * Chooses the onClick branch; the types of target and payload must match it, or the casts
     * throw ClassCastException when the button is clicked.
     */
    public final int action;
    public final Object payload;
    public final Object target;
    
    public DialogClickListener(Object target, int action, Object payload) {
        this.action = action;
        this.target = target;
        this.payload = payload;
    }
    
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        switch(action) {
            case 0:
            ((UpdateOptionsActivity) payload).toggleUpdatable((MenuItem) target);
            break;
            case 1:
            Activity activity = (Activity) target;
            // Wraps this listener so the settings screen's result can later be matched by its
            // request code.
            PendingRequest pendingRequest = new PendingRequest(this);

            String packageName = activity.getPackageName();
            InstallLauncher installLauncher = InstallLauncher.getInstance();
            Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                    Uri.parse("package:" + packageName));
            if (installLauncher.callback != null) {
                installLauncher.callback.getClass();
            }
            try {
                // Each launch takes a new code from the shared counter, so one pending request
                // does not overwrite another in the sparse array.
                int requestCode = InstallLauncher.nextRequestCode.getAndIncrement();
                
                activity.startActivityForResult(intent, requestCode);

                if (activity instanceof SlideTransitionPolicy) {
                    ActivityState activityState = ((PermissionAwareActivity) (SlideTransitionPolicy) activity).activityState;
                    // Locking activityState guards its pendingRequests map against concurrent
                    // access; requests are recorded only for activities that implement
                    // SlideTransitionPolicy.
                    synchronized (activityState) { ((SparseArray) activityState.pendingRequests).put(requestCode, pendingRequest); }
                }   
            } catch (Throwable e) {
                // Catching Throwable turns any launch failure, such as no activity handling the
                // settings intent, into a toast.
                ToastUtils.showResource(activity.getApplicationContext(), R.string.start_activity_failed);
            }
            break;
            case 2:
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse((String) target));
            // NEW_TASK lets the view intent start from a payload Context that need not be an
            // Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            InstallLauncher.getInstance().launch((Context) payload, intent, true);
            break;
            case 3:
            DebugMenu core = (DebugMenu) target;
            String text = (String) payload;
            intent = Intent.createChooser(new Intent(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, text), "Share via");
            UserPresenceState.launch(core.context, intent);
            break;
            default:
            // Every code other than 0 to 3 lands here.
            String input = ((EditText) payload).getText().toString();
            ((JsPromptResult) target).confirm(input);
        }
    }

    public DialogClickListener(UpdateOptionsActivity activity, MenuItem item) {
        this.action = 0;
        this.payload = activity;
        this.target = item;
    }

}
