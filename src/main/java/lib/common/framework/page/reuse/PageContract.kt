/*
 * A single hook, called with the reused card view and the id it is bound with.
 */
package lib.common.framework.page.reuse

import android.view.ViewGroup

/** What a list page does when a card view is bound again, possibly to another item (view reuse). */
interface PageContract {
    fun handleViewReuse(view: ViewGroup, id: String)
}
