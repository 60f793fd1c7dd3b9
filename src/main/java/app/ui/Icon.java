package app.ui;

// An icon by type; type 2 is a drawable resource.
public final class Icon {
    public final int type;
    public final int resId;

    Icon(int type, int resId) {
        this.type = type;
        this.resId = resId;
    }

    public static Icon createWithResource(int resId) {
        return new Icon(2, resId);
    }

    public int getType() {
        return type;
    }

    public int getResId() {
        return resId;
    }
}
