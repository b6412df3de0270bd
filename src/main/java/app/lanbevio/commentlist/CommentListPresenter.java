/*
 * Drives the comment list page view: it exposes attach events as an Observable, finds the
 * RecyclerView, and shows or hides a loading view. Its main entry, bindAdapter, sets a vertical
 * layout, a divider decoration and the given adapter on the list. It also wires the back icon so a
 * click presses back on the activity.
 */
package app.lanbevio.commentlist;

import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvodex.lanbevio.R;
import com.lorvodex.lanbevio.pages.comment.CommentPageItemDecoration;
import com.lorvodex.lanbevio.pages.comment.page.CommentListPageView;
import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import io.reactivex.Observable;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import framework.base.BasePresenter;
import app.modules.uikit.click.ClickBinder;
import app.core.utils.view.ViewUtils;
import com.jakewharton.rxbinding3.view.RxView;

public final class CommentListPresenter extends BasePresenter<CommentListPageView> {
    public CommentListPresenter(CommentListPageView view) {
        super(view);
        Intrinsics.checkParameterIsNotNull(view, "view");
    }

    /**
     * Emits a Unit each time the page view is attached to a window, through RxBinding.
     */
    public final Observable<Unit> attachObservable() {
        return RxView.attaches(getView());
    }

    public final RecyclerView getRecyclerView() {
        // The lookup goes through the view's cached find. If the id is not in the layout, the null
        // check throws instead of returning null.
        RecyclerView recyclerView = (RecyclerView) getView()._$_findCachedViewById(R.id.commentListRv);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "view.commentListRv");
        return recyclerView;
    }

    public final void bindAdapter(MultiTypeAdapter adapter, XhsActivity activity) {
        Intrinsics.checkParameterIsNotNull(adapter, "adapter");
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        RecyclerView recyclerView = (RecyclerView) getView()._$_findCachedViewById(R.id.commentListRv);
        // The orientation value 1 makes the list vertical, and false keeps items in normal rather
        // than reversed order.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 1, false));
        // Decorations accumulate, so calling bindAdapter twice adds a second
        // CommentPageItemDecoration.
        recyclerView.addItemDecoration(new CommentPageItemDecoration());
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "this");
        recyclerView.setAdapter((RecyclerView.Adapter) adapter);

        ImageView backView = (ImageView) getView()._$_findCachedViewById(R.id.backIv);
        Intrinsics.checkExpressionValueIsNotNull(backView, "view.backIv");
        // Each click on the back icon reaches BackClickConsumer, which calls onBackPressed on the
        // activity.
        ClickBinder.bindClick(backView, new BackClickConsumer<Object>(activity));
    }

    public final void showLoading(boolean show) {
        // Unlike the lookups above, this one uses a plain findViewById and passes the flag through
        // to ViewUtils.showIf.
        ViewUtils.showIf(getView().findViewById(R.id.loadingView), show, null, 2, null);
    }
}
