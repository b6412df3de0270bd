/*
 * Provides the fixed "none" entry for filters, reusing the item layout of FilterViewHolder rows.
 * After XML inflation it hides the download badge, sets the no-filter icon and label, and sets its
 * own padding. setIsSelected keeps a local selected flag and mirrors it onto the label's bold
 * paint and the cover child's state, and child lookups go through an id cache on this view.
 */
package com.lorvodex.alpha.telrorio.filter;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvodex.alpha.R;
import com.lorvodex.widgets.XYImageView;

import java.util.HashMap;

import app.core.utils.view.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

public final class NoFilterView extends LinearLayout {
    public boolean selected;

    public NoFilterView(Context context) {
        this(context, null);
    }

    public NoFilterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NoFilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkParameterIsNotNull(context, "context");
        // Attaching to this view makes the layout's children, including the download badge,
        // descendants reachable through findViewById.
        LayoutInflater.from(context).inflate(R.layout.alpha_item_filter_settings, this, true);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // The badge is hidden unconditionally, unlike filter rows whose path is empty.
        ViewUtils.hide((ImageView) findCachedViewById(R.id.downloadFilterView));
        ((XYImageView) findCachedViewById(R.id.iconImageView)).setActualImageResource(R.drawable.alpha_ic_no_filter);
        TextView nameView = (TextView) findCachedViewById(R.id.nameView);
        Intrinsics.checkExpressionValueIsNotNull(nameView, "nameView");
        nameView.setText(getContext().getString(R.string.alpha_none));

        // Left uses 20dp and right 19dp, each converted with the system metrics and truncated; at
        // density 2.75 that gives 55px and 52px.
        int padLeft = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 20,
                Resources.getSystem().getDisplayMetrics());
        int padRight = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, (20 - 1),
                Resources.getSystem().getDisplayMetrics());
        setPadding(padLeft, getPaddingTop(), padRight, getPaddingBottom());
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    public final void setIsSelected(boolean selected) {
        this.selected = selected;

        TextView nameView = (TextView) findCachedViewById(R.id.nameView);
        Intrinsics.checkExpressionValueIsNotNull(nameView, "nameView");
        TextPaint paint = nameView.getPaint();
        Intrinsics.checkExpressionValueIsNotNull(paint, "nameView.paint");
        paint.setFakeBoldText(selected);

        View coverView = findCachedViewById(R.id.coverView);
        Intrinsics.checkExpressionValueIsNotNull(coverView, "coverView");
        coverView.setSelected(selected);
    }

    public HashMap viewCache;

    /**
     * A miss is cached as null, which reads back as absent, so missing ids are searched again on
     * each call.
     */
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
