/*
 * Connects the search-result toolbar presenter to shared streams. onAttach subscribes presenter
 * events (back, clear, recommend and arrange clicks) into injected subjects and observers, and
 * pushes injected streams (search text, arrangement, result tab) back into the presenter. The
 * component must fill every stream field before attach, because reading a field left null throws
 * an uninitialized-property error. Each subscription goes through AutoDispose with this controller
 * as scope, so it is disposed with the controller's lifecycle instead of being tracked by hand.
 */
package app.search.result.toolbar;

import android.os.Bundle;

import com.lorvodex.foundation.framework.v2.BaseController;
import search.helpers.ErrorReporter;
import search.model.SearchInputAction;
import search.model.SearchPageType;
import search.result.page.ResultType;
import com.app.search.page.result.arrangement.GoodsArrangement;
import app.core.utils.view.ViewClickObservable;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

public final class ResultGoodsController extends BaseController<ResultToolbarPresenter, ResultGoodsController, ResultToolbarLinker> {

    public BehaviorSubject<Pair<SearchPageType, Object>> searchActionObservable;
    public PublishSubject<SearchInputAction> searchToolbarEventObservable;
    public Observer<Unit> goodsArrangeChangeObserver;
    public Observable<String> toolBarSearchTextObservable;
    public Observable<GoodsArrangement> goodsSingleArrangementObservable;
    public Observable<ResultType> searchResultTabObservable;
    /**
     * Holds the last tab seen from searchResultTabObservable, starting at RESULT_NOTE;
     * ResultTabUpdates compares each incoming tab against it.
     */
    public ResultType currentTab = ResultType.RESULT_NOTE;


    /**
     * Tab observer that tells the presenter to update only when the goods tab is entered or left.
     * Examples: NOTE then GOODS updates, GOODS then NOTE updates, NOTE then NOTE does not.
     * currentTab is stored in every case.
     */
    static final class ResultTabUpdates implements Consumer<ResultType> {
        final ResultGoodsController controller;

        ResultTabUpdates(ResultGoodsController controller) {
            this.controller = controller;
        }

        @Override
        public final void accept(ResultType resultType) {
            if (this.controller.currentTab == ResultType.RESULT_GOODS || resultType == ResultType.RESULT_GOODS) {
                ResultToolbarPresenter presenter = this.controller.getPresenter();
                Intrinsics.checkExpressionValueIsNotNull(resultType, "it");
                presenter.updatePosition(resultType);
            }
            // The tab is stored after the comparison above, because that test needs the previous
            // tab.
            ResultGoodsController controller = this.controller;
            Intrinsics.checkExpressionValueIsNotNull(resultType, "it");
            controller.currentTab = resultType;
        }
    }


    /**
     * Each bind reads its own injected field. If a field is still null, onAttach throws at that
     * bind, and the subscriptions made by earlier binds stay active.
     */
    @Override
    public void onAttach(Bundle bundle) {
        super.onAttach(bundle);
        bindBackButton();
        bindSearchActions();
        bindGoodsArrangeChange();
        bindSearchText();
        bindSingleArrangement();
        bindResultTabs();
    }

    /**
     * Returns the injected toolbar subject, or throws when injection has not set it; the throw
     * after the call is never reached.
     */
    public final PublishSubject<SearchInputAction> getSearchToolbarEventObservable() {
        PublishSubject<SearchInputAction> subject = this.searchToolbarEventObservable;
        if (subject != null) {
            return subject;
        }
        Intrinsics.throwUninitializedPropertyAccessException("searchToolbarEventObservable");
        throw null;
    }

