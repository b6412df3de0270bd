/*
 * Dagger factory for the BehaviorSubject of (SearchPageType, payload) pairs that carries search
 * page actions: get() delegates to provideActionSubject, which takes the subject from
 * createStateSubject and rejects null.
 */
package nearby;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlin.Pair;

import search.model.SearchPageType;
import io.reactivex.subjects.BehaviorSubject;

public final class SearchActionSubjectProvider implements Factory<BehaviorSubject<Pair<SearchPageType, Object>>> {
  public final NearbySearchBuilder.Module module;

  public SearchActionSubjectProvider(NearbySearchBuilder.Module module) {
    this.module = module;
  }

  public static SearchActionSubjectProvider create(NearbySearchBuilder.Module instance) {
    return new SearchActionSubjectProvider(instance);
  }

  public static BehaviorSubject<Pair<SearchPageType, Object>> provideActionSubject(
      NearbySearchBuilder.Module instance) {
    // One subject is shared through DoubleCheck in NearbySearchComponent; SearchController
    // finishes the activity when a SEARCH_BACK pair arrives on it.
    BehaviorSubject<Pair<SearchPageType, Object>> provider = instance.createStateSubject();
    return Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public BehaviorSubject<Pair<SearchPageType, Object>> get() {
    return provideActionSubject(module);
  }
}
