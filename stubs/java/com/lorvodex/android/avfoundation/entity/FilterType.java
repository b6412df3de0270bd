package com.lorvodex.android.avfoundation.entity;

/**
 * Stand-in for the video SDK's filter kind (the SDK cannot be had): it keeps the source type code
 * that the live filter settings give, one instance per code.
 */
public final class FilterType {
    public static final Companion Companion = new Companion();
    private static final java.util.Map<Integer, FilterType> TYPES = new java.util.HashMap<>();

    private final int sourceType;

    private FilterType(int sourceType) {
        this.sourceType = sourceType;
    }

    public int getSourceType() {
        return sourceType;
    }

    public static final class Companion {
        private Companion() {
        }

        public synchronized FilterType typeOf(int sourceType) {
            FilterType type = TYPES.get(sourceType);
            if (type == null) {
                type = new FilterType(sourceType);
                TYPES.put(sourceType, type);
            }
            return type;
        }
    }
}
