/*
 * A resource-only icon value whose type number comes from the platform Icon class.
 */
package app.ui;

// An icon by type, as android.graphics.drawable.Icon numbers them.
public final class Icon {
    public final int type;
    public final int resId;

    /**
     * The constructor is package-private, so outside code gets instances through
     * createWithResource.
     */
    Icon(int type, int resId) {
        this.type = type;
        this.resId = resId;
    }

    public static Icon createWithResource(int resId) {
        return new Icon(android.graphics.drawable.Icon.TYPE_RESOURCE, resId);
    }

    public int getType() {
        return type;
    }

    public int getResId() {
        return resId;
    }
}
