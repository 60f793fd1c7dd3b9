/*
 * Converts underscore-separated locale codes into a LocaleList; a null code throws.
 */
package app.ui;

import android.os.LocaleList;

public final class SdkVersionUtils {
    // A stored code such as "zh_CN" as locales ("zh-CN").
    public static LocaleList parseLanguageTags(String code) {
        return LocaleList.forLanguageTags(code.replace('_', '-'));
    }
}
