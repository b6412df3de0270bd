/*
 * Fills one note card. Author details come from the note's user, if it has one. The cover comes
 * from the video's GIF URL or, when that is absent or empty, from the first image. The card also
 * gets a video badge, a theme-dependent placeholder and the title. Clicks on the user row and on
 * the whole card are mapped to the bound note plus a SkinClickArea tag and pushed into clickEvent,
 * which SkinDetectTipsItemBinder forwards outward.
 */
package com.lorvodex.lanbevio.pages.secondary.skinDetect.solution.item;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.lorvodex.lanbevio.R;
import com.lorvodex.lanbevio.entities.SearchNoteItem;
import com.lorvodex.lanbevio.pages.secondary.skinDetect.solution.entites.SkinClickArea;
import com.lorvodex.entities.BaseUserBean;
import com.lorvodex.entities.VideoInfo;
import com.lorvodex.redview.multiadapter.KotlinViewHolder;
import com.lorvodex.widgets.XYImageView;

import java.util.List;

import io.reactivex.functions.Function;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import app.core.theme.DarkModeUtils;
import skin.utils.SkinResourcesUtils;
import app.core.utils.view.ViewClickObservable;
import app.core.utils.view.ViewUtils;
import com.lorvodex.redview.multiadapter.ItemBinder;
import app.core.widgets.image.ImageLoader;

public final class SkinDetectTipsViewBinder extends ItemBinder<SearchNoteItem, KotlinViewHolder> {
    /**
     * Carries SKIN_CLICK_USER for the user row and SKIN_CLICK_ITEM for the whole card, each paired
     * with the note bound at that time.
     */
    public final Subject<Pair<SearchNoteItem, SkinClickArea>> clickEvent;

    public SkinDetectTipsViewBinder() {
        PublishSubject<Pair<SearchNoteItem, SkinClickArea>> clickSubject = PublishSubject.create();
        this.clickEvent = clickSubject;
    }

    public final Subject<Pair<SearchNoteItem, SkinClickArea>> getClickEvent() {
        return this.clickEvent;
    }

