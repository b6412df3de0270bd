/*
 * Image tile for one goods item in the search result list. It loads the item's picture, sizes
 * itself to the item's aspect ratio, and reports impression and click tracking. bindData must run
 * before any click or impression, because getMData, getImpressionInfo and trackEvent throw while
 * no item is bound. initViews attaches a click handler that opens the item link with a channel
 * parameter appended and then tracks a click, and reportImpression tracks an impression. Both
 * paths go through trackEvent.
 */
package search.result.goods.recommend;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lorvodex.lanbevio.store.presenter.SearchBasePresenter;
import com.lorvodex.widgets.XYImageView;
import com.lorvodex.xhstheme.R;

import lanbevio.search.core.GoodsClickTracker;
import lanbevio.search.model.GoodsItem;
import search.result.model.SearchInfo;
import search.impression2.ImpressionInfo;
import search.impression2.ImpressionProvider;
import lib.shared.search.track.TrackBuilder;
import search.model.GoodsChannelHelper;
import app.base.widgets.adapter.ExposureListener;
import app.core.theme.DarkModeUtils;
import app.modules.uikit.click.ClickBinder;
import app.share.theme.color.ColorUtils;
import lib.core.utils.screen.ScreenUtils;
import common.utils.UrlParamUtils;
import android.graphics.drawable.ColorDrawable;
import io.reactivex.functions.Consumer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import app.track.event.model.GoodsTarget;

public final class GoodsImageView extends XYImageView implements ExposureListener<GoodsItem>, ImpressionProvider {
    /**
     * Null until bindData receives a non-null item. Reads go through getMData, which throws while
     * it is unset.
     */
    public GoodsItem data;
    public int itemWidth;
    public final SearchBasePresenter presenter;
    public int position;

