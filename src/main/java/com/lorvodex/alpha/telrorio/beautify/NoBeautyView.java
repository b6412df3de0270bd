/*
 * Provides the fixed "none" entry of the beauty settings row. It inflates the beautify item layout
 * into itself, fills the icon and label once XML inflation finishes, and tracks its own selected
 * flag. setIsSelected mirrors that flag onto the label's bold paint and the cover child's selected
 * state, and every child lookup goes through a small id-to-view cache.
 */
package com.lorvodex.alpha.telrorio.beautify;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvodex.alpha.R;
import com.lorvodex.widgets.XYImageView;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class NoBeautyView extends LinearLayout {

    /**
     * Backs isSelected; it changes only through setIsSelected, which also restyles the children.
     */
    public boolean selected;

    public NoBeautyView(Context context) {
        this(context, null);
    }

    public NoBeautyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NoBeautyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkParameterIsNotNull(context, "context");
        // Attaching to this view makes the inflated children its descendants, so findViewById on
        // this view finds them.
        LayoutInflater.from(context).inflate(R.layout.alpha_item_beautify_settings, this, true);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        ((XYImageView) findCachedViewById(R.id.iconImageView)).setActualImageResource(R.drawable.alpha_ic_no_beauty);
        TextView nameView = (TextView) findCachedViewById(R.id.nameView);
        Intrinsics.checkExpressionValueIsNotNull(nameView, "nameView");
        nameView.setText(getContext().getString(R.string.alpha_none));
        // Converts 24dp to pixels with the system display metrics and truncates, e.g. 24 * 2.75 =
        // 66px; only the left and right padding are replaced.
        int padding = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 24,
                Resources.getSystem().getDisplayMetrics());
        setPadding(padding, getPaddingTop(), padding, getPaddingBottom());
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    /**
     * This view's own View selected state is not changed; only the label weight and the cover
     * child's state follow the flag.
     */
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
     * Caches by id; a failed lookup is stored as null, which reads back as absent, so it is
     * searched again on the next call.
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
