/*
 * Positions the sticker view by translating it vertically from the filter row's bounds, and shows
 * or hides it through ViewUtils.
 */
package l.f0.g.p.g.d0.filter

import android.graphics.Rect
import com.lorvodex.lanbevio.search.result.notes.sticker.ResultNoteStickerView
import app.core.utils.view.ViewUtils
import framework.base.BasePresenter

/**
 * The sticky filter bar over the note list: it lies over the filter row of the list while that
 * row is on screen, and stays at the top of the list once the row has scrolled away.
 */
class ResultNoteFilterPresenter(view: ResultNoteStickerView) : BasePresenter<ResultNoteStickerView>(view) {

    /** [row] is the list's filter row in the list's coordinates (Int.MIN_VALUE fields: not laid out). */
    fun place(row: Rect) {
        // A row that is not laid out yet leaves the bar at its last position.
        if (row.top == Int.MIN_VALUE) return
        // A row top of 240 puts the bar at 240, over the row; a row top of -80 (scrolled past)
        // clamps to 0 and pins the bar at the top.
        view.translationY = maxOf(row.top, 0).toFloat()
    }

    fun show() = ViewUtils.show(view)

    fun hide() = ViewUtils.hide(view)
}
