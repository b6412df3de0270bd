/*
 * Wires a ResultNoteFilterController from two inputs. A StickerFilterHolder supplies the
 * presenter, the adapter and the click subjects, and a StickerFilterDependency supplies streams,
 * the tracker and the session model from the enclosing page. The Builder requires both inputs, and
 * the constructor runs initialize to build memoizing providers. inject then reads from those
 * providers and from the dependency. The sub-tag subject handed to the controller is the same
 * instance these getters return to the sub-tag bar.
 */
package l.f0.g.p.g.d0.filter;

import android.view.View;

import com.lorvodex.foundation.framework.v2.PresenterInjector;
import search.result.convert.NoteSessionState;
import search.result.convert.NoteTrackHelper;

import com.lorvodex.lanbevio.search.result.entities.ResultNoteFilterTag;
import com.lorvodex.lanbevio.search.result.notes.sticker.tag.ResultNoteSubTagInfo;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import kotlin.Pair;
import io.reactivex.subjects.Subject;
import io.reactivex.Observable;
import io.reactivex.Observer;

public final class ResultNoteFilterComponent implements StickerFilterBuilder.StickerFilterComponent {
    /**
     * These provider fields stay null until initialize runs, so nothing may read them before the
     * constructor finishes.
     */
    public Provider<Observer<Pair<View, ResultNoteFilterTag>>> tagClickSubjectProvider;
    public Provider<Subject<ResultNoteSubTagInfo>> subTagSubjectProvider;
    public Provider<Observable<Pair<View, ResultNoteFilterTag>>> tagClickObservableProvider;
    /**
     * The dependency is queried on each call and never cached, so its getters run again on every
     * inject or getter call.
     */
    public final StickerFilterBuilder.StickerFilterDependency stickerFilterDependency;
    public Provider<MultiTypeAdapter> adapterProvider;
    public Provider<ResultNoteFilterPresenter> presenterProvider;

    /**
     * initialize must run here, before any inject or getter call, or the provider fields would
     * still be null.
     */
    public ResultNoteFilterComponent(StickerFilterBuilder.StickerFilterHolder stickerFilterHolder, StickerFilterBuilder.StickerFilterDependency stickerFilterDependencyParam) {
        this.stickerFilterDependency = stickerFilterDependencyParam;
        initialize(stickerFilterHolder, stickerFilterDependencyParam);
    }


    public static Builder builder() {
        return new ResultNoteFilterComponent.Builder();
    }

    @Override
    public NoteTrackHelper getNoteTrackHelper() {
        // The page component is returned as the tracker. A null result throws a
        // NullPointerException, which makes a missing tracker fail at the first use.
        return Preconditions.checkNotNull(stickerFilterDependency.getPageComponent(), "Cannot return null from a non-@Nullable component method");
    }

    public final void initialize(final StickerFilterBuilder.StickerFilterHolder stickerFilterHolderParam, final StickerFilterBuilder.StickerFilterDependency stickerFilterDependencyParam) {
        // DoubleCheck memoizes each factory: the first get() calls the holder method, and later
        // calls return that same object. Each holder method therefore runs at most once per
        // component.
        this.presenterProvider = DoubleCheck.provider(PresenterProvider.create(stickerFilterHolderParam));
        this.adapterProvider = DoubleCheck.provider(MultiTypeAdapterProvider.create(stickerFilterHolderParam));
        this.tagClickSubjectProvider = DoubleCheck.provider(TagClickSubjectProvider.create(stickerFilterHolderParam));
        this.subTagSubjectProvider = DoubleCheck.provider(SubTagSubjectProvider.create(stickerFilterHolderParam));
        this.tagClickObservableProvider = DoubleCheck.provider(TagClickObservableProvider.create(stickerFilterHolderParam));
    }


    @Override
    public void inject(ResultNoteFilterController controller) {
        injectResultNoteFilterController(controller);
    }

