/*
 * Shows a list of goods in a RecyclerView: each row is inflated from one item layout and filled by
 * bindGoodsItem from a GoodsBean held in goodsList. Two flags decide what a row shows. selectMode
 * swaps the numbered index badge and explain button for a check view and a subtitle prompt.
 * isAnchorMode is fixed at construction and, together with selectMode, decides whether commission
 * info and the explaining indicator appear. updateGoodsList replaces the whole list, records which
 * row fades its explain button in, and rebinds every row. Taps on the explain button, the subtitle
 * and the whole row go to three optional listener fields, which are read at tap time, so they may
 * be set before or after binding.
 */
package com.lorvodex.alpha.goods.adapter;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvodex.alpha.R;
import com.lorvodex.alpha.bean.GoodsBean;
import com.lorvodex.alpha.bean.GoodsSnapShotBean;
import com.lorvodex.alpha.bean.SubTitleBean;
import com.lorvodex.alpha.ui.widget.AlphaCheckedIndexView;
import com.lorvodex.redview.multiadapter.KotlinViewHolder;
import com.lorvodex.widgets.XYImageView;

import java.util.ArrayList;
import java.util.List;

import lib.core.alpha.goods.view.GoodsViewHelper;
import anim.flip.AnimationFactory;
import lib.common.live.util.TextFormatter;
import app.core.live.utils.FansTextFormatter;
import app.core.alpha.utils.ViewAnimUtils;
import app.core.utils.view.ViewUtils;
import app.share.theme.color.ColorUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * 主播商品列表
 */
public final class TelrorioGoodsListAdapter extends RecyclerView.Adapter<KotlinViewHolder> {
    /**
     * Used to inflate rows and to load strings, colors and drawables on every bind.
     */
    public final Context context;
    /**
     * Fixed at construction. When true, commission info can show outside select mode, and the
     * explaining indicator never shows.
     */
    public final boolean isAnchorMode;

    /**
     * Read on every bind and again at tap time. setSelectMode only stores it, so rows keep their
     * old look until they are bound again.
     */
    public boolean selectMode;
    /**
     * Index of the row whose explain button fades in on bind; -1 means none. Apart from the
     * constructor, only updateGoodsList sets it.
     */
    public int highlightPosition;
    /**
     * Owned by the adapter and changed in place. updateGoodsList copies the caller's items into
     * it, so later edits to the caller's list don't reach the adapter.
     */
    public final ArrayList<GoodsBean> goodsList;
    /**
     * Receives the row index when the subtitle is tapped in select mode; while null, such taps do
     * nothing.
     */
    public Function1<? super Integer, Unit> subTitleClickListener;
    // 1：参数GoodsBean，2：参数index
    public Function2<? super GoodsBean, ? super Integer, Unit> goodsClickListener;
    // 1：参数index，2: 参数GoodsBean，3：是否处于选择模式
    public Function3<? super Integer, ? super GoodsBean, ? super Boolean, Unit> itemCheckListener;
    /**
     * The fade-in of the highlighted row's explain button; built anew on each highlighted bind.
     */
    public Animator explainAnimator;

    static {
        // Companion declares no members, so this instance is created and then dropped.
        new Companion(null);
    }

    /**
     * Starts with an empty list, no highlighted row, and selectMode false by field default.
     */
    public TelrorioGoodsListAdapter(Context context, boolean isAnchorMode) {
        this.context = context;
        this.isAnchorMode = isAnchorMode;
        goodsList = new ArrayList<>();
        highlightPosition = -1;
    }

    /**
     * Calls updateGoodsList with a default highlight. When bit 2 of mask is set, the given
     * position is replaced by -1, so no row is highlighted. Example: mask 2 with position 5 calls
     * updateGoodsList(list, -1), while mask 0 keeps 5. obj is not read.
     */
    public static void updateGoodsList$default(TelrorioGoodsListAdapter telrorioGoodsListAdapter, List list, int position, int mask, Object obj) {
        if ((mask & 2) != 0) {
            position = -1;
        }
        telrorioGoodsListAdapter.updateGoodsList(list, position);
    }

