/*
 * Reads the existing tag score info from the page-score module on each get call and throws
 * NullPointerException on null; at attach time the controller uses its score to preselect a rating
 * when the score is between 1 and 5.
 */
package lanbevio.score;

import com.lorvodex.lanbevio.pages.sku.entities.TagScoreInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TagScoreInfoFactory implements Factory<TagScoreInfo>
{
    public final PageScoreBuilder.PageScoreModule module;
    
    public TagScoreInfoFactory(final PageScoreBuilder.PageScoreModule module) {
        this.module = module;
    }
    
    public static TagScoreInfoFactory create(final PageScoreBuilder.PageScoreModule module) {
        return new TagScoreInfoFactory(module);
    }
    
    public static TagScoreInfo tagScoreInfo(final PageScoreBuilder.PageScoreModule module) {
        final TagScoreInfo score = module.getScore();
        Preconditions.<TagScoreInfo>checkNotNull(score, "Cannot return null from a non-@Nullable @Provides method");
        return score;
    }
    
    @Override
    public TagScoreInfo get() {
        return tagScoreInfo(this.module);
    }
}
