/*
 * Hands the module's BehaviorSubject of TrendingSearchAction to Dagger, through the static
 * provideActionSubject or through get on an instance that keeps the module. The component wraps
 * this factory in DoubleCheck, so each component asks the module for the subject only once.
 */
package app.search.trending.history;

import search.page.TrendingSearchAction;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.subjects.BehaviorSubject;

public final class ActionSubjectFactory implements Factory<BehaviorSubject<TrendingSearchAction>> {
  public final TrendingBuilder.TrendingModule module;

  public ActionSubjectFactory(TrendingBuilder.TrendingModule module) {
    this.module = module;
  }

  public static ActionSubjectFactory create(TrendingBuilder.TrendingModule module) {
    return new ActionSubjectFactory(module);
  }

  public static BehaviorSubject<TrendingSearchAction> provideActionSubject(
      TrendingBuilder.TrendingModule module) {
    BehaviorSubject<TrendingSearchAction> actionSubject = module.getStateSubject();
    // A null from the module fails here with this message and never reaches injected code.
    Preconditions.checkNotNull(actionSubject, "Cannot return null from a non-@Nullable @Provides method");
    return actionSubject;
  }

  @Override
  public BehaviorSubject<TrendingSearchAction> get() {
    return provideActionSubject(module);
  }
}
