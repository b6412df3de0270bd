/*
 * Binds one search suggestion per row. The title shows the suggestion text with the typed words
 * emphasised, and the description line shows desc. Each row click is pushed into clickSubject as
 * the suggestion with its adapter position, for listeners outside the binder.
 */
package search.recommend.autocomplete.item

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.lorvodex.redview.multiadapter.ItemBinder
import lanbevio.search.model.SearchSuggestion
import app.share.theme.color.ColorUtils
import app.core.utils.view.clicks
import com.lorvodex.lanbevio.R
import com.lorvodex.redview.multiadapter.KotlinViewHolder
import io.reactivex.subjects.PublishSubject
import java.util.Locale

/**
 * Description : autoComplete item
 */
class AutoCompleteItemBinder : ItemBinder<SearchSuggestion, KotlinViewHolder>() {

    /**
     * One subject is shared by all rows this binder binds. Subscribers receive each click as a
     * (suggestion, adapterPosition) pair.
     */
    val clickSubject = PublishSubject.create<Pair<SearchSuggestion, Int>>()

    // Bolds and recolours every whitespace-separated word of searchKey found in text
    fun highlightKeywords(text: String?, searchKey: String?): CharSequence {
        // A null or empty key returns the text as it is, unhighlighted.
        if (text.isNullOrEmpty() || searchKey.isNullOrEmpty()) {
            return text ?: ""
        }
        // Both sides are lowercased so matching ignores case, while the spans are set on the
        // original text. For example, text "Red Shoes" with key "red sh" gives keywords [red, sh],
        // which bolds 0..3 and 4..6.
        val sentence = text.toLowerCase(Locale.getDefault())
        val keywords = searchKey
            .toLowerCase(Locale.getDefault())
            .split("\\s+".toPattern())
            .dropLastWhile { it.isEmpty() }

        val result = SpannableString(text)
        for (keyword in keywords) {
            // indexOf is called once per keyword, so only the first occurrence of each keyword is
            // marked.
            val index = sentence.indexOf(keyword)
            if (index >= 0) {
                result.setSpan(StyleSpan(Typeface.BOLD), index, index + keyword.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                val color = ColorUtils.getColor(com.lorvodex.xhstheme.R.color.xhsTheme_colorGrayLevel1)
                result.setSpan(ForegroundColorSpan(color), index, index + keyword.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        return result
    }

    override fun onBindViewHolder(holder: KotlinViewHolder, item: SearchSuggestion) {
        // The !! throws if the row layout has no view with this id.
        val searchAutoText = holder.containerView.findViewById<TextView>(R.id.titleTextView)!!
        searchAutoText.text = highlightKeywords(item.text, item.searchKey)

        val descText = holder.containerView.findViewById<TextView>(R.id.mAutocompleteTvDesc)!!
        descText.text = item.desc

        // The filter and the position are evaluated at click time. Rows with empty text emit
        // nothing, and the position is whatever the holder reports when it is tapped.
        holder.itemView.clicks()
            .filter { !item.text.isNullOrEmpty() }
            .map { Pair(item, holder.adapterPosition) }
            .subscribe(clickSubject)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): KotlinViewHolder {
        val view = inflater.inflate(R.layout.lanbevio_view_search_autocomplete_refactor, parent, false)
        return KotlinViewHolder(view)
    }
}
