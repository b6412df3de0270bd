/*
 * Binds one filter model into a row of the list that FilterAdapter creates. bind loads the icon
 * and sets the name, then styles the row by download state and selection, and finally sets the
 * left and right padding from the row's position so the outer rows get wider edges. Child views
 * are found through an id cache keyed on the holder's container view.
 */
package com.lorvodex.alpha.telrorio.filter;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvodex.alpha.R;
import com.lorvodex.redview.multiadapter.KotlinViewHolder;
import com.lorvodex.widgets.XYImageView;

import java.util.HashMap;

import app.share.image.AvatarShape;
import app.share.image.ImageRequest;
import app.core.utils.view.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

public final class FilterViewHolder extends KotlinViewHolder {

    public FilterViewHolder(Context context, ViewGroup parent) {
        // Inflated without attaching, because RecyclerView adds the row itself.
        super(LayoutInflater.from(context).inflate(R.layout.alpha_item_filter_settings, parent, false));
    }

    /**
     * lastPosition is the adapter's last index; position and lastPosition choose the padding
     * branch below.
     */
    public final void bind(AlphaFilterModel filterModel, int position, int lastPosition) {
        Intrinsics.checkParameterIsNotNull(filterModel, "filterModel");

        {  // image view
            int placeholder = R.drawable.alpha_filter_image_holder;
            String url = filterModel.getIconUrl();
            // Requests the icon at 48 by 48 dp converted to pixels, as a rounded rectangle, with a
            // 10dp border-width argument and the filter placeholder drawable.
            int w = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, Resources.getSystem().getDisplayMetrics());
            int h = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, Resources.getSystem().getDisplayMetrics());
            AvatarShape shape = AvatarShape.ROUNDED_RECT;
            int borderWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, Resources.getSystem().getDisplayMetrics());
            XYImageView.loadImage((XYImageView) findCachedViewById(R.id.iconImageView), new ImageRequest(url, w, h, shape, borderWidth, placeholder, null, 0, 0f), null, 2, null);
        }

        {
            TextView nameView = (TextView) findCachedViewById(R.id.nameView);
            Intrinsics.checkExpressionValueIsNotNull(nameView, "nameView");
            nameView.setText(filterModel.getName());
        }

        // An empty path marks a filter that is not downloaded yet: the download badge is shown and
        // the selection styling is left untouched.
        if (filterModel.getPath().length() == 0) {
            ViewUtils.show((ImageView) findCachedViewById(R.id.downloadFilterView));
        } else {
            TextView nameView = (TextView) findCachedViewById(R.id.nameView);
            Intrinsics.checkExpressionValueIsNotNull(nameView, "nameView");
            TextPaint paint = nameView.getPaint();
            Intrinsics.checkExpressionValueIsNotNull(paint, "nameView.paint");
            // A bold label and a selected cover mark the chosen filter; the badge is hidden
            // because a path exists.
            paint.setFakeBoldText(filterModel.isSelected());

            View coverView = findCachedViewById(R.id.coverView);
            Intrinsics.checkExpressionValueIsNotNull(coverView, "coverView");
            coverView.setSelected(filterModel.isSelected());
            ViewUtils.hide((ImageView) findCachedViewById(R.id.downloadFilterView));
        }

        // padding: first & last item
        {
            // Both sides are set on every bind because holders are recycled and would otherwise
            // keep the padding of an earlier position.
            int padH = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 20f, Resources.getSystem().getDisplayMetrics());
            int padV = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 10f, Resources.getSystem().getDisplayMetrics());
            // With a single filter, position 0 is also lastPosition; this branch wins, giving 20dp
            // left and 10dp right.
            if (position == 0) {
                {
                    // first > padding left = 20 and right = 10
                    View itemView = this.itemView;
                    Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
                    View itemView1 = this.itemView;
                    Intrinsics.checkExpressionValueIsNotNull(itemView1, "itemView");
                    // Top and bottom padding are kept as they are; only left and right change.
                    itemView.setPadding(padH, itemView1.getPaddingTop(),
                            padV, itemView.getPaddingBottom());
                }
            } else {
                if (position == lastPosition) {
                    // last item > padding left = 10 and right = 20
                    View itemView = this.itemView;
                    Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
                    View itemView1 = this.itemView;
                    Intrinsics.checkExpressionValueIsNotNull(itemView1, "itemView");
                    itemView.setPadding(padV, itemView1.getPaddingTop(),
                            padH, itemView.getPaddingBottom());
                } else {
                    // other > padding left = 10 and right = 10
                    View itemView = this.itemView;
                    Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
                    View itemView1 = this.itemView;
                    Intrinsics.checkExpressionValueIsNotNull(itemView1, "itemView");
                    itemView.setPadding(padV, itemView1.getPaddingTop(),
                            padV, itemView.getPaddingBottom());
                }
            }
        }
    }

    public HashMap viewCache;

    /**
     * Returns null without caching when the holder has no container view; otherwise a failed
     * lookup is cached as null, which reads back as absent and is searched again.
     */
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            View containerView = getContainerView();
            if (containerView == null) {
                return null;
            }
            view = containerView.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
