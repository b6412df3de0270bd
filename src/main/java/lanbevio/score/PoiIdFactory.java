/*
 * Reads the POI id from the page-score module on each get call and throws NullPointerException on
 * null; an empty string is allowed, and the controller uses it to decide that no POI tag should be
 * attached.
 */
package lanbevio.score;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PoiIdFactory implements Factory<String>
{
    public final PageScoreBuilder.PageScoreModule module;
    
    public PoiIdFactory(final PageScoreBuilder.PageScoreModule module) {
        this.module = module;
    }
    
    public static PoiIdFactory create(final PageScoreBuilder.PageScoreModule module) {
        return new PoiIdFactory(module);
    }
    
    public static String poiId(final PageScoreBuilder.PageScoreModule module) {
        final String poiId = module.getPoiId();
        Preconditions.<String>checkNotNull(poiId, "Cannot return null from a non-@Nullable @Provides method");
        return poiId;
    }
    
    @Override
    public String get() {
        return poiId(this.module);
    }
}
