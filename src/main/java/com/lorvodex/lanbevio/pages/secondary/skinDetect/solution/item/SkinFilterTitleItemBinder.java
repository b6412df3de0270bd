/*
 * Supplies a static, full-width title row. onCreateViewHolder inflates the layout and, under a
 * staggered grid, makes it span all columns; binding does nothing because the bean carries no
 * data.
 */
package com.lorvodex.lanbevio.pages.secondary.skinDetect.solution.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.lorvodex.lanbevio.R;
import com.lorvodex.lanbevio.entities.SearchNoteItem;
import com.lorvodex.lanbevio.pages.secondary.skinDetect.solution.entites.SkinClickArea;
import com.lorvodex.lanbevio.pages.secondary.skinDetect.solution.entites.SkinFilterTitleBean;
import com.lorvodex.redview.multiadapter.KotlinViewHolder;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import kotlin.Pair;

import com.lorvodex.redview.multiadapter.ItemBinder;

public final class SkinFilterTitleItemBinder extends ItemBinder<SkinFilterTitleBean, KotlinViewHolder> {
    public final Subject<Pair<SearchNoteItem, SkinClickArea>> clickEvent;

    public SkinFilterTitleItemBinder() {
        PublishSubject<Pair<SearchNoteItem, SkinClickArea>> publishSubject = PublishSubject.create();
        this.clickEvent = publishSubject;
    }

    public final Subject<Pair<SearchNoteItem, SkinClickArea>> getClickEvent() {
        return this.clickEvent;
    }

    @Override
    public void onBindViewHolder(KotlinViewHolder kotlinViewHolder, SkinFilterTitleBean skinFilterTitleBean) {
    }

    @Override
    public KotlinViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup viewGroup) {
        View view = inflater.inflate(R.layout.lanbevio_skin_filter_title_view, viewGroup, false);
        KotlinViewHolder holder = new KotlinViewHolder(view);
        View itemView = holder.itemView;
        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
        // Full span is set only under a StaggeredGridLayoutManager. Any other params are left
        // unchanged.
        if (!(layoutParams instanceof StaggeredGridLayoutManager.LayoutParams)) {
            layoutParams = null;
        }
        StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams)layoutParams;
        if (params != null) {
            params.setFullSpan(true);
        }
        return holder;
    }
}
