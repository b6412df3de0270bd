/*
 * Renders a location row showing the address and a distance line built from a string resource.
 * Each tap on the row becomes a MAP event paired with the bound location. Events go into a
 * PublishSubject exposed by getClickSubject, and the row spans the full width of a staggered grid.
 */
package lanbevio.poi;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.lorvodex.redview.multiadapter.ItemBinder;
import poi.model.PoiLocationInfo;
import poi.model.RoomEventType;
import app.core.utils.view.ViewClickObservable;
import app.core.utils.view.ViewUtils;

import com.lorvodex.lanbevio.R;
import com.lorvodex.redview.multiadapter.KotlinViewHolder;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.Arrays;

import kotlin.Pair;
import kotlin.TuplesKt;

public final class LocationDelegate extends ItemBinder<PoiLocationInfo, KotlinViewHolder> {
    /**
     * Only taps made after an observer subscribes reach it, since a PublishSubject does not
     * replay.
     */
    public final Subject<Pair<RoomEventType, Object>> clickSubject;

    public LocationDelegate() {
        PublishSubject publishSubject = PublishSubject.create();
        this.clickSubject = publishSubject;
    }

    public final Subject<Pair<RoomEventType, Object>> getClickSubject() {
        return this.clickSubject;
    }

    @Override
    public void onBindViewHolder(KotlinViewHolder kotlinViewHolder, PoiLocationInfo poiLocationInfo) {
        TextView textView = (TextView) kotlinViewHolder.getContainerView().findViewById(R.id.address);
        textView.setText(poiLocationInfo.getAddress());
        TextView textView2 = (TextView) kotlinViewHolder.getContainerView().findViewById(R.id.addressDesc);
        String string = kotlinViewHolder.getResource().getString(R.string.lanbevio_poi_distance_title);
        // The distance fills the resource's format placeholder. Only one argument is passed, so a
        // resource needing two would throw MissingFormatArgumentException.
        String format = String.format(string, Arrays.copyOf(new Object[]{poiLocationInfo.getDistance()}, 1));
        ViewUtils.applyText(textView2, format);
        // The payload is this bind's location object, so a listener can open the map for it
        // without resolving the row's position.
        ViewClickObservable.clicks(kotlinViewHolder.itemView, 0L, 1, null).map(it -> TuplesKt.<RoomEventType, Object>to(RoomEventType.MAP, poiLocationInfo)).subscribe(this.clickSubject);
    }

    @Override
    public KotlinViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.lanbevio_poi_head_location_item, viewGroup, false);
        KotlinViewHolder kotlinViewHolder = new KotlinViewHolder(inflate);
        View view = kotlinViewHolder.itemView;
        // Let the item span every column of a staggered grid
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Other layout managers supply different params, which are nulled so the full-span step is
        // skipped.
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
