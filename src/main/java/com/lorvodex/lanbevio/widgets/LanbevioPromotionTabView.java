/*
 * Tab view showing a tab name and, while unselected, an optional promotion tag image taken from
 * RedDotInfo in its light or dark variant. tagHidden records whether the tag should stay hidden.
 * bindTab sets it from the image URL, and setSelected turns it on when the tab is selected.
 * updateSelectedState colours the name and shows the tag only for an unselected tab whose tag is
 * not hidden.
 */
package com.lorvodex.lanbevio.widgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lorvodex.lanbevio.R;
import com.lorvodex.widgets.XYImageView;

import java.util.HashMap;

import app.share.image.ImageRequest;
import lanbevio.search.model.RedDotInfo;
import app.core.theme.DarkModeUtils;
import app.share.theme.color.ColorUtils;
import app.core.utils.view.ViewUtils;

public final class LanbevioPromotionTabView extends FrameLayout {
    /**
     * Once selection sets this to true, only a later bindTab on an unselected tab with an image
     * URL sets it back to false.
     */
    public boolean tagHidden;
    public HashMap viewCache;

    public LanbevioPromotionTabView(Context context) {
        super(context);
        this.inflateLayout();
    }

    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    public final void inflateLayout() {
        LayoutInflater.from(this.getContext()).inflate(R.layout.lanbevio_view_promotiontab, this);
    }

    public final void bindTab(String tabName, RedDotInfo redDotInfo) {
        TextView tabNameView = (TextView) this.findCachedViewById(R.id.tabNameTextView);
        tabNameView.setText(tabName);
        // A selected tab only gets its name updated; its tag state and colours are left as they
        // are.
        if (!this.isSelected()) {
            String image;
            if (DarkModeUtils.isLightMode(this.getContext())) {
                // The dark-mode branch below reads getDarkImage instead; a null info or null URL
                // becomes "", which hides the tag.
                image = redDotInfo != null ? redDotInfo.getImage() : null;
                if (image == null) {
                    image = "";
                }
            } else {
                image = redDotInfo != null ? redDotInfo.getDarkImage() : null;
                if (image == null) {
                    image = "";
                }
            }

            boolean hidden = true;
            if (image.length() == 0) {
                ViewUtils.hide((XYImageView) this.findCachedViewById(R.id.promotionTagXYImageView));
            } else {
                XYImageView tagImageView = (XYImageView) this.findCachedViewById(R.id.promotionTagXYImageView);
                ImageRequest request = new ImageRequest(image, 0, 0, null, 0, 0, null, 0, 0.0F, 510, null);
                XYImageView.loadImage$default(tagImageView, request, null, 2, null);
                hidden = false;
            }

            this.tagHidden = hidden;
            // Applies colours and tag visibility for the tag state just computed.
            this.updateSelectedState(this.isSelected());
        }
    }

    /**
     * The argument only sets the text's selected state; colour and tag visibility use the view's
     * own isSelected(), which equals the argument when setSelected calls this after
     * super.setSelected.
     */
    public final void updateSelectedState(boolean isSelected) {
        TextView tabNameView = (TextView) this.findCachedViewById(R.id.tabNameTextView);
        tabNameView.setSelected(isSelected);
        tabNameView = (TextView) this.findCachedViewById(R.id.tabNameTextView);
        Context context = this.getContext();
        int color;
        if (this.isSelected()) {
            color = com.lorvodex.xhstheme.R.color.xhsTheme_colorGrayLevel1;
        } else {
            color = com.lorvodex.xhstheme.R.color.xhsTheme_colorGrayLevel3;
        }
        tabNameView.setTextColor(ColorUtils.getColor(context, color));
        if (!this.isSelected() && !this.tagHidden) {
            ViewUtils.show((XYImageView) this.findCachedViewById(R.id.promotionTagXYImageView));
            return;
        }
        ViewUtils.hide((XYImageView) this.findCachedViewById(R.id.promotionTagXYImageView));
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // Selecting hides the tag for good; deselecting does not clear tagHidden, so the tag stays
        // hidden until bindTab runs again.
        if (!this.tagHidden && selected) {
            this.tagHidden = selected;
        }

        this.updateSelectedState(selected);
    }
}
