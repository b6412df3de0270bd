/*
 * Writes injected values straight into BoardController's public fields through static setters that
 * BoardComponent calls one by one. The setters do no null check, so a null value surfaces later as
 * UninitializedPropertyAccessException in BoardController.
 */
package app.board.component;

import android.view.ViewGroup;

import com.lorvodex.foundation.framework.v2.XhsActivity;

import dagger.MembersInjector;

import io.reactivex.Observable;

import kotlin.Unit;

public final class BoardController_MembersInjector implements MembersInjector<BoardController> {
    public static void setActivity(BoardController boardController, XhsActivity xhsActivity) {
        boardController.activity = xhsActivity;
    }

    public static void setRootView(BoardController boardController, ViewGroup viewGroup) {
        boardController.rootView = viewGroup;
    }

    public static void setDataImage(BoardController boardController, String str) {
        boardController.dataImage = str;
    }

    /**
     * Stores the Observable only; subscribing happens later in
     * BoardController.bindActionObservable().
     */
    public static void setActionObservable(BoardController boardController, Observable<Unit> observable) {
        boardController.actionObservable = observable;
    }

    // Members are set through the static setters by BoardComponent.
    @Override
    public void injectMembers(BoardController boardController) {
    }
}
