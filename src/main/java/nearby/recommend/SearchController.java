/*
 * Drives a search page between two modes, trending and auto-complete, from injected Rx streams.
 * onAttach subscribes to presenter attach and detach events, input text, the search action and a
 * SearchType stream, each bound to this controller with AutoDispose, and then registers a keyboard
 * listener on the activity. searchType holds the current mode and keyboardVisible holds the last
 * keyboard callback. onShowAutoComplete and showTrending act only when the mode changes, routing
 * through the linker and signalling the keyboard or toolbar observers. DaggerSearchComponent must
 * set the injected fields before onAttach, or reading them throws
 * UninitializedPropertyAccessException.
 */
package nearby.recommend;

import android.os.Bundle;

import com.lorvodex.android.redutils.KeyboardDetector;
import com.lorvodex.foundation.framework.v2.XhsActivity;

import com.lorvodex.foundation.framework.v2.BaseController;
import app.share.widgets.keyboard.KeyboardListener;
import app.share.widgets.keyboard.KeyboardListenerDefaults;
import app.core.utils.view.ViewClickObservable;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;

import nearby.search.model.SearchType;

import io.reactivex.Observable;
import io.reactivex.Observer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.subjects.Subject;

public final class SearchController extends BaseController<NearbyRecommendView, SearchController, NearbyRecommendRouter> {
    public XhsActivity activity;
    /**
     * Starts true, so until the keyboard listener reports, dismissOrFinish hides the keyboard
     * rather than finishing the activity.
     */
    public boolean keyboardVisible = true;

    public Subject<Boolean> showKeyboardSubject;

    public Observer<String> toolbarTextObserver;

    public Observable<String> searchTextObservable;

    public Observer<String> searchInputTextObserver;

    public Observable<String> doSearchActionObservable;

    public Observer<String> clearObserver;

    public Observable<SearchType> searchRecommendTypeObservable;
    public KeyboardDetector keyboardDetector;
    /**
     * Null until the first mode change, so the first call to showTrending or onShowAutoComplete
     * always takes effect.
     */
    public SearchType searchType;

    public final void bindAttachEvent() {
        // Every event from the presenter's detachObservable resets the page to trending;
        // AutoDispose ends the subscription with this controller's scope.
        ViewClickObservable.subscribe((ObservableSubscribeProxy) getPresenter().detachObservable().as(AutoDispose.autoDisposable(this)), new Function1<Unit, Unit>() {
            @Override
            public Unit invoke(Unit unit) {
                showTrending();
                return Unit.INSTANCE;
            }
        });
    }

    public final void bindDoSearchAction() {
        Observable<String> observable = this.doSearchActionObservable;
        if (observable != null) {
            // Each emission runs dismissOrFinish; the emitted text itself is not used.
            ViewClickObservable.subscribe((ObservableSubscribeProxy) observable.as(AutoDispose.autoDisposable(this)), new Function1<String, Unit>() {
                @Override
                public Unit invoke(String text) {
                    dismissOrFinish();
                    return Unit.INSTANCE;
                }
            });
        } else {
            // Reached only when injection left the field null; the throw null is unreachable
            // because the call before it always throws.
            Intrinsics.throwUninitializedPropertyAccessException("doSearchActionObservable");
            throw null;
        }
    }

    public final void bindSearchInputText() {
        Observable<String> observable = this.searchTextObservable;
        if (observable != null) {
            ViewClickObservable.subscribe((ObservableSubscribeProxy) observable.as(AutoDispose.autoDisposable(this)), new Function1<String, Unit>() {
                @Override
                public Unit invoke(String text) {
                    // Empty input goes back to trending, anything else shows auto-complete.
                    if (text.length() == 0) {
                        showTrending();
                    } else {
                        onShowAutoComplete();
                    }
                    return Unit.INSTANCE;
                }
            });
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("searchInputTextObservable");
            throw null;
        }
    }

    public final void bindSearchRecommendType() {
        Observable<SearchType> observable = this.searchRecommendTypeObservable;
        if (observable != null) {
            // The filter passes only TRENDING and AUTO_COMPLETE, and it throws on a null element.
            ViewClickObservable.subscribe((ObservableSubscribeProxy) observable.filter(SearchTypeFilter.INSTANCE).as(AutoDispose.autoDisposable(this)), new Function1<SearchType, Unit>() {
                @Override
                public Unit invoke(SearchType type) {
                    if (type == null) {
                        return Unit.INSTANCE;
                    }
                    switch (type) {
                        case NEARBY_SEARCH_TRENDING:
                            showTrending();
                            break;
                        case NEARBY_SEARCH_AUTO_COMPLETE:
                            // The type's strValue goes to the input text observer and the toolbar
                            // observer before the mode switch, so both receive it before the
                            // router is told to change mode.
                            getSearchInputTextObserver().onNext(type.getStrValue());
                            getToolbarTextObserver().onNext(type.getStrValue());
                            onShowAutoComplete();
                            break;
                    }
                    return Unit.INSTANCE;
                }
            });
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("searchRecommendTypeObservable");
            throw null;
        }
    }

