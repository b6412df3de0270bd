/*
 * Reads experiment, feature and hybrid flags from four preference files and two in-memory hybrid
 * objects, all static and set through Companion. Each read first looks for a hand-set override in
 * the dev preferences under an "exp:" or "feature:" prefix, then falls back to the fetched value.
 * convert then turns the text into the requested type. clearFlags wipes all four files and the
 * in-memory values, and create hands out an observable registered with ExperimentRegistry.
 */
package app.abtest.internal;

import android.content.SharedPreferences;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import app.abtest.AbTestClient;
import app.abtest.util.GsonHolder;
import io.reactivex.Observable;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * The flags fetched from the server, kept in the preference files that ExperimentManager opens:
 * experiment flags as "exp##value", feature flags as plain values, the hybrid flags as JSON.
 * Values set by hand (setFlag, the dev preferences) win over fetched ones.
 */
public final class RemoteExpStore implements AbTestClient {

    public static final Companion Companion = new Companion();

    /**
     * Shared by every instance and never set here; reads dereference them, so all the preferences
     * must be set before the first flag is read.
     */
    private static SharedPreferences devPreferences;
    private static SharedPreferences expPreferences;
    private static SharedPreferences featurePreferences;
    private static SharedPreferences hybridPreferences;
    private static JsonObject shequFlags;
    private static JsonObject fulisheFlags;
    private static String expidsTrace;

    @Override
    public String getToken() {
        // Returns "" when no token has been stored.
        return hybridPreferences.getString("hybrid_exp_ids", "");
    }

    @Override
    public int getInt(String flag) {
        // Reads an experiment flag, not a feature flag, so the same override and "##" rules apply.
        return ((Number) getTypedFlag(flag, Reflection.getOrCreateKotlinClass(Integer.class))).intValue();
    }

    /** A feature flag's value, as Boolean, Integer, Long or String. */
    @Override
    public <T> T getTypedValue(String key, KClass<T> clazz) {
        String value = devPreferences.getString("feature:" + key, null);
        if (value == null) {
            // A missing flag reads as "", which convert turns into false, 0 or "".
            value = featurePreferences.getString(key, "");
        }
        return convert(value, clazz);
    }

    @Override
    public void setFlag(String flagKey, String flagValue, boolean isExp) {
        // apply writes to disk in the background, but the next read already sees the new value.
        devPreferences.edit().putString((isExp ? "exp:" : "feature:") + flagKey, flagValue).apply();
    }

    /** An experiment flag's value (the part after "##"), as Boolean, Integer, Long or String. */
    @Override
    public <T> T getTypedFlag(String flagKey, KClass<T> clazz) {
        String value = devPreferences.getString("exp:" + flagKey, null);
        if (value == null) {
            String stored = expPreferences.getString(flagKey, "");
            int split = stored.indexOf("##");
            // Only what follows the first "##" is kept: "a##3" reads 3 and "a##b##c" reads "b##c";
            // a value without "##" is used whole.
            value = split < 0 ? stored : stored.substring(split + 2);
        }
        return convert(value, clazz);
    }

    @Override
    public HashMap<String, JsonObject> getHybridFlags() {
        HashMap<String, JsonObject> flags = new HashMap<>();
        // The fetched object wins over the stored JSON; the stored JSON is parsed again on every
        // call and not kept.
        flags.put("shequ", shequFlags != null ? shequFlags : readHybrid("hybrid_flags_shequ"));
        flags.put("fulishe", fulisheFlags != null ? fulisheFlags : readHybrid("hybrid_flags_fulishe"));
        return flags;
    }

