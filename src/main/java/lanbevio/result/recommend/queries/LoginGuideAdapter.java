/*
 * Binds a login prompt item into a recycler list and forwards taps on its login button to one
 * shared subject. onCreateViewHolder inflates the prompt layout and, in a staggered grid,
 * stretches it across all columns. onBindViewHolder then wires the button's throttled clicks into
 * clickSubject, which callers read through getClickSubject.
 */
package lanbevio.result.recommend.queries;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.lorvodex.lanbevio.R;
import com.lorvodex.redview.multiadapter.KotlinViewHolder;

import lanbevio.search.model.SearchEmptyMarker;
import app.core.utils.view.ViewClickObservable;
import com.lorvodex.redview.multiadapter.ItemBinder;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import kotlin.Unit;

public final class LoginGuideAdapter extends ItemBinder<SearchEmptyMarker, KotlinViewHolder> {
    /**
     * A BehaviorSubject, so a subscriber that arrives after a tap still receives the most recent
     * click.
     */
    public final Subject<Unit> clickSubject;

    public LoginGuideAdapter() {
        BehaviorSubject<Unit> subject = BehaviorSubject.create();
        this.clickSubject = subject;
    }

    public final Subject<Unit> getClickSubject() {
        return this.clickSubject;
    }

    @Override
    public void onBindViewHolder(KotlinViewHolder kotlinViewHolder, SearchEmptyMarker searchEmptyMarker) {
        // Each bind subscribes clickSubject to this holder's login button clicks, after the helper
        // has throttled them.
        ViewClickObservable.throttleClicks$default(kotlinViewHolder.getContainerView().findViewById(R.id.button_login), 0L, 1, null).subscribe(this.clickSubject);
    }

    @Override
    public KotlinViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View rootView = layoutInflater.inflate(R.layout.lanbevio_view_login_guide, viewGroup, false);
        KotlinViewHolder kotlinViewHolder = new KotlinViewHolder(rootView);
        View view = kotlinViewHolder.itemView;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Any other layout params type yields null here, so the full-span step below is skipped
        // outside a staggered grid.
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
