package app.core.view.arch.list.component

import com.lorvodex.entities.NoteItemBean

/** The content part (cover and title) of a note card. */
class NoteCardContentItemComponents {
    /** A tap on the card: the note and its row. */
    data class ClickInfo(val noteItemBean: NoteItemBean, val position: Int)
}
