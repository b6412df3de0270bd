/*
 * Binds GoodsItem search results to ad goods cards. onCreateViewHolder gives each holder an empty
 * FrameLayout, and the holder adds a GoodsView into it, built for the one- or two-column layout
 * chosen by the binder's single flag. On every bind, a new GoodsIconBridge is wrapped in a fresh
 * presenter through bindBridge. That presenter then receives a GoodsCardData made by
 * createItemModel from the item's image, GIF, prices, favourite count, sorted tags and vendor. The
 * bridge passes load and exposure callbacks to the listener with the holder's adapter position and
 * supplies the icons the card asks for.
 */
package com.lorvodex.lanbevio.search.result.goods.itembinder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lorvodex.lanbevio.entities.GoodsPriceInfo;
import com.lorvodex.entities.PromotionTagsBean;
import com.lorvodex.entities.VideoInfo;
import com.lorvodex.redview.multiadapter.KotlinViewHolder;
import com.lorvodex.xhstheme.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;

import kotlin.NoWhenBranchMatchedException;

import app.ad.bean.TagBean;
import app.ad.bean.IconBean;
import ad.goods.card.GoodsAdPresenter;
import ad.goods.card.GoodsIconBridge;
import ad.goods.card.GoodsView;
import ad.goods.card.GoodsIconType;
import ad.goods.card.GoodsCardData;
import ad.goods.card.GoodsAdFactory;
import com.lorvodex.redview.multiadapter.ItemBinder;
import app.share.utils.resource.ResourceUtils;
import lanbevio.search.model.GoodsItem;
import lib.core.search.page.result.goods.binder.AdResourceWhenMappings;
import lib.core.search.page.result.goods.binder.ItemActionListener;
import search.helpers.SearchUtils;
import search.helpers.GoodsTrackHelper;
import app.share.theme.color.ColorUtils;

import kotlin.collections.CollectionsKt;

public final class ResultAdsGoodsItemBinder extends ItemBinder<GoodsItem, ResultAdsGoodsItemBinder.ResultAdsGoodsItemHolder> {
    /**
     * Receives onFirstAction when the card reports it is loaded and onSecondAction when it reports
     * exposure.
     */
    public final ItemActionListener listener;

    public final class ResultAdsGoodsItemHolder extends KotlinViewHolder {
        /**
         * Built once per holder from the outer binder's single flag and reused for every item
         * bound to that holder.
         */
        public final GoodsView adHelper = GoodsAdFactory.INSTANCE.createView(getContext(), single);
        /**
         * Null until bindBridge runs; each bind replaces it with a new presenter.
         */
        public GoodsAdPresenter adBinding;
        public HashMap viewCache;

        // Looks up a view inside the container once and caches the result.
        public View findItemView(int id) {
            if (this.viewCache == null) {
                this.viewCache = new HashMap();
            }
            View view = (View) this.viewCache.get(Integer.valueOf(id));
            if (view == null) {
                View containerView = getContainerView();
                // With no container view, null is returned and nothing is cached.
                if (containerView == null) {
                    return null;
                }
                view = containerView.findViewById(id);
                this.viewCache.put(Integer.valueOf(id), view);
            }
            return view;
        }

