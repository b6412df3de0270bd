/*
 * Builds the link between the right filter drawer's view and its controller, then has the
 * component bind the controller's presenter and tag group binder. getTagGroupItemBinder reads a
 * lateinit field, so this constructor throws UninitializedPropertyAccessException unless injection
 * has already run.
 */
package lanbevio.sku.rightfilter;

import com.lorvodex.foundation.framework.v2.ViewLinker;
import com.lorvodex.lanbevio.search.result.sku.item.right_filter.page.ResultSkuRightFilterView;

/**
 * Links the right filter drawer's view and controller; the component (which has injected the
 * controller) also hands the list adapter to the presenter and the tag-change subject to the tag
 * group binder.
 */
public final class ResultSkuRightFilterRouter extends ViewLinker<ResultSkuRightFilterView, ResultSkuRightFilterController, ResultSkuRightFilterRouter, RightFilterBuilder.Component> {
    public ResultSkuRightFilterRouter(ResultSkuRightFilterView view, ResultSkuRightFilterController controller, RightFilterBuilder.Component component) {
        super(view, controller, component);
        component.bindPresenter(controller.getPresenter());
        component.bindFilterModel(controller.getTagGroupItemBinder());
    }
}
