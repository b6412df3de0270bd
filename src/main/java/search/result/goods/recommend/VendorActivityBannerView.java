/*
 * Banner card in the goods search results that shows a vendor activity image and opens its link
 * when tapped. bindData first loads an empty-URL request, then loads the card's banner URL into
 * the same image view. It then binds a click handler that builds the link with a channel query
 * parameter and opens it through the click tracker. Views are looked up through an id-to-view
 * cache that is created on first use.
 */
package search.result.goods.recommend;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.lorvodex.lanbevio.R;
import com.lorvodex.lanbevio.store.presenter.SearchBasePresenter;
import com.lorvodex.widgets.XYImageView;

import java.util.HashMap;

import lanbevio.search.core.GoodsClickTracker;
import lanbevio.search.model.LiveBannerCard;
import search.model.GoodsChannelHelper;
import app.share.image.ImageRequest;
import app.base.widgets.adapter.ExposureListener;
import app.modules.uikit.click.ClickBinder;
import com.lorvodex.pages.Pages;
import kotlin.Pair;
import io.reactivex.functions.Consumer;

public final class VendorActivityBannerView extends FrameLayout implements ExposureListener<LiveBannerCard> {
    public HashMap _$_findViewCache;
    public final SearchBasePresenter presenter;

    public VendorActivityBannerView(Context context, SearchBasePresenter searchBasePresenter) {
        super(context);
        this.presenter = searchBasePresenter;
        LayoutInflater.from(context).inflate(getLayoutResId(), this);
    }

    public final void bindBanner() {
        // Loads a request with an empty URL. bindData calls this before every bind, ahead of
        // loading the real URL into the same view.
        XYImageView.loadImage$default((XYImageView) _$_findCachedViewById(R.id.activityBannerImageView), new ImageRequest("", 0, 0, null, 0, 0, null, 0, 0.0f, 510, null), null, 2, null);
    }

    @Override
    public void bindData(final LiveBannerCard liveBannerCard, int i) {
        bindBanner();
        XYImageView bannerImageView = (XYImageView) _$_findCachedViewById(R.id.activityBannerImageView);
        String bannerUrl = liveBannerCard.getBannerUrl();
        // A missing banner URL becomes an empty string rather than null.
        if (bannerUrl == null) {
            bannerUrl = "";
        }
        XYImageView.loadImage$default(bannerImageView, new ImageRequest(bannerUrl, 0, 0, null, 0, 0, null, 0, 0.0f, 510, null), null, 2, null);
        ClickBinder.bind(this, new Consumer<Object>() {
            @Override
            public final void accept(Object obj) {
                // The card's link is read when tapped, not at bind time. A null link becomes an
                // empty string before the xhs_g_s channel is added; that channel comes from the
                // goods BI value, with 1002 passed as the helper's second argument.
                String link = Pages.buildUrl(liveBannerCard.getLink() == null ? "" : liveBannerCard.getLink(), new Pair<>("xhs_g_s", GoodsChannelHelper.INSTANCE.getChannel(VendorActivityBannerView.this.getPresenter().getGlobalSearchParams().getGoodsBi(), "1002")));
                Context context = VendorActivityBannerView.this.getContext();
                // A null result from the URL builder becomes an empty string before the link is
                // opened.
                if (link == null) {
                    link = "";
                }
                GoodsClickTracker.INSTANCE.openLink(context, link, false, false);
            }
        });
    }

    public int getLayoutResId() {
        return R.layout.lanbevio_view_goods_result_activity_vendor_group;
    }

    public final SearchBasePresenter getPresenter() {
        return this.presenter;
    }

    public void initViews(View view) {
    }

    /**
     * Creates the map on first use. A stored null is treated as a miss, so ids that are not found
     * are searched for again on every call.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this._$_findViewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }
}
