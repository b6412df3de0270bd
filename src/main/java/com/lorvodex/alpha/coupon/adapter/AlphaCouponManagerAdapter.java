/*
 * Shows a list of coupons in a RecyclerView with one inflated row per item, and reports taps on
 * each row's action button to an optional three-argument listener. setData replaces the held items
 * and refreshes every row, and onBindViewHolder passes each item to bindItem, which fills the
 * texts, the expandable description and the button label. The item objects are shared state
 * between rows and callers. Tapping the scope row flips an item's opened flag and redraws that row
 * in place. clearSendCouponId clears an item's send id and rebinds its row so the button goes back
 * to the execute label.
 */
package com.lorvodex.alpha.coupon.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvodex.alpha.R;
import com.lorvodex.alpha.bean.CouponListItemInfo;
import com.lorvodex.alpha.coupon.view.AlphaCouponDescView;
import com.lorvodex.redview.multiadapter.KotlinViewHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import coupon.animation.CouponTextUtils;
import app.core.alpha.utils.ViewAnimUtils;
import app.share.theme.color.ColorUtils;

public final class AlphaCouponManagerAdapter extends RecyclerView.Adapter<KotlinViewHolder> {
    public final Context context;
    /**
     * Owned by the adapter and filled only by setData, which copies the entries in. The item
     * objects themselves are shared, so changing an item also changes what its row shows on the
     * next bind.
     */
    public final ArrayList<CouponListItemInfo> dataList;
    /**
     * Receives the tapped item, whether it had a send id at tap time, and the position it was
     * bound at. When it is null, button taps do nothing.
     */
    public Function3<? super CouponListItemInfo, ? super Boolean, ? super Integer, Unit> clickListener;

    public AlphaCouponManagerAdapter(Context context) {
        this.context = context;
        this.dataList = new ArrayList<>();
    }

    public final Function3<CouponListItemInfo, Boolean, Integer, Unit> getClickListener() {
        // The cast only changes the static type of the stored wildcard function; because of
        // erasure it does no check at runtime.
        return (Function3<CouponListItemInfo, Boolean, Integer, Unit>) clickListener;
    }

    /**
     * Marks the row at position as no longer sending so its button returns to the execute label;
     * an index at or past the list size is ignored, but a negative index is not checked and would
     * throw.
     */
    public final void clearSendCouponId(int position) {
        if (position < this.dataList.size()) {
            this.dataList.get(position).setSendCouponId(null);
            notifyItemChanged(position);
        }
    }

    /**
     * Uses the up arrow when opened and the down arrow otherwise, with the same gray tint in both
     * cases.
     */
    public final void setArrowIcon(ImageView imageView, boolean opened) {
        if (opened) {
            ColorUtils.setTintedImage(imageView, R.drawable.arrow_up_m, R.color.xhsTheme_colorGrayLevel3, 0);
        } else {
            ColorUtils.setTintedImage(imageView, R.drawable.arrow_down_m, R.color.xhsTheme_colorGrayLevel3, 0);
        }
    }

    /**
     * Looks the views up by id on each call, then shows the description view only while the item
     * is opened and matches the arrow to that state. Bind and the scope click both call it, so the
     * row always follows the item's opened flag.
     */
    public final void updateOpenState(KotlinViewHolder kotlinViewHolder, CouponListItemInfo couponListItemInfo) {
        AlphaCouponDescView alphaCouponDescView = (AlphaCouponDescView) kotlinViewHolder.getContainerView().findViewById(R.id.couponDescView);
        ViewAnimUtils.setVisible(alphaCouponDescView, couponListItemInfo.isOpened(), false, 2, null);
        ImageView imageView = (ImageView) kotlinViewHolder.getContainerView().findViewById(R.id.imageArrow);
        setArrowIcon(imageView, couponListItemInfo.isOpened());
    }

