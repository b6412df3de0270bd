/*
 * Gives ChildSceneExposureTracker the place id as its title. getTitle returns the stored id
 * unchanged, which is "" when the intent had none.
 */
package com.lorvodex.lanbevio.pages.secondary.childScene;

import poi.childscene.presenter.ChildSceneTitleSource;

public final class PoiIdHolder implements ChildSceneTitleSource {
    public final String poiId;

    public PoiIdHolder(String str) {
        this.poiId = str;
    }

    @Override
    public String getTitle() {
        return this.poiId;
    }
}
