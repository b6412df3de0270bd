/*
 * Binds a PoiDetail into a full-width header row showing its name, info text, quoted tag chips,
 * and either call and chat buttons or a title icon with a status line. onBindViewHolder fills the
 * views through bindInfo and bindTags, then turns clicks on them into pairs of a RoomEventType and
 * the item. Every pair goes into the shared clickSubject, which outside code subscribes to.
 */
package lanbevio.poi

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.lorvodex.redview.multiadapter.ItemBinder
import app.share.utils.ext.changeVisible
import app.core.utils.view.throttleClicks as clicksWithThrottleFirst
import app.core.utils.view.hide
import app.share.utils.ext.showText
import com.lorvodex.lanbevio.R
import com.lorvodex.redview.multiadapter.KotlinViewHolder
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import kotlinx.android.synthetic.main.lanbevio_poi_head_item.*
import poi.model.PoiCategory
import poi.model.PoiDetail
import poi.model.RoomEventType

class HeadItemBinder : ItemBinder<PoiDetail, KotlinViewHolder>() {
    /**
     * A PublishSubject, so subscribers get only events emitted after they subscribe; the second
     * element is always the bound PoiDetail.
     */
    val clickSubject: Subject<Pair<RoomEventType, Any>> = PublishSubject.create()

    override fun onBindViewHolder(holder: KotlinViewHolder, item: PoiDetail) {
        bindInfo(holder, item)
        bindTags(holder, item.tags)

        // Title, title icon and status text all report the same BASIC_INFO event.
        Observable.merge(
                holder.title.clicksWithThrottleFirst(),
                holder.titleIcon.clicksWithThrottleFirst(),
                holder.businessStatusDesc.clicksWithThrottleFirst()
        )
                .map { RoomEventType.BASIC_INFO to item }
                .subscribe(clickSubject)

        holder.telIv.clicksWithThrottleFirst()
                .map { RoomEventType.TEL to item }
                .subscribe(clickSubject)

        holder.msgIv.clicksWithThrottleFirst()
                .map { RoomEventType.CHAT to item }
                .subscribe(clickSubject)
    }

    private fun bindTags(holder: KotlinViewHolder, tags: List<String>) {
        holder.descTagList.changeVisible(tags.isNotEmpty()) {
            // Recycled holders keep their old chips, so the container is cleared before it is
            // refilled.
            removeAllViews()
            // Empty strings are dropped: tags ["wifi", ""] give one chip, and tags made only of
            // empty strings leave the list shown but empty.
            tags.filter { text -> text.isNotEmpty() }.forEach { tagStr ->
                (LayoutInflater.from(holder.context).inflate(R.layout.lanbevio_poi_head_tag_item,
                        holder.itemView as ViewGroup, false) as? TextView)?.apply {
                    // The chip is inflated against itemView without being attached, then added to
                    // descTagList; a tag "wifi" reads “wifi”.
                    text = "“$tagStr”"
                    holder.descTagList.addView(this)
                }
            }
        }
    }

    private fun bindInfo(holder: KotlinViewHolder, poiDetail: PoiDetail) {
        holder.title.text = poiDetail.name
        holder.subTitle.showText(poiDetail.info)

        // hotels of level-2 category 249 with a brand user get the tel and chat buttons
        if (poiDetail.category == PoiCategory.HOTEL && poiDetail.categoryLevel2Id == 249 && poiDetail.brandUserId.isNotEmpty()) {
            // The tel button needs a non-empty first telephone entry; later entries are not
            // checked.
            holder.telIv.changeVisible(!poiDetail.telephones.firstOrNull().isNullOrEmpty())
            holder.msgIv.changeVisible(poiDetail.brandUserId.isNotEmpty())

            holder.titleIcon.hide()
            holder.businessStatusDesc.hide()
        } else {
            // Each branch sets both groups of views, since a recycled holder may carry the other
            // branch's visibility.
            holder.telIv.hide()
            holder.msgIv.hide()

            holder.titleIcon.changeVisible(!poiDetail.telephones.firstOrNull().isNullOrEmpty() || !poiDetail.businessHourDetailStr.firstOrNull().isNullOrEmpty())
            holder.businessStatusDesc.changeVisible(!poiDetail.telephones.firstOrNull().isNullOrEmpty() || !poiDetail.businessHourDetailStr.firstOrNull().isNullOrEmpty()) {
                // A phone with no hours, facilities, description or brand user gives the telephone
                // text; no phone but hours gives the opening-time text; both give the general
                // text. The empty case arises only when the view's visibility condition is false
                // as well.
                text = when {
                    poiDetail.telephones.firstOrNull().isNullOrEmpty() && !hasAnyContent(poiDetail) -> ""

                    !poiDetail.telephones.firstOrNull().isNullOrEmpty() && !hasAnyContent(poiDetail) ->
                        holder.resource.getString(R.string.lanbevio_poi_restaurant_head_info_desc_telephone)

                    poiDetail.telephones.firstOrNull().isNullOrEmpty() && hasAnyContent(poiDetail) ->
                        holder.resource.getString(R.string.lanbevio_poi_restaurant_head_info_desc_opening_time)

                    else -> holder.resource.getString(R.string.lanbevio_poi_restaurant_head_info_desc)
                }
            }
        }
    }

    /**
     * Counts more than opening hours, so a POI with a phone and a description gets the general
     * text rather than the telephone one.
     */
    private fun hasAnyContent(poiDetail: PoiDetail): Boolean {
        return !poiDetail.businessHourDetailStr.firstOrNull().isNullOrEmpty() ||
                poiDetail.hotelFacilities.isNotEmpty() ||
                poiDetail.description.isNotEmpty() ||
                poiDetail.brandUserId.isNotEmpty()
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): KotlinViewHolder {
        val inflate = inflater.inflate(R.layout.lanbevio_poi_head_item, parent, false)
        return KotlinViewHolder(inflate).apply {
            (itemView.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.apply {
                // Makes the header span every column when the list uses a staggered grid; under
                // other layout managers the cast fails and nothing changes.
                isFullSpan = true
            }
        }
    }
}
