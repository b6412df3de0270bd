/*
 * Dagger factory for the String that the interactor returns from getSearchWordFrom.
 * FilterComponentImpl memoizes it and injects it through setIntentSearchWordFrom.
 */
package lanbevio.result.advanced_filter.builder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SourceProvider implements Factory<String> {
    public final ResultNoteAdvancedFilterBuilder.ResultNoteAdvancedFilterInteractor module;

    public SourceProvider(ResultNoteAdvancedFilterBuilder.ResultNoteAdvancedFilterInteractor resultNoteAdvancedFilterInteractor) {
        this.module = resultNoteAdvancedFilterInteractor;
    }

    public static SourceProvider create(ResultNoteAdvancedFilterBuilder.ResultNoteAdvancedFilterInteractor resultNoteAdvancedFilterInteractor) {
        return new SourceProvider(resultNoteAdvancedFilterInteractor);
    }

    public static String provideSource(ResultNoteAdvancedFilterBuilder.ResultNoteAdvancedFilterInteractor resultNoteAdvancedFilterInteractor) {
        String searchWordFrom = resultNoteAdvancedFilterInteractor.getSearchWordFrom();
        // A null value throws a NullPointerException here, and an empty string is returned
        // unchanged.
        Preconditions.checkNotNull(searchWordFrom, "Cannot return null from a non-@Nullable @Provides method");
        return searchWordFrom;
    }

    @Override
    public String get() {
        return provideSource(this.module);
    }
}
