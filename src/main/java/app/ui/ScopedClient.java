/*
 * Client base that forwards the context, looper, service id, wrapped callbacks and the settings'
 * account name to BaseClient, and keeps the settings' scope set. getScopes returns that set.
 * getScopesIfSignedIn returns it only when requiresSignIn() is true and an empty set otherwise.
 * getAccount always returns null.
 */
package app.ui;

import android.accounts.Account;
import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Scope;

import java.util.Collections;
import java.util.Set;

public abstract class ScopedClient extends BaseClient implements ClientInterface {
    public final Set scopes;
  
    public ScopedClient(Context context, Looper looper, int serviceId, ClientSettings clientSettings, ConnectionCallbacks connectionCallbacks, ConnectionFailedListener connectionFailedListener) {
      super(context, looper, AccountResolver.forContext(context), ClientConfig.DEFAULT_INSTANCE, serviceId, new TypedHolder(connectionCallbacks, 24), new MultiDelegate(connectionFailedListener, 21), clientSettings.accountName);
      RuntimeSupport.checkNotNull(connectionCallbacks);
      RuntimeSupport.checkNotNull(connectionFailedListener);
      Set<Scope> set = clientSettings.scopes;
      for (Scope scope : set) {
        if (!set.contains(scope))
          throw new IllegalStateException("Expanding scopes is not permitted, use implied scopes instead"); 
      } 
      // The settings' set is stored by reference, not copied, so later changes to it show through
      // getScopes.
      this.scopes = set;
    }
  
    @Override
    public final Set getScopes() {
      return this.scopes;
    }
  
    @Override
    public final Set getScopesIfSignedIn() {
      return requiresSignIn() ? this.scopes : Collections.EMPTY_SET;
    }
  
    @Override
    public final Account getAccount() {
      return null;
    }
  }
