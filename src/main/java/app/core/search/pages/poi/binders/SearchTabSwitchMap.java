/*
 * Binds one SurroundSite to a grid cell. onCreateViewHolder inflates the cell without attaching it
 * to the parent. onBindViewHolder fills in the picture, name and distance, then feeds the cell's
 * throttled clicks into one subject that every cell shares. The screen listens to that subject
 * through getSiteClickSubject, so one subscriber hears the taps of all cells.
 */
package app.core.search.pages.poi.binders;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvodex.lanbevio.R;
import com.lorvodex.redview.multiadapter.ItemBinder;
import com.lorvodex.redview.multiadapter.KotlinViewHolder;
import com.lorvodex.widgets.XYImageView;

import app.core.search.pages.poi.entities.SurroundSite;
import app.core.utils.view.ViewClickObservable;
import app.core.widgets.image.ImageLoader;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;
import kotlin.Pair;

/**
 * One place of the "nearby" grid on a place page: its picture, name and distance. A tap reports
 * the place with its position.
 */
public final class SearchTabSwitchMap extends ItemBinder<SurroundSite, KotlinViewHolder> {
    /**
     * A PublishSubject replays nothing, so a tap made before anyone subscribes is lost.
     */
    private final Subject<Pair<SurroundSite, Integer>> siteClickSubject = PublishSubject.create();

    public final Subject<Pair<SurroundSite, Integer>> getSiteClickSubject() {
        return siteClickSubject;
    }

    @Override
    public KotlinViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new KotlinViewHolder(inflater.inflate(R.layout.lanbevio_poi_surround_site_sub_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final KotlinViewHolder holder, final SurroundSite item) {
        ImageLoader.loadImage((XYImageView) holder.getContainerView().findViewById(R.id.siteImage), item.getImage(), 0, 0, 0.0f, null, 24, null);
        ((TextView) holder.getContainerView().findViewById(R.id.siteName)).setText(item.getName());
        ((TextView) holder.getContainerView().findViewById(R.id.siteDistance)).setText(
                holder.getResource().getString(R.string.lanbevio_poi_site_distance, item.getDistance()));
        // Mask 1 makes the throttle the 500 ms default instead of 0. The position is read when the
        // tap arrives, not at bind time, so it can be RecyclerView.NO_POSITION during a layout
        // change.
        ViewClickObservable.clicks(holder.itemView, 0L, 1, null)
                .map(it -> new Pair<>(item, holder.getAdapterPosition()))
                .subscribe(siteClickSubject);
    }
}