    public GoodsImageView(SearchBasePresenter searchBasePresenter, Context context) {
        super(context);
        this.presenter = searchBasePresenter;
        int screenWidth = ScreenUtils.getScreenWidth();
        int paddingDp = 15;
        Resources system = Resources.getSystem();
        // Half the screen width after 15dp is removed, used as the column width for aspect-ratio
        // heights. Example: a 1080px screen at density 3 gives (1080 - 45) / 2 = 517.
        this.itemWidth = (screenWidth - ((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, paddingDp, system.getDisplayMetrics()))) / 2;
        int heightDp = 245;
        Resources heightSystem = Resources.getSystem();
        // A fixed height of 245dp, which stays in place when the item reports a zero width or
        // height.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, heightDp, heightSystem.getDisplayMetrics())));
        setScaleType(ImageView.ScaleType.CENTER_CROP);
        GenericDraweeHierarchyBuilder builder = new GenericDraweeHierarchyBuilder(getResources());
        builder.setPlaceholderImage(new ColorDrawable(ColorUtils.getColor(context, R.color.xhsTheme_colorWhite)));
        builder.setBackground(new ColorDrawable(ColorUtils.getColor(context, R.color.xhsTheme_colorWhite)));
        int radiusDp = 4;
        Resources radiusSystem = Resources.getSystem();
        builder.setRoundingParams(RoundingParams.fromCornersRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, radiusDp, radiusSystem.getDisplayMetrics())));
        // In dark mode this replaces the white background set above with a gray. The white
        // placeholder is kept.
        if (!DarkModeUtils.isLightMode(context)) {
            builder.setBackground(new ColorDrawable(ColorUtils.getColor(context, com.lorvodex.lanbevio.R.color.lanbevio_bg_vertical_goods_darkmode_gray)));
        }
        setHierarchy(builder.build());
    }

    /**
     * isImpression selects impression or click for the event. The index is the adapter position
     * minus the goods start offset from SearchInfo (0 when SearchInfo is absent), and
     * PositionConfig then makes it 1-based. Example: position 7 with start 3 is tracked as index
     * 5.
     */
    public final void trackEvent(boolean isImpression) {
        int startPos;
        int pos = this.position;
        SearchInfo searchInfo = (SearchInfo) this.presenter.getStatus(Reflection.getOrCreateKotlinClass(SearchInfo.class));
        if (searchInfo != null) {
            startPos = searchInfo.getGoodsItemStartPos();
        } else {
            startPos = 0;
        }
        TrackBuilder trackBuilder = new TrackBuilder();
        trackBuilder.withEvent(new BannerEventConfig(isImpression));
        trackBuilder.withIndex(new PositionConfig(pos - startPos));
        trackBuilder.withGoodsTarget(new Function1<GoodsTarget.Builder, Unit>() {
            @Override
            public Unit invoke(GoodsTarget.Builder goodsTarget) {
                // Reads the bound item when the event is built, so this throws if no item is
                // bound.
                goodsTarget.setId(GoodsImageView.this.getMData().getId());
                return Unit.INSTANCE;
            }
        });
        trackBuilder.withSearchId(this.presenter.getGlobalSearchParams().getCurrentSearchId());
        trackBuilder.withPresenter(this.presenter);
        trackBuilder.track();
    }

    @Override
    public ImpressionInfo getImpressionInfo() {
        GoodsItem goodsItem = this.data;
        if (goodsItem != null) {
            return new ImpressionInfo(goodsItem.getId(), "goods");
        }
        // No item is bound yet, so this throws the Kotlin uninitialized-property exception named
        // after mData.
        Intrinsics.throwUninitializedPropertyAccessException("mData");
        throw null;
    }

    public int getLayoutResId() {
        return -1;
    }

    public final GoodsItem getMData() {
        GoodsItem goodsItem = this.data;
        if (goodsItem != null) {
            return goodsItem;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mData");
        throw null;
    }

    public final SearchBasePresenter getMPresenter() {
        return this.presenter;
    }

    public final int getPos() {
        return this.position;
    }

    public void initViews(View view) {
        ClickBinder.bind(this, new Consumer<Object>() {
            @Override
            public final void accept(Object obj) {
                // The link is read when tapped. The xhs_g_s channel value comes from the ads BI
                // value, with 0083 passed as the helper's second argument, and a null result
                // becomes an empty string.
                String link = UrlParamUtils.appendParam(GoodsImageView.this.getMData().getLink(), "xhs_g_s", GoodsChannelHelper.INSTANCE.getChannel(GoodsImageView.this.getMPresenter().getGlobalSearchParams().getAdsBi(), "0083"));
                if (link == null) {
                    link = "";
                }
                GoodsClickTracker.openLinkWithDefaults$default(GoodsClickTracker.INSTANCE, GoodsImageView.this.getContext(), link, false, false, 12, null);
                // The click is tracked only after the link has been handed to the tracker.
                GoodsImageView.this.trackEvent(false);
            }
        });
    }

    @Override
    public void reportImpression() {
        trackEvent(true);
    }

    @Override
    public void bindData(GoodsItem goodsItem, int i) {
        // A null item is ignored, which leaves the previous binding and size in place.
        if (goodsItem != null) {
            this.position = i;
            this.data = goodsItem;
            // The height is scaled only when both dimensions are nonzero, which avoids dividing by
            // zero. Example: with itemWidth 517 and a 600x800 item, the height is 517 * 800 / 600
            // = 689.
            if (!(goodsItem.getWidth() == 0 || goodsItem.getHeight() == 0)) {
                ViewGroup.LayoutParams layoutParams = getLayoutParams();
                // Changes the existing layout params object in place.
                layoutParams.height = (int) (((float) this.itemWidth) * ((((float) goodsItem.getHeight()) * 1.0f) / ((float) goodsItem.getWidth())));
            }
            setImageURI(goodsItem.getImage());
        }
    }

    public final void setMData(GoodsItem goodsItem) {
        this.data = goodsItem;
    }

    public final void setPos(int i) {
        this.position = i;
    }
}
