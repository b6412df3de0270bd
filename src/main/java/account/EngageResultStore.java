/*
 * Success consumer that keeps the latest fetched engage config as the pending result, where
 * tryOpenRoute later reads it.
 */
package account;

import app.account.profile.ForwardConfig;

import io.reactivex.functions.Consumer;

public final class EngageResultStore implements Consumer<ForwardConfig> {
   public static final EngageResultStore INSTANCE = new EngageResultStore();

   @Override
   public final void accept(ForwardConfig result) {
      NewUserEngageManager.access$setPendingResult$p(NewUserEngageManager.INSTANCE, result);
   }
}
