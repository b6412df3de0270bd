/*
 * Renders a hotel room section as one full-width row of a parent list, holding a horizontal inner
 * list of rooms and a "more info" entry for reservation details. onCreateViewHolder builds the
 * inner list once per holder and wires a HotelRoomBinder whose room clicks flow into
 * roomClickSubject. onBindViewHolder then swaps in each RoomInfo's rooms and routes the entry's
 * throttled clicks, mapped by RoomReserveMapper, into reserveEventSubject. The three public
 * subjects are the binder's outputs, and as PublishSubjects they pass on only events emitted after
 * a caller subscribes.
 */
package com.lorvodex.lanbevio.pages.poi.item.hotel;

import android.content.res.Resources;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.lorvodex.lanbevio.R;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import java.util.Collection;

import poi.model.Room;
import poi.model.ReserveInfo;
import poi.model.RoomEventType;
import poi.model.RoomInfo;
import poi.hotelroom.HotelRoomBinder;
import app.core.utils.view.ViewClickObservable;
import app.common.utils.ext.ViewExtensions;
import com.lorvodex.redview.multiadapter.ItemBinder;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import kotlin.Pair;

public final class PoiRoomInfoItemBinder extends ItemBinder<RoomInfo, PoiChildSceneItemViewHolder> {
    /**
     * Receives (room, int) pairs from the HotelRoomBinder made in each onCreateViewHolder call, so
     * one subscriber here sees room clicks from every row this binder has created.
     */
    public final Subject<Pair<Room, Integer>> roomClickSubject = PublishSubject.create();
    /**
     * Fed at each bind by clicks on the "more info" entry, each click mapped to a (RESERVE_LIST,
     * ReserveInfo) pair.
     */
    public final Subject<Pair<RoomEventType, Object>> reserveEventSubject = PublishSubject.create();
    /**
     * Fed by the click subject of each holder created in onCreateViewHolder.
     */
    public final Subject<Pair<Room, Integer>> roomImpressionSubject = PublishSubject.create();

