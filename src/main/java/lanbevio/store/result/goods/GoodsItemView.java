/*
 * Renders one goods card in the two-column search result list and reports what happens to it.
 * bindData stores the item and its position, sizes the image to half the screen width, then fills
 * the image, price, tags, texts and title colour. The binding, tracking and click paths read
 * mData, so they need a prior bind, and the getters throw while it is unset. Impressions and
 * clicks both go through trackEvent, which builds a TrackBuilder from the sibling config
 * functions. A click also opens the goods and records its id, which updateTitleColor then uses to
 * grey cards that were already opened.
 */
package lanbevio.store.result.goods;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvodex.lanbevio.R;
import com.lorvodex.lanbevio.store.presenter.SearchBasePresenter;
import com.lorvodex.lanbevio.store.result.itemview.ResultGoodsImageView;
import com.lorvodex.lanbevio.store.result.itemview.goods.ResultGoodsPriceView;
import com.lorvodex.lanbevio.store.result.viewmodel.helper.ResultGoodsParser;

import java.util.ArrayList;
import java.util.HashMap;

import lanbevio.search.core.GoodsClickTracker;
import search.helpers.GoodsTrackHelper;
import search.helpers.ResultViewBinder;
import lanbevio.search.model.GoodsItem;
import search.impression2.ImpressionInfo;
import search.impression2.ImpressionProvider;
import search.result.GoodsPositionInfo;
import search.result.model.SearchInfo;
import lib.shared.search.track.TrackBuilder;
import app.modules.uikit.click.ClickBinder;
import app.share.theme.color.ColorUtils;
import lib.core.utils.screen.ScreenUtils;
import app.base.widgets.adapter.ExposureListener;

import io.reactivex.functions.Consumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.track.event.model.ActionType;
import app.track.event.model.MallStoreTarget;
import app.track.event.model.PageType;

/**
 * 搜索结果
 * 双列商品卡片View
 */
@SuppressLint("ViewConstructor")
public final class GoodsItemView extends FrameLayout implements ExposureListener<GoodsItem>, ImpressionProvider {
    /**
     * Maps view ids to the child views already found, so repeated lookups skip findViewById; it is
     * created on first use.
     */
    public HashMap _$_findViewCache;
    /**
     * Source of the search parameters, the store id and the shared status objects used for
     * tracking and opening goods.
     */
    public final SearchBasePresenter presenter;
    /**
     * Bound item; it is null until bindData or setMData runs.
     */
    public GoodsItem mData;

    /**
     * Adapter position from the last bind; trackEvent turns it into an index relative to the first
     * goods item.
     */
    public int position;
    /**
     * Created lazily by bindImage and kept for later binds when this card is reused.
     */
    public ResultGoodsImageView imageView;


    public GoodsItemView(Context context, SearchBasePresenter goodsPresenter) {
        super(context);
        this.presenter = goodsPresenter;
        // Inflates the card layout directly into this FrameLayout, so the layout's views become
        // its children.
        LayoutInflater.from(context).inflate(R.layout.lanbevio_view_storesearch_result_goods,
                this);    }

    private void setGoodsItemImageFixedSize(GoodsItem goodsItem) {
        // 动态修改图片宽高
        int margin = 15;
        // Card width is half of the screen width left after a 15dp margin. For example, 1080px at
        // density 3 gives 15dp = 45px, and (1080 - 45) / 2 = 517.5, which is truncated to 517.
        int cardWidth = (int) ((ScreenUtils.getScreenWidth() - (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, margin, Resources.getSystem().getDisplayMetrics())) / 2.0f);
        // Height follows the item's aspect ratio, so 517 × 1.25 = 646.25 becomes 646. Both sizes
        // are written back into the item, where bindImage reads the height.
        int cardHeight = (int) (cardWidth * goodsItem.getImageAspectRatio());
        goodsItem.setImageWidth(cardWidth);
        goodsItem.setImageHeight(cardHeight);
    }

    public View findCachedView(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        // A null result is stored as well, but it reads back as absent, so a missing id is
        // searched for again on each call.
        View view = (View) this._$_findViewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }

    @Override public void onImpression() {
        trackEvent(true);
    }

    /**
     * Same impression tracking as onImpression, for callers that report through the provider
     * interface.
     */
    @Override
    public void reportImpression() {
        trackEvent(true);
    }

    @Override public void bindData(GoodsItem data, int pos) {
        // A null item is ignored, which leaves the previous binding in place.
        if (data == null) {
            return;
        }
        this.mData = data;
        this.position = pos;
        // Must run before bindImage, which passes on the computed image height.
        setGoodsItemImageFixedSize(data);
        bindImage();
        bindInfo();
        updateTitleColor();
    }

