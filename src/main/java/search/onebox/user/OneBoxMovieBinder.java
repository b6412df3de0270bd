/*
 * Builds and binds a full-width movie card for search results. onCreateViewHolder inflates the
 * layout and sets full span in a staggered grid. onBindViewHolder restyles the card for the
 * current light or dark mode, loads the poster, fills four text fields from a OneBoxItem and sends
 * throttled clicks into clickSubject. The same subject is also passed to the inherited bind call.
 */
package search.onebox.user;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class OneBoxMovieBinder extends OneBoxBaseBinder {
    /**
     * A BehaviorSubject keeps the latest event and replays it to each new subscriber, so a
     * listener that attaches after a click still receives that click.
     */
    public final Subject<FollowEventData> clickSubject = BehaviorSubject.create();

    /**
     * Both branches set the same three properties: card color, elevation and image placeholder. A
     * recycled holder therefore never keeps the styling of the other mode.
     */
    public final void applyCardStyle(KotlinViewHolder kotlinViewHolder) {
        if (DarkModeUtils.isLightMode(kotlinViewHolder.getContext())) {
            ((CardView) kotlinViewHolder.getItemView().findViewById(R.id.cardLy)).setCardBackgroundColor(ThemeResources.getColor(com.lorvodex.xhstheme.R.color.xhsTheme_colorWhite));
            CardView cardView = (CardView) kotlinViewHolder.getItemView().findViewById(R.id.cardLy);
            Resources system = Resources.getSystem();
            // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so 4dp becomes pixels through the system
            // display metrics. For example, it gives 8px at density 2.0.
            cardView.setCardElevation(TypedValue.applyDimension(1, 4, system.getDisplayMetrics()));
            XYImageView xYImageView = (XYImageView) kotlinViewHolder.getItemView().findViewById(R.id.mOneBoxMovieIvImage);
            xYImageView.getHierarchy().setPlaceholderImage(ThemeResources.getColorDrawable(R.color.lanbevio_bg_one_box_gray));
            return;
        }
        ((CardView) kotlinViewHolder.getItemView().findViewById(R.id.cardLy)).setCardBackgroundColor(ThemeResources.getColor(com.lorvodex.xhstheme.R.color.xhsTheme_colorGrayLevel6));
        CardView cardView2 = (CardView) kotlinViewHolder.getItemView().findViewById(R.id.cardLy);
        cardView2.setCardElevation(0.0f);
        XYImageView xYImageView2 = (XYImageView) kotlinViewHolder.getItemView().findViewById(R.id.mOneBoxMovieIvImage);
        xYImageView2.getHierarchy().setPlaceholderImage(ThemeResources.getColorDrawable(R.color.lanbevio_bg_vertical_goods_darkmode_gray));
    }

    public final Subject<FollowEventData> getClickSubject() {
        return this.clickSubject;
    }

    @Override
    public void onBindViewHolder(KotlinViewHolder kotlinViewHolder, OneBoxItem item) {
        applyCardStyle(kotlinViewHolder);
        // The inherited bind gets the same subject that this binder's own clicks are pushed into.
        bind(kotlinViewHolder.getItemView(), item, this.clickSubject);
        XYImageView xYImageView = (XYImageView) kotlinViewHolder.getItemView().findViewById(R.id.mOneBoxMovieIvImage);
        String image = item.getImage();
        Resources system = Resources.getSystem();
        // 66dp in pixels, for example 198px at density 3.0. The same conversion is repeated for
        // the second size argument below.
        int applyDimension = (int) TypedValue.applyDimension(1, 66, system.getDisplayMetrics());
        Resources system2 = Resources.getSystem();
        ImageLoader.load(xYImageView, image, applyDimension, (int) TypedValue.applyDimension(1, 66, system2.getDisplayMetrics()), 1.0f, null, 16, null);
        ViewExtensions.setTextOrHide((TextView) kotlinViewHolder.getItemView().findViewById(R.id.mOneBoxMovieTvTitle), item.getTitle());
        ViewExtensions.setTextOrHide((TextView) kotlinViewHolder.getItemView().findViewById(R.id.mOneBoxMovieTvTag), item.getTag());
        ViewExtensions.setTextOrHide((TextView) kotlinViewHolder.getItemView().findViewById(R.id.mOneBoxMovieTvDesc), item.getDesc());
        ViewExtensions.setTextOrHide((TextView) kotlinViewHolder.getItemView().findViewById(R.id.mOneBoxMovieTvSubDesc), item.getSubDesc());
        // Each throttled click is mapped to a MovieClickEvent for this item and pushed into
        // clickSubject. This compiles only because MovieClickEvent is a FollowEventData. Every
        // bind subscribes again on the same item view.
        ViewClickObservable.throttleClicks(kotlinViewHolder.itemView, 0, 1, null).map(new OneBoxMovieClickMapper(item)).subscribe(this.clickSubject);
    }

    @Override
    public KotlinViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Passing the parent with attachToRoot false makes the inflater build layout params from
        // the parent without attaching the view. The full-span check below relies on those params.
        View inflate = layoutInflater.inflate(R.layout.lanbevio_search_result_note_one_box_movie, viewGroup, false);
        KotlinViewHolder kotlinViewHolder = new KotlinViewHolder(inflate);
        View view = kotlinViewHolder.itemView;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Params that are not staggered-grid params are nulled, so the cast cannot fail and full
        // span is simply skipped.
        if (!(layoutParams instanceof StaggeredGridLayoutManager.LayoutParams)) {
            layoutParams = null;
        }
        StaggeredGridLayoutManager.LayoutParams layoutParams2 = (StaggeredGridLayoutManager.LayoutParams) layoutParams;
        if (layoutParams2 != null) {
            layoutParams2.setFullSpan(true);
        }
        return kotlinViewHolder;
    }
}
