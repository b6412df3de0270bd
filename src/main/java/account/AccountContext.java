/*
 * Holds one shared Android Context, device-ID provider and bind checker in static fields. init
 * sets all three together and the getters read them back, so each getter returns null until init
 * has run.
 */
package account;

import android.annotation.SuppressLint;
import android.content.Context;

@SuppressLint("StaticFieldLeak")
public final class AccountContext {
   public static Context context;
   public static DeviceIdProvider provider;
   public static BindChecker bindProvider;
   public static final AccountContext INSTANCE;

   static {
      AccountContext instance = new AccountContext();
      INSTANCE = instance;
   }

   public final Context getContext() {
      return context;
   }

   /**
    * Overwrites all three fields on every call, so a later call replaces the earlier values.
    */
   public final void init(Context context, DeviceIdProvider provider, BindChecker bindProvider) {
      AccountContext.context = context;
      AccountContext.provider = provider;
      AccountContext.bindProvider = bindProvider;
   }

   public final DeviceIdProvider getProvider() {
      return provider;
   }

   public final BindChecker getBindProvider() {
      return bindProvider;
   }
}
