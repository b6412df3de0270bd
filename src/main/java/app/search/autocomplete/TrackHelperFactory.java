/*
 * Dagger provider of the search.tracking.SearchTracker that AutoCompleteController uses for
 * exposure and user-click tracking.
 */
package app.search.autocomplete;

import search.tracking.SearchTracker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the module's SearchTracker. It calls trackHelper() on each get() and keeps no
 * instance of its own.
 */
public final class TrackHelperFactory implements Factory<SearchTracker> {
   public final AutoCompleteBuilder.AutoCompleteRouter module;

   public TrackHelperFactory(AutoCompleteBuilder.AutoCompleteRouter module) {
      this.module = module;
   }

   public static TrackHelperFactory create(AutoCompleteBuilder.AutoCompleteRouter module) {
      return new TrackHelperFactory(module);
   }

   /**
    * Preconditions.checkNotNull throws a NullPointerException with this message if trackHelper()
    * returns null, so get never yields null.
    */
   public static SearchTracker provideTrackHelper(AutoCompleteBuilder.AutoCompleteRouter module) {
      return (SearchTracker)Preconditions.checkNotNull(module.trackHelper(), "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public SearchTracker get() {
      return provideTrackHelper(this.module);
   }
}
