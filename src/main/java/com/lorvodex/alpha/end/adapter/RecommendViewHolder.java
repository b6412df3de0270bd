/*
 * Holds the view for one recommended room. bindData loads the cover and live-tag images, sets the
 * name text and installs a click listener on the whole item that passes the bound item to the
 * adapter's function. Child views are found through an id-to-view map that is created on first
 * use.
 */
package com.lorvodex.alpha.end.adapter;

import android.view.View;
import android.widget.TextView;

import com.lorvodex.alpha.R;
import com.lorvodex.alpha.bean.TelrorioInfo;
import com.lorvodex.alpha.bean.RecommendTelrorio;
import com.lorvodex.redview.multiadapter.KotlinViewHolder;
import com.lorvodex.widgets.XYImageView;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.share.image.ImageRequest;

import org.jetbrains.annotations.NotNull;

public final class RecommendViewHolder extends KotlinViewHolder {

    public final Function1<RecommendTelrorio, Unit> onItemClick;

    /**
     * Raw map from boxed view id to the child view. It stays null until the first lookup.
     */
    public HashMap viewCache;

    public RecommendViewHolder(@NotNull View itemView, @NotNull Function1<? super RecommendTelrorio, Unit> onItemClick) {
        super(itemView);
        Intrinsics.checkParameterIsNotNull(itemView, "itemView");
        Intrinsics.checkParameterIsNotNull(onItemClick, "onItemClick");
        this.onItemClick = (Function1<RecommendTelrorio, Unit>) onItemClick;
    }

    // Looks up a child view of the container once and caches it by id.
    public View _$_findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        // A cached null counts as a miss, so an id that findViewById could not resolve is searched
        // again on each call.
        View view = (View) viewCache.get(id);
        if (view == null) {
            View containerView = getContainerView();
            // Without a container view the method returns null and caches nothing.
            if (containerView == null) {
                return null;
            }
            view = containerView.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    public final void bindData(@NotNull final RecommendTelrorio data) {
        Intrinsics.checkParameterIsNotNull(data, "data");
        String roomCover = data.getRoomCover();
        // The image request gets an empty string instead of null, while the later setImageURI call
        // still receives the raw, possibly null, cover value.
        if (roomCover == null) {
            roomCover = "";
        }
        XYImageView.loadImage((XYImageView) _$_findCachedViewById(R.id.imageCover), new ImageRequest(roomCover, 0, 0, null, 0,
                R.drawable.alpha_ic_end_view_recom_holder, null, 0, 0.0f, 478, null), null, 2, null);
        ((XYImageView) _$_findCachedViewById(R.id.imageCover)).setImageURI(data.getRoomCover());
        TextView textTelrorioName = (TextView) _$_findCachedViewById(R.id.textTelrorioName);
        Intrinsics.checkExpressionValueIsNotNull(textTelrorioName, "textTelrorioName");
        TelrorioInfo it = data.getTelrorioInfo();
        // With no TelrorioInfo, null is passed, and TextView shows empty text.
        textTelrorioName.setText(it != null ? it.getNickName() : null);
        ((XYImageView) _$_findCachedViewById(R.id.imageLiveTag)).setImageURI(data.getRecommendIcon());
        // The listener is replaced on every bind and captures this bind's data, so a recycled
        // holder reports the item it currently shows.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RecommendViewHolder.this.onItemClick.invoke(data);
            }
        });
    }

}
