package poi.page;

import kotlin.Pair;
import poi.model.PoiCategory;
import poi.model.PoiFilterTag;
import poi.model.SiteFilterTag;

/**
 * Read-only view of a point of interest. Each tag accessor returns a single tag paired with its
 * count.
 */
public interface PoiData {
    String getAddress();

    int getLevel();

    String getPoiName();

    PoiCategory poiTypeCategory();

    Pair<PoiFilterTag, Integer> statusTagsAndCounts();

    Pair<SiteFilterTag, Integer> tagsAndCounts();
}
