/*
 * Linker that binds the autocomplete ViewGroup, its NearbyAutoCompleteController and the Dagger
 * component through ViewLinker, adding only null checks to the base constructor.
 */
package app.nearby.autocomplete;

import android.view.ViewGroup;

import com.lorvodex.lanbevio.nearby.recommend.autocomplete.NearbyAutoCompleteController;

import com.lorvodex.foundation.framework.v2.ViewLinker;

import kotlin.jvm.internal.Intrinsics;

public final class AutoCompleteRouter extends ViewLinker<ViewGroup, NearbyAutoCompleteController, AutoCompleteRouter, NearbyAutoCompleteBuilder.NearbyAutoCompleteComponent> {
   public AutoCompleteRouter(ViewGroup view, NearbyAutoCompleteController controller, NearbyAutoCompleteBuilder.NearbyAutoCompleteComponent component) {
      super(view, controller, component);
      // These checks run after super(...), so ViewLinker has already received the values when a
      // null is rejected.
      Intrinsics.checkParameterIsNotNull(view, "view");
      Intrinsics.checkParameterIsNotNull(controller, "controller");
      Intrinsics.checkParameterIsNotNull(component, "component");
   }
}
