/*
 * Renders a load-more footer that is visible only while the item reports more content. In that
 * case it gets wrap-content height and a tinted down-arrow icon, and it forwards taps as Unit into
 * a PublishSubject read through getLoadMoreSubject. Without more content the row is collapsed to
 * zero height but still keeps its place in the list.
 */
package lanbevio.poi;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.lorvodex.redview.multiadapter.ItemBinder;
import poi.model.LoadMoreItem;
import app.share.theme.color.ColorUtils;
import app.core.utils.view.ViewClickObservable;

import com.lorvodex.lanbevio.R;
import com.lorvodex.redview.multiadapter.KotlinViewHolder;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import kotlin.Unit;

public final class LoadMoreDelegate extends ItemBinder<LoadMoreItem, KotlinViewHolder> {
    /**
     * Emits Unit per tap, so subscribers must work out the next page themselves because no item
     * data is carried.
     */
    public final Subject<Unit> loadMoreSubject;

    public LoadMoreDelegate() {
        PublishSubject publishSubject = PublishSubject.create();
        this.loadMoreSubject = publishSubject;
    }

    public final Subject<Unit> getLoadMoreSubject() {
        return this.loadMoreSubject;
    }

    @Override
    public void onBindViewHolder(KotlinViewHolder kotlinViewHolder, LoadMoreItem loadMoreItem) {
        if (loadMoreItem.getHasMore()) {
            View view = kotlinViewHolder.itemView;
            // -2 is ViewGroup.LayoutParams.WRAP_CONTENT. It must be restored here because a
            // recycled holder may still carry the zero height set by an earlier bind.
            view.getLayoutParams().height = -2;
            ColorUtils.setTintedDrawable((ImageView) kotlinViewHolder.getContainerView().findViewById(R.id.loadMoreIcon), com.lorvodex.widgets.R.drawable.arrow_down_m, com.lorvodex.xhstheme.R.color.xhsTheme_colorGrayLevel2, 0);
            // Taps are only wired when more content exists, so a collapsed footer gets no click
            // subscription from this bind.
            ViewClickObservable.clicks(kotlinViewHolder.itemView, 0L, 1, null).subscribe(this.loadMoreSubject);
            return;
        }
        // Collapse the item when there is nothing more to load
        View view2 = kotlinViewHolder.itemView;
        // Zero height hides the row without removing the item, so adapter positions stay
        // unchanged.
        view2.getLayoutParams().height = 0;
    }

    @Override
    public KotlinViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.lanbevio_poi_note_load_more_item, viewGroup, false);
        KotlinViewHolder kotlinViewHolder = new KotlinViewHolder(inflate);
        View view = kotlinViewHolder.itemView;
        // Let the item span every column of a staggered grid
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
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
