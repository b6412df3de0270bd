/*
 * Renders a list of related products as text rows inside one full-width grid cell. Each bind
 * clears the cell's container and inflates one row per product, in list order. Taps and
 * impressions come out as (product, position) pairs on two subjects that the page subscribes to.
 * Impressions are sent during binding, not when a row actually scrolls into view, so every rebind
 * of the cell sends them again.
 */
package sku.page

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.sku.filter.model.SkuRelatedProductItem
import com.lorvodex.lanbevio.R
import com.lorvodex.lanbevio.pages.sku.entities.SkuPageRelatedProduct
import com.lorvodex.redview.multiadapter.ItemBinder
import com.lorvodex.redview.multiadapter.KotlinViewHolder
import io.reactivex.subjects.PublishSubject

/**
 * The product page's row of related products: one line per product (its title and description);
 * a tap emits the product and its position on clickItemEvent, and each product shown is emitted
 * once per bind on impressionItemEvent.
 */
class SkuRelatedProductBinder : ItemBinder<SkuRelatedProductItem, KotlinViewHolder>() {
    val clickItemEvent: PublishSubject<Pair<SkuPageRelatedProduct, Int>> = PublishSubject.create()
    val impressionItemEvent: PublishSubject<Pair<SkuPageRelatedProduct, Int>> = PublishSubject.create()

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): KotlinViewHolder {
        // The full-span flag only applies when the parent's layout manager is a
        // StaggeredGridLayoutManager; with any other layout the cast yields null and the cell
        // keeps its normal width.
        val holder = KotlinViewHolder(inflater.inflate(R.layout.lanbevio_sku_related_product_item, parent, false))
        (holder.itemView.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.isFullSpan = true
        return holder
    }

    override fun onBindViewHolder(holder: KotlinViewHolder, item: SkuRelatedProductItem) {
        val list = holder.itemView.findViewById<LinearLayout>(R.id.relatedProductLy)
        // A recycled holder still holds the rows from its previous item, so they are cleared
        // before new rows are added.
        list.removeAllViews()
        item.forEachIndexed { index, product ->
            val row = LayoutInflater.from(list.context).inflate(R.layout.lanbevio_sku_related_product_row, list, false) as TextView
            // An empty description gives just the title; otherwise title "Soap" and description
            // "Mint" give "Soap · Mint".
            row.text = if (product.desc.isEmpty()) product.title else product.title + " · " + product.desc
            row.setOnClickListener { clickItemEvent.onNext(product to index) }
            list.addView(row)
            // The index is the product's position in this item's list, not the adapter position.
            impressionItemEvent.onNext(product to index)
        }
    }
}
