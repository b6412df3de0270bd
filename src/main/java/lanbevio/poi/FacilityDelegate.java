/*
 * Renders one priority-facility row in a multi-type list by showing the facility's text. Each tap
 * on the row becomes a BASIC_INFO event paired with the bound facility. Events go into a
 * PublishSubject exposed by getClickSubject, and the row is made full-span when the list uses a
 * staggered grid.
 */
package lanbevio.poi;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.lorvodex.redview.multiadapter.ItemBinder;
import poi.model.HotelPriorityFacility;
import poi.model.RoomEventType;
import app.core.utils.view.ViewClickObservable;

import com.lorvodex.lanbevio.R;
import com.lorvodex.redview.multiadapter.KotlinViewHolder;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import kotlin.Pair;
import kotlin.TuplesKt;

public final class FacilityDelegate extends ItemBinder<HotelPriorityFacility, KotlinViewHolder> {
    /**
     * This stream is shared by all rows this delegate binds, and only taps made after subscription
     * reach an observer.
     */
    public final Subject<Pair<RoomEventType, Object>> clickSubject;

    public FacilityDelegate() {
        PublishSubject publishSubject = PublishSubject.create();
        this.clickSubject = publishSubject;
    }

    public final Subject<Pair<RoomEventType, Object>> getClickSubject() {
        return this.clickSubject;
    }

    @Override
    public void onBindViewHolder(KotlinViewHolder kotlinViewHolder, HotelPriorityFacility hotelPriorityFacility) {
        TextView textView = (TextView) kotlinViewHolder.getContainerView().findViewById(R.id.facitityTv);
        textView.setText(hotelPriorityFacility.getStr());
        // The lambda captures the facility of this bind, so the emitted payload is the item shown
        // when the row was bound, not one resolved later by position.
        ViewClickObservable.clicks(kotlinViewHolder.itemView, 0L, 1, null).map(it -> TuplesKt.<RoomEventType, Object>to(RoomEventType.BASIC_INFO, hotelPriorityFacility)).subscribe(this.clickSubject);
    }

    @Override
    public KotlinViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.lanbevio_poi_hotel_priority_facility_item, viewGroup, false);
        KotlinViewHolder kotlinViewHolder = new KotlinViewHolder(inflate);
        View view = kotlinViewHolder.itemView;
        // Let the item span every column of a staggered grid
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Non-staggered layout params are nulled so the cast cannot fail and the span setting is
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
