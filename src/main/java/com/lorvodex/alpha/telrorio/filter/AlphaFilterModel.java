/*
 * A mutable holder for one filter. Its identity, download source and checksum are fixed at
 * construction, while the chosen strength, the selected flag and the local file path change as the
 * host uses the panel. Several getters are aliases over the same few fields, so callers that use
 * different names still read one value: getPath over filterPath, getIntensity and getCurrentValue
 * over strength, and getMaxIntensity and getDefaultValue over defaultStrength.
 */
package com.lorvodex.alpha.telrorio.filter;

import com.lorvodex.android.avfoundation.entity.FilterType;

/**
 * One live filter of the host's filter panel: its remote setting, the strength the host chose,
 * whether it is the selected one, and the local path of its downloaded file ("" until downloaded).
 * BeautifyFilterManager stores it as JSON per filter id.
 */
public final class AlphaFilterModel {
    private final FilterType filterType;
    private final String filterId;
    private final String name;
    private final String iconUrl;
    private final String filterUrl;
    private final String md5;
    /**
     * The only number that changes; setStrength stores any float as given, with no range applied.
     */
    private float strength;
    /**
     * Fixed at construction and returned by both the max getter and the default getter.
     */
    private final float defaultStrength;
    private boolean selected;
    private String filterPath = "";

    public AlphaFilterModel(FilterType filterType, String filterId, String name, String iconUrl, String filterUrl, String md5,
            float strength, float defaultStrength, boolean selected) {
        this.filterType = filterType;
        this.filterId = filterId;
        this.name = name;
        this.iconUrl = iconUrl;
        this.filterUrl = filterUrl;
        this.md5 = md5;
        this.strength = strength;
        this.defaultStrength = defaultStrength;
        this.selected = selected;
    }

    public final FilterType getFilterType() {
        return filterType;
    }

    public final String getFilterId() {
        return filterId;
    }

    public final String getName() {
        return name;
    }

    public final String getIconUrl() {
        return iconUrl;
    }

    public final String getFilterUrl() {
        return filterUrl;
    }

    public final String getMd5() {
        return md5;
    }

    public final float getStrength() {
        return strength;
    }

    public final void setStrength(float strength) {
        this.strength = strength;
    }

    public final float getDefaultStrength() {
        return defaultStrength;
    }

    public final boolean isSelected() {
        return selected;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    public final String getFilterPath() {
        // A null stored through setFilterPath or setPath reads back as an empty string, so callers
        // never get null from here.
        return filterPath == null ? "" : filterPath;
    }

    public final void setFilterPath(String filterPath) {
        this.filterPath = filterPath;
    }

    /** The local path of the downloaded filter file, as the filter list shows it. */
    public final String getPath() {
        return getFilterPath();
    }

    /**
     * Writes through setFilterPath, so a path set under either name reads back from both getters.
     */
    public final void setPath(String path) {
        setFilterPath(path);
    }
    /** The names the filter panel reads: id, intensity/current value, max/default value. */
    public final String getId() {
        return filterId;
    }

    public final float getIntensity() {
        return strength;
    }

    public final float getCurrentValue() {
        return strength;
    }

    public final float getMaxIntensity() {
        return defaultStrength;
    }

    public final float getDefaultValue() {
        return defaultStrength;
    }
}
