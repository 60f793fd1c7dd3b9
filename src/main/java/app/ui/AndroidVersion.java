package app.ui;

import java.lang.reflect.Field;

public abstract class AndroidVersion {

    // SDK level read by reflection; null when unavailable or not positive
    public static final Integer sdkInt = getSdkInt();

    private static Integer getSdkInt() {
        try {
            // Looked up by name, so a missing Build class or field yields null instead of an
            // error.
            Class<?> versionClass = Class.forName("android.os.Build$VERSION");
            Field sdkIntField = versionClass.getField("SDK_INT");
            Object sdkIntObj = sdkIntField.get(null);
            if (sdkIntObj instanceof Integer) {
                Integer sdkInt = (Integer) sdkIntObj;
                return sdkInt > 0 ? sdkInt : null;
            }
        } catch (Throwable e) {
            // SDK_INT cannot be read; the version stays unknown.
        }
        return null;
    }
}
