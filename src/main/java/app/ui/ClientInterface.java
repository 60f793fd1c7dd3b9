/*
 * Reports a client's requested scopes, its scopes once signed in, and its account.
 */
package app.ui;

import android.accounts.Account;

import java.util.Set;

public interface ClientInterface {
    Set getScopes();

    Set getScopesIfSignedIn();

    Account getAccount();
}
