package lanbevio.result.advanced_filter.builder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the String that the interactor returns from getFilterString.
 * FilterComponentImpl memoizes it and injects it through setIntentResultNoteFilter.
 */
public final class TitleProvider implements Factory<String> {
    public final ResultNoteAdvancedFilterBuilder.ResultNoteAdvancedFilterInteractor module;

    public TitleProvider(ResultNoteAdvancedFilterBuilder.ResultNoteAdvancedFilterInteractor resultNoteAdvancedFilterInteractor) {
        this.module = resultNoteAdvancedFilterInteractor;
    }

    public static TitleProvider create(ResultNoteAdvancedFilterBuilder.ResultNoteAdvancedFilterInteractor resultNoteAdvancedFilterInteractor) {
        return new TitleProvider(resultNoteAdvancedFilterInteractor);
    }

    public static String provideTitle(ResultNoteAdvancedFilterBuilder.ResultNoteAdvancedFilterInteractor resultNoteAdvancedFilterInteractor) {
        String filterString = resultNoteAdvancedFilterInteractor.getFilterString();
        // A null filter string throws a NullPointerException with this message, and an empty one
        // passes through.
        Preconditions.checkNotNull(filterString, "Cannot return null from a non-@Nullable @Provides method");
        return filterString;
    }

    @Override
    public String get() {
        return provideTitle(this.module);
    }
}