    @Override
    public PoiChildSceneItemViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // The parent is passed so the XML layout params are resolved against it, while false
        // leaves adding the view to the RecyclerView.
        View itemLayout = layoutInflater.inflate(R.layout.lanbevio_poi_hotel_reserve_room_item, viewGroup, false);
        PoiChildSceneItemViewHolder poiChildSceneItemViewHolder = new PoiChildSceneItemViewHolder(itemLayout);
        View view = poiChildSceneItemViewHolder.itemView;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Only a StaggeredGridLayoutManager parent yields these params; for any other parent the
        // variable becomes null and the full-span step below is skipped.
        if (!(layoutParams instanceof StaggeredGridLayoutManager.LayoutParams)) {
            layoutParams = null;
        }
        StaggeredGridLayoutManager.LayoutParams staggeredLayoutParams = (StaggeredGridLayoutManager.LayoutParams) layoutParams;
        if (staggeredLayoutParams != null) {
            // Makes the row span every column of the staggered grid instead of sitting in a single
            // column.
            staggeredLayoutParams.setFullSpan(true);
        }
        RecyclerView recyclerView = (RecyclerView) poiChildSceneItemViewHolder.findCachedViewById(R.id.roomRv);
        View contextView = poiChildSceneItemViewHolder.itemView;
        // Orientation 0 is LinearLayoutManager.HORIZONTAL and false means not reversed, so rooms
        // scroll sideways.
        recyclerView.setLayoutManager(new LinearLayoutManager(contextView.getContext(), 0, false));
        HotelRoomBinder roomBinder = new HotelRoomBinder();
        ((Observable) roomBinder.getClickSubject()).subscribe(this.roomClickSubject);
        RecyclerView adapterRecyclerView = (RecyclerView) poiChildSceneItemViewHolder.findCachedViewById(R.id.roomRv);
        MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter(0, null, 3, null);
        // Room is the only type with a binder in this adapter, matching the rooms set into it at
        // bind.
        multiTypeAdapter.register(Room.class, roomBinder);
        adapterRecyclerView.setAdapter(multiTypeAdapter);
        RecyclerView nestedScrollRecyclerView = (RecyclerView) poiChildSceneItemViewHolder.findCachedViewById(R.id.roomRv);
        // Keeps the horizontal list out of nested scrolling with its enclosing scrolling parents.
        nestedScrollRecyclerView.setNestedScrollingEnabled(false);
        ((RecyclerView) poiChildSceneItemViewHolder.findCachedViewById(R.id.roomRv)).addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View itemView, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, itemView, parent, state);
                int position = parent.getChildAdapterPosition(itemView);
                Object adapter = parent.getAdapter();
                if (!(adapter instanceof MultiTypeAdapter)) {
                    return;
                }
                MultiTypeAdapter roomAdapter = (MultiTypeAdapter) adapter;
                // getChildAdapterPosition returns -1 (NO_POSITION) for a view with no known
                // adapter position; that or a position past the item count leaves outRect as the
                // superclass set it.
                if (position < 0 || position >= roomAdapter.getItems().size()) {
                    return;
                }
                // outer items get a wider gap towards the screen edge
                if (position == 0) {
                    // With three rooms, position 0 gets 15dp left and 6dp right, position 1 gets
                    // 6dp on each side and position 2 gets 6dp left and 15dp right, so neighbours
                    // sit 12dp apart. A single room matches only this first branch and gets 15dp
                    // left and 6dp right. Sizes use the system display density, so 15dp at density
                    // 2.0 gives 30px, with the int cast dropping fractions.
                    outRect.set((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) 15, Resources.getSystem().getDisplayMetrics()), 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) 6, Resources.getSystem().getDisplayMetrics()), 0);
                } else if (position == roomAdapter.getItems().size() - 1) {
                    outRect.set((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) 6, Resources.getSystem().getDisplayMetrics()), 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) 15, Resources.getSystem().getDisplayMetrics()), 0);
                } else {
                    outRect.set((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) 6, Resources.getSystem().getDisplayMetrics()), 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) 6, Resources.getSystem().getDisplayMetrics()), 0);
                }
            }
        });
        ((Observable) poiChildSceneItemViewHolder.getClickSubject()).subscribe(this.roomImpressionSubject);
        // Exposure tracking starts in onViewAttachedToWindow, not at bind, and is stopped in
        // onViewDetachedFromWindow.
        return poiChildSceneItemViewHolder;
    }

    public final Subject<Pair<RoomEventType, Object>> getReserveEventSubject() {
        return this.reserveEventSubject;
    }

    public final Subject<Pair<Room, Integer>> getRoomClickSubject() {
        return this.roomClickSubject;
    }

    public final Subject<Pair<Room, Integer>> getRoomImpressionSubject() {
        return this.roomImpressionSubject;
    }

    @Override
    public void onBindViewHolder(PoiChildSceneItemViewHolder poiChildSceneItemViewHolder, RoomInfo roomInfo) {
        Collection collection;
        // The adapter is installed in onCreateViewHolder; if it is absent or of another type, the
        // room list is left as it is and the rest of the bind still runs.
        RecyclerView recyclerView = (RecyclerView) poiChildSceneItemViewHolder.findCachedViewById(R.id.roomRv);
        Object adapter = recyclerView.getAdapter();
        if (!(adapter instanceof MultiTypeAdapter)) {
            adapter = null;
        }
        MultiTypeAdapter multiTypeAdapter = (MultiTypeAdapter) adapter;
        if (multiTypeAdapter != null) {
            multiTypeAdapter.setItems(roomInfo.getRooms());
            // Redraws the whole inner list, because the rooms are replaced wholesale with no
            // per-item change tracking.
            multiTypeAdapter.notifyDataSetChanged();
        }
        ReserveInfo reserveInfo = roomInfo.getReserveInfo();
        if (reserveInfo != null) {
            // Stays null when there is no ReserveInfo, so both missing and empty details take the
            // hide branch below.
            collection = reserveInfo.getDetails();
        } else {
            collection = null;
        }
        // without details the "more info" entry is hidden and a bottom gap takes its place
        if (collection != null && !collection.isEmpty()) {
            ViewExtensions.show((LinearLayout) poiChildSceneItemViewHolder.findCachedViewById(R.id.moreInfoLl));
            // The gap is reset to 0 here so a recycled holder that was last bound without details
            // does not keep its 30dp gap.
            ViewExtensions.setBottomSpacing(poiChildSceneItemViewHolder.itemView, 0);
        } else {
            ViewExtensions.hide((LinearLayout) poiChildSceneItemViewHolder.findCachedViewById(R.id.moreInfoLl));
            // 30dp is converted with the system density, for example to 60px at density 2.0.
            ViewExtensions.setBottomSpacing(poiChildSceneItemViewHolder.itemView, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) 30, Resources.getSystem().getDisplayMetrics()));
        }
        ((Observable) ViewClickObservable.throttleClicks((LinearLayout) poiChildSceneItemViewHolder.findCachedViewById(R.id.moreInfoLl), 0L, 1, null).map(new RoomReserveMapper(roomInfo))).subscribe(this.reserveEventSubject);
    }

    @Override
    public void onViewAttachedToWindow(PoiChildSceneItemViewHolder poiChildSceneItemViewHolder) {
        super.onViewAttachedToWindow(poiChildSceneItemViewHolder);
        // super runs first and tracking starts after it, so exposure is counted only while the row
        // is attached.
        poiChildSceneItemViewHolder.startExposure();
    }

    @Override
    public void onViewDetachedFromWindow(PoiChildSceneItemViewHolder poiChildSceneItemViewHolder) {
        // Tracking stops before super handles the detach, the reverse of the attach order.
        poiChildSceneItemViewHolder.stopExposure();
        super.onViewDetachedFromWindow(poiChildSceneItemViewHolder);
    }
}
