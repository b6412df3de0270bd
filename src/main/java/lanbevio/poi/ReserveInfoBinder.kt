/*
 * Binds a ReserveInfo into a full-width row with a category icon, title, subtitle and an action
 * area whose form depends on how many details it holds. With more than one detail the row shows a
 * split price plus action text, and a click emits RESERVE_LIST with the whole item. Otherwise it
 * shows only the action text, and a click emits RESERVE with summaryInfo. Events go to
 * clickSubject for outside handling.
 */
package lanbevio.poi

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.lorvodex.redview.multiadapter.ItemBinder
import app.share.theme.color.ColorUtils
import app.core.utils.view.throttleClicks as clicksWithThrottleFirst
import app.core.utils.view.hide
import app.share.utils.ext.showText
import app.core.utils.view.visible
import com.lorvodex.lanbevio.R
import com.lorvodex.redview.multiadapter.KotlinViewHolder
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import kotlinx.android.synthetic.main.lanbevio_poi_reserve_info_item.*
import poi.model.PoiCategory
import poi.model.ReserveInfo
import poi.model.RoomEventType

class ReserveInfoBinder : ItemBinder<ReserveInfo, KotlinViewHolder>() {

    /**
     * The second element is either the ReserveInfo or its summaryInfo, depending on the detail
     * count.
     */
    val clickSubject: Subject<Pair<RoomEventType, Any>> = PublishSubject.create()

    override fun onBindViewHolder(holder: KotlinViewHolder, item: ReserveInfo) {
        // Hotels get the order icon; every other category gets the coupon icon.
        val ticketIconRes = when (item.category) {
            PoiCategory.HOTEL -> com.lorvodex.widgets.R.drawable.order
            else -> com.lorvodex.xhstheme.R.drawable.coupon
        }
        ColorUtils.setTintedImage(holder.ticketIcon, ticketIconRes, com.lorvodex.xhstheme.R.color.xhsTheme_colorGrayLevel3, 0)
        holder.titleTv.text = item.summaryInfo.title
        holder.subTitleTv.text = item.summaryInfo.subTitle
        // Zero or one detail falls through to the plain action text.
        if (item.details.size > 1) {
            holder.actionTv.hide()
            holder.actionLy.visible()
            // Splits the price: for "$128+" moneyTv gets "$" and priceTv "128". A one-character
            // price leaves priceTv empty.
            holder.moneyTv.showText(item.summaryInfo.price.firstOrNull()
                    ?.toString().orEmpty())
            // The substring drops the first and last characters, so a two-character price such as
            // "$5" also leaves priceTv empty.
            holder.priceTv.showText(if (item.summaryInfo.price.length > 1) {
                item.summaryInfo.price.substring(1, item.summaryInfo.price.length - 1)
            } else {
                ""
            })
            holder.action2Tv.showText(item.summaryInfo.action)
        } else {
            // Both branches set actionTv and actionLy explicitly, since recycled holders keep the
            // previous row's visibility.
            holder.actionTv.visible()
            holder.actionLy.hide()
            holder.actionTv.showText(item.summaryInfo.action)
        }

        holder.itemView.clicksWithThrottleFirst()
                .map {
                    // Repeats the detail-count test from the bind, so the event matches the layout
                    // that was shown.
                    if (item.details.size > 1) {
                        RoomEventType.RESERVE_LIST to item
                    } else {
                        RoomEventType.RESERVE to item.summaryInfo
                    }
                }
                .subscribe(clickSubject)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): KotlinViewHolder {
        val rootView = inflater.inflate(R.layout.lanbevio_poi_reserve_info_item, parent, false)
        return KotlinViewHolder(rootView).apply {
            (itemView.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.apply {
                // Makes the row span every column in a staggered grid; other layout params are
                // left untouched.
                isFullSpan = true
            }
        }
    }
}
