/*
 * Dagger factory that supplies the SearchWordExposureTracker from the module's trackHelper() on
 * each get(); caching comes only from the DoubleCheck wrapper the component adds.
 */
package app.nearby.autocomplete;

import search.autocomplete.track.SearchWordExposureTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TrackHelperProvider implements Factory<SearchWordExposureTracker> {
   public final NearbyAutoCompleteBuilder.NearbyAutoCompleteModule module;

   public TrackHelperProvider(NearbyAutoCompleteBuilder.NearbyAutoCompleteModule module) {
      this.module = module;
   }

   public static TrackHelperProvider create(NearbyAutoCompleteBuilder.NearbyAutoCompleteModule module) {
      return new TrackHelperProvider(module);
   }

   public static SearchWordExposureTracker provideTrackHelper(NearbyAutoCompleteBuilder.NearbyAutoCompleteModule module) {
      // A null tracker throws with this message rather than reaching the controller's trackHelper
      // field.
      return (SearchWordExposureTracker)Preconditions.checkNotNull(module.trackHelper(), "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public SearchWordExposureTracker get() {
      return provideTrackHelper(this.module);
   }
}