    /**
     * Recycled holders keep whatever the previous item left behind. For that reason every
     * visibility, label and listener is set here on both branches, not only when it differs from a
     * default.
     */
    public final void bindItem(final KotlinViewHolder kotlinViewHolder, final CouponListItemInfo couponListItemInfo, final int position) {
        boolean descEmpty;
        View itemView = kotlinViewHolder.getContainerView();
        ((AlphaCouponDescView) itemView.findViewById(com.lorvodex.alpha.R.id.couponDescView)).setData(couponListItemInfo.getDescList());
        TextView textView = (TextView) itemView.findViewById(com.lorvodex.alpha.R.id.textPrice);
        textView.setText(couponListItemInfo.getAmount());
        TextView textView2 = (TextView) itemView.findViewById(com.lorvodex.alpha.R.id.textPriceDesc);
        textView2.setText(couponListItemInfo.getTypeDesc());
        TextView textView3 = (TextView) itemView.findViewById(com.lorvodex.alpha.R.id.textCouponName);
        textView3.setText(couponListItemInfo.getName());
        TextView textView4 = (TextView) itemView.findViewById(com.lorvodex.alpha.R.id.textDate);
        textView4.setText(couponListItemInfo.getTimeDesc());
        TextView textView5 = (TextView) itemView.findViewById(com.lorvodex.alpha.R.id.textNumber);
        int stock = couponListItemInfo.getStock();
        Context itemContext = itemView.getContext();
        textView5.setText(CouponTextUtils.getResidueText(stock, itemContext));
        TextView textView6 = (TextView) itemView.findViewById(com.lorvodex.alpha.R.id.textScopeDesc);
        textView6.setText(couponListItemInfo.getDesc());
        // Restores expansion from the item, so a holder reused from an opened row does not stay
        // open for a closed one.
        updateOpenState(kotlinViewHolder, couponListItemInfo);
        LinearLayout linearLayout = (LinearLayout) itemView.findViewById(R.id.layoutScope);
        CharSequence desc = couponListItemInfo.getDesc();
        // Used as a flag. It starts at 1 and is cleared below when there is no send id, which
        // picks the button label.
        int sending = 1;
        // A null description and an empty one are treated the same. For example, "" gives
        // descEmpty true, which hides the scope row.
        if (desc == null || desc.length() == 0) {
            descEmpty = true;
        } else {
            descEmpty = false;
        }
        if (descEmpty) {
            // INVISIBLE rather than GONE keeps the scope row's space, so rows keep the same
            // height whether or not a description exists.
            linearLayout.setVisibility(View.INVISIBLE);
        } else {
            linearLayout.setVisibility(View.VISIBLE);
        }
        ((LinearLayout) itemView.findViewById(com.lorvodex.alpha.R.id.layoutScope)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Only items with a description list can be expanded
                Collection<String> descList = couponListItemInfo.getDescList();
                if (descList != null && !descList.isEmpty()) {
                    // The toggle is stored on the item, so the state survives scrolling and
                    // rebinding. No notifyItemChanged is needed because updateOpenState redraws
                    // this holder directly.
                    couponListItemInfo.setOpened(!couponListItemInfo.isOpened());
                    updateOpenState(kotlinViewHolder, couponListItemInfo);
                }
            }
        });
        Button button = (Button) itemView.findViewById(com.lorvodex.alpha.R.id.btnCoupon);
        Context buttonContext = itemView.getContext();
        // A null send id means the row is idle and shows the execute label. Any non-null id shows
        // the stop label.
        if (couponListItemInfo.getSendCouponId() == null) {
            sending = 0;
        }
        button.setText(buttonContext.getString(sending != 0 ? R.string.alpha_stop : R.string.alpha_text_execute_coupon));
        ((Button) itemView.findViewById(com.lorvodex.alpha.R.id.btnCoupon)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // The listener is fetched when tapped rather than at bind time, so one set after
                // binding still receives taps.
                Function3<CouponListItemInfo, Boolean, Integer, Unit> listener = AlphaCouponManagerAdapter.this.getClickListener();
                if (listener != null) {
                    // The Boolean is read at click time, not bind time, so it reports whether the
                    // row is sending when tapped; position is the one captured at bind and can be
                    // stale after inserts or removals without a rebind.
                    listener.invoke(couponListItemInfo, couponListItemInfo.getSendCouponId() != null, position);
                }
            }
        });
    }

    public final void setClickListener(Function3<? super CouponListItemInfo, ? super Boolean, ? super Integer, Unit> clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return this.dataList.size();
    }

    @Override
    public KotlinViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Every row inflates the same layout, and viewType is not used.
        return new KotlinViewHolder(ViewAnimUtils.inflate(viewGroup, this.context, R.layout.alpha_item_telrorio_coupon_manager, false));
    }

    @Override
    public void onBindViewHolder(KotlinViewHolder kotlinViewHolder, int position) {
        // Assumes position is within dataList, which holds as long as getItemCount and dataList
        // stay in step through setData.
        CouponListItemInfo couponListItemInfo = this.dataList.get(position);
        bindItem(kotlinViewHolder, couponListItemInfo, position);
    }

    /**
     * Clears the list before copying the new entries in, so a null argument makes addAll throw
     * after the old entries are already gone. notifyDataSetChanged rebinds every row, which also
     * refreshes the positions captured in the click listeners.
     */
    public final void setData(List<CouponListItemInfo> list) {
        this.dataList.clear();
        this.dataList.addAll(list);
        notifyDataSetChanged();
    }
}
