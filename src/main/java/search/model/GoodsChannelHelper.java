/*
 * Picks a channel code. getChannel returns the given channel unless it is empty, in which case it
 * returns the caller's fallback; the class also holds fixed code strings and one INSTANCE.
 */
package search.model;

import android.text.TextUtils;

import kotlin.jvm.internal.Intrinsics;

/**
 *
 *
 * 获取频道信息的工具类
 */
public final class GoodsChannelHelper {

    public static final GoodsChannelHelper INSTANCE = new GoodsChannelHelper();

    public static final String KEY = "xhs_g_s";

    public static final String NOTE_RESULT_GOODS_ONEBOX = "0072";

    public static final String GOODS_RESULT_GOODS_ITEM = "0001";

    public static final String GOODS_VERTICAL_SELLER = "0100";

    public static final String CHANNEL_GOODS_RESULT_GOODS_ITEM = "0110";

    public static final String GOODS_RESULT_BANNER = "0083";

    public static final String GOODS_RESULT_SELLER = "1002";

    public final String getChannel(String channel, String defaultChannel) {
        Intrinsics.checkParameterIsNotNull(channel, "channel");
        Intrinsics.checkParameterIsNotNull(defaultChannel, "defaultChannel");
        // Both arguments are already non-null here, so only an empty string reaches the fallback;
        // getChannel("", GOODS_RESULT_GOODS_ITEM) returns "0001".
        if (TextUtils.isEmpty(channel)) {
            return defaultChannel;
        }
        return channel;
    }
}
