/*
 * Fetches one hot board by the menu's id from the network service and returns its entries, each
 * stamped with the answer's word request id. The request runs on the background scheduler, and the
 * list is delivered on the main thread, where the adapter can take it directly.
 */
package explore.hotlist.page;

import com.lorvodex.lanbevio.search.net.LanbevioServices;
import com.lorvodex.net.api.XhsApi;

import java.util.List;

import app.core.platform.thread.SchedulerProvider;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import lanbevio.search.model.HotListMenu;
import lanbevio.search.model.TrendingBoardItem;
import lanbevio.search.model.TrendingBoardList;

/** The entries of one hot board (the menu's board id), each carrying the answer's request id. */
public final class HotBoardListRepository {
    public final HotListMenu menu;

    public HotBoardListRepository(HotListMenu menu) {
        this.menu = menu;
    }

    public final Observable<List<TrendingBoardItem>> loadBoard() {
        return ((LanbevioServices) XhsApi.getEdithApi(LanbevioServices.class)).getSnsTrendingHotBoardList(menu.getId())
                .map(HotBoardListRepository::stampRequestId)
                .subscribeOn(SchedulerProvider.backgroundScheduler())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Changes the items in place and returns the same list. For a board with three items and
     * request id r, all three now carry r; an empty list passes through unchanged.
     */
    static List<TrendingBoardItem> stampRequestId(TrendingBoardList board) {
        for (TrendingBoardItem item : board.getList()) {
            item.setWordRequestId(board.getWordRequestId());
        }
        return board.getList();
    }
}
