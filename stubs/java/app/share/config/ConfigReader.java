package app.share.config;

import java.lang.reflect.Type;

/** Reads one remotely configured value by key, as the given type. */
public interface ConfigReader {

    <T> T getValue(String key, Type type, T defaultValue);
}
