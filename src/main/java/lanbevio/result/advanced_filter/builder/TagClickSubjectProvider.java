/*
 * Dagger factory for the tag-click subject, which it gets from the interactor's
 * createActionSubject. Without a wrapper, every get() calls createActionSubject again.
 * FilterComponentImpl's DoubleCheck wrapper keeps the page to one subject, shared by the
 * controller and by tagClickSubject().
 */
package lanbevio.result.advanced_filter.builder;

import com.lorvodex.lanbevio.search.result.entities.ResultNoteFilterTag;
import com.lorvodex.lanbevio.search.result.entities.ResultNoteFilterTagGroup;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.subjects.Subject;

import kotlin.Pair;

public final class TagClickSubjectProvider implements Factory<Subject<Pair<ResultNoteFilterTagGroup, ResultNoteFilterTag>>> {
    public final ResultNoteAdvancedFilterBuilder.ResultNoteAdvancedFilterInteractor module;

    public TagClickSubjectProvider(ResultNoteAdvancedFilterBuilder.ResultNoteAdvancedFilterInteractor resultNoteAdvancedFilterInteractor) {
        this.module = resultNoteAdvancedFilterInteractor;
    }

    public static TagClickSubjectProvider create(ResultNoteAdvancedFilterBuilder.ResultNoteAdvancedFilterInteractor resultNoteAdvancedFilterInteractor) {
        return new TagClickSubjectProvider(resultNoteAdvancedFilterInteractor);
    }

    public static Subject<Pair<ResultNoteFilterTagGroup, ResultNoteFilterTag>> provideTagClickSubject(ResultNoteAdvancedFilterBuilder.ResultNoteAdvancedFilterInteractor resultNoteAdvancedFilterInteractor) {
        Subject<Pair<ResultNoteFilterTagGroup, ResultNoteFilterTag>> createActionSubject = resultNoteAdvancedFilterInteractor.createActionSubject();
        // A null subject throws a NullPointerException here, so subscribers never receive null in
        // its place.
        Preconditions.checkNotNull(createActionSubject, "Cannot return null from a non-@Nullable @Provides method");
        return createActionSubject;
    }

    @Override
    public Subject<Pair<ResultNoteFilterTagGroup, ResultNoteFilterTag>> get() {
        return provideTagClickSubject(this.module);
    }
}
