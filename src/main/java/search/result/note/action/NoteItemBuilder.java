/*
 * Wires one note item type into the search result list. build creates a fresh binder and
 * controller and wraps them, with the supplied adapter, in a Module. The generated component then
 * combines that module with the builder's Dependency. The resulting SearchNoteLinker ties binder,
 * controller and component together.
 */
package search.result.note.action;

import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import java.util.Map;

import feedback.model.DislikeTarget;
import app.share.adapter.linker.BaseModule;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;
import kotlin.Pair;
import search.result.convert.NoteClickEventType;
import search.result.convert.NoteSessionState;
import search.result.convert.NoteTrackHelper;
import com.lorvodex.foundation.framework.v2.BaseBuilder;


public final class NoteItemBuilder extends BaseBuilder<NoteItemBinder, SearchNoteLinker, NoteItemBuilder.Dependency> {
    /**
     * Each call creates new binder, controller and component instances, so linkers built from the
     * same builder share only the adapter and the dependency.
     */
    public final SearchNoteLinker build(MultiTypeAdapter adapter) {
        NoteItemBinder binder = this.createBinder();
        SearchNoteController controller = new SearchNoteController();
        NoteItemComponentImpl.Builder builder = NoteItemComponentImpl.builder();
        builder.dependency((Dependency) this.getDependency());
        builder.module(new Module(binder, controller, adapter));
        Component component = builder.build();

        return new SearchNoteLinker(binder, controller, component);
    }

    @Override
    public NoteItemBinder createBinder() {
        return new NoteItemBinder();
    }

    public NoteItemBuilder(Dependency dependency) {
        super(dependency);
    }

    public static final class Module extends BaseModule<NoteItemBinder, SearchNoteController> {
        /**
         * Created once per Module; SubjectProvider hands this same instance to the controller as
         * its feedback subject.
         */
        public final PublishSubject<Pair<Integer, DislikeTarget>> clickSubject;
        public final MultiTypeAdapter adapter;


        public final PublishSubject<Pair<Integer, DislikeTarget>> getClickSubject() {
            return this.clickSubject;
        }

        public final MultiTypeAdapter adapter() {
            return this.adapter;
        }

        /**
         * Returns a new presenter on every call; the component caches the first one, so a
         * component's controllers get a single presenter.
         */
        public final SearchNotePresenter presenter() {
            return (SearchNotePresenter) (new SearchNotePresenter(this.getBinder()));
        }

        public Module(NoteItemBinder binder, SearchNoteController controller, MultiTypeAdapter adapter) {
            super(binder, controller);
            this.adapter = adapter;
            this.clickSubject = PublishSubject.create();
        }
    }

    public interface Component extends com.lorvodex.foundation.framework.v2.Component<SearchNoteController> {
    }

    /**
     * Supplied by the parent scope; the component rejects a null from any of these methods when it
     * injects the controller.
     */
    public interface Dependency {
        XhsActivity activity();

        NoteTrackHelper getParentPresenter();

        NoteSessionState getModel();

        Subject<Pair<NoteClickEventType, Map<String, Object>>> getEventStream();
    }
}
