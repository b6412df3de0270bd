/*
 * Builds the sub-tag unit. build creates a binder and a SubTagController, packs them with the
 * caller's adapter into a SubTagModule, assembles a DaggerSubTagComponent from that module and the
 * dependency, and returns all three inside a RecommendUserPresenter. SubTagDependency lists what
 * the enclosing screen must supply: the action subject, the session model, the activity and the
 * track helper.
 */
package search.result.notes.subtag.di;

import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import java.util.Map;

import feedback.model.DislikeTarget;
import com.lorvodex.foundation.framework.v2.Component;
import app.share.adapter.linker.BaseModule;
import com.lorvodex.foundation.framework.v2.BaseBuilder;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import search.result.convert.NoteClickEventType;
import search.result.convert.NoteSessionState;
import search.result.convert.NoteTrackHelper;

public final class SubTagBuilder extends BaseBuilder<RecommendUserAdapter, RecommendUserPresenter, SubTagBuilder.SubTagDependency> {

    public interface SubTagDependency {
        Subject<Pair<NoteClickEventType, Map<String, Object>>> getActionSubject();
        NoteSessionState getModel();
        XhsActivity activity();
        NoteTrackHelper getTrackHelper();
    }


    public SubTagBuilder(SubTagDependency subTagDependency) {
        super(subTagDependency);
        Intrinsics.checkParameterIsNotNull(subTagDependency, "dependency");
    }

    /**
     * Each call makes a new binder, controller, module and component, so two calls give two
     * independent units with separate feedback subjects. build only assembles the component and
     * does not call inject itself.
     */
    public final RecommendUserPresenter build(MultiTypeAdapter recyclerView) {
        Intrinsics.checkParameterIsNotNull(recyclerView, "adapter");
        RecommendUserAdapter binder = createBinder();

        SubTagController controller = new SubTagController();
        DaggerSubTagComponent.SubTagComponentBuilder subTagComponentBuilder = DaggerSubTagComponent.builder();
        subTagComponentBuilder.dependency((SubTagDependency) getDependency());
        subTagComponentBuilder.module(new SubTagModule(binder, controller, recyclerView));
        SubTagComponent component = subTagComponentBuilder.build();
        Intrinsics.checkExpressionValueIsNotNull(component, "component");
        return new RecommendUserPresenter(binder, controller, component);
    }

    @Override
    public RecommendUserAdapter createBinder() {
        return new RecommendUserAdapter();
    }



    /**
     * Supplies the adapter, feedback subject and event holder that the component hands to the
     * controller.
     */
    public static final class SubTagModule extends BaseModule<RecommendUserAdapter, SubTagController> {
        public final MultiTypeAdapter adapter;
        public final PublishSubject<Pair<Integer, DislikeTarget>> feedbackSubject;

        public SubTagModule(RecommendUserAdapter recommendUserAdapter, SubTagController subTagController, MultiTypeAdapter adapter) {
            super(recommendUserAdapter, subTagController);
            Intrinsics.checkParameterIsNotNull(recommendUserAdapter, "binder");
            Intrinsics.checkParameterIsNotNull(subTagController, "controller");
            Intrinsics.checkParameterIsNotNull(adapter, "adapter");
            this.adapter = adapter;
            // A fresh subject is created per module, so feedback reported in one unit never
            // reaches another unit's controller.
            PublishSubject<Pair<Integer, DislikeTarget>> subject = PublishSubject.create();
            Intrinsics.checkExpressionValueIsNotNull(subject, "PublishSubject.create()");
            this.feedbackSubject = subject;
        }


        public final PublishSubject<Pair<Integer, DislikeTarget>> getFeedbackSubject() {
            return this.feedbackSubject;
        }

        public final MultiTypeAdapter adapter() {
            return this.adapter;
        }

        /**
         * Returns a new holder on each call; the component wraps this in DoubleCheck, so the
         * controller receives one holder for the component's life.
         */
        public final RecommendUserEventHolder presenter() {
            return new RecommendUserEventHolder((RecommendUserAdapter) this.getBinder());
        }
    }

    public interface SubTagComponent extends Component<SubTagController> {
    }
}
