/*
 * Binds one goods search result into a grid cell, filling the title and description, price, cover
 * image, vendor icon and name, want-buy count, promotion tags, stock cover, video badge and live
 * tag from a GoodsItem. A full bind runs bindItem and then bindClickListeners. bindItem calls the
 * smaller bind helpers in a fixed sequence, and each helper finds its views again through the
 * holder's container view. A bind whose payload is the read status only turns the title and
 * description gray. Clicks on the cell, the vendor icon or the vendor brand row go to the listener
 * given at construction, together with the holder's adapter position at the time of the click.
 */
package search.result.goods.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.lorvodex.lanbevio.R;
import com.lorvodex.lanbevio.store.result.itemview.goods.GoodsCoverView;
import com.lorvodex.lanbevio.store.result.itemview.goods.ResultGoodsPriceView;
import com.lorvodex.lanbevio.store.result.viewmodel.helper.ResultGoodsParser;
import com.lorvodex.entities.UserLiveState;
import com.lorvodex.redview.multiadapter.KotlinViewHolder;
import com.lorvodex.widgets.XYImageView;

import java.util.List;

import com.lorvodex.redview.multiadapter.ItemBinder;
import app.share.image.AvatarShape;
import app.share.image.ImageRequest;
import app.core.live.LiveUtils;
import search.helpers.GoodsTrackHelper;
import search.helpers.ResultViewBinder;
import search.helpers.SearchUtils;
import lanbevio.search.model.GoodsItem;
import app.core.theme.DarkModeUtils;
import app.modules.uikit.click.ClickBinder;
import app.share.theme.color.ColorUtils;
import app.core.utils.view.ViewUtils;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.RoundingParams;
import io.reactivex.functions.Consumer;

/**
 * 商品列表展示
 */
public final class GoodsVerticalBinder extends ItemBinder<GoodsItem, KotlinViewHolder> {

  /**
   * Set once in the constructor and read through getListener by each click handler, so every cell
   * bound by this binder reports to the same listener.
   */
  public final GoodsItemListener listener;

  public GoodsVerticalBinder(GoodsItemListener listener) {
    this.listener = listener;
  }


  public final GoodsItemListener getListener() {
    return this.listener;
  }

  /**
   * The tag is shown only when a state is present and its live state equals LIVE_STATE_LIVE; a
   * null state counts as not live. A new LiveTagAnimationPlayer is created for the holder on each
   * call and passed to showOrHide as its third argument.
   */
  public final void bindLiveTag(final UserLiveState userLiveState, KotlinViewHolder kotlinViewHolder) {
    boolean isLive = true;
    if (userLiveState == null || userLiveState.getLiveState() != LiveUtils.LIVE_STATE_LIVE) {
      isLive = false;
    }
    ViewUtils.showOrHide(kotlinViewHolder.getContainerView().findViewById(R.id.liveTagLottieLayout), isLive, new LiveTagAnimationPlayer(kotlinViewHolder));
  }

  /**
   * Acts only when the context is not in light mode. Otherwise the cover placeholder and want-buy
   * icons keep what the layout or an earlier bind set.
   */
  public final void applyDarkModeStyle(KotlinViewHolder kotlinViewHolder) {
    Context context = kotlinViewHolder.getContext();
    if (!DarkModeUtils.isLightMode(context)) {
      XYImageView xYImageView = (XYImageView) kotlinViewHolder.getContainerView().findViewById(R.id.mResultGoodsVerticalIvImage);
      ((GenericDraweeHierarchy) xYImageView.getHierarchy()).setOverlayImage(ColorUtils.getDrawable(context, R.color.lanbevio_bg_vertical_goods_darkmode_gray));
      Drawable drawable = ColorUtils.getDrawable(context, R.drawable.lanbevio_icon_result_goods_want_buy_night);
      // setCompoundDrawables draws a drawable only if its bounds are set, so the bounds are copied
      // from the intrinsic size here. If the resource yields null, this step is skipped, and the
      // null then clears the left icon of both want-buy views.
      if (drawable != null) {
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
      }
      ((TextView) kotlinViewHolder.getContainerView().findViewById(R.id.mResultGoodsVerticalTvWantBuy)).setCompoundDrawables(drawable, null, null, null);
      ((TextView) kotlinViewHolder.getContainerView().findViewById(R.id.mSellerBrandTvWantBuy)).setCompoundDrawables(drawable, null, null, null);
    }
  }