    public final void trackEvent(final boolean isImpression) {
        final int pos = this.position;
        // Goods may follow other rows in the list. Subtracting their start position makes the
        // tracked index count from the first goods item, and 0 is used when the presenter has no
        // position info.
        GoodsPositionInfo positionInfo = (GoodsPositionInfo) this.presenter.getStatus(Reflection.getOrCreateKotlinClass(GoodsPositionInfo.class));
        int itemStartPos = positionInfo != null ? positionInfo.getGoodsItemStartPos() : 0;
        final int goodsStartPosBySearchType = itemStartPos;

        final ActionType action = isImpression ? ActionType.impression : ActionType.click;
        GoodsItem goodsItem = this.mData;
        if (goodsItem == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mData");
            throw null;
        }

        // Recommended goods are reported under a separate page type.
        final PageType pageType = goodsItem.isRecommendGoods() ? PageType.search_result_recommend : PageType.search_result;

        TrackBuilder builder = new TrackBuilder();
        builder.withEvent(new ClickTrackConfig(pageType, action));
        builder.withIndex(new PositionTrackConfig(pos - goodsStartPosBySearchType));

        goodsItem = this.mData;
        if (goodsItem == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mData");
            throw null;
        } else {
            builder.withGoods(goodsItem);
            builder.withSearchTarget(ArrangementTrackConfig.INSTANCE);
            builder.withSearchId(this.presenter.getGlobalSearchParams().getCurrentSearchId());
            // Adds the keyword and store id of the presenter's current search.
            builder.withPresenter(presenter);

            // Fills the store id of the current search into the tracked store target
            final class StoreIdConfig extends Lambda implements Function1 {
                StoreIdConfig() {
                    super(1);
                }

                public final void applyStoreId(MallStoreTarget.Builder storeTarget) {
                    Intrinsics.checkParameterIsNotNull(storeTarget, "$receiver");
                    // Reads the store id from the presenter's global search params through the
                    // static accessor.
                    storeTarget.setStoreId(getPresenter(GoodsItemView.this).getGlobalSearchParams().getStoreId());
                }

                @Override
                public Object invoke(Object o) {
                    applyStoreId((MallStoreTarget.Builder) o);
                    return Unit.INSTANCE;
                }
            }
            builder.withStoreTarget(new StoreIdConfig());
            // Sends the record built from the configs attached above.
            builder.track();
        }
    }

    public final void handleItemClick() {
        GoodsClickTracker goodsClickTracker = GoodsClickTracker.INSTANCE;
        Context context = this.getContext();
        GoodsItem goodsItem = this.mData;
        if (goodsItem == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mData");
            throw null;
        } else {
            SearchInfo searchInfo;
            String searchId;
            // The search id comes from the presenter's SearchInfo status. It falls back to an
            // empty string when that status or its id is missing.
            goodsClickTracker.openGoods(context,
                    goodsItem,
                    this.presenter.getGlobalSearchParams().getGoodsBi(),
                    (searchInfo = (SearchInfo) this.presenter.getStatus(Reflection.getOrCreateKotlinClass(SearchInfo.class))) != null
                            && (searchId = searchInfo.getSearchId()) != null ? searchId : "");
            GoodsTrackHelper goodsTrackHelper = GoodsTrackHelper.INSTANCE;
            goodsItem = this.mData;
            if (goodsItem == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mData");
                throw null;
            }

            // Recording the id lets updateTitleColor grey this item again on later binds. The
            // direct colour change below updates the card now, without a rebind.
            goodsTrackHelper.addGoodsId(goodsItem.getId());
            GoodsTrackHelper.INSTANCE.setGrayTextColor((TextView) this.findCachedView(
                    R.id.mSearchGoodTvDesc), (TextView) findCachedView(R.id.mSearchGoodTvTitle));
        }
    }

