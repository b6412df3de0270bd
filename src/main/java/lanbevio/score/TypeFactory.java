/*
 * Reads the score source type from the page-score module on each get call and rejects null with
 * NullPointerException; the controller switches on this type to choose between the id and the POI
 * id, and it puts the type's value into the note source and page tag.
 */
package lanbevio.score;

import app.torsavan.ScoreSourceType;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TypeFactory implements Factory<ScoreSourceType>
{
    public final PageScoreBuilder.PageScoreModule module;
    
    public TypeFactory(final PageScoreBuilder.PageScoreModule module) {
        this.module = module;
    }
    
    public static TypeFactory create(final PageScoreBuilder.PageScoreModule module) {
        return new TypeFactory(module);
    }
    
    public static ScoreSourceType type(final PageScoreBuilder.PageScoreModule module) {
        final ScoreSourceType type = module.getType();
        Preconditions.<ScoreSourceType>checkNotNull(type, "Cannot return null from a non-@Nullable @Provides method");
        return type;
    }
    
    @Override
    public ScoreSourceType get() {
        return type(this.module);
    }
}
