/*
 * Reads advert switches and timings from three sources: a local key-value override in debug
 * builds, A/B test values, and the remote config store. Each getter queries its source on every
 * call, and the singleton INSTANCE caches nothing.
 */
package app.advert.config;

import java.lang.reflect.Type;

import app.abtest.AbTestProvider;
import app.share.config.ConfigManager;
import app.core.infra.utils.env.EnvUtils;
import app.core.storage.kv.KeyValueStore;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class SplashAdConfig {

    public static final SplashAdConfig INSTANCE = new SplashAdConfig();

    public final String getUdpHost() {
        String value = "udp.host.example";
        // Only debug builds read the local override, and the hardcoded host is also its default.
        // Other builds always get the hardcoded host.
        if (EnvUtils.isDebug()) {
            value = KeyValueStore.getDefault().getString("splash_udp_host_local_config", "udp.host.example");
            Intrinsics.checkExpressionValueIsNotNull(value, "XhsKV.getDefaultKV().get…Constant.SPLASH_UDP_HOST)");
        }
        return value;
    }

    public final int getUdpBreakTime() {
        Number intValue = (Number) AbTestProvider.getAbTest().peekValue("Android_udp_break_time", Reflection.getOrCreateKotlinClass(Integer.TYPE));
        return intValue.intValue();
    }

    /**
     * Any positive A/B value enables the tag; zero or a negative value disables it.
     */
    public final boolean hasSearchTag() {
        Number intValue = (Number) AbTestProvider.getAbTest().getValue("search_notes_ads_tag_android", Reflection.getOrCreateKotlinClass(Integer.class));
        return intValue.intValue() > 0;
    }

    public final boolean isPreloadEnabled() {
        // The Type from BooleanTypeToken lets the config store parse the stored value as a
        // Boolean.
        Type type = new BooleanTypeToken().getType();
        Intrinsics.checkExpressionValueIsNotNull(type, "object : TypeToken<T>() {}.type");
        return ConfigManager.getConfig().getValue("all_splash_ad_preload_enable", type, false);
    }

    public final long getSecondJumpDelay() {
        Number intValue = (Number) AbTestProvider.getAbTest().getValue("android_notes_ads_second_jump_style", Reflection.getOrCreateKotlinClass(Integer.class));
        int intValue2 = intValue.intValue();
        // Maps the style value to a delay: 1 gives 1000, 2 gives 2000, and any other value gives
        // 3000. This includes 3, the style that isSecondJumpStyleThree reports.
        if (intValue2 != 1) {
            return intValue2 != 2 ? 3000 : 2000;
        }
        return 1000;
    }

    public final boolean isSecondJumpStyleThree() {
        Number intValue = (Number) AbTestProvider.getAbTest().getValue("android_notes_ads_second_jump_style", Reflection.getOrCreateKotlinClass(Integer.class));
        return intValue.intValue() == 3;
    }

    public final boolean isUpgradeDownloaderOff() {
        Number intValue = (Number) AbTestProvider.getAbTest().getValue("flag_upgrade_downloader", Reflection.getOrCreateKotlinClass(Integer.class));
        // Only an exact value of 1 counts as on. Values of 0, 2 and anything else report the
        // downloader as off.
        return intValue.intValue() != 1;
    }
}
