/*
 * Handles a dislike selection given as a position and a target, passing it to the controller's
 * dislikeNoteBridge only for a valid adapter position.
 */
package search.result.note

import feedback.model.DislikeTarget
import search.result.ad.binders.NoteAdItemBinder

class StickerSelectionHandler(private val binder: NoteAdItemBinder,
                              private val controller: ResultNoteController) : (Pair<Int, DislikeTarget>) -> Unit {

    override fun invoke(selectionData: Pair<Int, DislikeTarget>) {
        val selectedPosition = selectionData.first
        val dataCount = controller.adapter.items.size
        // With five items, positions 0 to 4 pass; -1 or 5 are silently ignored.
        if (selectedPosition >= 0 && dataCount > selectedPosition) {
            controller.dislikeNoteBridge(selectedPosition, selectionData.second)
        }
    }
}
