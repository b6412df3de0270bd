/*
 * Inflates a full-width card and turns taps on its testSkinTv text view into bare Object emissions
 * on clickEvent. All wiring happens once per holder in onCreateViewHolder, and binding does
 * nothing because SkinTestBean carries no data.
 */
package com.lorvodex.lanbevio.pages.secondary.skinDetect.history.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.lorvodex.lanbevio.R;
import com.lorvodex.lanbevio.pages.secondary.skinDetect.history.entites.SkinTestBean;
import com.lorvodex.redview.multiadapter.KotlinViewHolder;

import app.core.utils.view.ViewClickObservable;
import com.lorvodex.redview.multiadapter.ItemBinder;

import io.reactivex.functions.Function;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class SkinTestItemBinder extends ItemBinder<SkinTestBean, KotlinViewHolder> {
    /**
     * Subscribers only learn that a tap happened, not which row it came from. Being a
     * PublishSubject, it drops taps made before a subscriber arrives.
     */
    public final Subject<Object> clickEvent = PublishSubject.create();

    public final Subject<Object> getClickEvent() {
        return clickEvent;
    }

    @Override
    public KotlinViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        View view = inflater.inflate(R.layout.lanbevio_skin_detect_confirm_item, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "inflater.inflate(R.layou…firm_item, parent, false)");
        KotlinViewHolder holder = new KotlinViewHolder(view);
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        // Full span keeps the card across every column of a staggered grid; other layout params
        // are left unchanged.
        if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) layoutParams).setFullSpan(true);
        }
        // The click stream is wired once per holder at creation rather than at each bind. Taps are
        // taken from testSkinTv, not from the whole item view.
        ViewClickObservable.clicks((TextView) holder.getContainerView().findViewById(R.id.testSkinTv), 0L, 1, null)
                .map(new Function<Unit, Object>() {
                    @Override
                    public Object apply(Unit o) {
                        Intrinsics.checkParameterIsNotNull(o, "it");
                        // The Unit value is replaced with a fresh Object, so each tap arrives
                        // downstream as a distinct element.
                        return new Object();
                    }
                }).subscribe(clickEvent);
        return holder;
    }

    @Override
    public void onBindViewHolder(KotlinViewHolder holder, SkinTestBean item) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        Intrinsics.checkParameterIsNotNull(item, "item");

    }
}
