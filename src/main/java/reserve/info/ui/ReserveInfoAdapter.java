/*
 * Turns each PoiLinkItem into a list row: it inflates the item layout, loads a 120 dp image and
 * fills the title, subtitle, price and action texts. Each bind also subscribes the row's clicks
 * into one shared PublishSubject. That subject emits the item paired with the row's adapter
 * position, so the owner reacts to clicks without touching rows.
 */
package reserve.info.ui;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvodex.lanbevio.R;
import com.lorvodex.redview.multiadapter.KotlinViewHolder;
import com.lorvodex.widgets.XYImageView;

import app.core.utils.view.ViewClickObservable;
import app.core.utils.view.ViewUtils;
import app.core.widgets.image.ImageLoader;
import com.lorvodex.redview.multiadapter.ItemBinder;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import poi.model.PoiLinkItem;

public final class ReserveInfoAdapter extends ItemBinder<PoiLinkItem, KotlinViewHolder> {

    /**
     * Created once in the constructor and shared by all rows. Being a PublishSubject, it delivers
     * a click only to subscribers already attached when the click happens.
     */
    public final Subject<Pair<PoiLinkItem, Integer>> clickSubject;

    public final Subject<Pair<PoiLinkItem, Integer>> getClickSubject() {
        return this.clickSubject;
    }

    @Override
    public void onBindViewHolder(final KotlinViewHolder holder, final PoiLinkItem item) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        Intrinsics.checkParameterIsNotNull(item, "item");

        XYImageView brandIv = (XYImageView) holder.getContainerView().findViewById(R.id.brandIv);
        Intrinsics.checkExpressionValueIsNotNull(brandIv, "holder.brandIv");
        String imageUrl = item.getImageUrl();
        // 120 dp becomes pixels through the system display metrics. At density 3.0 that is
        // 360 px; the cast drops any fraction.
        int imageWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 120, Resources.getSystem().getDisplayMetrics());
        // Uses the same conversion as the width, so the image request is square, for example 360
        // by 360 px at density 3.0.
        int imageHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 120, Resources.getSystem().getDisplayMetrics());

        ImageLoader.loadImage(brandIv, imageUrl, imageWidth, imageHeight, 0.0F, null, 24, null);

        TextView titleTv = (TextView) holder.getContainerView().findViewById(R.id.titleTv);
        ViewUtils.setText(titleTv, item.getTitle());
        TextView subTitleTv = (TextView) holder.getContainerView().findViewById(R.id.subTitleTv);
        ViewUtils.setText(subTitleTv, item.getSubTitle());
        TextView priceTv = (TextView) holder.getContainerView().findViewById(R.id.priceTv);
        ViewUtils.setText(priceTv, item.getPrice());
        TextView actionTv = (TextView) holder.getContainerView().findViewById(R.id.actionTv);
        ViewUtils.setText(actionTv, item.getAction());

        // Each click emits the item together with its adapter position
        Observable<Unit> clicks = ViewClickObservable.clicks$default(holder.itemView, 0L, 1, null);
        // The position is read when the click happens, not at bind time, so it follows moves made
        // since binding. It is RecyclerView.NO_POSITION (-1) if the row has no current position,
        // such as during removal. The mapped pairs are then pushed into clickSubject.
        clicks.map(new Function<Unit, Pair<PoiLinkItem, Integer>>() {
            @Override
            public final Pair<PoiLinkItem, Integer> apply(Unit it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                return TuplesKt.to(item, holder.getAdapterPosition());
            }
        }).subscribe(this.clickSubject);
    }

    @Override
    public KotlinViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // attachToRoot is false because the RecyclerView attaches the row itself; parent only
        // supplies the layout params.
        View itemView = inflater.inflate(R.layout.lanbevio_poi_dialog_reserve_info_item_layout, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(itemView, "inflater.inflate(R.layou…em_layout, parent, false)");
        return new KotlinViewHolder(itemView);
    }

    /**
     * Only allocates the click subject. Listeners must subscribe through getClickSubject before
     * clicks arrive, since earlier clicks are not replayed.
     */
    public ReserveInfoAdapter() {
        PublishSubject<Pair<PoiLinkItem, Integer>> subject = PublishSubject.create();
        Intrinsics.checkExpressionValueIsNotNull(subject, "PublishSubject.create()");
        this.clickSubject = subject;
    }
}
