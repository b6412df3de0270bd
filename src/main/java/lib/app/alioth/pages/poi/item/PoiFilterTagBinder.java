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
import poi.model.PoiFilterTag;

/**
 * One chip of a place page's filter row: the tag's name, drawn as chosen while the tag is
 * selected. A tap reports the tag with its position.
 */
public final class PoiFilterTagBinder extends ItemBinder<PoiFilterTag, KotlinViewHolder> {
    private final Subject<Pair<PoiFilterTag, Integer>> selectEvents = PublishSubject.create();

    public final Subject<Pair<PoiFilterTag, Integer>> getSelectEvents() {
        return selectEvents;
    }

    @Override
    public KotlinViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new KotlinViewHolder(inflater.inflate(R.layout.lanbevio_poi_filter_tag_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final KotlinViewHolder holder, final PoiFilterTag item) {
        TextView tag = (TextView) holder.getContainerView().findViewById(R.id.tagTv);
        tag.setText(item.getName());
        tag.setSelected(item.getSelected());
        ViewClickObservable.clicks(holder.itemView, 0L, 1, null)
                .map(it -> new Pair<>(item, holder.getAdapterPosition()))
                .subscribe(selectEvents);
    }
}