    public final void updateTitleColor() {
        GoodsTrackHelper goodsTrackHelper = GoodsTrackHelper.INSTANCE;
        GoodsItem goodsItem = this.mData;
        if (goodsItem != null) {
            // Views are reused between items, so the else branch restores the theme colours that a
            // previously opened item may have left grey.
            if (goodsTrackHelper.containsGoodsId(goodsItem.getId())) {
                GoodsTrackHelper.INSTANCE.setGrayTextColor((TextView) findCachedView(R.id.mSearchGoodTvDesc), (TextView) findCachedView(R.id.mSearchGoodTvTitle));
            } else {
                ((TextView) findCachedView(R.id.mSearchGoodTvDesc)).setTextColor(ColorUtils.getColor(this.getContext(), com.lorvodex.xhstheme.R.color.xhsTheme_colorGrayLevel2));
                ((TextView) findCachedView(R.id.mSearchGoodTvTitle)).setTextColor(
                        ColorUtils.getColor(this.getContext(), com.lorvodex.xhstheme.R.color.xhsTheme_colorGrayLevel1));
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mData");
            throw null;
        }
    }


    public final void bindInfo() {
        final ResultGoodsPriceView priceView = (ResultGoodsPriceView) findCachedView(R.id.mSearchGoodsPriceView);
        // Price data is derived from the item's price bean list by the shared parser.
        priceView.bindModel(ResultGoodsParser.INSTANCE.getPriceInfo(this.mData.getPriceBeanList()), false);

        Context context = this.getContext();

        LinearLayout tagLayout = (LinearLayout) this.findCachedView(R.id.mSearchGoodLlTag);

        ArrayList tagsBeanList = this.mData.getTagsBeanList();
        float margin = 12;
        // Promotion tags are laid out with a 12dp offset, converted to pixels.
        ResultViewBinder.addPromotionTagsWithOffset(context, tagLayout,
                tagsBeanList, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, margin, Resources.getSystem().getDisplayMetrics()));
        final TextView tvDesc = (TextView) this.findCachedView(R.id.mSearchGoodTvDesc);
        final TextView tvTitle = (TextView) this.findCachedView(R.id.mSearchGoodTvTitle);

        String desc = this.mData.getDesc();

        // Description and title are set together as a pair.
        ResultViewBinder.setTextPair(tvDesc, tvTitle, desc, this.mData.getTitle());
    }

    public final void bindImage() {
        // The image view is created only on the first bind. It is inserted at index 0, so it comes
        // before the other children of the card root.
        if (this.imageView == null) {
            Context context = this.getContext();
            this.imageView = new ResultGoodsImageView(context);

            ((LinearLayout) findCachedView(R.id.mSearchResultGoodsCardRoot)).addView(this.imageView, 0);
        }

        ResultGoodsImageView currentImageView = this.imageView;
        if (currentImageView != null) {

            String image = this.mData.getImage();
            int imageHeight = this.mData.getImageHeight();
            boolean showFav = this.mData.getFavInfo().getShowFav();
            String favCount = this.mData.getFavInfo().getFavCount();

            boolean hasVideo = this.mData.getHasVideo();
            int stockStatus = this.mData.getStockStatus();


            // The null argument with mask 2 leaves the second parameter of bindImageInfo at its
            // default.
            ResultGoodsImageView.bindImageInfo$default(currentImageView, new GoodsImageInfo(image, imageHeight, showFav, favCount, hasVideo, stockStatus), null, 2, null);
        }

    }

    @Override
    public ImpressionInfo getImpressionInfo() {
        // Identifies the impression by goods id, under the goods type.
        return new ImpressionInfo(this.mData.getId(), "goods");
    }

    public int getLayoutResId() {
        return R.layout.lanbevio_view_storesearch_result_goods;
    }

    /**
     * Sets up the click handler and the price style, and limits the description to one line.
     */
    public void initViews(final View view) {
        // A click first tracks the click event and then opens the goods, so the tracked record
        // uses the current binding before the item id is recorded.
        ClickBinder.bindClick(this, new Consumer() {
            public final void accept(Object it) {
                trackEvent(false);
                handleItemClick();
            }
        });
        ((ResultGoodsPriceView) this.findCachedView(R.id.mSearchGoodsPriceView)).initStyle();
        ((TextView) this.findCachedView(R.id.mSearchGoodTvDesc)).setMaxLines(1);
    }

    /**
     * Throws while no item is bound, instead of returning null.
     */
    public final GoodsItem getMData() {
        GoodsItem goodsItem = this.mData;
        if (goodsItem == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mData");
            throw null;
        }
        return goodsItem;
    }


    public final void setMData(GoodsItem goodsItem) {
        // Rejects null, unlike bindData, which quietly ignores it.
        Intrinsics.checkParameterIsNotNull(goodsItem, "<set-?>");
        this.mData = goodsItem;
    }

    /**
     * Gives the local StoreIdConfig class access to the presenter.
     */
    public static final /* synthetic */ SearchBasePresenter getPresenter(GoodsItemView $this) {
        return $this.presenter;
    }

    /**
     * Static entry point that runs handleItemClick for the given view.
     */
    public static final /* synthetic */ void dispatchClick(GoodsItemView $this) {
        $this.handleItemClick();
    }

}
