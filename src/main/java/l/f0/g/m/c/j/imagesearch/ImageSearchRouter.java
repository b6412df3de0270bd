/*
 * Joins the search binder, the image-search controller and the component that can inject it into
 * one node under BaseLinker; ImageSearchBuilder.buildWithNoteId creates it after building the
 * component.
 */
package l.f0.g.m.c.j.imagesearch;

import com.lorvodex.redview.multiadapter.ItemBinder;
import app.share.adapter.linker.BaseLinker;
import app.core.view.arch.list.binder.SearchBinder;

import kotlin.jvm.internal.Intrinsics;

public final class ImageSearchRouter
        extends BaseLinker<SearchBinder, ImageSearchController, ImageSearchRouter, ImageSearchBuilder.ImageSearchComponent> {
    public ImageSearchRouter(SearchBinder binder,
                             ImageSearchController controller,
                             ImageSearchBuilder.ImageSearchComponent component) {
        super(binder, controller, component);
        // These checks run after super has already received the arguments.
        Intrinsics.checkParameterIsNotNull(binder, "binder");
        Intrinsics.checkParameterIsNotNull(controller, "controller");
        Intrinsics.checkParameterIsNotNull(component, "component");
    }
}
