/*
 * Remembers, for each card view, the id it last showed. The map is a WeakHashMap, so views that
 * the list drops can still be collected. handleViewReuse records the new id and, only when it
 * differs from the previous one, walks the view tree and cancels every Lottie animation in it.
 */
package com.app.widget.note.model

import android.view.ViewGroup
import com.airbnb.lottie.LottieAnimationView
import lib.common.framework.page.reuse.PageContract
import java.util.WeakHashMap

/**
 * The note result cards' view-reuse state: remembers which note each card view shows, and when a
 * recycled card is bound to another note, stops the animations the previous note left running
 * (the like animation). [config] is the experiment value that switched it on.
 */
class NoteState(val config: Int) : PageContract {
    private val shownNotes = WeakHashMap<ViewGroup, String>()

    override fun handleViewReuse(view: ViewGroup, id: String) {
        // put returns the old id. That is null on a first bind, so a new card is left alone, and
        // it is the same id when the same note is bound again.
        val previous = shownNotes.put(view, id)
        if (previous != null && previous != id) {
            stopAnimations(view)
        }
    }

    private fun stopAnimations(group: ViewGroup) {
        for (i in 0 until group.childCount) {
            when (val child = group.getChildAt(i)) {
                is LottieAnimationView -> child.cancelAnimation()
                is ViewGroup -> stopAnimations(child)
            }
        }
    }
}
