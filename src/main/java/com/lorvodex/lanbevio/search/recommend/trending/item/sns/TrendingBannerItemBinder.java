/*
 * Binds billboard banner data into a recycler list item that shows one rounded image. The binder
 * fixes the content width and the corner radius once, from screen metrics. Each bind sizes the
 * image height to keep the source aspect ratio at that width and loads the image URL. Taps on the
 * item are forwarded, as the bound BillboardData, into one clickSubject that all items share and
 * that callers observe.
 */
package com.lorvodex.lanbevio.search.recommend.trending.item.sns;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvodex.lanbevio.R;
import com.lorvodex.widgets.XYImageView;

import app.search.rank.BillboardData;
import app.search.rank.ImageInfo;
import lib.core.utils.screen.ScreenUtils;
import app.core.utils.view.ViewClickObservable;
import com.lorvodex.redview.multiadapter.ItemBinder;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.RoundingParams;

import io.reactivex.functions.Function;
import io.reactivex.subjects.BehaviorSubject;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class TrendingBannerItemBinder extends ItemBinder<BillboardData, TrendingBannerItemBinder.TrendingBannerViewHolder> {
    /**
     * Screen width minus 15dp on each side, in pixels; each 15dp value is truncated to int before
     * doubling. Example: a 1080px screen at density 3 gives 1080 - 2*45 = 990.
     */
    public int contentWidth;
    /**
     * Corner radius in pixels (8dp), which every view holder reads when it sets up rounding.
     */
    public final float spacing;

    /**
     * Shared by all bound items; as a BehaviorSubject it replays the most recently tapped item to
     * each new subscriber.
     */
    @NotNull
    public final BehaviorSubject<BillboardData> clickSubject;

    public TrendingBannerItemBinder() {
        contentWidth = ScreenUtils.getScreenWidth() - 2 * ((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, Resources.getSystem().getDisplayMetrics()));
        spacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, Resources.getSystem().getDisplayMetrics());
        clickSubject = BehaviorSubject.create();
    }

    @NotNull
    public final BehaviorSubject<BillboardData> getClickSubject() {
        return clickSubject;
    }


    @Override
    public void onBindViewHolder(@NotNull TrendingBannerViewHolder holder, @NotNull final BillboardData item) {
        final ImageInfo imageInfo = item.getImageInfo();
        if (imageInfo != null) {
            // Both dimensions must be non-zero so the ratio is finite; otherwise the layout height
            // is left as it already was. Example: a 600x300 image with contentWidth 990 gets
            // height (int)(990 * 0.5) = 495.
            if (imageInfo.getWidth() != 0 && imageInfo.getHeight() != 0) {
                final int height = (int) (contentWidth * ((imageInfo.getHeight() * 1.0f) / imageInfo.getWidth()));
                holder.getImage().getLayoutParams().height = height;
            }

            holder.getImage().setImageURI(imageInfo.getUrl());
        }

        // Each bind adds a new click subscription on the item view that feeds clickSubject,
        // mapping every click to the item captured for this bind.
        ViewClickObservable.clicks(holder.itemView).map(new Function<Unit, BillboardData>() {
            @NotNull
            @Override
            public final BillboardData apply(@NotNull Unit it) {
                return item;
            }
        }).subscribe(clickSubject);
    }

    @NotNull
    @Override
    public TrendingBannerViewHolder onCreateViewHolder(@NotNull LayoutInflater inflater, @NotNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.lanbevio_view_recommend_banner_v2, parent, false);

        return new TrendingBannerViewHolder(view);
    }

    /**
     * Inner rather than static so it can read the binder's spacing; the image lookup throws if the
     * inflated layout lacks mRecommendBannerImage.
     */
    public final class TrendingBannerViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final XYImageView image;

        @NotNull
        public final XYImageView getImage() {
            return image;
        }

        public TrendingBannerViewHolder(@NotNull View v) {
            super(v);
            XYImageView xYImageView = itemView.findViewById(R.id.mRecommendBannerImage);
            Intrinsics.checkExpressionValueIsNotNull(xYImageView, "itemView.mRecommendBannerImage");
            image = xYImageView;
            RoundingParams roudingConfig = RoundingParams.fromCornersRadii(spacing, spacing, spacing, spacing);
            GenericDraweeHierarchy hierarchy = (GenericDraweeHierarchy) image.getHierarchy();
            Intrinsics.checkExpressionValueIsNotNull(hierarchy, "mRecommendBannerImage.hierarchy");
            hierarchy.setRoundingParams(roudingConfig);
        }
    }
}
