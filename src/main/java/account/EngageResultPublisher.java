/*
 * Side-effect step that pushes each fetched engage config to NewUserEngageManager's
 * PublishSubject. Only observers that are already subscribed receive it.
 */
package account;

import app.account.profile.ForwardConfig;

import io.reactivex.functions.Consumer;

public final class EngageResultPublisher implements Consumer<ForwardConfig> {
   public static final EngageResultPublisher INSTANCE = new EngageResultPublisher();

   @Override
   public final void accept(ForwardConfig result) {
      NewUserEngageManager.access$getEngageSubject$p(NewUserEngageManager.INSTANCE).onNext(result);
   }
}
