/*
 * Hands the root view's hide-keyboard subject to the controller as a plain Observable, so the
 * controller can react to outside touches without sending on the subject.
 */
package app.search.globalpage;

import com.lorvodex.lanbevio.search.page.GlobalSearchView;

import framework.base.BasePresenter;
import io.reactivex.Observable;
import kotlin.Unit;

/** Presenter of the global search screen's root view. */
public final class SearchPresenter extends BasePresenter<GlobalSearchView> {
    public SearchPresenter(GlobalSearchView view) {
        super(view);
    }

    /** A touch outside the focused text field: the keyboard should hide. */
    public final Observable<Unit> hideKeyboardEvent() {
        return getView().getHideKeyboardSubject();
    }
}
