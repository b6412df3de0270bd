/*
 * Dagger factory for the Observable<SearchType> stream: get() calls provideSearchObservable, which
 * takes the stream from the module's stateStream and rejects null.
 */
package nearby;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import nearby.search.model.SearchType;

import io.reactivex.Observable;

public final class SearchObservableProvider implements Factory<Observable<SearchType>> {
  public final NearbySearchBuilder.Module module;

  public SearchObservableProvider(NearbySearchBuilder.Module module) {
    this.module = module;
  }

  public static SearchObservableProvider create(NearbySearchBuilder.Module instance) {
    return new SearchObservableProvider(instance);
  }

  public static Observable<SearchType> provideSearchObservable(NearbySearchBuilder.Module instance) {
    // NearbySearchComponent caches the result with DoubleCheck and returns it from modelStream, so
    // all callers share one stream object.
    Observable<SearchType> provider = instance.stateStream();
    return Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Observable<SearchType> get() {
    return provideSearchObservable(module);
  }
}
