/*
 * Swaps the page shown in the globalSearchContainer frame. showDefaultStack picks a page by type
 * and, for recommend pages, by position. The lazy getters build that page with the container as
 * parent and attach its linker as a child on first use. The frame holds one view at a time, and
 * every linker built so far is kept and reused, so a page shown again keeps its state. A type
 * other than result or recommend leaves the frame as it is.
 */
package app.search.globalpage;

import android.view.View;
import android.widget.FrameLayout;

import com.lorvodex.foundation.framework.v2.ViewLinker;
import com.lorvodex.lanbevio.R;
import com.lorvodex.lanbevio.search.page.GlobalSearchView;
import com.lorvodex.lanbevio.search.result.ResultLinker;

import java.util.EnumMap;
import java.util.Map;

import search.model.SearchPageType;
import search.page.RecommendBuilder;
import search.page.RecommendPosition;
import search.page.RecommendRouter;
import search.result.page.SearchResultBuilder;

/**
 * Shows the page on top of the search screen's page stack: the result page, or a recommend page
 * (one for each position: below the results, the start page, or above them). Each page is built
 * and attached the first time it is shown, and stays attached while another page is in front.
 */
public final class SearchPageRouter extends ViewLinker<GlobalSearchView, SearchPageController, SearchPageRouter, GlobalSearchBuilder.Component> {
    /**
     * EnumMap keeps at most one linker per RecommendPosition, so each position's page is built
     * once.
     */
    private final Map<RecommendPosition, RecommendRouter> recommendLinkers = new EnumMap<>(RecommendPosition.class);
    private ResultLinker resultLinker;

    public SearchPageRouter(GlobalSearchView view, SearchPageController controller, GlobalSearchBuilder.Component component) {
        super(view, controller, component);
    }

    private FrameLayout container() {
        return getView().findViewById(R.id.globalSearchContainer);
    }

    /** Puts the page of the given type in front; position picks the recommend page. */
    public final void showDefaultStack(SearchPageType type, RecommendPosition position) {
        View page;
        if (type == SearchPageType.SEARCH_RESULT) {
            page = resultLinker().getView();
        } else if (type == SearchPageType.SEARCH_RECOMMEND) {
            page = recommendLinker(position).getView();
        } else {
            return;
        }
        FrameLayout container = container();
        // The frame is emptied first so only the chosen page's view is in it; the removed views
        // still belong to linkers that stay attached.
        container.removeAllViews();
        container.addView(page);
    }

    /** The call with position left out: the recommend page below the results. */
    public static void showDefaultStack$default(SearchPageRouter router, SearchPageType type, RecommendPosition position, int mask, Object marker) {
        // Example: mask 2 with position null shows the BELOW_RESULT page; with mask 0 the given
        // position is used as is.
        router.showDefaultStack(type, (mask & 2) != 0 ? RecommendPosition.BELOW_RESULT : position);
    }

    private RecommendRouter recommendLinker(RecommendPosition position) {
        RecommendRouter linker = recommendLinkers.get(position);
        if (linker == null) {
            // The new linker is stored before it is attached, so any later call for the same
            // position finds and reuses it.
            linker = new RecommendBuilder(getComponent(), position).build(container());
            recommendLinkers.put(position, linker);
            attachChild(linker);
        }
        return linker;
    }

    private ResultLinker resultLinker() {
        if (resultLinker == null) {
            resultLinker = new SearchResultBuilder(getComponent()).build(container());
            attachChild(resultLinker);
        }
        return resultLinker;
    }
}
