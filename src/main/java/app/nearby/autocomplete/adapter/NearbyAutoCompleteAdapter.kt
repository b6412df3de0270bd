/*
 * Renders autocomplete POI rows and turns row taps into item and position events. Binding first
 * styles the name against the item's own searchKey, then fills description and icon, and finally
 * pipes the row's throttled clicks into clickSubject. Code outside the binder listens on
 * clickSubject to react to a chosen row.
 */
package app.nearby.autocomplete.adapter

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import com.lorvodex.lanbevio.R
import com.lorvodex.redview.multiadapter.KotlinViewHolder
import lanbevio.search.model.LocalFeedPoiSearchItem
import app.share.image.ImageRequest
import io.reactivex.subjects.PublishSubject
import kotlinx.android.synthetic.main.lanbevio_view_nearby_autocomplete_item.*
import com.lorvodex.redview.multiadapter.ItemBinder
import app.share.theme.color.ColorUtils
import app.core.utils.view.throttleClicks
import java.util.Locale

/**
 * Binds one LocalFeedPoiSearchItem row, with a highlighted title, description and icon, and reports
 * taps on the row.
 */
class NearbyAutoCompleteAdapter : ItemBinder<LocalFeedPoiSearchItem, KotlinViewHolder>() {

        /**
         * A PublishSubject does not replay, so a listener only sees taps made after it subscribes.
         */
        val clickSubject: PublishSubject<Pair<LocalFeedPoiSearchItem, Int>> = PublishSubject.create()

        // 高亮关键字，支持多个空格分割
        fun highlightKeyword(text: String?, keyword: String?): CharSequence {
            if (text.isNullOrEmpty() || keyword.isNullOrEmpty()) {
                return text ?: ""
            }
            val lowerText = text.lowercase(Locale.getDefault())
            val lowerKeyword = keyword.lowercase(Locale.getDefault())
            // 支持多个空格分割的关键词
            val keywords = lowerKeyword.split("\\s+".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            
            val spannableString = SpannableString(text)
            for (kw in keywords) {
                val index = lowerText.indexOf(kw)
                if (index >= 0) {
                    // 加粗
                    spannableString.setSpan(
                        StyleSpan(Typeface.BOLD),
                        index,
                        index + kw.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    // 变色
                    spannableString.setSpan(
                        ForegroundColorSpan(ColorUtils.getColor(com.lorvodex.xhstheme.R.color.xhsTheme_colorRed)),
                        index,
                        index + kw.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            return spannableString
        }

        override fun onBindViewHolder(holder: KotlinViewHolder, item: LocalFeedPoiSearchItem) {
            holder.apply {
                titleTextView.text = highlightKeyword(item.name, item.searchKey)
                mAutocompleteTvDesc.text = item.desc
                autocompleteIv.loadImage(ImageRequest(item.icon))
            }
            holder.itemView.throttleClicks()
                    .map {
                        // adapterPosition is read when the click arrives, not at bind time, so it
                        // reflects the row's current place in the list.
                        item to holder.adapterPosition
                    }
                    .subscribe(clickSubject)
        }

        override fun onCreateViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): KotlinViewHolder {
            // attachToRoot is false because the list adds item views itself.
            return KotlinViewHolder(
                inflater.inflate(
                    R.layout.lanbevio_view_nearby_autocomplete_item,
                    parent,
                    false
                )
            )
        }
    }
