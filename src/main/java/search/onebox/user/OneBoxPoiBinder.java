/*
 * Builds and binds a full-width card for place, brand, event and other one-box results.
 * onCreateViewHolder inflates the card, sets full span in a staggered grid and tints the AR icon.
 * onBindViewHolder restyles the card for the theme, sizes and loads the image by item type, and
 * fills the texts. It then shows at most one trailing control: the event button, the action button
 * or the arrow. That choice depends on the type string, the action text, the link and showAR.
 * Clicks pass through PoiLinkFilter and OneBoxPoiClickMapper into clickSubject, and the same
 * subject is also passed to the inherited bind.
 */
package search.onebox.user;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.lorvodex.lanbevio.R;
import com.lorvodex.redview.multiadapter.KotlinViewHolder;
import com.lorvodex.widgets.XYImageView;

import app.core.widgets.image.ImageLoader;
import lanbevio.search.model.OneBoxItem;
import search.result.convert.FollowEventData;
import app.core.theme.DarkModeUtils;
import app.common.theme.res.ThemeResources;
import app.core.utils.view.ViewClickObservable;
import app.common.utils.ext.ViewExtensions;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import kotlin.jvm.internal.Intrinsics;

public final class OneBoxPoiBinder extends OneBoxBaseBinder {
    /**
     * The latest click event is replayed to each new subscriber.
     */
    public final Subject<FollowEventData> clickSubject = BehaviorSubject.create();

    /**
     * Both branches set the same three properties, so a recycled holder never keeps the styling of
     * the other mode.
     */
    public final void applyCardStyle(KotlinViewHolder kotlinViewHolder) {
        if (DarkModeUtils.isLightMode(kotlinViewHolder.getContext())) {
            ((CardView) kotlinViewHolder.getItemView().findViewById(R.id.cardLy)).setCardBackgroundColor(ThemeResources.getColor(com.lorvodex.xhstheme.R.color.xhsTheme_colorWhite));
            CardView cardView = (CardView) kotlinViewHolder.getItemView().findViewById(R.id.cardLy);
            Resources system = Resources.getSystem();
            // Unit 1 is dip, so 4dp becomes pixels, for example 12px at density 3.0.
            cardView.setCardElevation(TypedValue.applyDimension(1, 4, system.getDisplayMetrics()));
            XYImageView xYImageView = (XYImageView) kotlinViewHolder.getItemView().findViewById(R.id.mOneBoxPoiIvImage);
            xYImageView.getHierarchy().setPlaceholderImage(ThemeResources.getColorDrawable(R.color.lanbevio_bg_one_box_gray));
            return;
        }
        ((CardView) kotlinViewHolder.getItemView().findViewById(R.id.cardLy)).setCardBackgroundColor(ThemeResources.getColor(com.lorvodex.xhstheme.R.color.xhsTheme_colorGrayLevel6));
        CardView cardView2 = (CardView) kotlinViewHolder.getItemView().findViewById(R.id.cardLy);
        cardView2.setCardElevation(0.0f);
        XYImageView xYImageView2 = (XYImageView) kotlinViewHolder.getItemView().findViewById(R.id.mOneBoxPoiIvImage);
        xYImageView2.getHierarchy().setPlaceholderImage(ThemeResources.getColorDrawable(R.color.lanbevio_bg_vertical_goods_darkmode_gray));
    }

    public final Subject<FollowEventData> getClickSubject() {
        return this.clickSubject;
    }

