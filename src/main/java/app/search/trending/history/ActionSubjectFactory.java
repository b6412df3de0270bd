package app.search.trending.history;

import search.page.TrendingSearchAction;

/**
 * Hands out the module's trending action subject. This one subject feeds both the controller's
 * trending actions and stateSubject(), through the same provider.
 */
public final class ActionSubjectFactory implements m.c.b<o.a.q0.b<TrendingSearchAction>> {
  public final TrendingBuilder.TrendingModule module;

  public ActionSubjectFactory(TrendingBuilder.TrendingModule module) {
    this.module = module;
  }

  public static ActionSubjectFactory create(TrendingBuilder.TrendingModule module) {
    return new ActionSubjectFactory(module);
  }

  public static o.a.q0.b<TrendingSearchAction> provideActionSubject(
      TrendingBuilder.TrendingModule module) {
    o.a.q0.b<TrendingSearchAction> actionSubject = module.actionSubject();
    m.c.c_2.a(actionSubject, "Cannot return null from a non-@Nullable @Provides method");
    return actionSubject;
  }

  @Override
  public o.a.q0.b<TrendingSearchAction> get() {
    return provideActionSubject(module);
  }
}
