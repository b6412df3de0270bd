/*
 * Dagger factory for the SearchSortType that the interactor returns from getSortType. After
 * DoubleCheck wrapping in FilterComponentImpl, it feeds the controller's
 * setIntentResultNoteSortType.
 */
package lanbevio.result.advanced_filter.builder;

import search.result.page.SearchSortType;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceProvider implements Factory<SearchSortType> {
    public final ResultNoteAdvancedFilterBuilder.ResultNoteAdvancedFilterInteractor module;

    public ServiceProvider(ResultNoteAdvancedFilterBuilder.ResultNoteAdvancedFilterInteractor resultNoteAdvancedFilterInteractor) {
        this.module = resultNoteAdvancedFilterInteractor;
    }

    public static ServiceProvider create(ResultNoteAdvancedFilterBuilder.ResultNoteAdvancedFilterInteractor resultNoteAdvancedFilterInteractor) {
        return new ServiceProvider(resultNoteAdvancedFilterInteractor);
    }

    public static SearchSortType provideService(ResultNoteAdvancedFilterBuilder.ResultNoteAdvancedFilterInteractor resultNoteAdvancedFilterInteractor) {
        SearchSortType sortType = resultNoteAdvancedFilterInteractor.getSortType();
        // A null sort type throws a NullPointerException with this message instead of being
        // injected.
        Preconditions.checkNotNull(sortType, "Cannot return null from a non-@Nullable @Provides method");
        return sortType;
    }

    @Override
    public SearchSortType get() {
        return provideService(this.module);
    }
}
