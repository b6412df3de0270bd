/*
 * Presents the coupon block of the goods results: setupList gives the coupon RecyclerView a
 * vertical layout and an adapter, and bindCoupons sets the title and the block's visibility.
 * bindCoupons never touches the adapter's items, so the rows shown are whatever the adapter
 * already holds.
 */
package lanbevio.search.result.goods.coupon;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.search.goods.ResultGoodsCouponsInfoV2;
import com.lorvodex.lanbevio.R;
import com.lorvodex.lanbevio.search.result.goods.couponv2.ResultGoodsCouponV2View;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import framework.base.BasePresenter;

/** Shows the coupon widget: its title over the list of coupons; hidden while there are none. */
public final class GoodsCouponPresenter extends BasePresenter<ResultGoodsCouponV2View> {
    public GoodsCouponPresenter(ResultGoodsCouponV2View view) {
        super(view);
    }

    public RecyclerView getCouponList() {
        return (RecyclerView) getView().findCachedViewById(R.id.couponListView);
    }

    public void setupList(MultiTypeAdapter adapter) {
        getCouponList().setLayoutManager(new LinearLayoutManager(getView().getContext(), RecyclerView.VERTICAL, false));
        getCouponList().setAdapter(adapter);
    }

    public void bindCoupons(ResultGoodsCouponsInfoV2 info) {
        ((TextView) getView().findCachedViewById(R.id.couponTitleView)).setText(info.getTitle());
        // GONE rather than INVISIBLE, so an empty block takes no layout space; the title is still
        // set even then.
        getView().setVisibility(info.getCoupons().isEmpty() ? View.GONE : View.VISIBLE);
    }
}
