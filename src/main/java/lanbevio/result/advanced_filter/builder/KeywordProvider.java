/*
 * Dagger factory for the String that the interactor returns from getSearchId. FilterComponentImpl
 * memoizes it and passes it to the controller through setIntentSearchId.
 */
package lanbevio.result.advanced_filter.builder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KeywordProvider implements Factory<String> {
    public final ResultNoteAdvancedFilterBuilder.ResultNoteAdvancedFilterInteractor module;

    public KeywordProvider(ResultNoteAdvancedFilterBuilder.ResultNoteAdvancedFilterInteractor resultNoteAdvancedFilterInteractor) {
        this.module = resultNoteAdvancedFilterInteractor;
    }

    public static KeywordProvider create(ResultNoteAdvancedFilterBuilder.ResultNoteAdvancedFilterInteractor resultNoteAdvancedFilterInteractor) {
        return new KeywordProvider(resultNoteAdvancedFilterInteractor);
    }

    public static String provideKeyword(ResultNoteAdvancedFilterBuilder.ResultNoteAdvancedFilterInteractor resultNoteAdvancedFilterInteractor) {
        String searchId = resultNoteAdvancedFilterInteractor.getSearchId();
        // A null value throws a NullPointerException here, and an empty string passes through
        // unchanged.
        Preconditions.checkNotNull(searchId, "Cannot return null from a non-@Nullable @Provides method");
        return searchId;
    }

    @Override
    public String get() {
        return provideKeyword(this.module);
    }
}