    @Override
    public HashMap<String, String> getFeatureFlags() {
        HashMap<String, String> flags = new HashMap<>();
        for (Map.Entry<String, ?> entry : featurePreferences.getAll().entrySet()) {
            // Preference values that are not strings are turned into their text.
            flags.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        // Dev overrides go in second, so they replace a fetched value under the same key once
        // their prefix is removed.
        for (Map.Entry<String, ?> entry : devPreferences.getAll().entrySet()) {
            if (entry.getKey().startsWith("feature:")) {
                flags.put(entry.getKey().substring("feature:".length()), String.valueOf(entry.getValue()));
            }
        }
        return flags;
    }

    @Override
    public void clearFlags() {
        // Hand-set overrides are cleared too, so fetched values apply again afterwards.
        devPreferences.edit().clear().apply();
        expPreferences.edit().clear().apply();
        featurePreferences.edit().clear().apply();
        hybridPreferences.edit().clear().apply();
        shequFlags = null;
        fulisheFlags = null;
        expidsTrace = null;
    }

    /** Each flag update afterwards: 1 for experiment flags, 2 for feature flags. */
    @Override
    public Observable<Integer> create() {
        CallbackObservable<Integer> observable = new CallbackObservable<>(RemoveObserverCallback.INSTANCE);
        // Registered in ExperimentRegistry's observer list; what it emits is pushed from there.
        ExperimentRegistry.getObservers().add(observable);
        return observable;
    }

    private static JsonObject readHybrid(String key) {
        String json = hybridPreferences.getString(key, null);
        // A missing key gives an empty object rather than null.
        return json == null ? new JsonObject() : GsonHolder.getGson().fromJson(json, new HybridFlagsTypeToken().getType());
    }

    /** The same rules as the keyed observers get: "1"/"true"/"TRUE" are true, unparseable numbers 0. */
    @SuppressWarnings("unchecked")
    private static <T> T convert(String value, KClass<T> clazz) {
        // Maps a Kotlin class to its boxed Java class, so Int::class compares equal to
        // Integer.class.
        Class<?> type = kotlin.jvm.JvmClassMappingKt.getJavaObjectType(clazz);
        if (type == Boolean.class) {
            // Only these three exact texts are true; "True" or "yes" read as false.
            return (T) Boolean.valueOf(value.equals("1") || value.equals("true") || value.equals("TRUE"));
        }
        if (type == Integer.class) {
            try {
                return (T) Integer.valueOf(Integer.parseInt(value));
            } catch (NumberFormatException e) {
                // Empty or unparseable text, or a number out of int range, gives 0.
                return (T) Integer.valueOf(0);
            }
        }
        if (type == Long.class) {
            try {
                return (T) Long.valueOf(Long.parseLong(value));
            } catch (NumberFormatException e) {
                return (T) Long.valueOf(0L);
            }
        }
        if (type == String.class) {
            return (T) value;
        }
        // Any other requested type throws.
        throw new IllegalArgumentException("Illegal type . Because only support [Boolean Int,String]");
    }

    /** The preference files and fetched hybrid flags, set by ExperimentManager. */
    public static final class Companion {
        private Companion() {
        }

        public SharedPreferences getDevPreferences() {
            return devPreferences;
        }

        public void setDevPreferences(SharedPreferences value) {
            devPreferences = value;
        }

        public SharedPreferences getExpPreferences() {
            return expPreferences;
        }

        public void setExpPreferences(SharedPreferences value) {
            expPreferences = value;
        }

        public SharedPreferences getFeaturePreferences() {
            return featurePreferences;
        }

        public void setFeaturePreferences(SharedPreferences value) {
            featurePreferences = value;
        }

        public SharedPreferences getHybridPreferences() {
            return hybridPreferences;
        }

        public void setHybridPreferences(SharedPreferences value) {
            hybridPreferences = value;
        }

        public JsonObject getShequFlags() {
            return shequFlags;
        }

        public void setShequFlags(JsonObject value) {
            shequFlags = value;
        }

        public JsonObject getFulisheFlags() {
            return fulisheFlags;
        }

        public void setFulisheFlags(JsonObject value) {
            fulisheFlags = value;
        }

        public String getExpidsTrace() {
            return expidsTrace;
        }

        public void setExpidsTrace(String value) {
            expidsTrace = value;
        }
    }
}
