/*
 * Dagger factory for the page presenter, which it gets from the interactor module's presenter() on
 * each get(). FilterComponentImpl memoizes it and injects it into the controller. The presenter
 * gets its adapter separately, through the component's inject(presenter) path.
 */
package lanbevio.result.advanced_filter.builder;

import com.lorvodex.lanbevio.search.result.notes.advanced_filter.page.ResultNoteAdvancedFilterPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FilterPresenterProvider implements Factory<ResultNoteAdvancedFilterPresenter> {
    public final ResultNoteAdvancedFilterBuilder.ResultNoteAdvancedFilterInteractor module;

    public FilterPresenterProvider(ResultNoteAdvancedFilterBuilder.ResultNoteAdvancedFilterInteractor resultNoteAdvancedFilterInteractor) {
        this.module = resultNoteAdvancedFilterInteractor;
    }

    public static FilterPresenterProvider create(ResultNoteAdvancedFilterBuilder.ResultNoteAdvancedFilterInteractor resultNoteAdvancedFilterInteractor) {
        return new FilterPresenterProvider(resultNoteAdvancedFilterInteractor);
    }

    public static ResultNoteAdvancedFilterPresenter providePresenter(ResultNoteAdvancedFilterBuilder.ResultNoteAdvancedFilterInteractor resultNoteAdvancedFilterInteractor) {
        ResultNoteAdvancedFilterPresenter presenter = resultNoteAdvancedFilterInteractor.presenter();
        // A null presenter throws a NullPointerException with this message before it can reach the
        // controller.
        Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }

    @Override
    public ResultNoteAdvancedFilterPresenter get() {
        return providePresenter(this.module);
    }
}
