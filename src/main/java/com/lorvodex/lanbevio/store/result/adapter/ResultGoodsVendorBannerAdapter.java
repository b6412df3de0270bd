/*
 * Builds views for a list of LiveBannerCard entries. Cards with a banner URL become
 * VendorActivityBannerView and the rest become SearchGoodsVendorView, each bound to the presenter.
 * The constructor copies the incoming cards into its own ArrayList and installs that list as the
 * adapter data.
 */
package com.lorvodex.lanbevio.store.result.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.FrameLayout;

import com.lorvodex.lanbevio.store.presenter.SearchBasePresenter;
import com.lorvodex.widgets.adapter.CommonRvAdapter;

import java.util.ArrayList;
import java.util.List;

import lanbevio.search.model.LiveBannerCard;
import search.result.goods.recommend.SearchGoodsVendorView;
import search.result.goods.recommend.VendorActivityBannerView;
import lib.core.utils.screen.ScreenUtils;
import app.base.widgets.adapter.ExposureListener;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ResultGoodsVendorBannerAdapter extends CommonRvAdapter<LiveBannerCard> {
    public final Context context;
    public final SearchBasePresenter presenter;
    public final ArrayList<LiveBannerCard> bannerList;

    public ExposureListener<?> createItem(int position) {
        // The case values are the types returned by getItemType: 2 for banner cards and 1 for the
        // rest. Any other value also gets a vendor view.
        switch(position) {
            case 2:
                VendorActivityBannerView bannerView = new VendorActivityBannerView(this.context, this.presenter);
                int width;
                // 多于一个 item 时横幅宽度为屏幕宽度减去 30dp，否则占满
                if (this.getData().size() > 1) {
                    int screenWidth = ScreenUtils.getScreenWidth();
                    float marginDp = 30.0F;
                    Resources system = Resources.getSystem();
                    // The width is the screen width minus 30dp converted to pixels; for example,
                    // 1080 px at density 3.0 gives 1080 - 90 = 990. The size check runs when the
                    // view is created, so a view built while the list held a single card keeps the
                    // full width.
                    width = screenWidth - (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, marginDp, system.getDisplayMetrics());
                } else {
                    // -1 is MATCH_PARENT, and the height of -2 on the next line is WRAP_CONTENT.
                    width = -1;
                }

                ((FrameLayout)bannerView).setLayoutParams(new FrameLayout.LayoutParams(width, -2));
                return bannerView;
            case 1:
                return new SearchGoodsVendorView(this.context, this.presenter);

            default:
                return new SearchGoodsVendorView(this.context, this.presenter);
        }
    }

    @Override
    public int getItemType(LiveBannerCard seller) {
        // TextUtils.isEmpty treats null and "" alike, so a card with either URL gets type 1.
        return !TextUtils.isEmpty((CharSequence)seller.getBannerUrl()) ? 2 : 1;
    }

    public ResultGoodsVendorBannerAdapter(List<LiveBannerCard> data, Context context, SearchBasePresenter presenter) {
        super((List)data);
        this.context = context;
        this.presenter = presenter;
        // The adapter works on this copy, so adding to or removing from the caller's list after
        // construction does not change bannerList.
        this.bannerList = new ArrayList();
        this.bannerList.addAll(data);
        this.setData((List)this.bannerList);
    }

    static {
        new BannerAdapterCompanion(null);
    }

    public static final class BannerAdapterCompanion {

        public BannerAdapterCompanion() {
        }

        public BannerAdapterCompanion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
