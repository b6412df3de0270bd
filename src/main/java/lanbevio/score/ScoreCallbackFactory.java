/*
 * Reads the PageScoreListener from the page-score module on each get call and rejects null with
 * NullPointerException; the controller reports selection, reset and successful-save events to this
 * listener, so a null one is stopped here instead of failing on the first click.
 */
package lanbevio.score;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScoreCallbackFactory implements Factory<PageScoreListener>
{
    public final PageScoreBuilder.PageScoreModule module;
    
    public ScoreCallbackFactory(final PageScoreBuilder.PageScoreModule module) {
        this.module = module;
    }
    
    public static ScoreCallbackFactory create(final PageScoreBuilder.PageScoreModule module) {
        return new ScoreCallbackFactory(module);
    }
    
    public static PageScoreListener scoreCallback(final PageScoreBuilder.PageScoreModule module) {
        final PageScoreListener callback = module.getCallback();
        Preconditions.<PageScoreListener>checkNotNull(callback, "Cannot return null from a non-@Nullable @Provides method");
        return callback;
    }
    
    @Override
    public PageScoreListener get() {
        return scoreCallback(this.module);
    }
}
