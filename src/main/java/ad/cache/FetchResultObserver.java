/*
 * Receives fetched creative lists. Each onNext counts one successful fetch in
 * AdsResourceManager.fetchCount and queues the list's cache requests on cacheManager; errors are
 * only logged.
 */
package ad.cache;

import java.util.List;

import app.ad.log.AppLogger;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class FetchResultObserver implements Observer<List<? extends AdCreativeResource>> {

    public void onFetchSuccess(List<AdCreativeResource> it) {

        AdsResourceManager.fetchCount++;
        AppLogger.debug("Fetch advert resource success: " + AdsResourceManager.fetchCount);
        AdsResourceManager.cacheManager.addRequests(AdsResourceManager.INSTANCE.toCacheRequests(it));

    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable e) {
        AppLogger.error("Fetch advert resource failed: " + e.getMessage());

    }

    @Override
    public void onNext(List<? extends AdCreativeResource> list) {
        // The raw cast passes the wildcard list on as List<AdCreativeResource>; its elements are
        // only read.
        this.onFetchSuccess((List) list);
    }
}
