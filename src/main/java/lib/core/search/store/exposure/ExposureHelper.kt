/*
 * Drives impression callbacks for list rows. An ExposureTracker is bound to the list as soon as
 * the helper is built, and it calls each row view that is an ExposureListener; other views are
 * skipped.
 */
package lib.core.search.store.exposure

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.base.widgets.adapter.ExposureListener
import exposure.ExposureTracker

/**
 * Tells each row of a list (an ExposureListener row of a CommonRvAdapter) when it has been seen:
 * half of it on screen for 200 ms, once per position. refresh() forgets the rows seen, so that the
 * rows of a new list are told again; release() stops watching the list.
 */
class ExposureHelper(recyclerView: RecyclerView) {
    private val tracker = ExposureTracker<Any>(recyclerView)
        .setDelay(200L)
        .setOnExposure { _: Int, view: View ->
            (view as? ExposureListener<*>)?.onImpression()
            Unit
        }
        .bind()

    fun refresh() {
        // Unbinds and then binds the same tracker again. After release(), refresh() is also what
        // binds it once more.
        tracker.unbind()
        tracker.bind()
    }

    fun release() {
        tracker.unbind()
    }
}