    @Override
    public void onBindViewHolder(KotlinViewHolder kotlinViewHolder, final SearchNoteItem searchNoteItem) {
        BaseUserBean user = searchNoteItem.getUser();
        // When a note has no user, the avatar, nickname and description views are not touched in
        // this bind.
        if (user != null) {
            XYImageView avatarView = (XYImageView)kotlinViewHolder.getContainerView().findViewById(R.id.userAvatar);
            String image = user.getImage();
            // Converts 36 dp to pixels with the system display metrics and truncates the result;
            // at density 3.0 this gives 108 px.
            int avatarWidth = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36.0f, Resources.getSystem().getDisplayMetrics());
            int avatarHeight = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36.0f, Resources.getSystem().getDisplayMetrics());
            ImageLoader.load$default(avatarView, image, avatarWidth, avatarHeight, 0.0f, null, 24, null);
            TextView nickTv = (TextView)kotlinViewHolder.getContainerView().findViewById(R.id.nickTv);
            nickTv.setText(user.getNickname());
            TextView descTv = (TextView)kotlinViewHolder.getContainerView().findViewById(R.id.descTv);
            descTv.setText(user.getDesc());
        }
        VideoInfo videoInfo = searchNoteItem.getVideoInfo();
        String gifUrl = videoInfo != null ? videoInfo.getGifUrl() : null;
        // An empty GIF URL counts as absent, so the note falls back to its image list.
        if (gifUrl != null && gifUrl.length() > 0) {
            // a video note shows its animated cover instead of its first image
            XYImageView imageIv = (XYImageView)kotlinViewHolder.getContainerView().findViewById(R.id.imageIv);
            if (imageIv != null) {
                // 180 by 240 dp; at density 2.0 this is 360 by 480 px.
                int coverWidth = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 180.0f, Resources.getSystem().getDisplayMetrics());
                int coverHeight = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 240.0f, Resources.getSystem().getDisplayMetrics());
                ImageLoader.load$default(imageIv, gifUrl, coverWidth, coverHeight, 0.0f, null, 24, null);
            }
        } else {
            List imageList = searchNoteItem.getImageList();
            // When a note has neither a GIF nor images, no cover is loaded in this bind.
            if (imageList != null && !imageList.isEmpty()) {
                SearchNoteItem.ImageInfo imageInfo = (SearchNoteItem.ImageInfo)CollectionsKt.firstOrNull(imageList);
                if (imageInfo != null) {
                    XYImageView imageIv = (XYImageView)kotlinViewHolder.getContainerView().findViewById(R.id.imageIv);
                    String url = imageInfo.getUrl();
                    int coverWidth = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 180.0f, Resources.getSystem().getDisplayMetrics());
                    int coverHeight = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 240.0f, Resources.getSystem().getDisplayMetrics());
                    ImageLoader.load$default(imageIv, url, coverWidth, coverHeight, 0.0f, null, 24, null);
                }
            }
        }
        ImageView imageView = (ImageView)kotlinViewHolder.getContainerView().findViewById(R.id.videoIv);
        // The badge depends only on videoInfo being present. A video without a GIF URL therefore
        // shows its first image with the badge.
        boolean isVideo = searchNoteItem.getVideoInfo() != null;
        ViewUtils.setVisible$default(imageView, isVideo, null, 2, null);
        View itemView = kotlinViewHolder.itemView;
        // The placeholder is chosen again on every bind, so a card follows the current light or
        // dark mode.
        if (DarkModeUtils.isLightMode(itemView.getContext())) {
            XYImageView imageIv = (XYImageView)kotlinViewHolder.getContainerView().findViewById(R.id.imageIv);
            ((GenericDraweeHierarchy)imageIv.getHierarchy()).setPlaceholderImage(SkinResourcesUtils.getDrawable(R.drawable.lanbevio_bg_one_box_gray));
        } else {
            XYImageView imageIv = (XYImageView)kotlinViewHolder.getContainerView().findViewById(R.id.imageIv);
            ((GenericDraweeHierarchy)imageIv.getHierarchy()).setPlaceholderImage(SkinResourcesUtils.getDrawable(R.drawable.lanbevio_sku_related_product_overlay_darkmode));
        }
        TextView tipTv = (TextView)kotlinViewHolder.getContainerView().findViewById(R.id.tipTv);
        tipTv.setText(searchNoteItem.getTitle());
        LinearLayout userLayout = (LinearLayout)kotlinViewHolder.getContainerView().findViewById(R.id.userLayout);
        // The lambda captures the note from this bind, so a click reports whichever note the
        // holder showed when this subscription was made.
        ViewClickObservable.clicks$default(userLayout, 0L, 1, null).map(new Function<Unit, Pair<SearchNoteItem, SkinClickArea>>(){

            @Override
            public final Pair<SearchNoteItem, SkinClickArea> apply(Unit unit) {
                return TuplesKt.to(searchNoteItem, SkinClickArea.SKIN_CLICK_USER);
            }
        }).subscribe(this.clickEvent);
        ViewClickObservable.clicks$default(kotlinViewHolder.itemView, 0L, 1, null).map(new Function<Unit, Pair<SearchNoteItem, SkinClickArea>>(){

            @Override
            public final Pair<SearchNoteItem, SkinClickArea> apply(Unit unit) {
                return TuplesKt.to(searchNoteItem, SkinClickArea.SKIN_CLICK_ITEM);
            }
        }).subscribe(this.clickEvent);
    }

    @Override
    public KotlinViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup viewGroup) {
        // Items here are not made full-span, so each note is an ordinary cell in the horizontal
        // list.
        View view = inflater.inflate(R.layout.lanbevio_skin_detect_tip_item, viewGroup, false);
        return new KotlinViewHolder(view);
    }
}
