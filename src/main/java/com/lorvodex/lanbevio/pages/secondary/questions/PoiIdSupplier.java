/*
 * Returns the POI id given at construction, unchanged, through PoiInfoProvider.
 */
package com.lorvodex.lanbevio.pages.secondary.questions;

import poi.question.impl.PoiInfoProvider;

/**
 * Provides a fixed POI id.
 */
public final class PoiIdSupplier implements PoiInfoProvider {

    public final String poiId;

    public PoiIdSupplier(String poiId) {
        this.poiId = poiId;
    }

    @Override
    public String getPoiId() {
        return poiId;
    }
}
