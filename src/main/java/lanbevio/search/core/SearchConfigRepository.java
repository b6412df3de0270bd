/*
 * Fetches, caches and serves search placeholder configurations, all held in static fields.
 * fetchConfigs zips two network requests, merges the store placeholder list into the other
 * response, and on the main thread stores the result with a timestamp before passing it to the
 * caller's callback. A cache younger than ten minutes is handed to the callback at once instead.
 * Lookups by search word, by page source type and the random first word read only the cached
 * configs, so before any fetch succeeds they return null or an empty string. currentBean is a
 * separate slot that callers set and read.
 */
package lanbevio.search.core;

import android.text.TextUtils;

import com.lorvodex.lanbevio.entities.SearchConfigBean;
import com.lorvodex.lanbevio.entities.SearchConfigs;
import com.lorvodex.lanbevio.entities.StoreSearchConfigs;
import com.lorvodex.lanbevio.search.net.LanbevioServices;
import com.lorvodex.net.api.XhsApi;

import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.ScopeProvider;

import lanbevio.search.model.PageSourceType;
import search.helpers.ErrorReporter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;

import app.core.platform.thread.SchedulerProvider;

import kotlin.Unit;
import kotlin.reflect.KDeclarationContainer;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class SearchConfigRepository {
    /**
     * Only setCurrentBean and getCurrentBean touch this; nothing here derives it from the configs.
     */
    public static SearchConfigBean currentBean;
    public static final SearchConfigRepository instance = new SearchConfigRepository();
    /**
     * Epoch milliseconds of the last successful fetch; it stays zero until the first one, and a
     * null cache forces a fetch regardless.
     */
    public static long lastUpdateTime;
    public static SearchConfigs searchConfigs;

    /**
     * Success handler of fetchConfigs: it stores the configs and the current time before invoking
     * the callback, so any lookup made inside the callback already sees the new cache.
     */
    private final class ConfigConsumer<T> implements Consumer<SearchConfigs> {
        private final Function1 updateLanbevioConfigs;

        ConfigConsumer(Function1 function1) {
            this.updateLanbevioConfigs = function1;
        }

        public final void accept(SearchConfigs searchConfigs) {
            SearchConfigRepository.instance.setSearchConfigs(searchConfigs);
            SearchConfigRepository.instance.lastUpdateTime = System.currentTimeMillis();
            Function1 function1 = this.updateLanbevioConfigs;
            Intrinsics.checkExpressionValueIsNotNull(searchConfigs, "configs");
            function1.invoke(searchConfigs);
        }
    }

    /**
     * Zip function: the store list is replaced only when the store response's placeholder list is
     * non-empty, so an empty store response keeps whatever store list the first response carried.
     * The first argument is changed in place and returned.
     */
    private static final class ConfigMerger<T1, T2, R> implements BiFunction {
        public static final ConfigMerger instance = new ConfigMerger();

        ConfigMerger() {
        }

        public final SearchConfigs mergeStoreConfigs(SearchConfigs searchConfigs, StoreSearchConfigs storeSearchConfigs) {
            Intrinsics.checkParameterIsNotNull(searchConfigs, "configs");
            Intrinsics.checkParameterIsNotNull(storeSearchConfigs, "storeConfig");
            if (!storeSearchConfigs.getPlaceholder().isEmpty()) {
                searchConfigs.setStore(storeSearchConfigs.getPlaceholder());
            }
            return searchConfigs;
        }

        /**
         * Untyped bridge called by zip; the merge returns its first argument, so returning
         * searchConfigs gives the same object.
         */
        public Object apply(Object obj, Object obj2) {
            SearchConfigs searchConfigs = (SearchConfigs) obj;
            mergeStoreConfigs(searchConfigs, (StoreSearchConfigs) obj2);
            return searchConfigs;
        }
    }

    /**
     * Kotlin function reference to ErrorReporter.e, used as the error handler of the fetch
     * subscription; name, owner and signature describe that target for reflection.
     */
    private final class ErrorFunctionRef extends FunctionReference implements Function1 {
        ErrorFunctionRef(ErrorReporter errorReporter) {
            super(1, errorReporter);
        }

        public final String getName() {
            return "e";
        }

        public final KDeclarationContainer getOwner() {
            return Reflection.getOrCreateKotlinClass(ErrorReporter.class);
        }

        public final String getSignature() {
            return "e(Ljava/lang/Throwable;)V";
        }

        public Object invoke(Object obj) {
            invoke((Throwable) obj);
            return Unit.INSTANCE;
        }

        /**
         * Logs through the static ErrorReporter.logThrowable; the Function1 form above wraps this
         * call and returns Unit.
         */
        public final void invoke(Throwable th) {
            Intrinsics.checkParameterIsNotNull(th, "p1");
            ErrorReporter receiver = (ErrorReporter) this.receiver;
            ErrorReporter.logThrowable(th);
        }
    }

    public final SearchConfigBean getCurrentBean() {
        return currentBean;
    }

    /**
     * Linear search for the first bean whose search word equals keyWord by TextUtils.equals, so a
     * bean with a null word never matches. It returns null when nothing is cached, getAllConfigs
     * returns null, or no bean matches. Example: with words [a, b, a] and keyWord a, the first
     * bean is returned.
     */
    public final SearchConfigBean findBySearchWord(String keyWord) {
        Intrinsics.checkParameterIsNotNull(keyWord, "keyWord");
        SearchConfigs searchConfigs = SearchConfigRepository.searchConfigs;
        Object obj = null;
        if (searchConfigs == null) {
            return null;
        }
        SearchConfigBean searchConfigBean = null;
        if (searchConfigs != null) {
            Iterable<SearchConfigBean> allConfigs = searchConfigs.getAllConfigs();
            if (allConfigs != null) {
                Iterator it = allConfigs.iterator();
                while (true) {
                    if (it.hasNext()) {
                        obj = it.next();
                        if (TextUtils.equals(((SearchConfigBean) obj).getSearchWord(), keyWord)) {
                            break;
                        }
                    } else {
                        // Reaching the end resets obj, so the last bean inspected is not returned
                        // as a false match.
                        obj = null;
                        break;
                    }
                }
                searchConfigBean = (SearchConfigBean) obj;
            }
        }
        return searchConfigBean;
    }

    /**
     * Maps a page source type to one list from the cached configs, or null when nothing is cached.
     * For HOME and EXPLORE, a true z selects the SEM list, but only when that list is non-null.
     * Example: HOME with z true and a null SEM list returns the home list.
     */
    public final List<SearchConfigBean> getConfigsByType(PageSourceType pageSourceType, boolean z) {
        Intrinsics.checkParameterIsNotNull(pageSourceType, "configType");
        switch (pageSourceType) {
            case HOME: {
                if (z) {
                    SearchConfigs current = searchConfigs;
                    if ((current != null ? current.getSem() : null) != null) {
                        SearchConfigs latest = searchConfigs;
                        if (latest == null) {
                            return null;
                        }
                        return latest.getSem();
                    }
                }
                SearchConfigs searchConfigs2 = searchConfigs;
                if (searchConfigs2 != null) {
                    return searchConfigs2.getHome();
                }
                return null;
            }
            case EXPLORE: {
                if (z) {
                    SearchConfigs current = searchConfigs;
                    if ((current != null ? current.getSem() : null) != null) {
                        SearchConfigs latest = searchConfigs;
                        if (latest == null) {
                            return null;
                        }
                        return latest.getSem();
                    }
                }
                SearchConfigs searchConfigs3 = searchConfigs;
                if (searchConfigs3 != null) {
                    return searchConfigs3.getExplore();
                }
                return null;
            }
            case SEM:
                SearchConfigs searchConfigs4 = searchConfigs;
                if (searchConfigs4 != null) {
                    return searchConfigs4.getSem();
                }
                return null;
            case INVISIBLE:
                SearchConfigs searchConfigs5 = searchConfigs;
                if (searchConfigs5 != null) {
                    return searchConfigs5.getInvisible();
                }
                return null;
            case STORE:
                SearchConfigs searchConfigs6 = searchConfigs;
                if (searchConfigs6 != null) {
                    return searchConfigs6.getStore();
                }
                return null;
            default:
                // Reached only by an enum constant without a case above.
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Returns the subscription's Disposable when a fetch starts, or null when the cached configs
     * go to the callback synchronously. z is passed unchanged to the first request.
     */
    public final Disposable fetchConfigs(boolean z, Function1<? super SearchConfigs, Unit> updateLanbevioConfigs) {
        Intrinsics.checkParameterIsNotNull(updateLanbevioConfigs, "updateLanbevioConfigs");
        // Cached configs are reused for ten minutes.
        if (searchConfigs == null || System.currentTimeMillis() - lastUpdateTime >= 600000) {
            // Each request turns an error into a default-built object, so a failure of one request
            // does not prevent zip from combining a pair and updating the cache.
            Observable snsConfigs = ((LanbevioServices) XhsApi.getEdithApi(LanbevioServices.class)).updateSnsPlaceHolderConfig(z).onErrorResumeNext(Observable.just(new SearchConfigs(null, null, null, null, null, null, null, 127, null)));
            Observable storeConfigs = ((LanbevioServices) XhsApi.getJarvisApi(LanbevioServices.class)).updateStorePlaceHolderConfig().onErrorResumeNext(Observable.just(new StoreSearchConfigs(null, null, 3, null)));
            ConfigMerger configMerger = ConfigMerger.instance;
            // The requests and the merge are subscribed on the background scheduler, while the
            // consumer runs on the Android main thread.
            Observable observable = Observable.zip(snsConfigs, storeConfigs, configMerger).subscribeOn(SchedulerProvider.backgroundScheduler()).observeOn(AndroidSchedulers.mainThread());
            Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.zip(XhsApi.ge…dSchedulers.mainThread())");
            // UNBOUND scope: the subscription is tied to no lifecycle and lasts until it ends or
            // the returned Disposable is disposed.
            ScopeProvider scopeProvider = ScopeProvider.UNBOUND;
            Intrinsics.checkExpressionValueIsNotNull(scopeProvider, "ScopeProvider.UNBOUND");
            Object converted = observable.as(AutoDispose.autoDisposable(scopeProvider));
            Intrinsics.checkExpressionValueIsNotNull(converted, "this.`as`(AutoDispose.autoDisposable(provider))");
            ObservableSubscribeProxy subscribeProxy = (ObservableSubscribeProxy) converted;
            ConfigConsumer configConsumer = new ConfigConsumer(updateLanbevioConfigs);
            // An error arriving here is logged through the adapter; the callback is then not
            // invoked and the cache and timestamp keep their old values.
            return subscribeProxy.subscribe(configConsumer, new ConsumerAdapter(new ErrorFunctionRef(ErrorReporter.instance)));
        }
        // Cache hit: the callback runs synchronously on the calling thread.
        SearchConfigs searchConfigs2 = searchConfigs;
        if (searchConfigs2 == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        updateLanbevioConfigs.invoke(searchConfigs2);
        return null;
    }

    /**
     * Returns the search word of a random bean: the whole list is shuffled and the first element
     * taken. Empty string when nothing is cached, getAllConfigs returns null, the list is empty,
     * or the chosen bean's word is null.
     */
    public final String getFirstSearchWord() {
        String searchWord;
        SearchConfigBean searchBean;
        SearchConfigs searchConfigs2 = searchConfigs;
        if (searchConfigs2 == null) {
            return "";
        }
        List<SearchConfigBean> allConfigs = searchConfigs2.getAllConfigs();
        if (allConfigs == null) {
            return "";
        }
        List list = CollectionsKt.shuffled(allConfigs);
        return (list == null || (searchBean = (SearchConfigBean) CollectionsKt.firstOrNull(list)) == null || (searchWord = searchBean.getSearchWord()) == null) ? "" : searchWord;
    }

    public final SearchConfigs getSearchConfigs() {
        return searchConfigs;
    }

    public final void setCurrentBean(SearchConfigBean searchConfigBean) {
        currentBean = searchConfigBean;
    }

    public final void setSearchConfigs(SearchConfigs searchConfigs2) {
        searchConfigs = searchConfigs2;
    }
}
