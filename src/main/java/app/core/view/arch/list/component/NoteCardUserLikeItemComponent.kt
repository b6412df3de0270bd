package app.core.view.arch.list.component

import com.lorvodex.entities.NoteItemBean

/** The author and like part of a note card. */
class NoteCardUserLikeItemComponent {
    /** A tap on the like: the note and its row. */
    data class LikeClickInfo(val noteItemBean: NoteItemBean, val position: Int)
}
