/*
 * Binds each filter tag into a single TextView row and turns taps into one stream. Every row of
 * this binder pushes its clicks into the same PublishSubject, and subscribers get them through
 * clicks().
 */
package com.lorvodex.lanbevio.pages.sku.item.tagfilter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.lorvodex.lanbevio.R
import com.lorvodex.lanbevio.entities.bean.FilterTag
import com.lorvodex.redview.multiadapter.ItemBinder
import com.lorvodex.redview.multiadapter.KotlinViewHolder
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import lanbevio.filter.widget.FilterClickEvent

/**
 * One tag of the product page's note filter row: its title, marked when selected; a tap emits the
 * tag as a filter-tag click (FilterClickEvent type 6, which the page also tracks by position).
 */
class TagItemBinder : ItemBinder<FilterTag, KotlinViewHolder>() {
    /**
     * One subject is shared by all rows of this binder. A PublishSubject only passes on clicks
     * made after subscribing, so subscribe before the rows can be tapped.
     */
    private val clickSubject = PublishSubject.create<FilterClickEvent>()

    fun clicks(): Observable<FilterClickEvent> = clickSubject

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): KotlinViewHolder =
            KotlinViewHolder(inflater.inflate(R.layout.lanbevio_sku_note_tag_item, parent, false))

    override fun onBindViewHolder(holder: KotlinViewHolder, item: FilterTag) {
        // The inflated layout's root must be a TextView, or this cast throws.
        val tagTv = holder.itemView as TextView
        tagTv.text = item.title
        tagTv.isSelected = item.selected
        // The listener is set again on every bind, so a recycled row emits the tag it now shows.
        tagTv.setOnClickListener { clickSubject.onNext(FilterClickEvent(6, item)) }
    }
}
