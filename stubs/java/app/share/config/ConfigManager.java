package app.share.config;

import java.lang.reflect.Type;

/**
 * Stand-in for the remote config service, which can't be had: no remote values are ever fetched,
 * so each read answers the caller's default.
 */
public final class ConfigManager {

    private static final ConfigReader reader = new ConfigReader() {
        @Override
        public <T> T getValue(String key, Type type, T defaultValue) {
            return defaultValue;
        }
    };

    private ConfigManager() {
    }

    public static ConfigReader getConfig() {
        return reader;
    }
}
