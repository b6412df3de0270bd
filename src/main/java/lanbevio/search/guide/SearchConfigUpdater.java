/*
 * Requests search configs from SearchConfigRepository and collects the returned subscriptions, so
 * that one dispose call cancels them all.
 */
package lanbevio.search.guide;

import com.lorvodex.lanbevio.entities.SearchConfigs;

import lanbevio.search.core.SearchConfigRepository;
import lanbevio.search.core.SearchHistoryManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public final class SearchConfigUpdater {

    public CompositeDisposable disposables = new CompositeDisposable();

    public final void subscribeUpdates(Function1<? super SearchConfigs, Unit> updateSuccessCallback) {
        // The allow-update flag is read fresh on each call, and a null Disposable is simply not
        // kept.
        Disposable disposable = SearchConfigRepository.instance.fetchConfigs(isUpdateAllowed(), updateSuccessCallback);
        if (disposable != null) {
            this.disposables.add(disposable);
        }
    }

    public final boolean isUpdateAllowed() {
        // Updates are allowed unless SearchHistoryManager reports the filter as dismissed.
        return !SearchHistoryManager.instance.hasDismissedFilter();
    }

    /**
     * Under RxJava's rules a disposed CompositeDisposable disposes anything added later at once,
     * so subscribing again needs a new updater.
     */
    public final void dispose() {
        this.disposables.dispose();
    }
}
