/*
 * Reads a PoiFilterTag's name and selected flag straight from the model, so the chip shows
 * whatever the model holds at bind time.
 */
package lib.app.alioth.pages.poi.item;

import poi.model.PoiFilterTag;

/** One chip of a place page's note filter row. */
public final class PoiFilterTagBinder extends FilterTagBinder<PoiFilterTag> {
    @Override
    protected String name(PoiFilterTag item) {
        return item.getName();
    }

    @Override
    protected boolean selected(PoiFilterTag item) {
        return item.getSelected();
    }
}
