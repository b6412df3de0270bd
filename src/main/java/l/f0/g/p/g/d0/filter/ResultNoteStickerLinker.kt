/*
 * Attaches the sub-tag child linker, which SubTagBuilder builds from the same component, whenever
 * the sticky filter bar's linker attaches, and detaches that child first when the bar detaches.
 */
package l.f0.g.p.g.d0.filter

import app.search.result.subtag.SubTagBuilder
import com.lorvodex.foundation.framework.v2.ViewLinker
import com.lorvodex.lanbevio.search.result.notes.sticker.ResultNoteStickerView

/** The sticky filter bar with its sub-tag bar (a popup under the bar). */
class ResultNoteStickerLinker(
    view: ResultNoteStickerView,
    controller: ResultNoteFilterController,
    component: StickerFilterBuilder.StickerFilterComponent
) : ViewLinker<ResultNoteStickerView, ResultNoteFilterController, ResultNoteStickerLinker, StickerFilterBuilder.StickerFilterComponent>(view, controller, component) {

    /**
     * Built once on first use, without locking, so attach and detach must run on one thread; a
     * reattach reuses the same child.
     */
    private val subTagLinker by lazy(LazyThreadSafetyMode.NONE) { SubTagBuilder(component).build(view) }

    // The sub-tag view is the content of the sub-tag bar's popup (ResultNoteSubTagPresenter), so it is not added here.
    override fun onAttach() {
        super.onAttach()
        attachChild(subTagLinker)
    }

    override fun onDetach() {
        // The child is detached before the parent, the reverse of onAttach, so it is never left
        // attached under a detached parent.
        detachChild(subTagLinker)
        super.onDetach()
    }
}
