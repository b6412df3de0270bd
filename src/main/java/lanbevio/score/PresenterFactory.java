/*
 * Asks the page-score module for the score-page presenter whenever get is called and throws
 * NullPointerException if it returns null; the component wraps this factory so each component
 * creates one presenter and injects it into the controller before any other field.
 */
package lanbevio.score;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterFactory implements Factory<ScorePagePresenter>
{
    public final PageScoreBuilder.PageScoreModule module;
    
    public PresenterFactory(final PageScoreBuilder.PageScoreModule module) {
        this.module = module;
    }
    
    public static PresenterFactory create(final PageScoreBuilder.PageScoreModule module) {
        return new PresenterFactory(module);
    }
    
    public static ScorePagePresenter presenter(final PageScoreBuilder.PageScoreModule module) {
        final ScorePagePresenter presenter = module.presenter();
        Preconditions.<ScorePagePresenter>checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }
    
    @Override
    public ScorePagePresenter get() {
        return presenter(this.module);
    }
}
