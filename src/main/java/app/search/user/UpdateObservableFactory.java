/*
 * Dagger factory that supplies the stream of row updates, where each element is a Triple of a
 * position supplier, the SearchUser and a payload object, taken from the module's getter.
 */
package app.search.user;

import lanbevio.search.model.SearchUser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import kotlin.Triple;
import kotlin.jvm.functions.Function0;

public final class UpdateObservableFactory implements Factory<Observable<Triple<Function0<Integer>, SearchUser, Object>>> {
  public final UserItemRouter.UserItemModule module;

  public UpdateObservableFactory(UserItemRouter.UserItemModule module) {
    this.module = module;
  }

  @Override
  public Observable<Triple<Function0<Integer>, SearchUser, Object>> get() {
    return provideUpdateObservable(module);
  }

  public static UpdateObservableFactory create(UserItemRouter.UserItemModule module) {
    return new UpdateObservableFactory(module);
  }

  public static Observable<Triple<Function0<Integer>, SearchUser, Object>> provideUpdateObservable(
      UserItemRouter.UserItemModule instance) {
    // UserItemModule already rejects a null stream in its constructor; this check still throws
    // with the given message if the getter ever returns null.
    return Preconditions.checkNotNull(instance.getUpdateObservable(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
