/*
 * Draws one filter chip per list item in a multi-type adapter and reports taps on it. Subclasses
 * only say how to read an item's name and selected state. onCreateViewHolder inflates the chip
 * layout, and onBindViewHolder fills its TextView and wires clicks on the whole row into
 * selectEvents. A listener subscribes once to getSelectEvents() and gets an (item, adapter
 * position) pair for each tap on any bound chip.
 */
package lib.app.alioth.pages.poi.item;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvodex.lanbevio.R;
import com.lorvodex.redview.multiadapter.ItemBinder;
import com.lorvodex.redview.multiadapter.KotlinViewHolder;

import app.core.utils.view.ViewClickObservable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;
import kotlin.Pair;

/**
 * One chip of a place page's filter row: the tag's name, drawn as chosen while the tag is
 * selected. A tap reports the tag with its position.
 */
public abstract class FilterTagBinder<T> extends ItemBinder<T, KotlinViewHolder> {
    /**
     * A PublishSubject replays nothing, so a subscriber hears only the taps made after it
     * subscribed.
     */
    private final Subject<Pair<T, Integer>> selectEvents = PublishSubject.create();

    public final Subject<Pair<T, Integer>> getSelectEvents() {
        return selectEvents;
    }

    protected abstract String name(T item);

    protected abstract boolean selected(T item);

    @Override
    public KotlinViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new KotlinViewHolder(inflater.inflate(R.layout.lanbevio_poi_filter_tag_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final KotlinViewHolder holder, final T item) {
        TextView tag = (TextView) holder.getContainerView().findViewById(R.id.tagTv);
        tag.setText(name(item));
        tag.setSelected(selected(item));
        // The position is read inside map, when the tap happens and not at bind time, so it gives
        // the row's place at the moment of the tap.
        ViewClickObservable.clicks(holder.itemView, 0L, 1, null)
                .map(it -> new Pair<>(item, holder.getAdapterPosition()))
                .subscribe(selectEvents);
    }
}
