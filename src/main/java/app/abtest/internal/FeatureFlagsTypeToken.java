package app.abtest.internal;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

/**
 * The subclass keeps HashMap<String, String> available at runtime for Gson, which erasure would
 * otherwise lose.
 */
public final class FeatureFlagsTypeToken extends TypeToken<HashMap<String, String>> {
    public FeatureFlagsTypeToken() {
    }
}
