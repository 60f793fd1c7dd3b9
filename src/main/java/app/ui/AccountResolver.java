/*
 * Creates one shared AccountResolver under the class lock; the context argument is never stored.
 */
package app.ui;

import android.content.Context;

// One resolver per process for the service clients.
public final class AccountResolver {
    static AccountResolver instance;

    public static synchronized AccountResolver forContext(Context context) {
        if (instance == null) instance = new AccountResolver();
        return instance;
    }
}
