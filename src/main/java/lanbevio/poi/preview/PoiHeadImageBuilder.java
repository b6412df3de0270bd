/*
 * Adds no behaviour of its own; attaching and detaching are ViewLinker's.
 */
package lanbevio.poi.preview;

import com.lorvodex.foundation.framework.v2.ViewLinker;
import com.lorvodex.lanbevio.pages.previewv2.page.PoiHeadImagePreviewPageView;

/** Links the place's picture preview page: its view, controller and component. */
public final class PoiHeadImageBuilder extends ViewLinker<PoiHeadImagePreviewPageView, PoiHeadImageController, PoiHeadImageBuilder, PoiPreviewBuilder.PoiPreviewComponent> {
    /**
     * The controller and component come in ready-made, and nothing here builds them.
     */
    public PoiHeadImageBuilder(PoiHeadImagePreviewPageView view, PoiHeadImageController controller, PoiPreviewBuilder.PoiPreviewComponent component) {
        super(view, controller, component);
    }
}
