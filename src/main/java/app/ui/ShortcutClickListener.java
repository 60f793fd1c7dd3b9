/*
 * Handles a click on a shortcut item and ignores clicks the throttle rejects. The type set at
 * construction picks the action: type 0 launches a package's launch intent, types 1 and 2 start a
 * named component, and any other type runs an ActionItem. An ActionItem may copy text and show a
 * toast, then opens its path and logs an event. Host and item are cast per type, so the item's
 * class must match that type.
 */
package app.ui;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

public final class ShortcutClickListener implements View.OnClickListener {
    public final ClickThrottle clickThrottle;
    public final ItemHost host;
    public final Parcelable item;
    public final int type;

    public ShortcutClickListener(ItemHost itemHost, Parcelable parcelable, int type) {
        this.type = type;
        this.host = itemHost;
        this.item = parcelable;
        this.clickThrottle = new ClickThrottle();
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Rejected clicks do nothing at all, including no logging.
        if (this.clickThrottle.isAllowed()) {
            switch (this.type) {
                case 0: {
                    Context context = ((ContentHost) this.host).activity;
                    String packageName = ((ComponentItem) this.item).getPackageName();
                    // getLaunchIntentForPackage returns null for a package with no launcher entry,
                    // and that null is passed on to launch.
                    InstallLauncher.getInstance().launch(context, context.getPackageManager().getLaunchIntentForPackage(packageName), true);
                    break;
                }
                case 1: {
                    PermissionAwareActivity activity = ((ContentHost) this.host).activity;
                    ComponentItem componentItem = (ComponentItem) this.item;
                    ActivityStarter.startComponent(activity, componentItem.getPackageName(), componentItem.getName(), true);
                    break;
                }
                case 2: {
                    PermissionAwareActivity activity = ((ContentHost) this.host).activity;
                    ComponentItem componentItem = (ComponentItem) this.item;
                    ActivityStarter.startComponent(activity, componentItem.getPackageName(), componentItem.getName(), true);
                    break;
                }
                default: {
                    ContentHost contentHost = (ContentHost) this.host;
                    ActionItem actionItem = (ActionItem) this.item;
                    // The copy and the toast are each skipped when their text is null or empty.
                    if (!TextUtils.isEmpty(actionItem.getCopyText())) {
                        ClipboardHelper.copyText(contentHost.activity, "", actionItem.getCopyText(), false);
                    }
                    if (!TextUtils.isEmpty(actionItem.getToast())) {
                        ToastUtils.showToast(contentHost.activity, actionItem.getToast(), Toast.LENGTH_LONG);
                    }
                    PermissionAwareActivity checkedActivity;
                    // Path type 1 opens in the web page viewer only while the activity is active;
                    // otherwise it falls through to the intent branch, which builds an ACTION_VIEW
                    // intent for it.
                    if (1 == actionItem.getPathType() && ActivityChecker.isActive(checkedActivity = contentHost.activity)) {
                        FileOpener.openWebPage(checkedActivity, actionItem.getPath(), "", "", "", null, null);
                    } else {
                        InstallLauncher launcher = InstallLauncher.getInstance();
                        Context context = contentHost.activity;
                        String path = actionItem.getPath();
                        Intent intent = null;
                        // An empty path, or a path type outside 1 to 5, leaves the intent null,
                        // and launch is still called with it.
                        if (!TextUtils.isEmpty(path)) {
                            int pathType = actionItem.getPathType();
                            // Types 1, 4 and 5 view the path as a URI, type 2 treats it as a
                            // package name, and type 3 as a component.
                            if (pathType != 1) {
                                if (pathType != 2) {
                                    if (pathType == 3) {
                                        // Path holds "package//class" of the component to open.
                                        String[] parts = actionItem.getPath().split("//");
                                        // A path without "//" gives one part and no intent; for
                                        // example, "com.a//com.a.Main" yields package "com.a" and
                                        // class "com.a.Main".
                                        if (parts.length >= 2) {
                                            Intent componentIntent = new Intent();
                                            componentIntent.setComponent(new ComponentName(parts[0], parts[1]));
                                            // Every intent built in this branch gets
                                            // FLAG_ACTIVITY_NEW_TASK, except the package launch
                                            // intent from type 2.
                                            componentIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            intent = componentIntent;
                                        }
                                    } else if (pathType == 4 || pathType == 5) {
                                        intent = new Intent(Intent.ACTION_VIEW, Uri.parse(actionItem.getPath()));
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    }
                                } else {
                                    intent = context.getPackageManager().getLaunchIntentForPackage(actionItem.getPath());
                                }
                            } else {
                                Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(actionItem.getPath()));
                                viewIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent = viewIntent;
                            }
                        }
                        launcher.launch(context, intent, true);
                    }
                    // The event is logged for each action item that passes the throttle, whichever
                    // way its path was handled.
                    PermissionAwareActivity activity = contentHost.activity;
                    String eventName = ItemEventNames.eventName(actionItem);
                    EventLogger.logEvent(System.currentTimeMillis(), activity, eventName);
                    break;
                }
            }
        }
    }
}
