/*
 * Controller for one tag-group unit. Once attached, it relays the clicks gathered by the binder,
 * which it reaches through the presenter, into the subject injected from the parent dependency.
 * AutoDispose ties that relay to this controller's scope.
 */
package l.f0.g.p.g.d0.y.tagGroup;

import android.os.Bundle;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.lorvodex.lanbevio.search.result.entities.ResultNoteFilterTag;
import com.lorvodex.lanbevio.search.result.entities.ResultNoteFilterTagGroup;

import com.lorvodex.foundation.framework.v2.BaseController;

import io.reactivex.subjects.Subject;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class TagGroupController extends BaseController<TagGroupPresenter, TagGroupController, TagGroupLinker> {

    /**
     * ControllerMembersInjector sets this during component injection. It is still null if onAttach
     * runs before inject.
     */
    public Subject<Pair<ResultNoteFilterTagGroup, ResultNoteFilterTag>> tagClickSubject;

    // Forwards the binder's tag clicks to the injected subject until this controller is disposed.
    public final void bindTagClicks() {
        // The presenter must already be injected, because getPresenter is read here.
        Object converted = ((TagGroupPresenter) getPresenter()).tagClickSubject().as(AutoDispose.autoDisposable(this));
        Intrinsics.checkExpressionValueIsNotNull(converted, "this.`as`(AutoDispose.autoDisposable(provider))");
        ObservableSubscribeProxy subscribeProxy = (ObservableSubscribeProxy) converted;
        Subject<Pair<ResultNoteFilterTagGroup, ResultNoteFilterTag>> eventSubject = this.tagClickSubject;
        // A missing subject raises Kotlin's UninitializedPropertyAccessException. The throw null
        // after that call is never reached, because the call always throws.
        if (eventSubject != null) {
            subscribeProxy.subscribe(eventSubject);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("tagClickSubject");
            throw null;
        }
    }

    @Override
    public void onAttach(Bundle bundle) {
        super.onAttach(bundle);
        // This runs after super.onAttach. Each attach adds a new relay subscription.
        bindTagClicks();
    }
}
