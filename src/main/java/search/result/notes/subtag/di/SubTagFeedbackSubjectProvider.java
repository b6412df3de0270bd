/*
 * Dagger factory for the feedback subject. Each get reads the subject the module created in its
 * constructor, so every call returns that one PublishSubject, and the controller and any feedback
 * cards built from it share it.
 */
package search.result.notes.subtag.di;

import feedback.model.DislikeTarget;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.subjects.PublishSubject;

import kotlin.Pair;

public final class SubTagFeedbackSubjectProvider implements Factory<PublishSubject<Pair<Integer, DislikeTarget>>> {
    public final SubTagBuilder.SubTagModule module;

    public SubTagFeedbackSubjectProvider(SubTagBuilder.SubTagModule subTagModule) {
        this.module = subTagModule;
    }

    public static SubTagFeedbackSubjectProvider create(SubTagBuilder.SubTagModule subTagModule) {
        return new SubTagFeedbackSubjectProvider(subTagModule);
    }

    /**
     * A null from the module throws NullPointerException with this message instead of passing null
     * into the controller's field.
     */
    public static PublishSubject<Pair<Integer, DislikeTarget>> provideFeedbackSubject(SubTagBuilder.SubTagModule subTagModule) {
        return (PublishSubject) Preconditions.checkNotNull(subTagModule.getFeedbackSubject(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public PublishSubject<Pair<Integer, DislikeTarget>> get() {
        return provideFeedbackSubject(this.module);
    }
}
