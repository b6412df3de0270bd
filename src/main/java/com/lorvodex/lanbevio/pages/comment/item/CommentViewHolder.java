/*
 * Binds one comment to a list row and turns taps on that row into events. bindComment fills the
 * avatar, name, date, heart score and text, then shows or hides the vendor strip. It then wires
 * click streams for the whole row, the avatar, the name, the text and the vendor strip. Each
 * stream maps a tap to the comment paired with a tracking map that holds the tapped part and the
 * row's adapter position, and all five feed the single clickSubject created in the constructor,
 * which callers reach through getClickSubject. bindAuthorScore and bindVendorInfo are helpers that
 * bindComment calls, but both are public and can be called on their own.
 */
package com.lorvodex.lanbevio.pages.comment.item;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.lorvodex.lanbevio.R;
import com.lorvodex.lanbevio.pages.sku.entities.SkuCommentInfo;
import com.lorvodex.lanbevio.pages.sku.entities.SkuVendorInfo;
import com.lorvodex.redview.AvatarView;
import com.lorvodex.widgets.XYImageView;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Map;

import app.core.utils.view.ViewClickObservable;
import app.core.utils.view.ViewUtils;
import app.share.image.ImageRequest;
import app.share.image.AvatarShape;
import app.core.theme.DarkModeUtils;
import app.share.theme.color.ColorUtils;

import io.reactivex.functions.Function;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import lanbevio.comment.filter.delegate.NoteClickPosition;

/**
 * @Description: 评论详情列表中的单个Item
 */
public final class CommentViewHolder extends RecyclerView.ViewHolder {

    // Emits the clicked comment together with its click tracking params
    public final Subject<Pair<SkuCommentInfo, Map<String, Object>>> clickSubject;

    /**
     * If the row's layout params are StaggeredGridLayoutManager params, the row is marked full
     * span so that in a staggered grid the comment stretches across every column. With any other
     * params, or none, the params are left untouched. The click subject is created once here and
     * lasts as long as the holder.
     */
    public CommentViewHolder(View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
        if (!(layoutParams instanceof StaggeredGridLayoutManager.LayoutParams)) {
            layoutParams = null;
        }
        StaggeredGridLayoutManager.LayoutParams layoutParam = (StaggeredGridLayoutManager.LayoutParams)layoutParams;
        if (layoutParam != null) {
            layoutParam.setFullSpan(true);
        }

        // A PublishSubject passes on only the taps that happen after an observer subscribes;
        // earlier taps are not replayed.
        PublishSubject<Pair<SkuCommentInfo, Map<String, Object>>> subject = PublishSubject.create();
        Intrinsics.checkNotNullExpressionValue(subject, "PublishSubject.create()");
        clickSubject = subject;
    }

    /**
     * Tints the hearts inside authorScoreLl. The child at 1-based position i is full red when i <=
     * score and faint red otherwise. With five heart children and a score of 3.5, hearts 1 to 3
     * are full and hearts 4 and 5 are faint, because 4 <= 3.5 is false. The row must contain
     * authorScoreLl, or the null check fails.
     */
    public final void bindAuthorScore(float score) {
        LinearLayout linearLayout = (LinearLayout)itemView.findViewById(R.id.authorScoreLl);
        Intrinsics.checkNotNullExpressionValue(linearLayout, "it");
        int childCount = linearLayout.getChildCount();
        if (childCount >= 1) {
            int index = 1;
            while (true) {
                View childAt = linearLayout.getChildAt(index - 1);
                // Children that are not ImageViews are skipped but still use up a position, so a
                // non-image child shifts which hearts are counted as filled.
                if (!(childAt instanceof ImageView)) {
                    childAt = null;
                }
                ImageView imageView = (ImageView)childAt;
                if (imageView != null) {
                    int lanbevio_heart_xhx_f = R.drawable.lanbevio_heart_xhx_f;
                    int position = index;
                    int colorRes = com.lorvodex.xhstheme.R.color.xhsTheme_colorRed;
                    if (!(((float)position) <= score)) {
                        colorRes = com.lorvodex.xhstheme.R.color.xhsTheme_colorRed_alpha_10;
                    }
                    ColorUtils.setTint(imageView, lanbevio_heart_xhx_f, colorRes, 0);
                }
                if (index == childCount) {
                    break;
                }
                index++;
            }
        }
        // The tag holds the score truncated to an int, so 3.5 is stored as 3; the tag is set even
        // when the row has no children.
        linearLayout.setTag((int) score);
    }

