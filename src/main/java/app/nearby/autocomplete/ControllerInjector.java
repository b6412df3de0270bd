/*
 * Static setters that write injected values straight into fields of a
 * NearbyAutoCompleteController; the Dagger component calls them one after another in
 * injectMembers. Each setter only assigns, with no checks of its own, so nulls are caught by the
 * component before the call.
 */
package app.nearby.autocomplete;

import com.lorvodex.lanbevio.nearby.recommend.autocomplete.NearbyAutoCompleteController;
import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import search.autocomplete.nearby.NearbyAutoCompleteLoader;
import search.autocomplete.track.SearchWordExposureTracker;

import dagger.MembersInjector;

import io.reactivex.Observable;
import io.reactivex.subjects.Subject;

public final class ControllerInjector {
   public static void setActivity(NearbyAutoCompleteController controller, XhsActivity activity) {
      controller.activity = activity;
   }

   public static void setAdapter(NearbyAutoCompleteController controller, MultiTypeAdapter adapter) {
      controller.adapter = adapter;
   }

   /**
    * The loader is stored in the controller's autoCompleteRepo field, whatever the setter is
    * called.
    */
   public static void setLinker(NearbyAutoCompleteController controller, NearbyAutoCompleteLoader loader) {
      controller.autoCompleteRepo = loader;
   }

   public static void setTrackHelper(NearbyAutoCompleteController controller, SearchWordExposureTracker trackHelper) {
      controller.trackHelper = trackHelper;
   }

   public static void setSubject(NearbyAutoCompleteController controller, Subject<Boolean> subject) {
      // Receives the component's dismissSignal() subject, stored as showKeyboardOrNotSubject.
      controller.showKeyboardOrNotSubject = subject;
   }

   public static void setObservable(NearbyAutoCompleteController controller, Observable<String> observable) {
      // Receives the component's searchKeywords() stream.
      controller.searchInputTextObservable = observable;
   }
}
