/*
 * Gives the controller access to the page's list and loading animation by looking up views that
 * SecondaryPageView caches by id. It sets the list up as a two-column vertical staggered grid,
 * toggles the loading view and delays the list's enter animation. It also exposes attach and
 * load-more events as RxJava streams. Each list or loading method looks the view up again on every
 * call rather than holding it.
 */
package app.secondary.toolbar;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.airbnb.lottie.LottieAnimationView;
import com.lorvodex.lanbevio.R;
import com.lorvodex.lanbevio.pages.secondary.page.SecondaryPageView;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import framework.base.BasePresenter;
import lib.common.widgets.recycler.RecyclerViewUtils;
import app.core.utils.view.ViewUtils;
import app.core.widgets.recycler.LoadMoreHelper;
import io.reactivex.Observable;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import com.jakewharton.rxbinding3.view.RxView;

/**
 * 次级页面的Presenter,通过SecondaryPageView缓存的View操作列表和loading动画
 */
@SuppressWarnings("ALL")
public final class SecondaryPagePresenter extends BasePresenter<SecondaryPageView> {

    public SecondaryPagePresenter(@NonNull SecondaryPageView view) {
        super(view);
    }

    public final void setupRecyclerView(@NonNull MultiTypeAdapter multiTypeAdapter,
                                        @NonNull RecyclerView.ItemDecoration itemDecoration) {
        RecyclerView recyclerView = (RecyclerView) getView().getCachedView(R.id.contentRv);
        // If the list view is not in the cache, the setup is skipped silently.
        if (recyclerView != null) {
            // Two spans, laid out vertically.
            StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            recyclerView.setAdapter(multiTypeAdapter);
            RecyclerViewUtils.applyDefaults(recyclerView);
            recyclerView.addItemDecoration(itemDecoration);
        }
    }

    public final void showLoading(boolean havLoadingShown) {
        LottieAnimationView loadingView = (LottieAnimationView) getView().getCachedView(R.id.loadingView);
        // 其余参数使用默认值
        ViewUtils.setVisible(loadingView, havLoadingShown, null, 2, null);
    }

    public final void openRecyclerViewAnim() {
        RecyclerView recyclerView = (RecyclerView) getView().getCachedView(R.id.contentRv);
        // The runnable is posted on the list itself, so the enter animation starts 1000 ms later
        // on the view's thread.
        recyclerView.postDelayed(new RecyclerAnimRunnable(recyclerView), 1000);
    }

    /**
     * Returns null when the list view is not in the cache.
     */
    public final RecyclerView getRecyclerView() {
        RecyclerView recyclerView = (RecyclerView) getView().getCachedView(R.id.contentRv);
        return recyclerView;
    }

    public final Observable<Unit> attachObservable() {
        // Emits once each time the page view is attached to a window.
        return RxView.attaches(getView());
    }

    public final Observable<Unit> loadMore(@NonNull Function0<Boolean> loadFinish) {
        RecyclerView recyclerView = (RecyclerView) getView().getCachedView(R.id.contentRv);
        // 第一个参数使用默认值
        return LoadMoreHelper.attach(recyclerView, 0, loadFinish, 1, null);
    }


    /**
     * Carries the list into the posted callback and starts its enter animation when run.
     */
    public final class RecyclerAnimRunnable implements Runnable {
        private final RecyclerView view;

        RecyclerAnimRunnable(RecyclerView view) {
            this.view = view;
        }

        @Override
        public final void run() {
            RecyclerViewUtils.startEnterAnim(view);
        }
    }
}
