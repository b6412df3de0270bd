/*
 * Dagger component for the advanced note-filter page. Its Builder requires both the interactor
 * module and the dependency. The constructor builds one DoubleCheck-memoized provider for each
 * value the module offers, so each module method runs at most once and its result is shared.
 * Injecting the controller fills its presenter plus ten more fields, while injecting the presenter
 * fills only its adapter. tagClickSubject returns the same subject the controller gets, so
 * anything that reads it shares the controller's click stream.
 */
package lanbevio.result.advanced_filter.builder;

import com.lorvodex.lanbevio.search.result.entities.ResultNoteFilterTag;
import com.lorvodex.lanbevio.search.result.entities.ResultNoteFilterTagGroup;
import com.lorvodex.lanbevio.search.result.entities.ResultNoteFilterTagGroupWrapper;
import com.lorvodex.lanbevio.search.result.notes.advanced_filter.page.ResultNoteAdvancedFilterPresenter;
import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import javax.inject.Provider;

import search.result.page.SearchSortType;
import search.result.notefilter.track.NoteFilterTracker;

import com.lorvodex.foundation.framework.v2.PresenterInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.subjects.Subject;

import kotlin.Pair;

public final class FilterComponentImpl implements ResultNoteAdvancedFilterBuilder.ResultNoteAdvancedFilterComponent {
    public Provider<XhsActivity> activityProvider;
    public Provider<MultiTypeAdapter> adapterProvider;
    /**
     * The same memoized subject goes into the controller and is returned by tagClickSubject().
     */
    public Provider<Subject<Pair<ResultNoteFilterTagGroup, ResultNoteFilterTag>>> tagClickSubjectProvider;
    public Provider<ResultNoteAdvancedFilterPresenter> presenterProvider;
    public Provider<NoteFilterTracker> trackHelperProvider;
    /**
     * Holds the value of the interactor's getKeyword, through PageIdProvider.
     */
    public Provider<String> pageIdProvider;
    public Provider<String> sourceProvider;
    /**
     * Holds the value of the interactor's getSearchId, through KeywordProvider.
     */
    public Provider<String> keywordProvider;
    /**
     * Holds the value of the interactor's getFilterString, through TitleProvider.
     */
    public Provider<String> titleProvider;
    /**
     * Holds the interactor's getSortType result, through ServiceProvider.
     */
    public Provider<SearchSortType> serviceProvider;
    public Provider<ResultNoteFilterTagGroupWrapper> wrapperProvider;

    public static final class Builder {
        public ResultNoteAdvancedFilterBuilder.ResultNoteAdvancedFilterDependency dependency;
        public ResultNoteAdvancedFilterBuilder.ResultNoteAdvancedFilterInteractor module;

        public Builder setModule(ResultNoteAdvancedFilterBuilder.ResultNoteAdvancedFilterInteractor resultNoteAdvancedFilterInteractor) {
            Preconditions.checkNotNull(resultNoteAdvancedFilterInteractor);
            this.module = resultNoteAdvancedFilterInteractor;
            return this;
        }

        public Builder() {
        }

        public ResultNoteAdvancedFilterBuilder.ResultNoteAdvancedFilterComponent build() {
            // Each check throws IllegalStateException if its setter was skipped. No component is
            // created in that case.
            Preconditions.checkBuilderRequirement(this.module, ResultNoteAdvancedFilterBuilder.ResultNoteAdvancedFilterInteractor.class);
            Preconditions.checkBuilderRequirement(this.dependency, ResultNoteAdvancedFilterBuilder.ResultNoteAdvancedFilterDependency.class);
            return new FilterComponentImpl(this.module, this.dependency);
        }

        public Builder setDependency(ResultNoteAdvancedFilterBuilder.ResultNoteAdvancedFilterDependency resultNoteAdvancedFilterDependency) {
            Preconditions.checkNotNull(resultNoteAdvancedFilterDependency);
            this.dependency = resultNoteAdvancedFilterDependency;
            return this;
        }
    }

    @Override
    public void inject(AdvancedFilterController advancedFilterController) {
        injectTarget(advancedFilterController);
    }

    @Override
    public void inject(ResultNoteAdvancedFilterPresenter resultNoteAdvancedFilterPresenter) {
        injectPresenter(resultNoteAdvancedFilterPresenter);
    }

