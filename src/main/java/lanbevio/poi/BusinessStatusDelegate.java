/*
 * Renders a business-state row. The first opening-hours entry becomes the status line, the last
 * entry becomes the description, and the category picks the icon. Taps on the row become a
 * BASIC_INFO event paired with the bound item. Those events go into a PublishSubject that callers
 * read through getClickSubject.
 */
package lanbevio.poi;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.lorvodex.redview.multiadapter.ItemBinder;
import poi.model.PoiBusinessStateInfo;
import poi.model.PoiCategory;
import poi.model.RoomEventType;
import app.share.theme.color.ColorUtils;
import app.core.utils.view.ViewClickObservable;

import com.lorvodex.lanbevio.R;
import com.lorvodex.redview.multiadapter.KotlinViewHolder;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;

public final class BusinessStatusDelegate extends ItemBinder<PoiBusinessStateInfo, KotlinViewHolder> {
    /**
     * A PublishSubject only delivers events emitted after an observer subscribes, so callers
     * should subscribe before the row can be tapped.
     */
    public final Subject<Pair<RoomEventType, Object>> clickSubject;

    public BusinessStatusDelegate() {
        PublishSubject publishSubject = PublishSubject.create();
        this.clickSubject = publishSubject;
    }

    public final Subject<Pair<RoomEventType, Object>> getClickSubject() {
        return this.clickSubject;
    }

    @Override
    public void onBindViewHolder(KotlinViewHolder kotlinViewHolder, PoiBusinessStateInfo poiBusinessStateInfo) {
        TextView textView = (TextView) kotlinViewHolder.getContainerView().findViewById(R.id.openingStatus);
        String description = "";
        // An empty opening-hours list makes firstOrNull return null, so the status falls back to
        // the empty string.
        String status = (String) CollectionsKt.firstOrNull(poiBusinessStateInfo.getOpeningHours());
        if (status == null) {
            status = description;
        }
        textView.setText(status);
        TextView textView2 = (TextView) kotlinViewHolder.getContainerView().findViewById(R.id.openingStatusDesc);
        // The description is only set when there are two or more entries, so a single entry is not
        // shown twice. For example, ["Open", "9:00-18:00"] gives "Open" and "9:00-18:00", while
        // ["Open"] gives "Open" and an empty line. Middle entries of longer lists are not shown.
        if (poiBusinessStateInfo.getOpeningHours().size() > 1) {
            String lastEntry = (String) CollectionsKt.lastOrNull(poiBusinessStateInfo.getOpeningHours());
            if (lastEntry != null) {
                description = lastEntry;
            }
        }
        textView2.setText(description);
        int iconRes;
        PoiCategory category = poiBusinessStateInfo.getCategory();
        // Restaurants show a phone icon, every other category an info icon
        switch (category) {
            case RESTAURANT:
                iconRes = com.lorvodex.widgets.R.drawable.phone;
                break;
            default:
                iconRes = com.lorvodex.xhstheme.R.drawable.info_circle;
                break;
        }
        ColorUtils.setTintedDrawable((ImageView) kotlinViewHolder.getContainerView().findViewById(R.id.stateIcon), iconRes, com.lorvodex.xhstheme.R.color.xhsTheme_colorGrayLevel1, 0);
        // Each tap emits a pair holding the item from this bind, so a listener learns which
        // business state was tapped without looking up positions.
        ViewClickObservable.clicks(kotlinViewHolder.itemView, 0L, 1, null).map(it -> TuplesKt.<RoomEventType, Object>to(RoomEventType.BASIC_INFO, poiBusinessStateInfo)).subscribe(this.clickSubject);
    }

    @Override
    public KotlinViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.lanbevio_poi_business_status_item, viewGroup, false);
        KotlinViewHolder kotlinViewHolder = new KotlinViewHolder(inflate);
        View view = kotlinViewHolder.itemView;
        // Let the item span every column of a staggered grid
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Under other layout managers the params are of another type, so they are nulled and the
        // full-span step is skipped.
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
