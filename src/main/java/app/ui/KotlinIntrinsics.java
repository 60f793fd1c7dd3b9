/*
 * Loads the promotion grid's items from an asset, and logs or passes on throwables.
 */
package app.ui;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.TypeReference;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

public final class KotlinIntrinsics {
    // The grid's items ship with the app in assets/promotion_apps.json; none when it cannot be read.
    public static ArrayList getPromotionApps(Context context) {
        try (InputStream in = context.getAssets().open("promotion_apps.json")) {
            byte[] bytes = new byte[in.available()];
            in.read(bytes);
            ArrayList items = JsonParser.parseObject(new String(bytes, StandardCharsets.UTF_8),
                    new TypeReference<ArrayList<ActionItem>>() {}.getType(), JsonConfig.global, JsonParser.defaultFeatures);
            // Always returns a non-null list: a null parse becomes an empty list, and any read or
            // parse error is logged and also yields an empty list.
            return items == null ? new ArrayList() : items;
        } catch (Exception e) {
            logException(e);
            return new ArrayList();
        }
    }

    public static void logException(Throwable t) {
        // Logs at warning level under the tag DevOptions, with the stack trace.
        Log.w("DevOptions", t);
    }

    public static Throwable wrapError(Throwable t) {
        // Returns its argument unchanged.
        return t;
    }
}
