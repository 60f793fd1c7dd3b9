/*
 * Offers null-tolerant emptiness checks and a text appearance setter for all API levels.
 * Subclassing TypeReference with concrete type arguments keeps the full generic type available at
 * runtime.
 */
package app.ui;

import android.os.Build;
import android.widget.TextView;

import com.alibaba.fastjson.TypeReference;

import java.util.Collection;
import java.util.Map;

// Type token of the brothers answer (read by AdapterUpdater), plus empty checks.
public class MapUtils extends TypeReference<ApiResult<AllianceResponse>> {
    /**
     * In all three overloads, null counts as empty.
     */
    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmpty(Object[] array) {
        return array == null || array.length == 0;
    }

    public static void setTextAppearance(TextView view, int resId) {
        // API 23 and above use the one-argument setter; older releases also pass the view's
        // context.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) view.setTextAppearance(resId);
        else view.setTextAppearance(view.getContext(), resId);
    }
}