  /**
   * Attaches three handlers through ClickBinder: the whole cell reports onItemClick, and the
   * vendor icon and the vendor brand row both report onItemExpose. Each handler reads
   * getAdapterPosition when the click happens, so it follows later moves of the item (and gives
   * NO_POSITION, -1, once the holder is no longer in the adapter). The GoodsItem is the one
   * captured at this bind.
   */
  public final void bindClickListeners(final KotlinViewHolder kotlinViewHolder, final GoodsItem goodsItem) {
    View view = kotlinViewHolder.itemView;
    ClickBinder.bindClick(view, new Consumer<Object>() {
      @Override
      public final void accept(Object obj) {
        GoodsVerticalBinder.this.getListener().onItemClick(kotlinViewHolder.getAdapterPosition(), goodsItem);
      }
    });

    XYImageView xYImageView = (XYImageView) kotlinViewHolder.getContainerView().findViewById(R.id.mResultGoodsVerticalTvSellerIcon);
    ClickBinder.bindClick(xYImageView, new Consumer<Object>() {
      @Override
      public final void accept(Object obj) {
        GoodsVerticalBinder.this.getListener().onItemExpose(kotlinViewHolder.getAdapterPosition(), goodsItem);
      }
    });

    LinearLayout linearLayout = (LinearLayout) kotlinViewHolder.getContainerView().findViewById(R.id.mResultGoodsVerticalLlSellerBrand);
    ClickBinder.bindClick(linearLayout, new Consumer<Object>() {
      @Override
      public final void accept(Object obj) {
        GoodsVerticalBinder.this.getListener().onItemExpose(kotlinViewHolder.getAdapterPosition(), goodsItem);
      }
    });
  }

  @Override
  public void onBindViewHolder(KotlinViewHolder kotlinViewHolder, GoodsItem goodsItem, List<Object> list) {
    // An empty payload list means no partial update was asked for, so the whole list goes to the
    // superclass.
    if (list.isEmpty()) {
      super.onBindViewHolder(kotlinViewHolder, goodsItem, list);
      return;
    }
    // Each payload is checked in turn. READED_STATUS only restyles the title and description. Any
    // other entry hands the whole list to the superclass again, so two entries that are not
    // READED_STATUS lead to two such calls.
    for (Object obj : list) {
      if (obj == ResultGoodsItemDelegate.PayloadType.READED_STATUS) {
        setReadedTitleStyle(kotlinViewHolder);
      } else {
        super.onBindViewHolder(kotlinViewHolder, goodsItem, list);
      }
    }
  }

  /**
   * Gives the same gray as the read branch of bindTitleColor, but without checking
   * GoodsTrackHelper's id set, because the READED_STATUS payload already marks the item as read.
   */
  public final void setReadedTitleStyle(KotlinViewHolder kotlinViewHolder) {
    GoodsTrackHelper.INSTANCE.setGrayTextColor((TextView) kotlinViewHolder.getContainerView().findViewById(R.id.mResultGoodsVerticalTvTitle), (TextView) kotlinViewHolder.getContainerView().findViewById(R.id.mResultGoodsVerticalTvDesc));
  }

