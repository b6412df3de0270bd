/*
 * Binds the city-change row of the POI search results, showing the located city and a suggested
 * city. Throttled clicks on the whole row become (item, position) pairs that are pushed into a
 * shared PublishSubject, which callers reach through getSubject. onCreateViewHolder inflates the
 * row layout and, when the list is laid out by a StaggeredGridLayoutManager, makes the row span
 * every column.
 */
package search.poi.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.lorvodex.lanbevio.R;
import com.lorvodex.redview.multiadapter.KotlinViewHolder;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import kotlin.Pair;

import com.lorvodex.redview.multiadapter.ItemBinder;

import org.jetbrains.annotations.NotNull;

import search.poi.model.CityChangeBean;

import app.core.utils.view.ViewClickObservable;

public final class PoiCityChangeAdapter extends ItemBinder<CityChangeBean, KotlinViewHolder> {
    // 条目点击事件：(数据, 位置)
    public Subject<Pair<CityChangeBean, Integer>> subject = PublishSubject.create();

    /**
     * A PublishSubject replays nothing, so a subscriber only sees clicks that happen after it
     * subscribes.
     */
    public final Subject<Pair<CityChangeBean, Integer>> getSubject() {
        return subject;
    }

    @Override
    public void onBindViewHolder(@NotNull KotlinViewHolder kotlinViewHolder, @NotNull CityChangeBean cityChangeBean) {
        TextView mLocationCity = kotlinViewHolder.getContainerView().findViewById(R.id.mLocationCity);
        mLocationCity.setText(cityChangeBean.getLocationCity().getName());

        TextView mMayChooseCity = kotlinViewHolder.getContainerView().findViewById(R.id.mMayChooseCity);
        mMayChooseCity.setText(cityChangeBean.getMayChooseCity().getName());
        // Each bind subscribes a fresh click stream into the same subject; CityMapper turns every
        // throttled click into a pair of the item and the holder's position at that moment.
        ViewClickObservable.throttleClicks$default(kotlinViewHolder.getContainerView(), 0L, 1, null).map(new CityMapper(cityChangeBean, kotlinViewHolder)).subscribe(subject);
    }

    @NotNull
    @Override
    public KotlinViewHolder onCreateViewHolder(@NotNull LayoutInflater layoutInflater, @NotNull ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.lanbevio_search_result_poi_city_change_layout, viewGroup, false);
        KotlinViewHolder holder = new KotlinViewHolder(view);
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        // Any LayoutParams of another type is replaced with null, so the cast below cannot throw
        // and full span is set only under a staggered grid.
        if (!(layoutParams instanceof StaggeredGridLayoutManager.LayoutParams)) {
            layoutParams = null;
        }
        StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) layoutParams;
        if (params != null) {
            // A full-span row takes the width of all columns instead of a single one.
            params.setFullSpan(true);
        }
        return holder;
    }
}
