/*
 * Controls the board view. After BoardComponent fills in its activity, root view, image string and
 * action Observable, onAttach binds the presenter to the image and root view. It then opens the
 * user page on throttled clicks and replays the collect-success animation each time the action
 * Observable emits.
 */
package app.board.component;

import android.os.Bundle;
import android.view.ViewGroup;

import com.lorvodex.android.xhscomm.router.Routers;
import com.lorvodex.foundation.framework.v2.XhsActivity;

import com.lorvodex.foundation.framework.v2.BaseController;
import app.core.utils.view.ViewClickObservable;

import io.reactivex.Observable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class BoardController extends BaseController<BoardPresenter, BoardController, BoardBuilder> {
    /**
     * These four fields start null and are set only by BoardController_MembersInjector; the
     * checked reads below throw UninitializedPropertyAccessException when one is still null.
     */
    public Observable<Unit> actionObservable;
    public XhsActivity activity;
    public String dataImage;
    public ViewGroup rootView;
    /**
     * Sent as the "tab" string extra when the user page is opened.
     */
    public String tabName = "board";

    /**
     * Bound reference to BoardPresenter.animCollectSuccessView on the presenter given to the
     * constructor; invoke() runs it and returns Unit.
     */
    static final class AnimCollectSuccessRef extends FunctionReference implements Function0 {
        AnimCollectSuccessRef(BoardPresenter boardPresenter) {
            super(0, boardPresenter);
        }

        public final String getName() {
            return "animCollectSuccessView";
        }

        public final KDeclarationContainer getOwner() {
            return Reflection.getOrCreateKotlinClass(BoardPresenter.class);
        }

        public final String getSignature() {
            return "animCollectSuccessView()V";
        }

        public final void invokeTyped() {
            ((BoardPresenter) this.receiver).animCollectSuccessView();
        }

        @Override
        public Object invoke() {
            invokeTyped();
            return Unit.INSTANCE;
        }
    }

    public final XhsActivity getActivity() {
        XhsActivity xhsActivity = this.activity;
        if (xhsActivity != null) {
            return xhsActivity;
        }
        Intrinsics.throwUninitializedPropertyAccessException("activity");
        throw null;
    }

    @Override
    public void onAttach(Bundle bundle) {
        super.onAttach(bundle);
        // The image string and root view are checked before any binding, so a missing injection
        // fails here before any subscription is made.
        BoardPresenter boardPresenter = (BoardPresenter) getPresenter();
        String str = this.dataImage;
        String str2 = "dataImage";
        if (str != null) {
            ViewGroup viewGroup = this.rootView;
            if (viewGroup == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootView");
                throw null;
            } else {
                // bind() must come before bindActionObservable(): it creates the enter and exit
                // animators, which animCollectSuccessView skips while they are null.
                boardPresenter.bind(str, viewGroup);
                bindUserPageClick();
                bindActionObservable();
                return;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException(str2);
            throw null;
        }
    }

    public final void bindUserPageClick() {
        final class UserPageClick extends Lambda implements Function1 {
            UserPageClick() {
                super(1);
            }

            public final void invoke(Unit unit) {
                Intrinsics.checkParameterIsNotNull(unit, "it");
                // Each throttled click builds the route afresh and opens it from the injected
                // activity with the current tabName.
                Routers.build("xhsdiscover://my_user_page").withString("tab", BoardController.this.tabName).open(BoardController.this.getActivity());
            }

            @Override
            public Object invoke(Object obj) {
                invoke((Unit) obj);
                return Unit.INSTANCE;
            }
        }

        // observeClick() throttles clicks on the presenter's view; this controller is passed as
        // the subscription's scope.
        ViewClickObservable.subscribeWithScope(((BoardPresenter) getPresenter()).observeClick(), this, new UserPageClick());
    }

    public final void bindActionObservable() {
        Observable<Unit> observable = this.actionObservable;
        if (observable != null) {
            // Each emission of the action Observable runs the presenter's animCollectSuccessView,
            // restarting the slide-in and slide-out.
            ViewClickObservable.subscribeAction(observable, this, new AnimCollectSuccessRef((BoardPresenter) getPresenter()));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("actionObservable");
            throw null;
        }
    }
}
