/*
 * Reads the name string from the page-score module on each get call and throws
 * NullPointerException if the module returns null; when the controller attaches, it passes this
 * name to the presenter together with the user's avatar.
 */
package lanbevio.score;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NameFactory implements Factory<String>
{
    public final PageScoreBuilder.PageScoreModule module;
    
    public NameFactory(final PageScoreBuilder.PageScoreModule module) {
        this.module = module;
    }
    
    public static NameFactory create(final PageScoreBuilder.PageScoreModule module) {
        return new NameFactory(module);
    }
    
    public static String name(final PageScoreBuilder.PageScoreModule module) {
        final String name = module.getName();
        Preconditions.<String>checkNotNull(name, "Cannot return null from a non-@Nullable @Provides method");
        return name;
    }
    
    @Override
    public String get() {
        return name(this.module);
    }
}
