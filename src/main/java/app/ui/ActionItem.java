/*
 * Data for one promotion grid cell: a label from a string or resource, an icon chosen by iconType,
 * and the tap target as pathType plus path. A parcel gets only name, iconType, pathType and path;
 * the listener, resource ids, icon url and text, copy text and toast are not written.
 */
package app.ui;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

// One promotion grid entry: a name, an icon (1 resource, 2 url, 3 text) and what a tap opens (pathType, path).
public class ActionItem extends PromotionItem implements Parcelable {
    public String name;
    public int nameRes;
    public boolean space;
    public boolean cornerTip;
    public int iconType;
    public int iconResId;
    public String iconUrl;
    public String iconText;
    public View.OnClickListener onClickListener;
    public String copyText;
    public String toast;
    public int pathType;
    public String path;

    public String getName(Context context) {
        // An explicit name wins; the resource is read only when name is null and nameRes is
        // non-zero, otherwise null comes back.
        return name == null && nameRes != 0 ? context.getString(nameRes) : name;
    }

    public boolean isSpace() {
        return space;
    }

    // The corner dot shows until the item's first tap has been logged.
    public static boolean isShowCornerTipNow(Context context, ActionItem item) {
        // Preferences file "SampleAndroidCommon" keeps a long per item under its event name; the
        // default -1 means no entry, so the tip shows only while cornerTip is set and nothing is
        // stored yet.
        return item.cornerTip && context.getSharedPreferences("SampleAndroidCommon", Context.MODE_PRIVATE).getLong(ItemEventNames.eventName(item), -1L) == -1L;
    }

    public int getIconType() {
        return iconType;
    }

    public int getIconResId() {
        return iconResId;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getIconText() {
        return iconText;
    }

    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public String getCopyText() {
        return copyText;
    }

    public String getToast() {
        return toast;
    }

    public int getPathType() {
        return pathType;
    }

    public String getPath() {
        return path;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeInt(iconType);
        dest.writeInt(pathType);
        dest.writeString(path);
    }
}
