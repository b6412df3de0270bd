/*
 * Wires the search recommendation toolbar when it is attached. It drives the presenter's toolbar
 * animation from the window's shared-element enter transition. It then routes the presenter's view
 * events (back, delete, input, search text) into injected subjects and observers, and routes
 * injected streams (toolbar text, hint, keyboard visibility, trending title) back into presenter
 * calls. RecommendControllerInjector sets every injected field before onAttach; reading one that
 * is still null throws UninitializedPropertyAccessException. Most subscriptions end with this
 * controller's lifecycle through AutoDispose.
 */
package search.recommend.toolbar;

import android.os.Bundle;
import android.transition.Transition;
import android.view.Window;

import com.lorvodex.foundation.framework.v2.XhsActivity;

import com.lorvodex.foundation.framework.v2.BaseController;
import app.core.utils.view.ViewClickObservable;
import lib.common.utils.keyboard.KeyboardUtils;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;

import search.helpers.ErrorReporter;
import search.model.SearchPageType;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

public final class RecommendController extends BaseController<RecommendToolbarPresenter2, RecommendController, RecommendToolbarPresenter> {
    public XhsActivity activity;
    /**
     * Shared action stream: back, delete and search-input events are all pushed into it as (page
     * type, payload) pairs.
     */
    public BehaviorSubject<Pair<SearchPageType, Object>> searchActionObservable;
    public Observer<String> searchInputTextObserver;
    // last edit text value forwarded to the search input observer
    private String keyword = "";
    public Observable<String> toolbarHintTextChangeObservable;
    public Observer<String> doSearchActionObserver;
    /**
     * true asks for focus and the keyboard, false hides the keyboard.
     */
    public Subject<Boolean> showKeyboardOrNotSubject;
    /**
     * Each emitted title becomes the toolbar's hint text.
     */
    public PublishSubject<String> firstTrendingQueriesTitleObservable;
    public Observable<String> toolbarTextChangeObservable;

    /**
     * Throws instead of returning null when injection has not set the activity yet.
     */
    public final XhsActivity getActivity() {
        XhsActivity xhsActivity = this.activity;
        if (xhsActivity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activity");
        }
        return xhsActivity;
    }

    @Override
    public void onAttach(Bundle savedInstanceState) {
        XhsActivity xhsActivity = this.activity;
        if (xhsActivity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activity");
        }
        Window window = xhsActivity.getWindow();
        Intrinsics.checkNotNullExpressionValue(window, "activity.window");
        // With no enter transition on the window, no listener is added and nothing here drives the
        // toolbar animation.
        Transition sharedElementEnterTransition = window.getSharedElementEnterTransition();
        if (sharedElementEnterTransition != null) {
            // Mirrors the transition's lifecycle on the presenter's toolbar animation, so the
            // animation starts, pauses, resumes and cancels with it.
            sharedElementEnterTransition.addListener(new Transition.TransitionListener() {
                @Override
                public void onTransitionCancel(Transition transition) {
                    Intrinsics.checkParameterIsNotNull(transition, "transition");
                    ((RecommendToolbarPresenter2) RecommendController.this.getPresenter()).getToolbarAnimation().cancel();
                }

                @Override
                public void onTransitionEnd(Transition transition) {
                    // The end event needs no call; only start, pause, resume and cancel affect the
                    // animation.
                    Intrinsics.checkParameterIsNotNull(transition, "transition");
                }

                @Override
                public void onTransitionPause(Transition transition) {
                    Intrinsics.checkParameterIsNotNull(transition, "transition");
                    ((RecommendToolbarPresenter2) RecommendController.this.getPresenter()).getToolbarAnimation().pause();
                }

                @Override
                public void onTransitionResume(Transition transition) {
                    Intrinsics.checkParameterIsNotNull(transition, "transition");
                    ((RecommendToolbarPresenter2) RecommendController.this.getPresenter()).getToolbarAnimation().resume();
                }

                @Override
                public void onTransitionStart(Transition transition) {
                    Intrinsics.checkParameterIsNotNull(transition, "transition");
                    ((RecommendToolbarPresenter2) RecommendController.this.getPresenter()).getToolbarAnimation().start();
                }
            });
        }
        // The listener is added before the base attach; the binds run after it, each reading its
        // injected field and throwing if it is unset.
        super.onAttach(savedInstanceState);
        listenAttachEvent();
        bindBackButton();
        bindSearchActionEvents();
        bindSearchInputText();
        bindDoSearchAction();
        bindToolbarTextChange();
        bindToolbarHintText();
        bindKeyboardShow();
        bindTrendingTitle();
    }

