/*
 * Static setters that write the component's values straight into UserResultController's fields;
 * the fields are assigned directly, so they must stay visible from this package.
 */
package search.result.user;

import com.lorvodex.lanbevio.entities.SearchActionData;
import com.lorvodex.foundation.framework.v2.XhsActivity;

import search.model.SearchInputAction;
import search.result.page.ResultType;

import dagger.MembersInjector;

import io.reactivex.Observable;

import kotlin.Unit;
import io.reactivex.subjects.PublishSubject;

public final class SearchResultUserInjector implements MembersInjector<UserResultController> {
    @Override
    public void injectMembers(UserResultController userResultController) {
    }

    public static void injectSearchActionObservable(UserResultController userResultController, Observable<SearchActionData> observable) {
        // SearchActionData events are stored as searchActionDataObservable.
        userResultController.searchActionDataObservable = observable;
    }

    public static void injectClickObservable(UserResultController userResultController, Observable<Unit> observable) {
        // The Unit stream lands in the field screenshotShareObservable.
        userResultController.screenshotShareObservable = observable;
    }

    public static void injectSearchMessageObservable(UserResultController userResultController, Observable<ResultType> observable) {
        // ResultType updates land in searchResultTabObservable.
        userResultController.searchResultTabObservable = observable;
    }

    public static void injectModel(UserResultController userResultController, UserResultRepository userResultRepository) {
        userResultController.userRep = userResultRepository;
    }

    public static void injectActivity(UserResultController userResultController, XhsActivity xhsActivity) {
        userResultController.activity = xhsActivity;
    }

    public static void injectController(UserResultController userResultController, SearchUserTracker searchUserTracker) {
        // The SearchUserTracker is stored as trackHelper.
        userResultController.trackHelper = searchUserTracker;
    }

    public static void injectSubject(UserResultController userResultController, PublishSubject<SearchInputAction> publishSubject) {
        // The PublishSubject is stored as searchToolbarEventObservable.
        userResultController.searchToolbarEventObservable = publishSubject;
    }
}
