/*
 * Binds the nearby-places title row in the place page's list. It sets the title and count text.
 * Each tap is mapped to the row's link and fed into one subject, which clicks() exposes for the
 * page to subscribe to.
 */
package poi.binder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.lorvodex.lanbevio.R;
import com.lorvodex.redview.multiadapter.ItemBinder;
import com.lorvodex.redview.multiadapter.KotlinViewHolder;

import app.core.utils.view.ViewClickObservable;
import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;
import poi.model.PoiSurroundLocationTitle;

/**
 * The title above the places nearby, with their count; a tap emits the title's link (the list
 * of all of them).
 */
public final class PoiSurroundTitleBinder extends ItemBinder<PoiSurroundLocationTitle, KotlinViewHolder> {
    /**
     * A PublishSubject, so a subscriber gets only taps made after it subscribed.
     */
    private final Subject<String> clickSubject = PublishSubject.create();

    public final Observable<String> clicks() {
        return clickSubject;
    }

    @Override
    public KotlinViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        KotlinViewHolder holder = new KotlinViewHolder(inflater.inflate(R.layout.lanbevio_poi_question_count_item, parent, false));
        // In a staggered grid the row spans every column. Under other layout managers the params
        // are left alone.
        if (holder.itemView.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams()).setFullSpan(true);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(KotlinViewHolder holder, final PoiSurroundLocationTitle item) {
        ((TextView) holder.getContainerView().findViewById(R.id.poiNameTv)).setText(R.string.lanbevio_poi_surround_title);
        ((TextView) holder.getContainerView().findViewById(R.id.questionCountTv)).setText(
                holder.getResource().getString(R.string.lanbevio_poi_surround_count, (int) item.getCount()));
        // A tap is mapped to the bound item's link and pushed into the shared subject.
        ViewClickObservable.clicks(holder.itemView, 0L, 1, null).map(it -> item.getLink()).subscribe(clickSubject);
    }
}