        public ResultAdsGoodsItemHolder(View view) {
            super(view);
            // Relies on the view already having layout params, which onCreateViewHolder sets
            // before it builds the holder.
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            view.setLayoutParams(layoutParams);
            // The FrameLayout from onCreateViewHolder is a ViewGroup, so the ad view is always
            // added on that path.
            if (view instanceof ViewGroup) {
                ((ViewGroup) view).addView(this.adHelper.getAdView(), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }

        public final GoodsAdPresenter getAdBinding() {
            return this.adBinding;
        }

        public final void bindBridge(GoodsIconBridge adBridge) {
            // Mask 4 leaves the third presenter argument at its default; a new presenter is made
            // on every call.
            this.adBinding = GoodsAdFactory.createPresenter$default(GoodsAdFactory.INSTANCE, this.adHelper, adBridge, null, 4, null);
        }
    }

    // Picks the badge for the stock status: 2 sold out, 3 coming soon, 4 off shelf.
    public final Drawable getStatusDrawable(Context context, int stockStatus) {
        if (stockStatus == 2) {
            return ResourceUtils.getDrawable(context, com.lorvodex.lanbevio.R.drawable.lanbevio_icon_soldout_small);
        }
        if (stockStatus == 3) {
            return ResourceUtils.getDrawable(context, R.drawable.xhs_theme_icon_goods_coming_small);
        }
        // Any other status, 0 or 1 for example, gives null, so no badge is shown.
        if (stockStatus != 4) {
            return null;
        }
        return ResourceUtils.getDrawable(context, R.drawable.xhs_theme_icon_goods_offsell_small);
    }

    public final ItemActionListener getListener() {
        return this.listener;
    }

    public ResultAdsGoodsItemBinder(ItemActionListener itemActionListener) {
        // Without a flag the binder builds the two-column card.
        this(itemActionListener, false);
    }

    /** single: the one-column ad card (ResultAdsGoodsVerticalItemBinder), else the two-column one. */
    public final boolean single;

    public ResultAdsGoodsItemBinder(ItemActionListener itemActionListener, boolean single) {
        this.listener = itemActionListener;
        this.single = single;
    }

    public final GoodsCardData createItemModel(GoodsItem goodsItem, ResultAdsGoodsItemHolder resultAdsGoodsItemHolder) {
        IconBean imageInfo;
        VideoInfo videoInfo = goodsItem.getVideoInfo();
        if (videoInfo != null) {
            // A GIF preview is used only when the item has video and a non-empty GIF URL;
            // otherwise the image info stays null.
            String gifUrl = !goodsItem.getHasVideo() ? null : videoInfo.getGifUrl();
            if (gifUrl == null || gifUrl.length() == 0) {
                imageInfo = null;
            } else {
                imageInfo = new IconBean(gifUrl, videoInfo.getWidth(), videoInfo.getHeight());
            }
        } else {
            imageInfo = null;
        }
        // Each price is taken from the entry with its type, and a later entry of the same type
        // overrides an earlier one. Unknown types are ignored, and a missing type leaves its price
        // null.
        Iterator it = goodsItem.getPriceBeanList().iterator();
        String originPrice = null;
        String memberPrice = null;
        String salePrice = null;
        while (it.hasNext()) {
            GoodsPriceInfo goodsPriceInfo = (GoodsPriceInfo) it.next();
            String type = goodsPriceInfo.getType();
            // The hash selects a candidate type, and equals then confirms it, so strings that only
            // share a hash do not match.
            int hashCode = type.hashCode();
            if (hashCode != -47266972) {
                if (hashCode != 1161577297) {
                    if (hashCode == 2085310192 && type.equals("origin_price")) {
                        originPrice = goodsPriceInfo.getPrice();
                    }
                } else if (type.equals("sale_price")) {
                    salePrice = goodsPriceInfo.getPrice();
                }
            } else if (type.equals("member_price")) {
                memberPrice = goodsPriceInfo.getPrice();
            }
        }
        String favText = null;
        // The favourite text is set only when showFav is on and the formatted count is non-empty.
        // The count is the single argument to the string resource used as the format.
        if (goodsItem.getFavInfo().getShowFav()) {
            CharSequence favCount = SearchUtils.INSTANCE.formatCountString(goodsItem.getFavInfo().getFavCount());
            if (favCount.length() > 0) {
                String string = resultAdsGoodsItemHolder.getResource().getString(com.lorvodex.lanbevio.R.string.lanbevio_result_goods_text);
                Object[] formatArgs = {favCount};
                favText = String.format(string, Arrays.copyOf(formatArgs, formatArgs.length));
            }
        }
        ArrayList arrayList = new ArrayList();
        if (!goodsItem.getTagsBeanList().isEmpty()) {
            // Sorts the item's own tag list in place by index. Tags with a null or empty name are
            // then dropped from the card.
            CollectionsKt.sortWith(goodsItem.getTagsBeanList(), PromotionTagComparator.INSTANCE);
            for (PromotionTagsBean promotionTagsBean : goodsItem.getTagsBeanList()) {
                CharSequence tagName = promotionTagsBean.getName();
                if (!(tagName == null || tagName.length() == 0)) {
                    arrayList.add(new TagBean(promotionTagsBean.getType(), promotionTagsBean.getName()));
                }
            }
        }
        ArrayList arrayList4 = arrayList;
        String title = goodsItem.getTitle();
        String desc = goodsItem.getDesc();
        IconBean imageInfo3 = new IconBean(goodsItem.getImage(), goodsItem.getWidth(), goodsItem.getHeight());
        String name = goodsItem.getVendorInfo().getName();
        // The vendor icon is given a size of 0 × 0.
        IconBean imageInfo4 = new IconBean(goodsItem.getVendorInfo().getIcon(), 0, 0);
        boolean hasVideo = goodsItem.getHasVideo();
        // An ad goods card always carries its ad label (the goods' ad info has no flag for it).
        return new GoodsCardData(title, desc, imageInfo3, imageInfo, originPrice, salePrice, memberPrice, favText, name, imageInfo4, arrayList4, hasVideo, goodsItem.getAdsInfo().getId(), goodsItem.getAdsInfo().getTrackId(), true);
    }

    @Override
    public void onBindViewHolder(final ResultAdsGoodsItemHolder resultAdsGoodsItemHolder, final GoodsItem goodsItem) {
        // Each bind makes a new bridge that captures this holder and this item, so its callbacks
        // always refer to the item bound last.
        resultAdsGoodsItemHolder.bindBridge(new GoodsIconBridge() {
            @Override
            public boolean isClickable() {
                // The card counts as clickable only when GoodsTrackHelper already holds this goods
                // id.
                return GoodsTrackHelper.INSTANCE.containsGoodsId(goodsItem.getId());
            }

            @Override
            public boolean isExposed() {
                // Reports exposure with the holder's position at the moment of the call and always
                // answers true.
                ResultAdsGoodsItemBinder.this.getListener().onSecondAction(resultAdsGoodsItemHolder.getAdapterPosition(), goodsItem);
                return true;
            }

            @Override
            public Drawable createDrawable(GoodsIconType adResource) {
                // Maps the icon type through the generated ordinal table to cases 1 to 5; any
                // other value throws NoWhenBranchMatchedException.
                int i = AdResourceWhenMappings.$EnumSwitchMapping$0[adResource.ordinal()];
                if (i == 1) {
                    return ColorUtils.getDrawable(com.lorvodex.lanbevio.R.drawable.lanbevio_icon_result_goods_want_buy);
                }
                if (i == 2) {
                    // May return null for stock statuses that have no badge.
                    return ResultAdsGoodsItemBinder.getStatusDrawableOf(ResultAdsGoodsItemBinder.this, resultAdsGoodsItemHolder.getContext(), goodsItem.getStockStatus());
                }
                if (i == 3) {
                    // The arrow is tinted with separate grey colours for day and night themes.
                    return ColorUtils.getTintedDrawable(R.drawable.arrow_right_right_m, R.color.xhsTheme_colorGrayLevel3, R.color.xhsTheme_colorGrayLevel3_night);
                }
                if (i == 4) {
                    return ResourceUtils.getDrawable(resultAdsGoodsItemHolder.getContext(), com.lorvodex.lanbevio.R.drawable.lanbevio_icon_little_red_card);
                }
                if (i != 5) {
                    throw new NoWhenBranchMatchedException();
                }
                return ResourceUtils.getDrawable(resultAdsGoodsItemHolder.getContext(), com.lorvodex.lanbevio.R.drawable.lanbevio_icon_goods_gif);
            }

            @Override
            public boolean isLoaded() {
                // Reports the load with the current adapter position and always answers true.
                ResultAdsGoodsItemBinder.this.getListener().onFirstAction(resultAdsGoodsItemHolder.getAdapterPosition(), goodsItem);
                return true;
            }
        });
        // Set just above by bindBridge, so the card data is built only after the new presenter
        // exists.
        GoodsAdPresenter adBinding = resultAdsGoodsItemHolder.getAdBinding();
        if (adBinding != null) {
            adBinding.bind(createItemModel(goodsItem, resultAdsGoodsItemHolder));
        }
    }

    @Override
    public ResultAdsGoodsItemHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // The bare frame matches the parent's width and wraps its height; the holder constructor
        // adds the ad view into it.
        FrameLayout frameLayout = new FrameLayout(viewGroup.getContext());
        frameLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ResultAdsGoodsItemHolder(frameLayout);
    }

    /**
     * A static entry point that lets the anonymous bridge reach getStatusDrawable on the binder
     * instance it is given.
     */
    public static final Drawable getStatusDrawableOf(ResultAdsGoodsItemBinder resultAdsGoodsItemBinder, Context context, int stockStatus) {
        return resultAdsGoodsItemBinder.getStatusDrawable(context, stockStatus);
    }
}
