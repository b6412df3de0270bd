/*
 * Maps a list status's refresh UI type string to one call on a SearchStatusView: start or end
 * global loading, start or end load more, load end, a network error, or one of several empty
 * states. Unknown type strings do nothing. The singleton INSTANCE holds no state.
 */
package search.result.state;

import com.lorvodex.lanbevio.store.result.viewmodel.ResultListUiStatus;

import kotlin.jvm.internal.Intrinsics;
import search.page2.SearchStatusView;

public final class ResultUiStateRenderer {

    public static final ResultUiStateRenderer INSTANCE = new ResultUiStateRenderer();

    /**
     * Only the network error and list empty cases pass isFilter, and only the violation empty case
     * passes the extra words; the other cases take no arguments.
     */
    public final void renderRefreshState(final SearchStatusView pageView, final ResultListUiStatus uiStatus) {
        Intrinsics.checkParameterIsNotNull(pageView, "pageView");
        Intrinsics.checkParameterIsNotNull(uiStatus, "uiStatus");

        final String refreshUiType = uiStatus.getRefreshUiType();

        // Each case label is the String hashCode of the literal it tests; the equals check inside
        // handles a different string that shares the hash, which falls through and does nothing. A
        // null type throws NullPointerException at hashCode.
        switch (refreshUiType.hashCode()) {
            case -960409059:
                if (refreshUiType.equals("start_global_loading")) {
                    pageView.startGlobalLoading();
                    return;
                }
                return;
            case -378871449:
                if (refreshUiType.equals("end_loading_load_more")) {
                    pageView.endLoadMore();
                    return;
                }
                return;
            case 306944435:
                if (refreshUiType.equals("violation_empty")) {
                    pageView.showViolationEmpty(uiStatus.getExtraWords());
                    return;
                }
                return;
            case 1366455526:
                if (refreshUiType.equals("net_error")) {
                    pageView.showNetError(uiStatus.isFilter());
                    return;
                }
                return;
            case 1046211716:
                if (refreshUiType.equals("end_global_loading")) {
                    pageView.endGlobalLoading();
                    return;
                }
                return;
            case 1769927574:
                if (refreshUiType.equals("listdata_empty")) {
                    pageView.showListEmpty(uiStatus.isFilter());
                    return;
                }
                return;
            case 2031413550:
                if (refreshUiType.equals("start_loading_load_more")) {
                    pageView.startLoadMore();
                    return;
                }
                return;
            case 1845926402:
                if (refreshUiType.equals("load_end")) {
                    pageView.showLoadEnd();
                    return;
                }
                return;
            case -551256133:
                if (refreshUiType.equals("teenager_empty")) {
                    pageView.showTeenagerEmpty();
                    return;
                }
                return;
            // Any type string without a matching case leaves the page view unchanged.
            default:
                return;
        }

    }
}
