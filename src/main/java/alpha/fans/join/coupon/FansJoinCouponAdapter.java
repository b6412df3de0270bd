/*
 * Renders one join-coupon row for a multi-type RecyclerView adapter. onCreateViewHolder inflates
 * the coupon item layout, and onBindViewHolder copies the FansJoinCouponViewModel fields into it.
 */
package alpha.fans.join.coupon;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvodex.alpha.R;
import com.lorvodex.redview.multiadapter.KotlinViewHolder;
import com.lorvodex.widgets.XYImageView;

import app.core.ui.font.FontLoader;
import com.lorvodex.redview.multiadapter.ItemBinder;

public final class FansJoinCouponAdapter extends ItemBinder<FansJoinCouponViewModel, KotlinViewHolder> {

    @Override
    public void onBindViewHolder(KotlinViewHolder kotlinViewHolder, FansJoinCouponViewModel fansJoinCouponViewModel) {
        ((XYImageView) kotlinViewHolder.getContainerView().findViewById(R.id.imageCoupon)).setImageURI(fansJoinCouponViewModel.getImageCouponUrl());
        TextView textTitle = (TextView) kotlinViewHolder.getContainerView().findViewById(R.id.textTitle);
        textTitle.setText(fansJoinCouponViewModel.getTitle());
        // The description view shows priceDesc; there is no separate description field.
        TextView textDesc = (TextView) kotlinViewHolder.getContainerView().findViewById(R.id.textDesc);
        textDesc.setText(fansJoinCouponViewModel.getPriceDesc());
        TextView textPrice = (TextView) kotlinViewHolder.getContainerView().findViewById(R.id.textPrice);
        textPrice.setText(fansJoinCouponViewModel.getPrice());
        TextView textPrice2 = (TextView) kotlinViewHolder.getContainerView().findViewById(R.id.textPrice);
        // The price is drawn in the BEBAS.ttf typeface, which FontLoader loads with the row's
        // context on every bind.
        textPrice2.setTypeface(FontLoader.getTypeface("BEBAS.ttf", kotlinViewHolder.getContainerView().getContext()));
    }

    @Override
    public KotlinViewHolder onCreateViewHolder(LayoutInflater layoutInflater,
                                                 ViewGroup viewGroup) {
        // attachToRoot is false because the RecyclerView attaches the row itself, while the parent
        // still supplies the layout params.
        View inflate = layoutInflater.inflate(R.layout.alpha_item_fans_join_coupon, viewGroup, false);
        return new KotlinViewHolder(inflate);
    }

}
