/*
 * Routes the goods result page's child screens. On attach it builds a sticker child, links it and
 * inserts its view into the page. A coupon bottom view is built and added later by
 * attachBottomView, at most once, since bottomView guards it. bottomOffset is shared between the
 * two bottom-view methods: updateBottomOffset stores it and moves any existing bottom view, and
 * attachBottomView reads it when it builds the coupon child.
 */
package app.search.result.track;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.lorvodex.lanbevio.search.result.goods.ResultGoodsView;

import org.jetbrains.annotations.NotNull;

import lanbevio.search.model.SearchActionType;
import lanbevio.search.result.goods.coupon.ResultGoodsCouponBuilder;
import lanbevio.goodssticker.GoodsStickerBuilder;
import com.lorvodex.foundation.framework.v2.ViewLinker;

public final class ResultGoodsRouter extends ViewLinker<ResultGoodsView, ResultGoodsPage, ResultGoodsRouter, GoodsBuilder.PageComponent> {

    public final GoodsStickerBuilder childBuilder;

    public View bottomView;
    public int bottomOffset;

    public ResultGoodsRouter(ResultGoodsView view, ResultGoodsPage controller, GoodsBuilder.PageComponent component) {
        super(view, controller, component);
        this.childBuilder = new GoodsStickerBuilder(component);
    }

    @Override
    public void onAttach() {
        super.onAttach();
        // The child is linked before its view is added, so it joins the router tree first.
        ViewLinker<?, ?, ?, ?> goodsRouter = childBuilder.build(getView());
        attachChild(goodsRouter);
        // Placed above the list, below the remaining overlay widgets.
        getView().addView(goodsRouter.getView(), 1);
    }

    public final void attachBottomView(boolean add,
                          @NotNull String searchId,
                          @NotNull String keyword,
                          @NotNull SearchActionType wordFrom) {
        // Passing add as false does nothing, and neither does a second call once bottomView is
        // set; the view is never removed here.
        if (add && bottomView == null) {
            int bottom = getView().getBottom();
            // The last argument is the page bottom minus the stored bottomOffset, so an offset set
            // earlier through updateBottomOffset carries over.
            ViewLinker<?, ?, ?, ?> router = new ResultGoodsCouponBuilder(getComponent()).build(getView(), searchId, keyword, wordFrom, bottom - bottomOffset);
            attachChild(router);
            bottomView = router.getView();

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.BOTTOM;
            getView().addView(bottomView, params);
        }
    }

    public final void updateBottomOffset(int offset) {
        // Stored even when no bottom view exists yet, so a later attachBottomView uses it.
        this.bottomOffset = offset;
        final View bottomView = this.bottomView;
        if (bottomView != null) {
            // Keeps the bottom view 159dp above the page bottom, lifted further by the offset.
            float goodsCartMarginBottom = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 159, Resources.getSystem().getDisplayMetrics());
            bottomView.setY(getView().getBottom() - goodsCartMarginBottom - offset);
        }
    }

}
