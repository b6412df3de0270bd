/*
 * Dagger factory for the Observer that receives SearchType values: get() calls
 * provideRecommendTypeSubject, which takes it from the module's stateObservable and rejects null.
 */
package nearby;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import nearby.search.model.SearchType;
import io.reactivex.Observer;

public final class RecommendTypeSubjectProvider implements Factory<Observer<SearchType>> {
  public final NearbySearchBuilder.Module module;

  public RecommendTypeSubjectProvider(NearbySearchBuilder.Module module) {
    this.module = module;
  }

  public static RecommendTypeSubjectProvider create(NearbySearchBuilder.Module instance) {
    return new RecommendTypeSubjectProvider(instance);
  }

  public static Observer<SearchType> provideRecommendTypeSubject(NearbySearchBuilder.Module instance) {
    // Though named stateObservable, the module returns an Observer here; SearchController pushes
    // NEARBY_SEARCH_TRENDING into it on attach.
    Observer<SearchType> provider = instance.stateObservable();
    return Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Observer<SearchType> get() {
    return provideRecommendTypeSubject(module);
  }
}
