/*
 * getInstance always returns null, so every caller must cope with missing user info.
 */
package app.ui;

import android.content.Context;

// The app has no sign-in: no user info.
public final class UserInfoProvider {
    public static UserInfo getInstance(Context context) {
        return null;
    }
}