    @Override
    public void onBindViewHolder(KotlinViewHolder kotlinViewHolder, int position) {
        Intrinsics.checkParameterIsNotNull(kotlinViewHolder, "holder");
        // RecyclerView asks only for positions below getItemCount, which is goodsList.size(); this
        // holds because goodsList changes only through updateGoodsList, which notifies.
        GoodsBean goodsBean = goodsList.get(position);
        Intrinsics.checkExpressionValueIsNotNull(goodsBean, "dataList[position]");
        bindGoodsItem(kotlinViewHolder, goodsBean, position);
    }

    /**
     * RecyclerView reuses rows, so each view touched here is set both ways (shown or hidden, text,
     * color), and nothing carries over from the item that used the row before. A view added here
     * needs handling in both mode branches. position drives the 1-based badge, the highlight check
     * and the tap callbacks.
     */
    @SuppressLint("SetTextI18n")
    public final void bindGoodsItem(KotlinViewHolder holder, GoodsBean goodsBean, int position) {
        String subTitleDesc;
        // In select mode the row becomes a checklist entry: the index badge, its background and
        // the explain button are hidden, and the check view shows the bean's choose flag.
        if (selectMode) {
            ViewUtils.hide(holder.getContainerView().findViewById(R.id.goodsCheckedIndexView));
            ViewUtils.hide(holder.getContainerView().findViewById(R.id.goodsIndexBgView));
            ViewUtils.hide(holder.getContainerView().findViewById(R.id.explainBtn));
            ViewUtils.show(holder.getContainerView().findViewById(R.id.checkedIndexView));
            AlphaCheckedIndexView alphaCheckedIndexView = (AlphaCheckedIndexView) holder.getContainerView().findViewById(R.id.checkedIndexView);
            // isChoose is an int flag; only 1 shows as checked, and any other value shows
            // unchecked.
            alphaCheckedIndexView.setChecked(goodsBean.isChoose() == 1);
            ViewUtils.show(holder.getContainerView().findViewById(R.id.subTitleView));
            TextView textView = holder.getContainerView().findViewById(R.id.goodsTitleView);
            Intrinsics.checkExpressionValueIsNotNull(textView, "holder.goodsTitleView");
            // One title line leaves room for the subtitle line shown in this mode.
            textView.setMaxLines(1);
            SubTitleBean subTitleBean2 = goodsBean.getSubTitle();
            if (subTitleBean2 == null) {
                subTitleDesc = null;
            } else {
                subTitleDesc = subTitleBean2.getDesc();
            }
            // A null subtitle bean, a null description and an empty description are treated alike:
            // the add-subtitle prompt string appears in the lighter gray.
            if (subTitleDesc == null || subTitleDesc.length() == 0) {
                ((TextView) holder.getContainerView().findViewById(R.id.subTitleView)).setTextColor(ColorUtils.getColor(com.lorvodex.xhstheme.R.color.xhsTheme_colorGrayLevel3));
                TextView textView2 = holder.getContainerView().findViewById(R.id.subTitleView);
                Intrinsics.checkExpressionValueIsNotNull(textView2, "holder.subTitleView");
                textView2.setText(context.getString(R.string.alpha_goods_add_sub_title));
            } else {
                ((TextView) holder.getContainerView().findViewById(R.id.subTitleView)).setTextColor(ColorUtils.getColor(com.lorvodex.xhstheme.R.color.xhsTheme_colorGrayLevel2));
                TextView textView3 = holder.getContainerView().findViewById(R.id.subTitleView);
                Intrinsics.checkExpressionValueIsNotNull(textView3, "holder.subTitleView");
                TextFormatter textFormatter = TextFormatter.INSTANCE;
                com.lorvodex.alpha.bean.SubTitleBean subTitleBean3 = goodsBean.getSubTitle();
                // The description goes through TextFormatter.formatText with 14, the same call
                // used for the spec text further down.
                textView3.setText(textFormatter.formatText(subTitleBean3 == null ? null : subTitleBean3.getDesc(), 14));
            }
        } else {
            ViewUtils.hide(holder.getContainerView().findViewById(R.id.checkedIndexView));
            ViewUtils.show(holder.getContainerView().findViewById(R.id.goodsCheckedIndexView));
            ViewUtils.show(holder.getContainerView().findViewById(R.id.goodsIndexBgView));
            TextView textView4 = holder.getContainerView().findViewById(R.id.goodsCheckedIndexView);
            Intrinsics.checkExpressionValueIsNotNull(textView4, "holder.goodsCheckedIndexView");
            // The badge is 1-based: the row at position 0 reads "1", and the row at position 4
            // reads "5".
            textView4.setText(String.valueOf(position + 1));
            // Both states set text, color and background: while explaining, a red stop label on
            // the buy background; otherwise a white explain label on the red rectangle. This keeps
            // a reused row from keeping the other state.
            if (goodsBean.isExplaining()) {
                TextView textView5 = holder.getContainerView().findViewById(R.id.explainBtn);
                Intrinsics.checkExpressionValueIsNotNull(textView5, "holder.explainBtn");
                textView5.setText(context.getString(R.string.alpha_goods_stop_explain));
                ((TextView) holder.getContainerView().findViewById(R.id.explainBtn)).setTextColor(ContextCompat.getColor(context, com.lorvodex.xhstheme.R.color.xhsTheme_colorRed));
                TextView textView6 = holder.getContainerView().findViewById(R.id.explainBtn);
                Intrinsics.checkExpressionValueIsNotNull(textView6, "holder.explainBtn");
                textView6.setBackground(context.getDrawable(R.drawable.alpha_bg_goods_buy));
            } else {
                TextView textView7 = holder.getContainerView().findViewById(R.id.explainBtn);
                Intrinsics.checkExpressionValueIsNotNull(textView7, "holder.explainBtn");
                textView7.setText(context.getString(R.string.alpha_goods_explain));
                ((TextView) holder.getContainerView().findViewById(R.id.explainBtn)).setTextColor(ContextCompat.getColor(context, com.lorvodex.xhstheme.R.color.xhsTheme_colorWhite));
                TextView textView8 = holder.getContainerView().findViewById(R.id.explainBtn);
                Intrinsics.checkExpressionValueIsNotNull(textView8, "holder.explainBtn");
                textView8.setBackground(context.getDrawable(R.drawable.alpha_bg_rectangle_red_middle));
            }
            // Only the row at highlightPosition runs the fade-in. Each highlighted bind cancels the
            // previous animator and builds a new one on this row's explain button. Every other row
            // shows the button at once.
            if (highlightPosition != -1 && highlightPosition == position) {
                Animator animator = explainAnimator;
                if (animator != null) {
                    animator.cancel();
                }
                AnimationFactory animationFactory2 = AnimationFactory.INSTANCE;
                TextView textView9 = holder.getContainerView().findViewById(R.id.explainBtn);
                Intrinsics.checkExpressionValueIsNotNull(textView9, "holder.explainBtn");
                // The animator is stored before it starts, so the next highlighted bind can cancel
                // it through this field.
                explainAnimator = AnimationFactory.fadeInAndRun(animationFactory2, textView9, 250L, null, 4, null);
                Animator animator2 = explainAnimator;
                if (animator2 != null) {
                    animator2.start();
                }
            } else {
                ViewUtils.show(holder.getContainerView().findViewById(R.id.explainBtn));
            }
            com.lorvodex.alpha.bean.SubTitleBean subTitleBean4 = goodsBean.getSubTitle();
            String desc = subTitleBean4 == null ? null : subTitleBean4.getDesc();
            // Outside select mode, an empty or missing description hides both the subtitle view
            // and its layout, so no blank line remains. Otherwise the text is shown without
            // formatText.
            if (desc == null || desc.length() == 0) {
                ViewUtils.hide(holder.getContainerView().findViewById(R.id.subTitleView));
                ViewUtils.hide(holder.getContainerView().findViewById(R.id.subTitleLayout));
            } else {
                ViewUtils.show(holder.getContainerView().findViewById(R.id.subTitleView));
                ViewUtils.show(holder.getContainerView().findViewById(R.id.subTitleLayout));
                ((TextView) holder.getContainerView().findViewById(R.id.subTitleView)).setTextColor(ColorUtils.getColor(com.lorvodex.xhstheme.R.color.xhsTheme_colorGrayLevel3));
                TextView textView10 = holder.getContainerView().findViewById(R.id.subTitleView);
                Intrinsics.checkExpressionValueIsNotNull(textView10, "holder.subTitleView");
                com.lorvodex.alpha.bean.SubTitleBean subTitleBean5 = goodsBean.getSubTitle();
                textView10.setText(subTitleBean5 == null ? null : subTitleBean5.getDesc());
                ((TextView) holder.getContainerView().findViewById(R.id.subTitleView)).setCompoundDrawablesWithIntrinsicBounds((Drawable) null, (Drawable) null, (Drawable) null, (Drawable) null);
            }
        }
        TextView textView11 = holder.getContainerView().findViewById(R.id.textSpecDesc);
        Intrinsics.checkExpressionValueIsNotNull(textView11, "holder.textSpecDesc");
        String specDesc = goodsBean.getSpecDesc();
        // z serves twice: first as the commission layout's visibility, then as the direction
        // icon's visibility.
        boolean z = false;
        // Spec text is hidden when null or empty, but its text is set below in every case.
        if (specDesc == null || specDesc.length() == 0) {
            ViewUtils.hide(textView11);
        } else {
            ViewAnimUtils.setVisibleWithDelay$default(textView11, false, 0L, 3, null);
        }
        TextView textView12 = holder.getContainerView().findViewById(R.id.textSpecDesc);
        Intrinsics.checkExpressionValueIsNotNull(textView12, "holder.textSpecDesc");
        textView12.setText(TextFormatter.INSTANCE.formatText(goodsBean.getSpecDesc(), 14));
        RelativeLayout relativeLayout = holder.getContainerView().findViewById(R.id.layoutReward);
        Intrinsics.checkExpressionValueIsNotNull(relativeLayout, "holder.layoutReward");
        // Commission info shows only for telrorio goods, and only to the anchor or in select mode.
        if (goodsBean.isTelrorioGoods() && (isAnchorMode || selectMode)) {
            z = true;
        }
        ViewAnimUtils.setVisible$default(relativeLayout, z, false, 2, null);
        TextView textView13 = holder.getContainerView().findViewById(R.id.textRewardRate);
        Intrinsics.checkExpressionValueIsNotNull(textView13, "holder.textRewardRate");
        // The rate text is filled even when the commission layout is hidden, so it is already
        // correct if a later bind shows the layout.
        textView13.setText(context.getString(R.string.alpha_goods_total_rate_desc, FansTextFormatter.INSTANCE.formatRate(goodsBean.getTotalRate())));
        TextView textView14 = holder.getContainerView().findViewById(R.id.textRewardTime);
        Intrinsics.checkExpressionValueIsNotNull(textView14, "holder.textRewardTime");
        // No countdown when the bean reports no end time or when isTaoBaoSource reports true; in
        // both cases the time view is hidden.
        boolean noCountdown = goodsBean.isEndTimeNull() || goodsBean.isTaoBaoSource();
        if (noCountdown) {
            ViewUtils.hide(textView14);
        } else {
            ViewAnimUtils.setVisibleWithDelay$default(textView14, false, 0L, 3, null);
        }
        GoodsSnapShotBean snapshot = goodsBean.getSnapshot();
        if (snapshot != null) {
            TextView textView15 = holder.getContainerView().findViewById(R.id.textRewardTime);
            Intrinsics.checkExpressionValueIsNotNull(textView15, "holder.textRewardTime");
            // Remaining time is computed from the wall clock at bind time, so the shown value
            // stays fixed until the row is bound again.
            textView15.setText(FansTextFormatter.INSTANCE.formatRemainingTime(System.currentTimeMillis(), snapshot.getEndTime()));
        }
        ImageView imageView = holder.getContainerView().findViewById(R.id.goodsDirectionView);
        Intrinsics.checkExpressionValueIsNotNull(imageView, "holder.goodsDirectionView");
        if (goodsBean.isTelrorioGoods()) {
            Boolean hasGoodsDirection = null;
            GoodsSnapShotBean snapshot2 = goodsBean.getSnapshot();
            if (snapshot2 != null) {
                hasGoodsDirection = Boolean.valueOf(snapshot2.hasGoodsDirection());
            }
            // Reusing z is sound because z can only be true here for telrorio goods. For other goods
            // it stays false, so the direction icon shows only for telrorio goods whose snapshot
            // reports a direction.
            z = Intrinsics.areEqual(hasGoodsDirection, true);
        }
        ViewAnimUtils.setVisible$default(imageView, z, false, 2, null);
        // The explaining indicator needs all three conditions: not anchor mode, select mode, and
        // goods being explained. The else branch stops the animation, so a reused row doesn't keep
        // it running.
        if (!isAnchorMode && selectMode && goodsBean.isExplaining()) {
            ViewUtils.show(holder.getContainerView().findViewById(R.id.explainView));
            ImageView imageView2 = holder.getContainerView().findViewById(R.id.explainImageView);
            Intrinsics.checkExpressionValueIsNotNull(imageView2, "holder.explainImageView");
            GoodsViewHelper.startExplainAnim(imageView2);
        } else {
            ViewUtils.hide(holder.getContainerView().findViewById(R.id.explainView));
            ImageView imageView3 = holder.getContainerView().findViewById(R.id.explainImageView);
            Intrinsics.checkExpressionValueIsNotNull(imageView3, "holder.explainImageView");
            GoodsViewHelper.stopExplainAnim(imageView3);
        }
        TextView textView16 = holder.getContainerView().findViewById(R.id.explainBtn);
        Intrinsics.checkExpressionValueIsNotNull(textView16, "holder.explainBtn");
        // The tap actions are local classes that capture goodsBean and position from this bind.
        // These values stay current because updateGoodsList rebinds every row, and each listener
        // field is read only when a tap happens.
        class ExplainClick extends Lambda<Unit> implements Function0<Unit> {
            ExplainClick() {
                super(0);
            }

            @Override
            public Unit invoke() {
                invokeAction();
                return Unit.INSTANCE;
            }

            public final void invokeAction() {
                // A null listener makes the tap do nothing.
                Function2 function2 = getGoodsClickListener();
                if (function2 != null) {
                    Unit unit = (Unit) function2.invoke(goodsBean, position);
                }
            }
        }
        // The explain button passes the bean and its index to goodsClickListener whatever the
        // mode, though select mode hides the button.
        ViewAnimUtils.setClickAction(textView16, 0L, new ExplainClick(), 1, null);
        TextView textView17 = holder.getContainerView().findViewById(R.id.subTitleView);
        Intrinsics.checkExpressionValueIsNotNull(textView17, "holder.subTitleView");
        class SubTitleClick extends Lambda<Unit> implements Function0<Unit> {
            SubTitleClick() {
                super(0);
            }

            @Override
            public Unit invoke() {
                invokeAction();
                return Unit.INSTANCE;
            }

            public final void invokeAction() {
                Function1 function1;
                // selectMode is read at tap time rather than bind time, so it reflects any
                // setSelectMode call made since the row was bound.
                if (getSelectMode() && (function1 = getSubTitleClickListener()) != null) {
                    Unit unit = (Unit) function1.invoke(position);
                }
            }
        }
        ViewAnimUtils.setClickAction(textView17, 0L, new SubTitleClick(), 1, null);
        class ItemClick extends Lambda<Unit> implements Function0<Unit> {
            ItemClick() {
                super(0);
            }

            @Override
            public Unit invoke() {
                invokeAction();
                return Unit.INSTANCE;
            }

            public final void invokeAction() {
                Function3 function3 = getItemCheckListener();
                if (function3 != null) {
                    // The third argument is selectMode at the moment of the tap, not at bind time.
                    Unit unit = (Unit) function3.invoke(position, goodsBean, getSelectMode());
                }
            }
        }
        // The whole row takes the item tap; the explain button and subtitle have their own actions
        // set above.
        ViewAnimUtils.setClickAction(holder.getContainerView(), 0L, new ItemClick(), 1, null);
        TextView textView18 = holder.getContainerView().findViewById(R.id.textSaleNumber);
        Intrinsics.checkExpressionValueIsNotNull(textView18, "holder.textSaleNumber");
        // The sales line shows only for a non-null count. A null count still formats as 0 for the
        // hidden text, so formatCount never receives null.
        ViewAnimUtils.setVisible$default(textView18, goodsBean.getSalesNum() != null, false, 2, null);
        Long salesNum = goodsBean.getSalesNum();
        String currentCount = FansTextFormatter.INSTANCE.formatCount(salesNum == null ? 0L : salesNum.longValue());
        TextView textView19 = holder.getContainerView().findViewById(R.id.textSaleNumber);
        Intrinsics.checkExpressionValueIsNotNull(textView19, "holder.textSaleNumber");
        textView19.setText(context.getString(R.string.alpha_goods_already_num, currentCount));
        ((XYImageView) holder.getContainerView().findViewById(R.id.goodsImageView)).setImageURI(goodsBean.getImage());
        TextView textView20 = holder.getContainerView().findViewById(R.id.goodsTitleView);
        Intrinsics.checkExpressionValueIsNotNull(textView20, "holder.goodsTitleView");
        XYImageView xYImageView = holder.getContainerView().findViewById(R.id.goodsTagView);
        Intrinsics.checkExpressionValueIsNotNull(xYImageView, "holder.goodsTagView");
        // GoodsViewHelper fills the title text and its tag image together from the bean.
        GoodsViewHelper.bindTitleTag(textView20, xYImageView, goodsBean);
        List priceList = goodsBean.getPriceList();
        List coupon = goodsBean.getCoupon();
        String priceDesc = goodsBean.getPriceDesc();
        TextView textView21 = holder.getContainerView().findViewById(R.id.salePriceView);
        Intrinsics.checkExpressionValueIsNotNull(textView21, "holder.salePriceView");
        TextView textView22 = holder.getContainerView().findViewById(R.id.memberPriceView);
        Intrinsics.checkExpressionValueIsNotNull(textView22, "holder.memberPriceView");
        TextView textView23 = holder.getContainerView().findViewById(R.id.liveCouponView);
        Intrinsics.checkExpressionValueIsNotNull(textView23, "holder.liveCouponView");
        TextView textView24 = holder.getContainerView().findViewById(R.id.textPriceDesc);
        Intrinsics.checkExpressionValueIsNotNull(textView24, "holder.textPriceDesc");
        // null fills the slot after the coupon view; the price description goes to textPriceDesc.
        GoodsViewHelper.bindPrices(priceList, coupon, priceDesc, textView21, textView22, textView23, null, textView24);
        // The interest view is hidden on every bind of this list.
        ViewUtils.hide(holder.getContainerView().findViewById(R.id.liveInterestView));
    }

