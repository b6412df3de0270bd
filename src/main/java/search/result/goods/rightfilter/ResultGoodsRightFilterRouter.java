/*
 * Ties the right filter view, controller and component together: construction injects the
 * controller's presenter, and attaching registers one item binder per data class with the
 * controller's adapter and injects each binder.
 */
package search.result.goods.rightfilter;

import com.lorvodex.lanbevio.entities.bean.FilterPriceInfo;
import com.lorvodex.lanbevio.search.result.entities.ResultGoodsFilterTagGroup;
import com.lorvodex.lanbevio.search.result.goods.right_filter.page.ResultGoodsRightFilterPresenter;
import com.lorvodex.lanbevio.search.result.goods.right_filter.page.ResultGoodsRightFilterView;

import com.lorvodex.foundation.framework.v2.ViewLinker;

/**
 * @PageName ResultGoodsRightFilterRouter 搜索结果右侧过滤器router
 */
public final class ResultGoodsRightFilterRouter extends
    ViewLinker<ResultGoodsRightFilterView, ResultGoodsRightFilterController, ResultGoodsRightFilterRouter, RightFilterBuilder.RightFilterComponent> {

  public ResultGoodsRightFilterRouter(
      ResultGoodsRightFilterView view,
      ResultGoodsRightFilterController controller,
      RightFilterBuilder.RightFilterComponent component) {
    super(view, controller, component);
    // The controller's presenter must be a ResultGoodsRightFilterPresenter, or the cast throws
    // ClassCastException.
    component.inject((ResultGoodsRightFilterPresenter) controller.getPresenter());
  }

  /**
   * super.onAttach runs first. Then ResultGoodsFilterTagGroup items are bound to the tag group
   * binder and FilterPriceInfo items to the price region binder, each binder injected right after
   * it is registered; the adapter and both binders must be available by then.
   */
  @Override
  public void onAttach() {
    super.onAttach();
    ((ResultGoodsRightFilterController)getController()).getAdapter().register(ResultGoodsFilterTagGroup.class, ((ResultGoodsRightFilterController)getController()).getTagGroupItemBinder());
    ((RightFilterBuilder.RightFilterComponent)getComponent()).inject(((ResultGoodsRightFilterController)getController()).getTagGroupItemBinder());
    ((ResultGoodsRightFilterController)getController()).getAdapter().register(FilterPriceInfo.class, ((ResultGoodsRightFilterController)getController()).getPriceRegionItemBinder());
    ((RightFilterBuilder.RightFilterComponent)getComponent()).inject(((ResultGoodsRightFilterController)getController()).getPriceRegionItemBinder());
  }
}
