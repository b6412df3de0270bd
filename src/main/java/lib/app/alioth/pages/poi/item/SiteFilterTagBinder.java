/*
 * Reads a SiteFilterTag's name and selected flag straight from the model, so the chip shows
 * whatever the model holds at bind time.
 */
package lib.app.alioth.pages.poi.item;

import poi.model.SiteFilterTag;

/** One chip of a place page's surrounding-site filter row. */
public final class SiteFilterTagBinder extends FilterTagBinder<SiteFilterTag> {
    @Override
    protected String name(SiteFilterTag item) {
        return item.getName();
    }

    @Override
    protected boolean selected(SiteFilterTag item) {
        return item.getSelected();
    }
}
