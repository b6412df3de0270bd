/*
 * Shows a filter tag bar as a full-width item in a staggered grid and reports where it sits.
 * onCreateViewHolder inflates the bar and makes it span every column. Each bind sets the bar's
 * height from its tag data. It then posts a task that publishes the item's hit rect on
 * hitRectSubject, which callers take from getHitRectSubject.
 */
package lanbevio.result.recommend.queries;

import android.content.res.Resources;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.lorvodex.lanbevio.R;
import com.lorvodex.lanbevio.search.result.entities.ResultNoteFilterTagGroupWrapper;
import com.lorvodex.redview.multiadapter.KotlinViewHolder;

import search.result.convert.SearchUiConverterKt;
import com.lorvodex.redview.multiadapter.ItemBinder;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

public final class ResultNoteFilterTagAdapter extends ItemBinder<ResultNoteFilterTagGroupWrapper, KotlinViewHolder> {
    /**
     * A PublishSubject that emits one rect per bind, once that bind's posted task has run.
     */
    public final Subject<Rect> hitRectSubject;

    public ResultNoteFilterTagAdapter() {
        PublishSubject<Rect> subject = PublishSubject.create();
        this.hitRectSubject = subject;
    }

    public final Subject<Rect> getHitRectSubject() {
        return this.hitRectSubject;
    }

    @Override
    public void onBindViewHolder(KotlinViewHolder kotlinViewHolder, ResultNoteFilterTagGroupWrapper resultNoteFilterTagGroupWrapper) {
        View view = kotlinViewHolder.itemView;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Height is adjusted only when the params are staggered grid params; in other layouts the
        // item keeps its inflated height.
        boolean isStaggered = layoutParams instanceof StaggeredGridLayoutManager.LayoutParams;
        Object params = layoutParams;
        if (!isStaggered) {
            params = null;
        }
        StaggeredGridLayoutManager.LayoutParams staggeredParams = (StaggeredGridLayoutManager.LayoutParams) params;
        // Collapse the bar when there are no tags; otherwise 40dp, or 80dp when a sub tag group is present.
        if (staggeredParams != null) {
            // Heights are converted with the system display density: at density 2.0 a bar with a
            // sub tag group is 160px, a bar without one is 80px, and an empty list gives 0.
            staggeredParams.height = resultNoteFilterTagGroupWrapper.getList().isEmpty() ? 0 : (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ((float) (SearchUiConverterKt.getTagFilterTagGroup(resultNoteFilterTagGroupWrapper) == null ? 40 : 80)), Resources.getSystem().getDisplayMetrics());
        }
        // Report the item's hit rect once it has been laid out.
        kotlinViewHolder.itemView.post(new Runnable() {
            @Override
            public final void run() {
                // The MIN_VALUE fill is overwritten by getHitRect, which writes the view's bounds
                // in its parent's coordinates.
                Rect rect = new Rect(Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE);
                kotlinViewHolder.itemView.getHitRect(rect);
                // Every run makes a new Rect, so a subscriber can keep an emitted rect without
                // later binds changing it.
                ResultNoteFilterTagAdapter.this.getHitRectSubject().onNext(rect);
            }
        });
    }

    @Override
    public KotlinViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View rootView = layoutInflater.inflate(R.layout.lanbevio_result_note_tag_filter, viewGroup, false);
        KotlinViewHolder kotlinViewHolder = new KotlinViewHolder(rootView);
        View view = kotlinViewHolder.itemView;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        boolean isStaggered = layoutParams instanceof StaggeredGridLayoutManager.LayoutParams;
        Object params = layoutParams;
        if (!isStaggered) {
            params = null;
        }
        StaggeredGridLayoutManager.LayoutParams staggeredParams = (StaggeredGridLayoutManager.LayoutParams) params;
        // Let the item span every column of a staggered grid.
        if (staggeredParams != null) {
            staggeredParams.setFullSpan(true);
        }
        return kotlinViewHolder;
    }
}
