/*
 * Read and write contract for stored flags; the default getValue, fetchValue and peekValue methods
 * all return exactly what getTypedFlag returns.
 */
package app.abtest;

import com.google.gson.JsonObject;

import java.util.HashMap;

import kotlin.reflect.KClass;

public interface ExperimentStore {

    String getToken();


    int getInt(String flag);


    <T> T getTypedValue(String key, KClass<T> clazz);


    void setFlag(String flagKey, String flagValue, boolean isExp);


    <T> T getTypedFlag(String flagKey, KClass<T> clazz);


    HashMap<String, JsonObject> getHybridFlags();


    HashMap<String, String> getFeatureFlags();


    void clearFlags();

    /** The experiment flag of key, as the search and ad code read it (same as getTypedFlag). */
    default <T> T getValue(String key, KClass<T> clazz) {
        return getTypedFlag(key, clazz);
    }

    /**
     * Pure alias of getTypedFlag with no extra behavior.
     */
    default <T> T fetchValue(String key, KClass<T> clazz) {
        return getTypedFlag(key, clazz);
    }

    /**
     * Also a pure alias of getTypedFlag.
     */
    default <T> T peekValue(String key, KClass<T> clazz) {
        return getTypedFlag(key, clazz);
    }



}