    /**
     * Replaces the content and the highlight. list must not be goodsList itself, because clear
     * runs first and would leave nothing to copy. A position of -1 or one past the end matches no
     * row, so no fade-in runs.
     */
    public final void updateGoodsList(List<GoodsBean> list, int position) {
        Intrinsics.checkParameterIsNotNull(list, "list");
        highlightPosition = position;
        goodsList.clear();
        goodsList.addAll(list);
        // A whole-set notify makes every visible row rebind, which restarts the highlight fade-in
        // and refreshes the positions captured by the tap actions.
        notifyDataSetChanged();
    }

    public final void setSubTitleClickListener(Function1<? super Integer, Unit> subTitleClickListener) {
        this.subTitleClickListener = subTitleClickListener;
    }

    public final void setGoodsClickListener(Function2<? super GoodsBean, ? super Integer, Unit> goodsClickListener) {
        this.goodsClickListener = goodsClickListener;
    }

    public final void setItemCheckListener(Function3<? super Integer, ? super GoodsBean, ? super Boolean, Unit> itemCheckListener) {
        this.itemCheckListener = itemCheckListener;
    }

    public final void onSelectModeChanged(boolean selectMode) {
    }

    public final boolean getSelectMode() {
        return selectMode;
    }

    /**
     * The cast only narrows the stored wildcard type. Generics are erased, so no check happens at
     * runtime; the same holds for the other two getters.
     */
    public final Function2<GoodsBean, Integer, Unit> getGoodsClickListener() {
        return (Function2<GoodsBean, Integer, Unit>) goodsClickListener;
    }

    /**
     * Only stores the flag. Call updateGoodsList or another notify afterwards for rows to switch
     * layout.
     */
    public final void setSelectMode(boolean enabled) {
        selectMode = enabled;
    }

    public final Function3<Integer, GoodsBean, Boolean, Unit> getItemCheckListener() {
        return (Function3<Integer, GoodsBean, Boolean, Unit>) itemCheckListener;
    }

    public final Function1<Integer, Unit> getSubTitleClickListener() {
        return (Function1<Integer, Unit>) subTitleClickListener;
    }

    @Override
    public int getItemCount() {
        return goodsList.size();
    }

    @Override
    public KotlinViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        // attachToRoot is false because RecyclerView adds the row to the parent itself. The parent
        // is still passed so the row's layout params are built for it.
        View inflate = LayoutInflater.from(context).inflate(R.layout.alpha_item_telrorio_goods, viewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "LayoutInflater.from(cont\u2026cee_goods, parent, false)");
        return new KotlinViewHolder(inflate);
    }

    /**
     * Holds no members; the static block creates an instance of it.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

}
