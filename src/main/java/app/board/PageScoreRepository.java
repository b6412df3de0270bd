/*
 * Sends a page score to the PageService API through one shared instance and returns the reply as
 * an Observable that subscribes on the IO scheduler and emits on the Android main thread.
 */
package app.board;

import com.lorvodex.lanbevio.pages.PageService;
import com.lorvodex.net.api.XhsApi;

import app.core.platform.thread.SchedulerProvider;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.jvm.internal.Intrinsics;

public final class PageScoreRepository {
    public static final PageScoreRepository instance = new PageScoreRepository();

    public Observable<Integer> scorePage2(String id, int score) {
        // A null id throws here, before any request is built.
        Intrinsics.checkParameterIsNotNull(id, "id");
        Observable<Integer> observeOn = ((PageService) XhsApi.getEdithApi(PageService.class)).scorePage(id, score).subscribeOn(SchedulerProvider.io()).observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkExpressionValueIsNotNull(observeOn, "XhsApi.getEdithApi(PageS…dSchedulers.mainThread())");
        return observeOn;
    }
}
