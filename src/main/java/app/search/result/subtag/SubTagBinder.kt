/*
 * Binds each sub-tag to a TextView from the row layout and merges every row's taps into one
 * PublishSubject that actions() exposes. A tap hands SubTagActionMapper a copy of the item with
 * selected inverted. The emitted info therefore carries the state the tap asks for, while the
 * bound item is left as it was.
 */
package app.search.result.subtag

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.lorvodex.lanbevio.R
import com.lorvodex.lanbevio.search.result.entities.ResultNoteFilterSubTag
import com.lorvodex.lanbevio.search.result.notes.sticker.tag.ResultNoteSubTagActionInfo
import com.lorvodex.redview.multiadapter.ItemBinder
import com.lorvodex.redview.multiadapter.KotlinViewHolder
import app.core.utils.view.ViewClickObservable
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * The words of the sub-tag bar: each shows its word (bold while chosen), and a tap is sent on
 * [actions] as SELECT (or UNSELECT for the chosen word) through SubTagActionMapper.
 */
class SubTagBinder : ItemBinder<ResultNoteFilterSubTag, KotlinViewHolder>() {
    /**
     * This is a hot subject, so subscribers see only taps made after they subscribe.
     */
    private val actionSubject = PublishSubject.create<ResultNoteSubTagActionInfo>()

    fun actions(): Observable<ResultNoteSubTagActionInfo> = actionSubject

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): KotlinViewHolder =
        KotlinViewHolder(inflater.inflate(R.layout.lanbevio_result_note_filter_tag_item, parent, false))

    override fun onBindViewHolder(holder: KotlinViewHolder, item: ResultNoteFilterSubTag) {
        val word = holder.itemView as TextView
        word.text = item.content
        word.isSelected = item.selected
        word.typeface = Typeface.defaultFromStyle(if (item.selected) Typeface.BOLD else Typeface.NORMAL)
        // Because the subject itself is subscribed, a terminal event of the click stream would
        // also end actions().
        ViewClickObservable.clicks(word).map(SubTagActionMapper<Any, Any>(item.copy(selected = !item.selected))).subscribe(actionSubject)
    }
}
