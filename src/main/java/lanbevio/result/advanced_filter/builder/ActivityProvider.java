/*
 * Dagger factory that supplies the host activity by asking the advanced-filter interactor module
 * on each get(). FilterComponentImpl wraps it in DoubleCheck, so the controller receives the
 * activity that the first call returned.
 */
package lanbevio.result.advanced_filter.builder;

import com.lorvodex.foundation.framework.v2.XhsActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityProvider implements Factory<XhsActivity> {
    public final ResultNoteAdvancedFilterBuilder.ResultNoteAdvancedFilterInteractor module;

    public ActivityProvider(ResultNoteAdvancedFilterBuilder.ResultNoteAdvancedFilterInteractor resultNoteAdvancedFilterInteractor) {
        this.module = resultNoteAdvancedFilterInteractor;
    }

    public static ActivityProvider create(ResultNoteAdvancedFilterBuilder.ResultNoteAdvancedFilterInteractor resultNoteAdvancedFilterInteractor) {
        return new ActivityProvider(resultNoteAdvancedFilterInteractor);
    }

    public static XhsActivity provideActivity(ResultNoteAdvancedFilterBuilder.ResultNoteAdvancedFilterInteractor resultNoteAdvancedFilterInteractor) {
        XhsActivity activity = resultNoteAdvancedFilterInteractor.activity();
        // A null activity from the module throws a NullPointerException here instead of reaching
        // the controller's field.
        Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable @Provides method");
        return activity;
    }

    @Override
    public XhsActivity get() {
        return provideActivity(this.module);
    }
}
