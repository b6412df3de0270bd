/*
 * Keeps one AppConfig in a volatile static field, so a value set on one thread is seen by the next
 * get on any other.
 */
package config;

/**
 * The app's switches that change how its pages behave. getConfig() hands out the current ones; a
 * newer set replaces them with setConfig.
 */
public final class ConfigCenter {
    private static volatile AppConfig config = new AppConfig();

    private ConfigCenter() {
    }

    public static AppConfig getConfig() {
        return config;
    }

    public static void setConfig(AppConfig value) {
        // Null resets to a fresh AppConfig with every switch false, so getConfig never returns
        // null.
        config = value != null ? value : new AppConfig();
    }

    public static final class AppConfig {
        /** Whether publishing asks an unverified user to bind a phone first. */
        public boolean verifyIdOnPublish;
    }
}