    public final void initialize(ResultNoteAdvancedFilterBuilder.ResultNoteAdvancedFilterInteractor resultNoteAdvancedFilterInteractor, ResultNoteAdvancedFilterBuilder.ResultNoteAdvancedFilterDependency resultNoteAdvancedFilterDependency) {
        // Each module method runs on its provider's first get() only, and later calls return the
        // cached value. No provider reads another, so the order of these lines has no effect.
        this.presenterProvider = DoubleCheck.provider(FilterPresenterProvider.create(resultNoteAdvancedFilterInteractor));
        this.activityProvider = DoubleCheck.provider(ActivityProvider.create(resultNoteAdvancedFilterInteractor));
        this.adapterProvider = DoubleCheck.provider(AdapterProvider.create(resultNoteAdvancedFilterInteractor));
        this.wrapperProvider = DoubleCheck.provider(WrapperProvider.create(resultNoteAdvancedFilterInteractor));
        this.serviceProvider = DoubleCheck.provider(ServiceProvider.create(resultNoteAdvancedFilterInteractor));
        this.titleProvider = DoubleCheck.provider(TitleProvider.create(resultNoteAdvancedFilterInteractor));
        this.pageIdProvider = DoubleCheck.provider(PageIdProvider.create(resultNoteAdvancedFilterInteractor));
        this.sourceProvider = DoubleCheck.provider(SourceProvider.create(resultNoteAdvancedFilterInteractor));
        this.keywordProvider = DoubleCheck.provider(KeywordProvider.create(resultNoteAdvancedFilterInteractor));
        this.tagClickSubjectProvider = DoubleCheck.provider(TagClickSubjectProvider.create(resultNoteAdvancedFilterInteractor));
        this.trackHelperProvider = DoubleCheck.provider(TrackHelperProvider.create(resultNoteAdvancedFilterInteractor));
    }

    public static Builder builder() {
        return new Builder();
    }

    public final ResultNoteAdvancedFilterPresenter injectPresenter(ResultNoteAdvancedFilterPresenter resultNoteAdvancedFilterPresenter) {
        // This is the same memoized adapter instance that injectTarget gives the controller.
        AdvancedFilterPresenterInjector.injectAdapter(resultNoteAdvancedFilterPresenter, this.adapterProvider.get());
        return resultNoteAdvancedFilterPresenter;
    }

    public final AdvancedFilterController injectTarget(AdvancedFilterController advancedFilterController) {
        // The fields are filled in this fixed order, and each first get() calls into the module.
        // If a module method returns null, a NullPointerException is thrown at that step and the
        // controller is left only partly injected.
        PresenterInjector.injectPresenter(advancedFilterController, this.presenterProvider.get());
        AdvancedFilterInjector.setActivity(advancedFilterController, this.activityProvider.get());
        AdvancedFilterInjector.setAdapter(advancedFilterController, this.adapterProvider.get());
        AdvancedFilterInjector.setIntentResultNoteFilterTagGroup(advancedFilterController, this.wrapperProvider.get());
        // The sort type comes from the interactor's getSortType.
        AdvancedFilterInjector.setIntentResultNoteSortType(advancedFilterController, this.serviceProvider.get());
        // This setter receives the interactor's getFilterString value.
        AdvancedFilterInjector.setIntentResultNoteFilter(advancedFilterController, this.titleProvider.get());
        // This setter receives pageIdProvider, which holds the interactor's getKeyword value.
        AdvancedFilterInjector.setIntentSearchKeyword(advancedFilterController, this.pageIdProvider.get());
        AdvancedFilterInjector.setIntentSearchWordFrom(advancedFilterController, this.sourceProvider.get());
        // This setter receives keywordProvider, which holds the interactor's getSearchId value.
        AdvancedFilterInjector.setIntentSearchId(advancedFilterController, this.keywordProvider.get());
        AdvancedFilterInjector.setTagClickSubject(advancedFilterController, this.tagClickSubjectProvider.get());
        AdvancedFilterInjector.setTrackHelper(advancedFilterController, this.trackHelperProvider.get());
        return advancedFilterController;
    }

    public FilterComponentImpl(ResultNoteAdvancedFilterBuilder.ResultNoteAdvancedFilterInteractor resultNoteAdvancedFilterInteractor, ResultNoteAdvancedFilterBuilder.ResultNoteAdvancedFilterDependency resultNoteAdvancedFilterDependency) {
        // The dependency is passed only to initialize, and no field keeps it.
        initialize(resultNoteAdvancedFilterInteractor, resultNoteAdvancedFilterDependency);
    }

    @Override
    public Subject<Pair<ResultNoteFilterTagGroup, ResultNoteFilterTag>> tagClickSubject() {
        // If this is called before the controller is injected, it triggers the module's
        // createActionSubject call. Later calls and the controller's injection reuse that same
        // subject.
        return this.tagClickSubjectProvider.get();
    }
}