    @Override
    public void onBindViewHolder(KotlinViewHolder kotlinViewHolder, OneBoxItem item) {
        float imageWidth;
        applyCardStyle(kotlinViewHolder);
        bind(kotlinViewHolder.getItemView(), item, this.clickSubject);
        XYImageView xYImageView = (XYImageView) kotlinViewHolder.getItemView().findViewById(R.id.mOneBoxPoiIvImage);
        // Type "poi" gets a 100dp-wide image and every other type gets 66dp. At density 2.0 that
        // is 200px versus 132px. Intrinsics.areEqual compares without throwing on a null type.
        if (Intrinsics.areEqual(item.getType(), "poi")) {
            Resources system = Resources.getSystem();
            imageWidth = TypedValue.applyDimension(1, 100, system.getDisplayMetrics());
        } else {
            Resources system2 = Resources.getSystem();
            imageWidth = TypedValue.applyDimension(1, 66, system2.getDisplayMetrics());
        }
        // The float is truncated to int. The same width then goes to the image view's params, to
        // the loader and to the ivLayout frame, so all three agree.
        int i = (int) imageWidth;
        ViewGroup.LayoutParams layoutParams = xYImageView.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.width = i;
        }
        String image = item.getImage();
        Resources system3 = Resources.getSystem();
        // The second size passed to the loader is 66dp for every type.
        ImageLoader.load(xYImageView, image, i, (int) TypedValue.applyDimension(1, 66, system3.getDisplayMetrics()), 0.0f, null, 24, null);
        FrameLayout frameLayout = (FrameLayout) kotlinViewHolder.getItemView().findViewById(R.id.ivLayout);
        frameLayout.getLayoutParams().width = i;
        ViewExtensions.setTextOrHide((TextView) kotlinViewHolder.getItemView().findViewById(R.id.mOneBoxPoiTvTitle), item.getTitle());
        ViewExtensions.setTextOrHide((TextView) kotlinViewHolder.getItemView().findViewById(R.id.mOneBoxPoiTvDesc), item.getDesc());
        ViewExtensions.setTextOrHide((TextView) kotlinViewHolder.getItemView().findViewById(R.id.mOneBoxPoiTvTag), item.getTag());
        // All three trailing controls are hidden first, so a recycled holder shows only what the
        // type handling below turns back on.
        ViewExtensions.hide((TextView) kotlinViewHolder.getItemView().findViewById(R.id.mOneBoxEventButton));
        ViewExtensions.hide((TextView) kotlinViewHolder.getItemView().findViewById(R.id.mOneBoxPoiButton));
        ViewExtensions.hide((ImageView) kotlinViewHolder.getItemView().findViewById(R.id.mOneBoxPoiRefactorRightArrow));
        LinearLayout linearLayout = (LinearLayout) kotlinViewHolder.getItemView().findViewById(R.id.arLayout);
        // hasLink starts false on every bind and becomes true only when the item's link text is
        // non-empty.
        boolean hasLink = false;
        // The AR row shows only when showAR is set and the action is empty. For a brand with
        // showAR and an action, the action button appears instead.
        ViewExtensions.showIf(linearLayout, item.getShowAR() && item.getAction().length() == 0, null, 2, null);
        String type = item.getType();
        int hashCode = type.hashCode();
        // 未匹配到的类型走末尾的默认处理：有链接时显示箭头
        typeSwitch:
        {
            // Each hash test is confirmed by an equals check on the string. A type whose hash
            // matches but whose text differs leaves its branch and reaches the default arrow
            // handling at the end.
            if (hashCode != 111178) {
                if (hashCode != 93997959) {
                    if (hashCode == 96891546 && type.equals("event")) {
                        // For the event type, empty action text means the arrow shows only when
                        // there is a link. Otherwise the event button receives the action text.
                        if (item.getAction().length() == 0) {
                            ImageView imageView = (ImageView) kotlinViewHolder.getItemView().findViewById(R.id.mOneBoxPoiRefactorRightArrow);
                            if (item.getLink().length() > 0) {
                                hasLink = true;
                            }
                            ViewExtensions.showIf(imageView, hasLink, null, 2, null);
                            break typeSwitch;
                        }
                        ViewExtensions.setTextOrHide((TextView) kotlinViewHolder.getItemView().findViewById(R.id.mOneBoxEventButton), item.getAction());
                        break typeSwitch;
                    }
                } else if (type.equals("brand")) {
                    // For the brand type, the action button needs both showAR and action text. For
                    // example, showAR true with action "Go" shows a "Go" button and leaves the
                    // arrow hidden. Any other case falls back to the link arrow.
                    if (item.getShowAR() && item.getAction().length() > 0) {
                        TextView textView = (TextView) kotlinViewHolder.getItemView().findViewById(R.id.mOneBoxPoiButton);
                        textView.setText(item.getAction());
                        ViewExtensions.show((TextView) kotlinViewHolder.getItemView().findViewById(R.id.mOneBoxPoiButton));
                        break typeSwitch;
                    }
                    ImageView imageView2 = (ImageView) kotlinViewHolder.getItemView().findViewById(R.id.mOneBoxPoiRefactorRightArrow);
                    if (item.getLink().length() > 0) {
                        hasLink = true;
                    }
                    ViewExtensions.showIf(imageView2, hasLink, null, 2, null);
                    break typeSwitch;
                }
            } else if (type.equals("poi")) {
                // For the poi type, nothing trailing is shown without a link. With a link, a tag
                // equal to the localized country or city string shows the action button, and any
                // other tag shows the arrow.
                if (item.getLink().length() > 0) {
                    hasLink = true;
                }
                if (hasLink) {
                    if (Intrinsics.areEqual(item.getTag(), kotlinViewHolder.getResources().getString(R.string.lanbevio_country)) || Intrinsics.areEqual(item.getTag(), kotlinViewHolder.getResources().getString(R.string.lanbevio_city))) {
                        TextView textView2 = (TextView) kotlinViewHolder.getItemView().findViewById(R.id.mOneBoxPoiButton);
                        textView2.setText(item.getAction());
                        ViewExtensions.show((TextView) kotlinViewHolder.getItemView().findViewById(R.id.mOneBoxPoiButton));
                        break typeSwitch;
                    }
                    ViewExtensions.show((ImageView) kotlinViewHolder.getItemView().findViewById(R.id.mOneBoxPoiRefactorRightArrow));
                }
                break typeSwitch;
            }
            ImageView imageView22 = (ImageView) kotlinViewHolder.getItemView().findViewById(R.id.mOneBoxPoiRefactorRightArrow);
            if (item.getLink().length() > 0) {
                hasLink = true;
            }
            ViewExtensions.showIf(imageView22, hasLink, null, 2, null);
        }
        // The filter drops clicks when the item's link is empty, so clicks on link-less cards
        // never reach clickSubject. Clicks that pass become PoiClickEvents. Every bind adds a new
        // subscription on the item view.
        ViewClickObservable.throttleClicks(kotlinViewHolder.itemView, 0, 1, null).filter(new PoiLinkFilter(item)).map(new OneBoxPoiClickMapper(item)).subscribe(this.clickSubject);
    }

    @Override
    public KotlinViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.lanbevio_search_result_note_one_box_poi, viewGroup, false);
        KotlinViewHolder kotlinViewHolder = new KotlinViewHolder(inflate);
        View view = kotlinViewHolder.itemView;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Params that are not staggered-grid params are nulled, so the cast is skipped safely and
        // no full span is set.
        if (!(layoutParams instanceof StaggeredGridLayoutManager.LayoutParams)) {
            layoutParams = null;
        }
        StaggeredGridLayoutManager.LayoutParams layoutParams2 = (StaggeredGridLayoutManager.LayoutParams) layoutParams;
        if (layoutParams2 != null) {
            layoutParams2.setFullSpan(true);
        }
        // The AR icon's tint does not depend on the item, so it is applied once per holder instead
        // of on every bind.
        ImageView imageView = (ImageView) kotlinViewHolder.getItemView().findViewById(R.id.arIv);
        ThemeResources.setTintedImage(imageView, R.drawable.ar, com.lorvodex.xhstheme.R.color.xhsTheme_colorWhitePatch1, 0);
        return kotlinViewHolder;
    }
}
