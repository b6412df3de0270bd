/*
 * Horizontal row of up to three banner images, inflated from a layout and bound from a session
 * banner state. bindData walks the state's banner list, loads each banner's image into the slot
 * with the same index, and binds a BannerClickListener that opens that banner's link. Banners past
 * the third are skipped, and slots without a banner keep whatever they showed before.
 */
package search.result.goods.recommend;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.lorvodex.lanbevio.R;
import com.lorvodex.lanbevio.store.presenter.SearchBasePresenter;
import com.lorvodex.widgets.XYImageView;

import java.util.ArrayList;

import lanbevio.search.model.SearchGoodsResponse;
import lanbevio.search.model.SessionBannerState;
import app.modules.uikit.click.ClickBinder;
import app.base.widgets.adapter.ExposureListener;
import kotlin.collections.CollectionsKt;

public final class GoodsSessionBannerView extends LinearLayout implements ExposureListener<SessionBannerState> {
    /**
     * View ids of the three image slots in display order. Their count sets the maximum number of
     * banners shown.
     */
    public final ArrayList<Integer> bannerIds;
    public final SearchBasePresenter presenter;

    public GoodsSessionBannerView(Context context, SearchBasePresenter searchBasePresenter) {
        super(context);
        this.presenter = searchBasePresenter;
        this.bannerIds = CollectionsKt.arrayListOf(new Integer[]{Integer.valueOf(R.id.mGoodsSessionIvBanner1), Integer.valueOf(R.id.mGoodsSessionIvBanner2), Integer.valueOf(R.id.mGoodsSessionIvBanner3)});
        LayoutInflater.from(context).inflate(getLayoutResId(), this);
        // Full width and wrap-content height with a 10dp top margin.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        int topMarginDp = 10;
        Resources system = Resources.getSystem();
        // Example: at density 3 the 10dp top margin becomes 30px.
        layoutParams.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, topMarginDp, system.getDisplayMetrics());
        setLayoutParams(layoutParams);
        setOrientation(LinearLayout.HORIZONTAL);
    }

    @Override
    public void bindData(SessionBannerState sessionBannerState, int i) {
        if (sessionBannerState != null) {
            Iterable<SearchGoodsResponse.GoodsBanner> sessionBannerEvents = sessionBannerState.getSessionBannerEvents();
            int index = 0;
            // Banners map to slots by position, so the first banner goes into the first slot. With
            // five banners, the last two are counted but not shown.
            for (Object obj : sessionBannerEvents) {
                int nextIndex = index + 1;
                // The index goes negative only after integer overflow, and in that case the Kotlin
                // index overflow error is thrown.
                if (index >= 0) {
                    SearchGoodsResponse.GoodsBanner goodsBanner = (SearchGoodsResponse.GoodsBanner) obj;
                    if (index < this.bannerIds.size()) {
                        XYImageView bannerView = (XYImageView) findViewById(this.bannerIds.get(index).intValue());
                        bannerView.setImageURI(goodsBanner.image);
                        // The listener holds this view so that it can take the view's context when
                        // it opens the link.
                        ClickBinder.bind(bannerView, new BannerClickListener(goodsBanner, this));
                    }
                    index = nextIndex;
                } else {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
            }
        }
    }

    public int getLayoutResId() {
        return R.layout.lanbevio_view_goods_session_banner;
    }

    public final SearchBasePresenter getPresenter() {
        return this.presenter;
    }

    /**
     * Empty because all setup happens in the constructor.
     */
    public void initViews(View view) {
    }
}
