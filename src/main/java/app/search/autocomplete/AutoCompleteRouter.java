/*
 * Links the autocomplete view, controller and component in a ViewLinker. The constructor hands all
 * three to the superclass first and null-checks them afterwards, so a null argument reaches
 * ViewLinker before it is rejected here.
 */
package app.search.autocomplete;

import com.lorvodex.lanbevio.search.recommend.autocomplete.AutoCompleteView;

import com.lorvodex.foundation.framework.v2.ViewLinker;

import kotlin.jvm.internal.Intrinsics;

public final class AutoCompleteRouter extends ViewLinker<AutoCompleteView, AutoCompleteController, AutoCompleteRouter, AutoCompleteBuilder.AutoCompleteComponent> {

  public AutoCompleteRouter(AutoCompleteView view, AutoCompleteController controller, AutoCompleteBuilder.AutoCompleteComponent component) {
    super(view, controller, component);
    Intrinsics.checkParameterIsNotNull(view, "view");
    Intrinsics.checkParameterIsNotNull(controller, "controller");
    Intrinsics.checkParameterIsNotNull(component, "component");
  }

}
