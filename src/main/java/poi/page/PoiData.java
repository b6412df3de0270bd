/*
 * Read-only view of a POI page: its ids, category, note start position, and the selected note and
 * site filter tags, each paired with an Integer.
 */
package poi.page;

import kotlin.Pair;
import poi.model.PoiCategory;
import poi.model.PoiFilterTag;
import poi.model.SiteFilterTag;

public interface PoiData {
    String getPageId();

    int getNoteStartPosition();

    String getPointId();

    PoiCategory getPoiType();

    Pair<PoiFilterTag, Integer> getSelectedNoteTag();

    Pair<SiteFilterTag, Integer> getSelectedSiteTag();
}
