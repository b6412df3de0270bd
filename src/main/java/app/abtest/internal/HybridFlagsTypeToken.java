package app.abtest.internal;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

/**
 * The subclass keeps JsonObject as the target type for Gson deserialization.
 */
public final class HybridFlagsTypeToken extends TypeToken<JsonObject> {
    public HybridFlagsTypeToken() {
    }
}
