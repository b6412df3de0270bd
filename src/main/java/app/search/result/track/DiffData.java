/*
 * Pairs a SearchResultState with the list and DiffUtil result computed for it, so a consumer can
 * apply the diff and still know which state produced it.
 */
package app.search.result.track;

import androidx.recyclerview.widget.DiffUtil;
import app.search.goods.SearchResultState;
import java.util.List;
import kotlin.Pair;

public final class DiffData {
    public final Pair<List<Object>, androidx.recyclerview.widget.DiffUtil.DiffResult> diffResult;
    public final SearchResultState originData;

    public DiffData(SearchResultState searchResultState, Pair<? extends List<? extends Object>, ? extends DiffUtil.DiffResult> pair) {
        this.originData = searchResultState;
        // The cast only narrows the wildcard types; the same pair object is stored, not a new one.
        this.diffResult = (Pair<List<Object>, DiffUtil.DiffResult>) pair;
    }

    public final Pair<List<Object>, androidx.recyclerview.widget.DiffUtil.DiffResult> getDiffResult() {
        return this.diffResult;
    }

    public final SearchResultState getOriginData() {
        return this.originData;
    }
}
