package app.search.autocomplete;

import app.search.page.recommend.autocomplete.track.AutoCompleteTrackHelper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the module's AutoCompleteTrackHelper. It calls trackHelper() on each get() and keeps no
 * instance of its own.
 */
public final class TrackHelperFactory implements Factory<AutoCompleteTrackHelper> {
   public final EventReporter.AppModule module;

   public TrackHelperFactory(EventReporter.AppModule module) {
      this.module = module;
   }

   public static TrackHelperFactory create(EventReporter.AppModule module) {
      return new TrackHelperFactory(module);
   }

   public static AutoCompleteTrackHelper provideTrackHelper(EventReporter.AppModule module) {
      // If the module returns a null helper, this fails at once with the given message.
      return (AutoCompleteTrackHelper)Preconditions.checkNotNull(module.trackHelper(), "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public AutoCompleteTrackHelper get() {
      return provideTrackHelper(this.module);
   }
}