    public final ResultNoteFilterController injectResultNoteFilterController(ResultNoteFilterController instance) {
        // The presenter is injected first through PresenterInjector, and the remaining fields are
        // set through ResultNoteFilterInjector. Every dependency getter is null-checked here, so a
        // missing page stream throws during injection rather than when the stream is later used.
        PresenterInjector.inject(instance, presenterProvider.get());
        ResultNoteFilterInjector.setDataObservable(instance, Preconditions.checkNotNull(stickerFilterDependency.getTagGroupStream(), "Cannot return null from a non-@Nullable component method"));
        ResultNoteFilterInjector.setTagClickSubject(instance, Preconditions.checkNotNull(stickerFilterDependency.getFilterClickSubject(), "Cannot return null from a non-@Nullable component method"));
        ResultNoteFilterInjector.setFilterItemRectObservable(instance, Preconditions.checkNotNull(stickerFilterDependency.getRectStream(), "Cannot return null from a non-@Nullable component method"));
        ResultNoteFilterInjector.setAdapter(instance, this.adapterProvider.get());
        ResultNoteFilterInjector.setTrackHelper(instance, this.getNoteTrackHelper());
        ResultNoteFilterInjector.setResultNoteModel(instance, this.getModel());
        // The controller gets the holder's tagClickObserver as its filter data subject. The
        // sub-tag subject it receives is the same memoized instance that getSubTagSubject returns.
        ResultNoteFilterInjector.setFilterDataSubject(instance, tagClickSubjectProvider.get());
        ResultNoteFilterInjector.setSubTagClickObservable(instance, subTagSubjectProvider.get());
        return instance;
    }

    @Override
    public Subject<ResultNoteSubTagInfo> getSubTagSubject() {
        return subTagSubjectProvider.get();
    }

    @Override
    public Observable<Pair<View, ResultNoteFilterTag>> getTagClickObservable() {
        return tagClickObservableProvider.get();
    }

    /** The sub-tag bar's dependency: the tab's tracker, the sub-tag choices, the tag row's tag clicks. */
    @Override
    public NoteTrackHelper getSubTagPageComponent() {
        // These three methods only forward to the getters above, which exposes the same tracker,
        // sub-tag subject and tag-click stream under the names the sub-tag bar uses.
        return getNoteTrackHelper();
    }

    @Override
    public Subject<ResultNoteSubTagInfo> getSubTagClickSubject() {
        return getSubTagSubject();
    }

    @Override
    public Observable<Pair<View, ResultNoteFilterTag>> getFilterTagStream() {
        return getTagClickObservable();
    }

    @Override
    public NoteSessionState getModel() {
        return Preconditions.checkNotNull(stickerFilterDependency.getModel(), "Cannot return null from a non-@Nullable component method");
    }


    public static final class Builder {
        public StickerFilterBuilder.StickerFilterDependency stickerFilterDependency;

        public StickerFilterBuilder.StickerFilterHolder stickerFilterHolder;

        public Builder presenterModule(StickerFilterBuilder.StickerFilterHolder presenterModule) {
            // A null holder throws here at once rather than at build().
            this.stickerFilterHolder = Preconditions.checkNotNull(presenterModule);
            return this;
        }

        public Builder stickerFilterDependency(StickerFilterBuilder.StickerFilterDependency stickerFilterDependency) {
            this.stickerFilterDependency = Preconditions.checkNotNull(stickerFilterDependency);
            return this;
        }

        public StickerFilterBuilder.StickerFilterComponent build() {
            // If either setter was never called, this throws an IllegalStateException that names
            // the missing type.
            Preconditions.checkBuilderRequirement(stickerFilterHolder, StickerFilterBuilder.StickerFilterHolder.class);
            Preconditions.checkBuilderRequirement(stickerFilterDependency, StickerFilterBuilder.StickerFilterDependency.class);
            return new ResultNoteFilterComponent(stickerFilterHolder, stickerFilterDependency);
        }
    }

}
