/*
 * Dagger factory for the page's MultiTypeAdapter, taken from the interactor module. After
 * DoubleCheck wrapping, FilterComponentImpl hands the same adapter instance to both the controller
 * and the presenter.
 */
package lanbevio.result.advanced_filter.builder;

import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdapterProvider implements Factory<MultiTypeAdapter> {
    public final ResultNoteAdvancedFilterBuilder.ResultNoteAdvancedFilterInteractor module;

    public AdapterProvider(ResultNoteAdvancedFilterBuilder.ResultNoteAdvancedFilterInteractor resultNoteAdvancedFilterInteractor) {
        this.module = resultNoteAdvancedFilterInteractor;
    }

    public static MultiTypeAdapter provideAdapter(ResultNoteAdvancedFilterBuilder.ResultNoteAdvancedFilterInteractor resultNoteAdvancedFilterInteractor) {
        MultiTypeAdapter adapter = resultNoteAdvancedFilterInteractor.adapter();
        // A null adapter throws a NullPointerException here, so neither injection target receives
        // null.
        Preconditions.checkNotNull(adapter, "Cannot return null from a non-@Nullable @Provides method");
        return adapter;
    }

    public static AdapterProvider create(ResultNoteAdvancedFilterBuilder.ResultNoteAdvancedFilterInteractor resultNoteAdvancedFilterInteractor) {
        return new AdapterProvider(resultNoteAdvancedFilterInteractor);
    }

    @Override
    public MultiTypeAdapter get() {
        return provideAdapter(this.module);
    }
}