    private final Disposable listenAttachEvent() {
        // shows the keyboard each time the toolbar view gets attached
        final class AttachHandler extends Lambda implements Function1 {
            AttachHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                invoke((Unit) obj);
                return Unit.INSTANCE;
            }

            public final void invoke(Unit unit) {
                Intrinsics.checkParameterIsNotNull(unit, "it");
                getPresenter().focusAndShowKeyboard();
            }
        }
        Observable<Unit> attachObservable = getPresenter().attachObservable();
        // The handler runs once per attach event; errors go to the ErrorReporter-bound reference,
        // which logs them.
        return ViewClickObservable.subscribe(attachObservable, this, new AttachHandler(), new ErrorHandlerRef(ErrorReporter.INSTANCE));
    }

    private final void bindBackButton() {
        // Each back click becomes (SEARCH_BACK, "") through the shared mapper.
        Observable map = getPresenter().observeBackClicks().map(BackEventMapper.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(map, "presenter.backBtnClickEv…wType.SEARCH_BACK to \"\" }");
        // Ties the subscription to this controller's scope, so it is disposed with the controller.
        Object as = map.as(AutoDispose.autoDisposable(this));
        Intrinsics.checkNotNullExpressionValue(as, "this.`as`(AutoDispose.autoDisposable(provider))");
        BehaviorSubject<Pair<SearchPageType, Object>> subject = this.searchActionObservable;
        if (subject == null) {
            Intrinsics.throwUninitializedPropertyAccessException("searchActionObservable");
        }
        ((ObservableSubscribeProxy) as).subscribe(subject);
    }

    private final void bindSearchActionEvents() {
        Observable observeDeleteClicks = getPresenter().observeDeleteClicks();
        Observable editTextClickEvent = getPresenter().observeSearchInputs();
        // Delete clicks and search-input events reach the same action subject in arrival order,
        // with no ordering between the two sources.
        Observable merge = Observable.merge(observeDeleteClicks, editTextClickEvent);
        Intrinsics.checkNotNullExpressionValue(merge, "Observable.merge(present…ter.editTextClickEvent())");
        Object as = merge.as(AutoDispose.autoDisposable(this));
        Intrinsics.checkNotNullExpressionValue(as, "this.`as`(AutoDispose.autoDisposable(provider))");
        BehaviorSubject<Pair<SearchPageType, Object>> subject = this.searchActionObservable;
        if (subject == null) {
            Intrinsics.throwUninitializedPropertyAccessException("searchActionObservable");
        }
        ((ObservableSubscribeProxy) as).subscribe(subject);
    }

    private final void bindSearchInputText() {
        // only forward text that differs from the last forwarded keyword
        Observable<String> observeOn = ((Observable<String>) getPresenter().getTextSubject()).filter(new Predicate<String>() {
            @Override // io.reactivex.functions.Predicate
            public boolean test(String str) {
                Intrinsics.checkParameterIsNotNull(str, "it");
                // Example: keyword "" and input "a" passes; a repeat "a" is then dropped; "ab"
                // passes again.
                return !Intrinsics.areEqual(str, RecommendController.this.keyword);
            }
        }).doOnNext(new Consumer<String>() {
            // Records the forwarded value before it reaches the observer, so the next filter call
            // compares against it.
            @Override
            public final void accept(String str) {
                RecommendController controller = RecommendController.this;
                Intrinsics.checkNotNullExpressionValue(str, "it");
                controller.keyword = str;
            }
        });
        Intrinsics.checkNotNullExpressionValue(observeOn, "presenter.editTextChange\u2026KeywordStr = it\n        }");
        Object as = observeOn.as(AutoDispose.autoDisposable(this));
        Intrinsics.checkNotNullExpressionValue(as, "this.`as`(AutoDispose.autoDisposable(provider))");
        Observer<String> observer = this.searchInputTextObserver;
        if (observer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("searchInputTextObserver");
        }
        ((ObservableSubscribeProxy) as).subscribe(observer);
    }

    private final void bindDoSearchAction() {
        // Each search-text emission goes straight to the do-search observer, with no filtering.
        Observable<String> observeSearchTextChanges = getPresenter().observeSearchTextChanges();
        Object as = observeSearchTextChanges.as(AutoDispose.autoDisposable(this));
        Intrinsics.checkNotNullExpressionValue(as, "this.`as`(AutoDispose.autoDisposable(provider))");
        Observer<String> observer = this.doSearchActionObserver;
        if (observer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("doSearchActionObserver");
        }
        ((ObservableSubscribeProxy) as).subscribe(observer);
    }

    private final void bindTrendingTitle() {
        PublishSubject<String> subject = this.firstTrendingQueriesTitleObservable;
        if (subject == null) {
            Intrinsics.throwUninitializedPropertyAccessException("firstTrendingQueriesTitleObservable");
        }
        // For each title, sets the presenter's hint through applyHitTextHint, using the injected
        // activity.
        final class TrendingTitleHandler extends Lambda implements Function1 {
            TrendingTitleHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                invoke((String) obj);
                return Unit.INSTANCE;
            }

            public final void invoke(String title) {
                RecommendToolbarPresenter2 presenter = (RecommendToolbarPresenter2) getPresenter();
                XhsActivity xhsActivity = RecommendController.this.getActivity();
                Intrinsics.checkNotNullExpressionValue(title, "it");
                presenter.applyHitTextHint(xhsActivity, title);
            }
        }
        // Unlike the AutoDispose binds, this goes through ViewClickObservable.subscribe with the
        // controller as scope and a logging error reference.
        ViewClickObservable.subscribe(subject, this, new TrendingTitleHandler(), new TrendingErrorHandlerRef(ErrorReporter.INSTANCE));
    }

    private final void bindToolbarHintText() {
        Observable<String> observable = this.toolbarHintTextChangeObservable;
        if (observable == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbarHintTextChangeObservable");
        }
        Object as = observable.as(AutoDispose.autoDisposable(this));
        Intrinsics.checkNotNullExpressionValue(as, "this.`as`(AutoDispose.autoDisposable(provider))");
        // Hands each injected hint string to the presenter's setSearchHint.
        final class HintTextHandler extends Lambda implements Function1 {
            HintTextHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                invoke((String) obj);
                return Unit.INSTANCE;
            }

            public final void invoke(String hint) {
                Intrinsics.checkParameterIsNotNull(hint, "it");
                getPresenter().setSearchHint(hint);
            }
        }
        ViewClickObservable.subscribe((ObservableSubscribeProxy) as, new HintTextHandler());
    }

    private final void bindToolbarTextChange() {
        Observable<String> observable = this.toolbarTextChangeObservable;
        if (observable == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbarTextChangeObservable");
        }
        Object as = observable.as(AutoDispose.autoDisposable(this));
        Intrinsics.checkNotNullExpressionValue(as, "this.`as`(AutoDispose.autoDisposable(provider))");
        // Hands each injected text string to the presenter's setSearchText.
        final class ToolbarTextHandler extends Lambda implements Function1 {
            ToolbarTextHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                invoke((String) obj);
                return Unit.INSTANCE;
            }

            public final void invoke(String text) {
                Intrinsics.checkParameterIsNotNull(text, "it");
                getPresenter().setSearchText(text);
            }
        }
        ViewClickObservable.subscribe((ObservableSubscribeProxy) as, new ToolbarTextHandler());
    }

    private final void bindKeyboardShow() {
        Subject<Boolean> subject = this.showKeyboardOrNotSubject;
        if (subject == null) {
            Intrinsics.throwUninitializedPropertyAccessException("showKeyboardOrNotSubject");
        }
        Object as = subject.as(AutoDispose.autoDisposable(this));
        Intrinsics.checkNotNullExpressionValue(as, "this.`as`(AutoDispose.autoDisposable(provider))");
        final class KeyboardVisibilityHandler extends Lambda implements Function1 {
            KeyboardVisibilityHandler() {
                super(1);
            }

            public final void invoke(Boolean show) {
                // A null value fails this check before the Boolean is unboxed in the branch below.
                Intrinsics.checkNotNullExpressionValue(show, "it");
                if (show) {
                    getPresenter().focusAndShowKeyboard();
                    return;
                }
                // Hiding goes through the activity, not the presenter, so the keyboard is hidden
                // for the activity's window.
                KeyboardUtils.hideKeyboard(RecommendController.this.getActivity());
            }

            @Override
            public Object invoke(Object obj) {
                invoke((Boolean) obj);
                return Unit.INSTANCE;
            }
        }
        ViewClickObservable.subscribe((ObservableSubscribeProxy) as, new KeyboardVisibilityHandler());
    }
}