  /**
   * Sets every visual part of a cell in sequence. Dark-mode styling runs before bindFavInfo, so
   * the night want-buy icon is in place before the want-buy views are shown or hidden. The title
   * color is set after setTextPair has filled the title and description.
   */
  public final void bindItem(KotlinViewHolder kotlinViewHolder, GoodsItem goodsItem) {
    kotlinViewHolder.itemView.setBackgroundColor(ColorUtils.getColor(com.lorvodex.xhstheme.R.color.xhsTheme_colorWhite));
    // Only the first item gets a top margin of 3dp, converted with the system display metrics and
    // cut down to an int; for example, at density 2.0 that is 6px. Every other item gets 0, so a
    // recycled cell drops a margin left from an earlier first item.
    int topMargin = goodsItem.isFirstItem() ? (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) 3, Resources.getSystem().getDisplayMetrics()) : 0;
    View view = kotlinViewHolder.itemView;
    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
    // The margin is written only when the layout params belong to a StaggeredGridLayoutManager.
    // With any other params the cast yields null and this step is skipped.
    StaggeredGridLayoutManager.LayoutParams layoutParams2 = (StaggeredGridLayoutManager.LayoutParams) (!(layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) ? null : layoutParams);
    if (layoutParams2 != null) {
      layoutParams2.topMargin = topMargin;
    }
    applyDarkModeStyle(kotlinViewHolder);
    TextView textView = (TextView) kotlinViewHolder.getContainerView().findViewById(R.id.mResultGoodsVerticalTvDesc);
    TextView textView2 = (TextView) kotlinViewHolder.getContainerView().findViewById(R.id.mResultGoodsVerticalTvTitle);
    ResultViewBinder.setTextPair(textView, textView2, goodsItem.getDesc(), goodsItem.getTitle());
    ResultGoodsPriceView resultGoodsPriceView = (ResultGoodsPriceView) kotlinViewHolder.getContainerView().findViewById(R.id.mResultGoodsVerticalPriceView);
    ResultGoodsParser resultGoodsParser = ResultGoodsParser.INSTANCE;
    resultGoodsPriceView.bindModel(resultGoodsParser.getPriceInfo(goodsItem.getPriceBeanList()), true);
    XYImageView xYImageView = (XYImageView) kotlinViewHolder.getContainerView().findViewById(R.id.mResultGoodsVerticalIvImage);
    XYImageView.loadImage(xYImageView, new ImageRequest(goodsItem.getImage(), 0, 0, AvatarShape.DEFAULT, 0, 0, null, 0, 0.0f), null, 2, null);
    XYImageView xYImageView2 = (XYImageView) kotlinViewHolder.getContainerView().findViewById(R.id.mResultGoodsVerticalTvSellerIcon);
    // The vendor icon is fit-centered and has a 0.5 border in the theme's gray level 5. Because
    // setRoundAsCircle(true) is called, it is drawn as a circle, not with the 5.0 corner radius
    // set by fromCornersRadius.
    xYImageView2.setImageURI(goodsItem.getVendorInfo().getIcon());
    GenericDraweeHierarchy hierarchy = xYImageView2.getHierarchy();
    hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
    RoundingParams roundingParams = RoundingParams.fromCornersRadius(5.0f);
    roundingParams.setBorder(ColorUtils.getColor(xYImageView2.getContext(), com.lorvodex.xhstheme.R.color.xhsTheme_colorGrayLevel5), 0.5f);
    roundingParams.setRoundAsCircle(true);
    GenericDraweeHierarchy hierarchy2 = xYImageView2.getHierarchy();
    hierarchy2.setRoundingParams(roundingParams);
    // The video badge is shown when getHasVideo is true and hidden otherwise.
    ViewUtils.showOrHide$default((ImageView) kotlinViewHolder.getContainerView().findViewById(R.id.mResultGoodsVerticalIvVideo), goodsItem.getHasVideo(), null, 2, null);
    bindFavInfo(kotlinViewHolder, goodsItem);
    ((GoodsCoverView) kotlinViewHolder.getContainerView().findViewById(R.id.mResultGoodsVerticalIvCover)).setCover(goodsItem.getStockStatus());

