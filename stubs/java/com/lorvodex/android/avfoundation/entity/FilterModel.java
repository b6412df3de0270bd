package com.lorvodex.android.avfoundation.entity;

/**
 * Stand-in for the video SDK's filter to apply on the camera picture (the SDK cannot be had): it
 * keeps the filter's kind, the path of its downloaded file and its strength (0..1).
 */
public final class FilterModel {
    private final FilterType filterType;
    private final String path;
    private final float strength;

    public FilterModel(FilterType filterType, String path, float strength) {
        this.filterType = filterType;
        this.path = path;
        this.strength = strength;
    }

    public FilterType getFilterType() {
        return filterType;
    }

    public String getPath() {
        return path;
    }

    public float getStrength() {
        return strength;
    }
}