    /**
     * Rebinds every part of the row from commentInfo, which must not be null, and then attaches
     * the click streams. The author and the vendor name are read without null checks. Each display
     * view is looked up by id and skipped when that id is not found.
     */
    public final void bindComment(final SkuCommentInfo commentInfo) {
        Intrinsics.checkNotNullParameter(commentInfo, "commentInfo");
        AvatarView avatarView = (AvatarView)itemView.findViewById(R.id.authorAvatar);
        if (avatarView != null) {
            avatarView.setAvatar(new ImageRequest(commentInfo.getAuthor().getImage(), 0, 0, AvatarShape.CIRCLE, 0, 0, null, 0, 0.0f, 502, null));
        }
        TextView textView = (TextView)itemView.findViewById(R.id.authorName);
        if (textView != null) {
            textView.setText(commentInfo.getAuthor().getAvailableName());
        }
        TextView textView2 = (TextView)itemView.findViewById(R.id.timeStampTv);
        if (textView2 != null) {
            // The timestamp is read as epoch milliseconds, as SimpleDateFormat does for a Number,
            // and shown as year-month-day in the device locale; a new formatter is built on each
            // bind.
            textView2.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Long.valueOf(commentInfo.getTimestamp())));
        }
        bindAuthorScore(commentInfo.getScore());
        TextView textView3 = (TextView)itemView.findViewById(R.id.commentTv);
        if (textView3 != null) {
            ViewUtils.setTextOrGone(textView3, commentInfo.getCommentText());
        }
        // The vendor strip is shown only when vendor info exists and its name is non-empty; a
        // vendor with an empty name hides the strip the same way a missing vendor does. Hiding it
        // on every bind matters because RecyclerView reuses the row view for other comments.
        SkuVendorInfo vendorInfo = commentInfo.getVendorInfo();
        if (vendorInfo != null) {
            if (!(vendorInfo.getName().length() > 0)) {
                vendorInfo = null;
            }
            if (vendorInfo != null) {
                LinearLayout linearLayout = (LinearLayout)itemView.findViewById(R.id.vendorInfoLl);
                ViewUtils.show(linearLayout);
                bindVendorInfo(vendorInfo);
                if (vendorInfo == null) {
                    ViewUtils.hide((LinearLayout)itemView.findViewById(R.id.vendorInfoLl));
                }
            } else {
                LinearLayout linearLayout2 = (LinearLayout)itemView.findViewById(R.id.vendorInfoLl);
                ViewUtils.hide(linearLayout2);
            }
        } else {
            LinearLayout linearLayout3 = (LinearLayout)itemView.findViewById(R.id.vendorInfoLl);
            ViewUtils.hide(linearLayout3);
        }
        // Each of these five streams maps a tap to the comment plus a tracking map. In that map,
        // note_click_item_position names the tapped part, and note_click_pos is the adapter
        // position read at tap time rather than bind time, so it follows the row if it moves
        // later.
        ViewClickObservable.clicks$default(itemView, 0L, 1, null).map(new Function<Unit, Pair<SkuCommentInfo, Map<String, Object>>>() {
            @Override
            public final Pair<SkuCommentInfo, Map<String, Object>> apply(Unit it) {
                Intrinsics.checkNotNullParameter(it, "it");
                return TuplesKt.to(commentInfo, MapsKt.mapOf(TuplesKt.to("note_click_item_position", NoteClickPosition.OTHER), TuplesKt.to("note_click_pos", getAdapterPosition())));
            }
        }).subscribe(clickSubject);
        ViewClickObservable.clicks$default((AvatarView)itemView.findViewById(R.id.authorAvatar), 0L, 1, null).map(new Function<Unit, Pair<SkuCommentInfo, Map<String, Object>>>() {
            @Override
            public final Pair<SkuCommentInfo, Map<String, Object>> apply(Unit it) {
                Intrinsics.checkNotNullParameter(it, "it");
                return TuplesKt.to(commentInfo, MapsKt.mapOf(TuplesKt.to("note_click_item_position", NoteClickPosition.AVATAR), TuplesKt.to("note_click_pos", getAdapterPosition())));
            }
        }).subscribe(clickSubject);
        ViewClickObservable.clicks$default((TextView)itemView.findViewById(R.id.authorName), 0L, 1, null).map(new Function<Unit, Pair<SkuCommentInfo, Map<String, Object>>>() {
            @Override
            public final Pair<SkuCommentInfo, Map<String, Object>> apply(Unit it) {
                Intrinsics.checkNotNullParameter(it, "it");
                return TuplesKt.to(commentInfo, MapsKt.mapOf(TuplesKt.to("note_click_item_position", NoteClickPosition.NAME), TuplesKt.to("note_click_pos", getAdapterPosition())));
            }
        }).subscribe(clickSubject);
        ViewClickObservable.clicks$default((TextView)itemView.findViewById(R.id.commentTv), 0L, 1, null).map(new Function<Unit, Pair<SkuCommentInfo, Map<String, Object>>>() {
            @Override
            public final Pair<SkuCommentInfo, Map<String, Object>> apply(Unit it) {
                Intrinsics.checkNotNullParameter(it, "it");
                return TuplesKt.to(commentInfo, MapsKt.mapOf(TuplesKt.to("note_click_item_position", NoteClickPosition.TEXT), TuplesKt.to("note_click_pos", getAdapterPosition())));
            }
        }).subscribe(clickSubject);
        // The vendor strip's taps are wired whether or not the vendor step above showed the strip.
        ViewClickObservable.clicks$default((LinearLayout)itemView.findViewById(R.id.vendorInfoLl), 0L, 1, null).map(new Function<Unit, Pair<SkuCommentInfo, Map<String, Object>>>() {
            @Override
            public final Pair<SkuCommentInfo, Map<String, Object>> apply(Unit it) {
                Intrinsics.checkNotNullParameter(it, "it");
                return TuplesKt.to(commentInfo, MapsKt.mapOf(TuplesKt.to("note_click_item_position", NoteClickPosition.VENDOR), TuplesKt.to("note_click_pos", getAdapterPosition())));
            }
        }).subscribe(clickSubject);
    }

    /**
     * Fills the vendor strip. It picks the strip background by whether the context is in dark
     * mode, loads the vendor image by URI into vendorIv and puts the vendor name in vendorNameTv.
     * The row must contain vendorInfoLl and vendorNameTv, or the null checks fail.
     */
    public final void bindVendorInfo(SkuVendorInfo skuVendorInfo) {
        LinearLayout linearLayout = (LinearLayout)itemView.findViewById(R.id.vendorInfoLl);
        Intrinsics.checkNotNullExpressionValue(linearLayout, "itemView.vendorInfoLl");
        int lanbevio_bg_sku_comment_vendor;
        View itemView = this.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
        if (DarkModeUtils.isDarkMode(itemView.getContext())) {
            lanbevio_bg_sku_comment_vendor = R.drawable.lanbevio_bg_sku_comment_vendor;
        } else {
            lanbevio_bg_sku_comment_vendor = R.drawable.lanbevio_bg_goodsscore_darkmode;
        }
        linearLayout.setBackground(ColorUtils.getDrawable(lanbevio_bg_sku_comment_vendor));
        ((XYImageView)itemView.findViewById(R.id.vendorIv)).setImageURI(skuVendorInfo.getImage());
        TextView textView = (TextView)itemView.findViewById(R.id.vendorNameTv);
        Intrinsics.checkNotNullExpressionValue(textView, "itemView.vendorNameTv");
        textView.setText(skuVendorInfo.getName());
    }

    /**
     * Observers subscribe here to receive every tap from every wired part of the row, as comment
     * and tracking-map pairs.
     */
    public final Subject<Pair<SkuCommentInfo, Map<String, Object>>> getClickSubject() {
        return clickSubject;
    }
}
