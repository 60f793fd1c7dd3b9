package app.ui;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;

public final class KotlinIntrinsics {
    // No promotion source ships with the app, so the grid stays hidden.
    public static ArrayList getPromotionApps(Context context) {
        return new ArrayList();
    }

    public static void logException(Throwable t) {
        Log.w("DevOptions", t);
    }

    public static Throwable wrapError(Throwable t) {
        return t;
    }
}
