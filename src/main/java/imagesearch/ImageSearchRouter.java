/*
 * Owns the loading view. Once anchors arrive, it builds the bottom-sheet page from this component
 * and attaches it as a child inside the bottomSheetLayout container.
 */
package imagesearch;

import android.view.View;
import android.widget.LinearLayout;

import com.lorvodex.lanbevio.R;

import com.lorvodex.foundation.framework.v2.ViewLinker;

public final class ImageSearchRouter extends ViewLinker<View, ImageSearchController, ImageSearchRouter, ImageSearchBuilder.ImageSearchParentComponent> {

    public ImageSearchRouter(View view, ImageSearchController controller, ImageSearchBuilder.ImageSearchParentComponent parentComponent) {
        super(view, controller, parentComponent);
    }

    public final void attachBottomSheet() {
        // The cast holds because ImageSearchParentComponent extends the page builder's dependency
        // interface. Each call builds, adds and attaches a further child.
        imagesearch.page.ImageSearchBuilder imageSearchBuilder = new imagesearch.page.ImageSearchBuilder((imagesearch.page.ImageSearchBuilder.ImageSearchDependency) getComponent());
        ViewLinker build = imageSearchBuilder.build((LinearLayout) getView().findViewById(R.id.bottomSheetLayout));
        ((LinearLayout) getView().findViewById(R.id.bottomSheetLayout)).addView(build.getView());
        attachChild(build);
    }
}