    public final void bindBackButton() {
        // On each back click, this first emits SEARCH_CLEAR_BACK on the toolbar event subject as a
        // side effect. It then maps the click to the pair (SEARCH_BACK, empty string) for
        // searchActionObservable. The side effect runs inside map, once per click for each
        // subscription.
        Observable backActions = getPresenter().backClicks().map(new Function<Unit, Pair<SearchPageType, Object>>() {

            @Override
            public final Pair<SearchPageType, Object> apply(Unit unit) {
                Intrinsics.checkParameterIsNotNull(unit, "it");
                getSearchToolbarEventObservable().onNext(SearchInputAction.SEARCH_CLEAR_BACK);
                return TuplesKt.to(SearchPageType.SEARCH_BACK, "");
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(backActions, "presenter.backBtnClickEv\u2026ARCH_BACK to \"\"\n        }");
        Object as = backActions.as(AutoDispose.autoDisposable(this));
        Intrinsics.checkExpressionValueIsNotNull(as, "this.`as`(AutoDispose.autoDisposable(provider))");
        ObservableSubscribeProxy observer = (ObservableSubscribeProxy) as;
        BehaviorSubject<Pair<SearchPageType, Object>> actionSubject = searchActionObservable;
        if (actionSubject != null) {
            // The subject itself is the observer, so any completion or error from the click stream
            // is also forwarded into it and terminates it for every other subscriber.
            observer.subscribe(actionSubject);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("searchActionObservable");
            throw null;
        }
    }

    /**
     * Forwards each arrange click straight to the injected observer without transforming it.
     */
    public final void bindGoodsArrangeChange() {
        Object as = getPresenter().arrangeClicks().as(AutoDispose.autoDisposable(this));
        Intrinsics.checkExpressionValueIsNotNull(as, "this.`as`(AutoDispose.autoDisposable(provider))");
        ObservableSubscribeProxy observer = (ObservableSubscribeProxy)as;
        Observer arrangeObserver = goodsArrangeChangeObserver;
        if (arrangeObserver != null) {
            observer.subscribe(arrangeObserver);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("goodsArrangeChangeObserver");
            throw null;
        }
    }

    /**
     * Pushes each arrangement from the injected stream into the toolbar icons; the first argument
     * to updateArrangeIcons is fixed to false here.
     */
    public final void bindSingleArrangement() {
        Observable observable = goodsSingleArrangementObservable;
        if (observable != null) {

            Object as = observable.as(AutoDispose.autoDisposable(this));
            Intrinsics.checkExpressionValueIsNotNull(as, "this.`as`(AutoDispose.autoDisposable(provider))");
            ObservableSubscribeProxy observer = (ObservableSubscribeProxy) as;
            final class ArrangementHandler extends Lambda implements Function1 {

                ArrangementHandler() {
                    super(1);
                }

                @Override
                public Object invoke(Object p1) {
                    invoke((GoodsArrangement) p1);
                    return Unit.INSTANCE;
                }

                public final void invoke(GoodsArrangement goodsArrangement) {
                    Intrinsics.checkParameterIsNotNull(goodsArrangement, "it");
                    // Example: an arrangement with isSingleColumn true and isComprehensive false
                    // becomes updateArrangeIcons(false, true, false).
                    getPresenter().updateArrangeIcons(false, goodsArrangement.isSingleColumn(), goodsArrangement.isComprehensive());
                }
            }
            Function1<GoodsArrangement, Unit> arrangementHandler = new ArrangementHandler();

            ViewClickObservable.subscribe(observer, arrangementHandler);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("goodsSingleArrangementObservable");
            throw null;
        }
    }

    /**
     * Unlike the other binds, this returns the Disposable and passes an error callback, so a
     * failing tab stream is reported through ErrorConsumer to ErrorReporter.
     */
    public final Disposable bindResultTabs() {
        Observable observable = searchResultTabObservable;
        if (observable != null) {
            Object as = observable.as(AutoDispose.autoDisposable(this));
            Intrinsics.checkExpressionValueIsNotNull(as, "this.`as`(AutoDispose.autoDisposable(provider))");
            return ((ObservableSubscribeProxy) as).subscribe(new ResultTabUpdates(this), new ErrorConsumer(new ErrorReporterRef(ErrorReporter.INSTANCE)));
        }
        Intrinsics.throwUninitializedPropertyAccessException("searchResultTabObservable");
        throw null;
    }

    /**
     * Copies every string from the injected text stream into the presenter's input text.
     */
    public final void bindSearchText() {
        Observable observable = toolBarSearchTextObservable;
        if (observable != null) {


            Object as = observable.as(AutoDispose.autoDisposable(this));
            Intrinsics.checkExpressionValueIsNotNull(as, "this.`as`(AutoDispose.autoDisposable(provider))");
            ObservableSubscribeProxy observer = (ObservableSubscribeProxy) as;

            final class SearchTextHandler extends Lambda implements Function1 {
                SearchTextHandler() {
                    super(1);
                }

                @Override
                public Object invoke(Object p1) { invoke((String) p1); return Unit.INSTANCE; }

                public final void invoke(String str) {
                    Intrinsics.checkParameterIsNotNull(str, "it");
                    getPresenter().setInputText(str);
                }
            }
            Function1<String, Unit> searchTextHandler = new SearchTextHandler();

            ViewClickObservable.subscribe(observer, searchTextHandler);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("toolBarSearchTextObservable");
            throw null;
        }
    }

    /**
     * The presenter builds the clear and recommend streams from the same toolbar event subject.
     * Their merge is forwarded into searchActionObservable, so both kinds of action arrive on one
     * subject in emission order.
     */
    public final void bindSearchActions() {
        ResultToolbarPresenter presenter = getPresenter();
        PublishSubject<SearchInputAction> subject = this.searchToolbarEventObservable;
        if (subject != null) {
            // Each subject is checked where it is read, so a null field throws before this method
            // makes any subscription.
            Observable clearEvents = presenter.clearInputEvents(subject);
            ResultToolbarPresenter presenter2 = getPresenter();
            PublishSubject<SearchInputAction> subject2 = this.searchToolbarEventObservable;
            if (subject2 != null) {
                // merge subscribes to both sources. An error from either ends the merged stream
                // and, through the subject observer below, ends the action subject too.
                Observable merged = Observable.merge(clearEvents, presenter2.recommendEvents(subject2));
                Intrinsics.checkExpressionValueIsNotNull(merged, "Observable.merge(present\u2026hToolbarEventObservable))");
                Object as = merged.as(AutoDispose.autoDisposable(this));
                Intrinsics.checkExpressionValueIsNotNull(as, "this.`as`(AutoDispose.autoDisposable(provider))");
                ObservableSubscribeProxy observer = (ObservableSubscribeProxy) as;
                BehaviorSubject<Pair<SearchPageType, Object>> subject3 = this.searchActionObservable;
                if (subject3 != null) {
                    observer.subscribe(subject3);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("searchActionObservable");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("searchToolbarEventObservable");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("searchToolbarEventObservable");
            throw null;
        }
    }
}