    ResultViewBinder.addPromotionTags(kotlinViewHolder.getContext(), (LinearLayout) kotlinViewHolder.getContainerView().findViewById(R.id.mSearchGoodLlTag), goodsItem.getTagsBeanList());
    bindSellerBrand(kotlinViewHolder, goodsItem);
    bindTitleColor(kotlinViewHolder, goodsItem);
    bindLiveTag(goodsItem.getLive(), kotlinViewHolder);
  }

  /**
   * Hides both want-buy views when getShowFav is false. Otherwise it formats the count through
   * SearchUtils and adds the suffix "人种草". Only the seller-brand want-buy view shows that text,
   * and the vertical want-buy view stays hidden in both branches.
   */
  public final void bindFavInfo(KotlinViewHolder kotlinViewHolder, GoodsItem goodsItem) {
    if (!goodsItem.getFavInfo().getShowFav()) {
      ViewUtils.hide((TextView) kotlinViewHolder.getContainerView().findViewById(R.id.mResultGoodsVerticalTvWantBuy));
      ViewUtils.hide((TextView) kotlinViewHolder.getContainerView().findViewById(R.id.mSellerBrandTvWantBuy));
      return;
    }
    String str = SearchUtils.INSTANCE.formatCountString(goodsItem.getFavInfo().getFavCount()) + "人种草";
    ViewUtils.hide((TextView) kotlinViewHolder.getContainerView().findViewById(R.id.mResultGoodsVerticalTvWantBuy));
    ViewUtils.show((TextView) kotlinViewHolder.getContainerView().findViewById(R.id.mSellerBrandTvWantBuy));
    TextView textView = (TextView) kotlinViewHolder.getContainerView().findViewById(R.id.mSellerBrandTvWantBuy);
    textView.setText(str);
  }

  /**
   * A full bind fills the content first and then attaches click handlers that capture this
   * goodsItem.
   */
  @Override
  public void onBindViewHolder(KotlinViewHolder kotlinViewHolder, GoodsItem goodsItem) {
    bindItem(kotlinViewHolder, goodsItem);
    bindClickListeners(kotlinViewHolder, goodsItem);
  }

  /**
   * Items whose id GoodsTrackHelper already holds get gray text. All other items are reset to the
   * theme's gray level 2 for the description and level 1 for the title. The reset matters because
   * a recycled view may still carry the gray of an earlier read item.
   */
  public final void bindTitleColor(KotlinViewHolder kotlinViewHolder, GoodsItem goodsItem) {
    if (GoodsTrackHelper.INSTANCE.containsGoodsId(goodsItem.getId())) {
      GoodsTrackHelper.INSTANCE.setGrayTextColor((TextView) kotlinViewHolder.getContainerView().findViewById(R.id.mResultGoodsVerticalTvTitle), (TextView) kotlinViewHolder.getContainerView().findViewById(R.id.mResultGoodsVerticalTvDesc));
      return;
    }
    ((TextView) kotlinViewHolder.getContainerView().findViewById(R.id.mResultGoodsVerticalTvDesc)).setTextColor(ColorUtils.getColor(kotlinViewHolder.getContext(), com.lorvodex.xhstheme.R.color.xhsTheme_colorGrayLevel2));
    ((TextView) kotlinViewHolder.getContainerView().findViewById(R.id.mResultGoodsVerticalTvTitle)).setTextColor(ColorUtils.getColor(kotlinViewHolder.getContext(), com.lorvodex.xhstheme.R.color.xhsTheme_colorGrayLevel1));
  }

  /**
   * Always hides the vendor icon, then shows the vendor brand row with the vendor's name. The tags
   * container is shown only when the item's tag list is not empty.
   */
  public final void bindSellerBrand(KotlinViewHolder kotlinViewHolder, GoodsItem goodsItem) {
    ViewUtils.hide((XYImageView) kotlinViewHolder.getContainerView().findViewById(R.id.mResultGoodsVerticalTvSellerIcon));
    ViewUtils.show((LinearLayout) kotlinViewHolder.getContainerView().findViewById(R.id.mResultGoodsVerticalLlSellerBrand));
    TextView textView = (TextView) kotlinViewHolder.getContainerView().findViewById(R.id.mResultGoodsVerticalTvSellerBrand);
    textView.setText(goodsItem.getVendorInfo().getName());
    if (goodsItem.getTagsBeanList().isEmpty()) {
      ViewUtils.hide((RelativeLayout) kotlinViewHolder.getContainerView().findViewById(R.id.mResultGoodsVerticalLlGoodsTags));
    } else {
      ViewUtils.show((RelativeLayout) kotlinViewHolder.getContainerView().findViewById(R.id.mResultGoodsVerticalLlGoodsTags));
    }
  }

  @Override
  public KotlinViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
    // The layout is inflated with the parent only so it gets matching layout params; it is not
    // attached, because the RecyclerView attaches holders itself.
    View inflate = layoutInflater.inflate(R.layout.lanbevio_result_goods_vertical_exp_view, viewGroup, false);
    KotlinViewHolder kotlinViewHolder = new KotlinViewHolder(inflate);
    View view = kotlinViewHolder.itemView;
    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
    // The cell height is fixed at 150dp through the system display metrics; for example, at
    // density 2.0 that is 300px.
    layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 150.0f, Resources.getSystem().getDisplayMetrics());
    // Under a staggered grid the cell spans all columns. Under any other layout manager only the
    // height change applies.
    StaggeredGridLayoutManager.LayoutParams layoutParams2 = (StaggeredGridLayoutManager.LayoutParams) (!(layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) ? null : layoutParams);
    if (layoutParams2 != null) {
      layoutParams2.setFullSpan(true);
    }
    return kotlinViewHolder;
  }
}
