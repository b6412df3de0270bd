/*
 * Links the POI result view, its fragment and the component, and owns the filter sticker child.
 * The constructor builds a PoiStickerBuilder from the component and a router for the view. The
 * attach and detach methods add that router or release it.
 */
package app.poi.search;

import com.lorvodex.lanbevio.search.result.poi.SearchResultPoiView;

import com.lorvodex.foundation.framework.v2.ViewLinker;
import app.search.poi.filter.PoiStickerBuilder;
import app.search.poi.filter.PoiStickerRouter;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class SearchResultPoiController extends ViewLinker<SearchResultPoiView, PoiResultFragment, SearchResultPoiController, SearchResultPoiBuilder.SearchResultPoiComponent> {

    @NotNull
    public final PoiStickerBuilder stickerBuilder;
    @NotNull
    public final PoiStickerRouter stickerRouter;
    /**
     * Guards attachChildView so the sticker view is added and attached only once.
     */
    public boolean childAttached;

    public SearchResultPoiController(@NotNull SearchResultPoiView view,
                              @NotNull PoiResultFragment controller,
                              @NotNull SearchResultPoiBuilder.SearchResultPoiComponent component) {
        super(view, controller, component);
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(controller, "controller");
        Intrinsics.checkParameterIsNotNull(component, "component");
        this.stickerBuilder = new PoiStickerBuilder(component);
        this.stickerRouter = this.stickerBuilder.build(view);
    }

    public final void attachChildView() {
        if (!this.childAttached) {
            ((SearchResultPoiView) this.getView()).addView(this.stickerRouter.getView(), 1);
            attachChild(this.stickerRouter);
            this.childAttached = true;
        }

    }

    public final void detachChildView() {
        this.stickerRouter.detach();
        detachChild(this.stickerRouter);
    }

}
