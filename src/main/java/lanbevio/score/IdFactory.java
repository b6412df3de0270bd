/*
 * Reads the target id from the page-score module on each get call and rejects null with
 * NullPointerException; the controller submits scores against this id when the source type is SKU,
 * and it also tags notes with it.
 */
package lanbevio.score;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IdFactory implements Factory<String>
{
    public final PageScoreBuilder.PageScoreModule module;
    
    public IdFactory(final PageScoreBuilder.PageScoreModule module) {
        this.module = module;
    }
    
    public static IdFactory create(final PageScoreBuilder.PageScoreModule module) {
        return new IdFactory(module);
    }
    
    public static String id(final PageScoreBuilder.PageScoreModule module) {
        final String id = module.getId();
        Preconditions.<String>checkNotNull(id, "Cannot return null from a non-@Nullable @Provides method");
        return id;
    }
    
    @Override
    public String get() {
        return id(this.module);
    }
}
