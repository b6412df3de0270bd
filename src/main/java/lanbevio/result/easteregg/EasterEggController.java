/*
 * Drives the easter egg view. When it attaches, it wires back presses and close clicks to hiding
 * the animation, and hands the injected activity, highlight subject, data and action subject to
 * the presenter. EasterEggInjector must set those four fields before attach; the getters and
 * bindPresenter throw UninitializedPropertyAccessException naming any field still null. A close
 * click sends "close" feedback for the egg's id, releases the animation and publishes a close
 * event on the action subject. A back press only releases the animation and removes its own
 * callback.
 */
package lanbevio.result.easteregg;

import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;

import com.lorvodex.lanbevio.search.net.LanbevioServices;
import com.lorvodex.foundation.framework.v2.ControllerExtensionsKt;
import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.net.api.XhsApi;

import lanbevio.search.model.OneBoxItem;

import search.model.EasterEgg;
import search.model.OneBox;
import search.model.OneboxHolder;

import search.result.convert.EasterEggAction;
import search.result.convert.EasterEggEvent;
import search.result.convert.FollowEventData;

import search.helpers.ErrorReporter;

import com.lorvodex.foundation.framework.v2.BaseController;
import app.modules.utils.rx.RxExtensions;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.Observable;
import io.reactivex.Observer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

public final class EasterEggController extends BaseController<EasterEggPresenter, EasterEggController, EasterEggLinker> {
    public Subject<FollowEventData> actionSubject;
    public XhsActivity activity;
    public OneBoxItem.EasterEggData easterEgg;
    public PublishSubject<Boolean> highLightAnimationSubject;
    /**
     * Kept so the back-press action can unregister itself; null until bindPresenter has run.
     */
    public OnBackPressedCallback backPressedCallback;

    public final XhsActivity getActivity() {
        XhsActivity xhsActivity = this.activity;
        if (xhsActivity != null) {
            return xhsActivity;
        }
        Intrinsics.throwUninitializedPropertyAccessException("activity");
        throw null;
    }

    public final OneBoxItem.EasterEggData getEasterEgg() {
        OneBoxItem.EasterEggData easterEggData = this.easterEgg;
        if (easterEggData != null) {
            return easterEggData;
        }
        Intrinsics.throwUninitializedPropertyAccessException("easterEgg");
        throw null;
    }

    @Override
    public void onAttach(Bundle bundle) {
        super.onAttach(bundle);
        // Runs on every attach, and each run registers a new back-press callback and a new
        // close-click subscription.
        bindPresenter();
    }

    public final void bindPresenter() {
        XhsActivity xhsActivity = this.activity;
        if (xhsActivity != null) {
            // On back press: hide the easter egg and drop this callback.
            final class BackPressedAction extends Lambda<Unit> implements Function0<Unit> {
                BackPressedAction() {
                    super(0);
                }

                @Override
                public Unit invoke() {
                    // The animation is released before the callback is removed, so one back press
                    // hides the egg. Later presses no longer reach this controller.
                    getPresenter().releaseAnimation(getActivity(), getLinker());
                    OnBackPressedCallback callback = backPressedCallback;
                    // Guards against the field not yet being assigned when the action runs.
                    if (callback != null) {
                        callback.remove();
                    }
                    return Unit.INSTANCE;
                }
            }
            // The returned callback is stored so the action above can remove it after the first
            // press.
            this.backPressedCallback = ControllerExtensionsKt.addBackPressedCallback$default(this, xhsActivity, false, new BackPressedAction(), 2, null);
            // On close click: report the close, hide the easter egg and publish the close action.
            final class CloseClickAction extends Lambda implements Function1 {
                CloseClickAction() {
                    super(1);
                }

                @Override
                public Object invoke(Object obj) {
                    invoke((Unit) obj);
                    return Unit.INSTANCE;
                }

                public final void invoke(Unit unit) {
                    Intrinsics.checkParameterIsNotNull(unit, "it");
                    OneboxHolder body = new OneboxHolder();
                    // The feedback body carries only the egg's id and the action "close".
                    body.setOnebox(new OneBox(new EasterEgg(getEasterEgg().getId(), "close")));
                    Observable request = ((LanbevioServices) XhsApi.getEdithApi(LanbevioServices.class)).postOneBoxAnimationFeedback(body)
                            .observeOn(AndroidSchedulers.mainThread());
                    Intrinsics.checkExpressionValueIsNotNull(request, "XhsApi.getEdithApi(Aliot\u2026dSchedulers.mainThread())");
                    // Both the response and any error are discarded, so a failed request is
                    // neither reported nor allowed to stop the close.
                    RxExtensions.subscribe(request, getActivity(), EmptyConsumer.INSTANCE, ErrorConsumer.INSTANCE);
                    // The animation is released right away; it does not wait for the feedback
                    // request.
                    getPresenter().releaseAnimation(getActivity(), getLinker());
                    ((Observer) getActionSubject())
                            .onNext(new EasterEggEvent(EasterEggAction.SEARCH_ONEBOX_EASTEREGG_CLOSE, getEasterEgg()));
                }
            }
            // Close clicks are subscribed with this controller as scope. Stream errors go to
            // ErrorReporter.e, not to the feedback request's empty handlers.
            RxExtensions.subscribe(getPresenter().getCancelClicks(), this, new CloseClickAction(), new ErrorReporterReference(ErrorReporter.INSTANCE));
            EasterEggPresenter presenter = getPresenter();
            XhsActivity xhsActivity2 = this.activity;
            // Each field is checked in turn: activity, highlight subject, data, then action
            // subject. The first null throws, naming that field.
            if (xhsActivity2 != null) {
                PublishSubject<Boolean> publishSubject = this.highLightAnimationSubject;
                if (publishSubject != null) {
                    OneBoxItem.EasterEggData easterEggData = this.easterEgg;
                    if (easterEggData != null) {
                        Subject<FollowEventData> eventSubject = this.actionSubject;
                        if (eventSubject != null) {
                            // Passes the injected objects and the linker, so the presenter works
                            // with the same subjects the parent uses.
                            presenter.bindEasterEgg(xhsActivity2, publishSubject, easterEggData, eventSubject, getLinker());
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("actionSubject");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("easterEgg");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("highLightAnimationSubject");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("activity");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;
        }
    }

    /**
     * Same lazy-field rule as the other getters: throws, naming the field, if injection never set
     * it.
     */
    public final Subject<FollowEventData> getActionSubject() {
        Subject<FollowEventData> eventSubject = this.actionSubject;
        if (eventSubject != null) {
            return eventSubject;
        }
        Intrinsics.throwUninitializedPropertyAccessException("actionSubject");
        throw null;
    }
}
