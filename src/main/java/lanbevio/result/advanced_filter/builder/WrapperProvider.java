/*
 * Dagger factory for the ResultNoteFilterTagGroupWrapper that the interactor returns from
 * getTagGroupWrapper. FilterComponentImpl memoizes it and injects it through
 * setIntentResultNoteFilterTagGroup.
 */
package lanbevio.result.advanced_filter.builder;

import com.lorvodex.lanbevio.search.result.entities.ResultNoteFilterTagGroupWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WrapperProvider implements Factory<ResultNoteFilterTagGroupWrapper> {
    public final ResultNoteAdvancedFilterBuilder.ResultNoteAdvancedFilterInteractor module;

    public WrapperProvider(ResultNoteAdvancedFilterBuilder.ResultNoteAdvancedFilterInteractor resultNoteAdvancedFilterInteractor) {
        this.module = resultNoteAdvancedFilterInteractor;
    }

    public static WrapperProvider create(ResultNoteAdvancedFilterBuilder.ResultNoteAdvancedFilterInteractor resultNoteAdvancedFilterInteractor) {
        return new WrapperProvider(resultNoteAdvancedFilterInteractor);
    }

    public static ResultNoteFilterTagGroupWrapper provideWrapper(ResultNoteAdvancedFilterBuilder.ResultNoteAdvancedFilterInteractor resultNoteAdvancedFilterInteractor) {
        ResultNoteFilterTagGroupWrapper tagGroupWrapper = resultNoteAdvancedFilterInteractor.getTagGroupWrapper();
        // A null wrapper throws a NullPointerException with this message before it can be
        // injected.
        Preconditions.checkNotNull(tagGroupWrapper, "Cannot return null from a non-@Nullable @Provides method");
        return tagGroupWrapper;
    }

    @Override
    public ResultNoteFilterTagGroupWrapper get() {
        return provideWrapper(this.module);
    }
}
