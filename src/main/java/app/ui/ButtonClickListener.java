/*
 * Reads the helper and release from the owning DialogShowListener on every click. The helper's
 * first reference is used as a Context and its second as a WeakReference to the activity.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.lang.ref.WeakReference;

// Update dialog buttons: 0 update (the store, or the download when the release allows it), 1 open the url in a
// browser, 2 download in the app. The dialog closes unless the update is forced.
public final class ButtonClickListener implements View.OnClickListener {
    public final DialogShowListener owner;
    public final int kind;

    public ButtonClickListener(DialogShowListener owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        UpdateHelper helper = owner.dialogHolder;
        ReleaseInfo info = owner.callback;
        Context context = (Context) helper.firstRef;
        // The activity may already be collected, and get then returns null: the browser branch
        // falls back to the context and the market branch does nothing.
        Activity activity = (Activity) ((WeakReference) helper.secondRef).get();
        if (kind == 1) {
            InstallLauncher.getInstance().launch(activity != null ? activity : context, new Intent(Intent.ACTION_VIEW, Uri.parse(info.getUrl())), true);
        } else if (kind == 2 || !UrlUtils.isFromMarket(context) && info.isUpdateByDownload()) {
            helper.startDownload(info);
        } else if (activity != null) {
            SystemInfoHelper.openMarket(activity, info.getPackageName(), SystemInfoHelper.getMarketPackage(context), true);
        }
        // This runs after every branch, including one where nothing was done because the activity
        // was gone.
        if (!info.isForce() && owner.dialog != null) owner.dialog.dismiss();
    }
}
