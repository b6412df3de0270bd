/*
 * Binds each SkinModifyItem to a property row, putting its title in one text view and the text
 * from getCurrent().getCn() in another. Taps on the whole row become a pair of the item and
 * SkinClickArea.SKIN_CLICK_MODIFY_ITEM, which is pushed into clickEvent for an outer binder to
 * subscribe to. Inflation does no setup of its own, so all per-item work, including the divider
 * and click wiring, happens at bind time.
 */
package com.lorvodex.lanbevio.pages.secondary.skinDetect.history.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvodex.lanbevio.R;
import com.lorvodex.lanbevio.pages.secondary.skinDetect.history.entites.SkinModifyItem;
import com.lorvodex.lanbevio.pages.secondary.skinDetect.solution.entites.SkinClickArea;
import com.lorvodex.redview.multiadapter.KotlinViewHolder;

import app.core.utils.view.ViewClickObservable;
import app.core.utils.view.ViewUtils;
import com.lorvodex.redview.multiadapter.ItemBinder;

import io.reactivex.functions.Function;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class SkinDetectPropViewBinder extends ItemBinder<SkinModifyItem, KotlinViewHolder> {
    /**
     * A PublishSubject keeps no replay, so a tap made before anyone subscribes is lost. Every
     * bound row feeds this one subject, so a single subscriber sees clicks from all rows of the
     * list.
     */
    public final Subject<Pair<SkinModifyItem, SkinClickArea>> clickEvent = PublishSubject.create();

    public final Subject<Pair<SkinModifyItem, SkinClickArea>> getClickEvent() {
        return clickEvent;
    }

    @Override
    public KotlinViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // attachToRoot is false because the RecyclerView adds the view itself; parent is passed
        // only so the layout's params are resolved against it.
        View view = inflater.inflate(R.layout.lanbevio_skin_status_prop_item, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "inflater.inflate(R.layou…prop_item, parent, false)");
        KotlinViewHolder holder = new KotlinViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final KotlinViewHolder holder, final SkinModifyItem item) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        Intrinsics.checkParameterIsNotNull(item, "item");
        TextView propNameTv = holder.getContainerView().findViewById(R.id.propNameTv);
        Intrinsics.checkExpressionValueIsNotNull(propNameTv, "propNameTv");
        propNameTv.setText(item.getTitle());
        TextView propValueTv = holder.getContainerView().findViewById(R.id.propValueTv);
        Intrinsics.checkExpressionValueIsNotNull(propValueTv, "propValueTv");
        // getCurrent() must not be null here, or the call chain throws before the value text is
        // set.
        propValueTv.setText(item.getCurrent().getCn());

        // The divider is hidden below the last item only
        ViewUtils.setVisible$default(holder.getContainerView().findViewById(R.id.divider), holder.getAdapterPosition() != getAdapter().getItems().size() - 1, null, 2, null);
        // The pair holds the item captured at this bind, not data read from the holder when the
        // tap happens. subscribe(clickEvent) forwards each pair into the shared subject.
        ViewClickObservable.clicks(holder.itemView, 0L, 1, null).map(new Function<Unit, Pair<SkinModifyItem, SkinClickArea>>() {
            @Override
            public final Pair<SkinModifyItem, SkinClickArea> apply(Unit it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                return TuplesKt.to(item, SkinClickArea.SKIN_CLICK_MODIFY_ITEM);
            }
        }).subscribe(clickEvent);
    }
}
