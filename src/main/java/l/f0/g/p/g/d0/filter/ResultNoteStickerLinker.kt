package l.f0.g.p.g.d0.filter

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.search.result.subtag.SubTagBuilder
import com.lorvodex.foundation.framework.v2.ViewLinker
import com.lorvodex.lanbevio.R
import com.lorvodex.lanbevio.search.result.notes.sticker.ResultNoteStickerView

/** The sticky filter bar with its sub-tag bar below the tag row. */
class ResultNoteStickerLinker(
    view: ResultNoteStickerView,
    controller: ResultNoteFilterController,
    component: StickerFilterBuilder.StickerFilterComponent
) : ViewLinker<ResultNoteStickerView, ResultNoteFilterController, ResultNoteStickerLinker, StickerFilterBuilder.StickerFilterComponent>(view, controller, component) {

    private val subTagLinker by lazy(LazyThreadSafetyMode.NONE) { SubTagBuilder(component).build(view) }

    override fun onAttach() {
        super.onAttach()
        attachChild(subTagLinker)
        val params = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.topToBottom = R.id.tagListRv
        view.addView(subTagLinker.view, params)
    }

    override fun onDetach() {
        view.removeView(subTagLinker.view)
        detachChild(subTagLinker)
        super.onDetach()
    }
}
