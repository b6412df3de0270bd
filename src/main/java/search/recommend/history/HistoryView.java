/*
 * Links the history section's LinearLayout root to its HistoryController and HistoryComponent
 * through the framework's ViewLinker base.
 */
package search.recommend.history;

import android.widget.LinearLayout;

import com.lorvodex.foundation.framework.v2.ViewLinker;

public final class HistoryView
    extends ViewLinker<LinearLayout, HistoryController, HistoryView,
        HistoryBuilder.HistoryComponent> {

    public HistoryView(
        LinearLayout view,
        HistoryController controller,
        HistoryBuilder.HistoryComponent
            component) {
        // The superclass receives all three objects; this class adds nothing of its own.
        super(view, controller, component);
    }
}
