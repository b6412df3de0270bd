/*
 * Dagger factory for the String that the interactor returns from getKeyword. FilterComponentImpl
 * memoizes it and injects it through setIntentSearchKeyword.
 */
package lanbevio.result.advanced_filter.builder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PageIdProvider implements Factory<String> {
    public final ResultNoteAdvancedFilterBuilder.ResultNoteAdvancedFilterInteractor module;

    public PageIdProvider(ResultNoteAdvancedFilterBuilder.ResultNoteAdvancedFilterInteractor resultNoteAdvancedFilterInteractor) {
        this.module = resultNoteAdvancedFilterInteractor;
    }

    public static PageIdProvider create(ResultNoteAdvancedFilterBuilder.ResultNoteAdvancedFilterInteractor resultNoteAdvancedFilterInteractor) {
        return new PageIdProvider(resultNoteAdvancedFilterInteractor);
    }

    public static String providePageId(ResultNoteAdvancedFilterBuilder.ResultNoteAdvancedFilterInteractor resultNoteAdvancedFilterInteractor) {
        String keyword = resultNoteAdvancedFilterInteractor.getKeyword();
        // A null keyword throws a NullPointerException here, and any non-null string is returned
        // as is.
        Preconditions.checkNotNull(keyword, "Cannot return null from a non-@Nullable @Provides method");
        return keyword;
    }

    @Override
    public String get() {
        return providePageId(this.module);
    }
}
