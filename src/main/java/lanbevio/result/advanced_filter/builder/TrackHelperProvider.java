/*
 * Dagger factory for the NoteFilterTracker that the interactor returns from trackHelper().
 * FilterComponentImpl memoizes it, so the controller's setTrackHelper receives the instance from
 * the first call.
 */
package lanbevio.result.advanced_filter.builder;

import search.result.notefilter.track.NoteFilterTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TrackHelperProvider implements Factory<NoteFilterTracker> {
    public final ResultNoteAdvancedFilterBuilder.ResultNoteAdvancedFilterInteractor module;

    public TrackHelperProvider(ResultNoteAdvancedFilterBuilder.ResultNoteAdvancedFilterInteractor resultNoteAdvancedFilterInteractor) {
        this.module = resultNoteAdvancedFilterInteractor;
    }

    public static TrackHelperProvider create(ResultNoteAdvancedFilterBuilder.ResultNoteAdvancedFilterInteractor resultNoteAdvancedFilterInteractor) {
        return new TrackHelperProvider(resultNoteAdvancedFilterInteractor);
    }

    public static NoteFilterTracker provideTrackHelper(ResultNoteAdvancedFilterBuilder.ResultNoteAdvancedFilterInteractor resultNoteAdvancedFilterInteractor) {
        NoteFilterTracker trackHelper = resultNoteAdvancedFilterInteractor.trackHelper();
        // A null tracker throws a NullPointerException here instead of leaving the controller with
        // a null field.
        Preconditions.checkNotNull(trackHelper, "Cannot return null from a non-@Nullable @Provides method");
        return trackHelper;
    }

    @Override
    public NoteFilterTracker get() {
        return provideTrackHelper(this.module);
    }
}