    public final void listenAttachEvent() {
        // ViewAttachConsumer does nothing with each attach event beyond a non-null check; the
        // subscription still follows this controller's AutoDispose scope.
        ViewClickObservable.subscribe((ObservableSubscribeProxy) getPresenter().attachObservable().as(AutoDispose.autoDisposable(this)), ViewAttachConsumer.INSTANCE);
    }

    /**
     * Example: typing "a" while trending sets AUTO_COMPLETE, asks the linker for that mode and
     * pushes true on showKeyboardSubject; typing "ab" next finds the mode unchanged and does
     * nothing.
     */
    public final void onShowAutoComplete() {
        SearchType searchType = this.searchType;
        SearchType searchType2 = SearchType.NEARBY_SEARCH_AUTO_COMPLETE;
        if (searchType != searchType2) {
            this.searchType = searchType2;
            NearbyRecommendRouter linker = getLinker();
            // With no linker the route step is skipped, but the keyboard signal below is still
            // sent.
            if (linker != null) {
                linker.showSearchMode(this.searchType);
            }
            Observer<Boolean> eventBus = this.showKeyboardSubject;
            if (eventBus != null) {
                eventBus.onNext(true);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("showKeyboardOrNotSubject");
                throw null;
            }
        }
    }

    /**
     * Counterpart of onShowAutoComplete: on a change to TRENDING it pushes an empty string to the
     * toolbar observer and then routes; if the page is already trending, nothing is emitted.
     */
    public final void showTrending() {
        SearchType searchType = this.searchType;
        SearchType searchType2 = SearchType.NEARBY_SEARCH_TRENDING;
        if (searchType != searchType2) {
            this.searchType = searchType2;
            Observer<String> eventBus = this.toolbarTextObserver;
            if (eventBus != null) {
                eventBus.onNext("");
                NearbyRecommendRouter linker = getLinker();
                if (linker != null) {
                    linker.showSearchMode(this.searchType);
                    return;
                }
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("toolbarTextChangeObserver");
            throw null;
        }
    }

    /**
     * Returns the injected observer, or throws UninitializedPropertyAccessException while it is
     * still null.
     */
    public final Observer<String> getSearchInputTextObserver() {
        Observer<String> eventBus = this.searchInputTextObserver;
        if (eventBus != null) {
            return eventBus;
        }
        Intrinsics.throwUninitializedPropertyAccessException("searchInputTextObserver");
        throw null;
    }

    public final Observer<String> getToolbarTextObserver() {
        Observer<String> eventBus = this.toolbarTextObserver;
        if (eventBus != null) {
            return eventBus;
        }
        Intrinsics.throwUninitializedPropertyAccessException("toolbarTextChangeObserver");
        throw null;
    }

    @Override
    public void onAttach(Bundle bundle) {
        // super.onAttach runs first; setupKeyboardDetector comes last and needs the injected
        // activity.
        super.onAttach(bundle);
        listenAttachEvent();
        bindAttachEvent();
        bindSearchInputText();
        bindDoSearchAction();
        bindSearchRecommendType();
        setupKeyboardDetector();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Removes the same listener instance that setupKeyboardDetector added; if no detector was
        // ever created, this throws.
        KeyboardDetector keyboardDetector = this.keyboardDetector;
        if (keyboardDetector != null) {
            keyboardDetector.removeKeyboardListener(this.keyboardListener);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("keyboardDetector");
            throw null;
        }
    }

    public final void setupKeyboardDetector() {
        XhsActivity xhsActivity = this.activity;
        if (xhsActivity != null) {
            // A new detector is created on each attach and stored so onDetach unregisters from
            // that same detector.
            this.keyboardDetector = new KeyboardDetector(xhsActivity);
            KeyboardDetector keyboardDetector = this.keyboardDetector;
            if (keyboardDetector != null) {
                keyboardDetector.addKeyboardListener(this.keyboardListener);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("keyboardDetector");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;
        }
    }

    /**
     * One listener per controller, created with the object, so attach and detach add and remove
     * the same instance. isEnabled and onChanged keep the KeyboardListenerDefaults behaviour; only
     * hide and show are handled here.
     */
    public KeyboardListener keyboardListener = new KeyboardListener() {
        @Override
        public boolean isEnabled() {
            return KeyboardListenerDefaults.isEnabled(this);
        }

        @Override
        public void onChanged(int oldHeight, int newHeight) {
            KeyboardListenerDefaults.onChanged(this, oldHeight, newHeight);
        }

        @Override
        public void onHidden() {
            // Only this flag changes; dismissOrFinish reads it to choose between hiding the
            // keyboard and finishing the activity.
            SearchController.this.keyboardVisible = false;
        }

        @Override
        public void onShown(int height) {
            SearchController.this.keyboardVisible = true;
        }
    };

    // With the keyboard open, the search action only hides it; otherwise it closes the page.
    public final void dismissOrFinish() {
        // Pushing false asks for the keyboard to hide; keyboardVisible is updated later by
        // onHidden, not here.
        if (this.keyboardVisible) {
            Observer<Boolean> eventBus = this.showKeyboardSubject;
            if (eventBus != null) {
                eventBus.onNext(false);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("showKeyboardOrNotSubject");
                throw null;
            }
        } else {
            XhsActivity xhsActivity = this.activity;
            if (xhsActivity != null) {
                xhsActivity.finish();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("activity");
                throw null;
            }
        }
    }
}
