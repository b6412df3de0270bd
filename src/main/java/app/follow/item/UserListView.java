/*
 * Presenter that owns the user list screen's views. It configures the RecyclerView once at
 * construction and exposes the list, the title, the back button and two event streams to the
 * controller. Every accessor looks its view up by id on each call rather than caching it.
 */
package app.follow.item;

import android.content.res.Resources;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvodex.lanbevio.R;
import com.lorvodex.lanbevio.widgets.decoration.SimpleLineDecoration;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import io.reactivex.Observable;

import framework.base.BasePresenter;
import app.core.utils.view.ViewClickObservable;
import app.core.widgets.recycler.LoadMoreHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class UserListView extends BasePresenter<View> {
    public UserListView(View v) {
        super(v);
        RecyclerView rv = v.findViewById(R.id.userList);
        // Sets a vertical linear layout. The line decoration added next gets a Rect whose left
        // edge is 15 converted with unit 1 (TypedValue.COMPLEX_UNIT_DIP) using the system display
        // metrics, so at density 2.0 that is 30 px, truncated to int; the other sides are 0.
        rv.setLayoutManager(new LinearLayoutManager(v.getContext()));
        ((RecyclerView) v.findViewById(R.id.userList)).addItemDecoration(
                new SimpleLineDecoration(
                        com.lorvodex.xhstheme.R.color.xhsTheme_colorGrayLevel5,
                        1,
                        new Rect((int) TypedValue.applyDimension(
                                1,
                                (float) 15,
                                Resources.getSystem().getDisplayMetrics()), 0, 0, 0),
                        0,
                        2,
                        com.lorvodex.xhstheme.R.color.xhsTheme_colorWhite, 8, null)
        );
    }

    public final Observable<Unit> loadMoreEvents(Function0<Boolean> loadFinish) {
        Intrinsics.checkParameterIsNotNull(loadFinish, "loadFinish");
        RecyclerView userList = getView().findViewById(R.id.userList);
        // Delegates to LoadMoreHelper with the list and the supplied predicate. The controller
        // passes a CanLoadMoreChecker here, letting the helper ask the pager whether more pages
        // remain.
        return LoadMoreHelper.onLoadMore(userList, 0, loadFinish, 1, null);
    }

    public final void bindAdapter(MultiTypeAdapter adapter) {
        Intrinsics.checkParameterIsNotNull(adapter, "adapter");
        RecyclerView userList = getView().findViewById(R.id.userList);
        userList.setAdapter(adapter);
    }

    public final void setTitle(String title) {
        Intrinsics.checkParameterIsNotNull(title, "title");
        TextView textView = this.getView().findViewById(R.id.title);
        textView.setText(title);
    }

    public final Observable<Unit> backClicks() {
        ImageView backButton = getView().findViewById(R.id.backBtn);
        return ViewClickObservable.throttleClicks(backButton, (long) 0, 1, null);
    }

    public final RecyclerView getRv() {
        RecyclerView rv = getView().findViewById(R.id.userList);
        return rv;
    }
}
