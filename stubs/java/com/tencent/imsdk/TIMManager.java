/*
 * Stand-in for the IM channel SDK's manager (com.tencent.imsdk), which can't be had here: only the
 * members that the tree calls. It connects to nothing; it reports its own version string.
 */
package com.tencent.imsdk;

public final class TIMManager {
    private static final TIMManager INSTANCE = new TIMManager();

    private TIMManager() {
    }

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    /** The SDK version that error reports carry. */
    public String getVersion() {
        return "stand-in-1.0";
    }
}
