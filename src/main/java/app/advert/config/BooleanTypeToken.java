/*
 * A Gson TypeToken capturing Boolean. SplashAdConfig uses it to read a boolean config value.
 */
package app.advert.config;

import com.google.gson.reflect.TypeToken;

public final class BooleanTypeToken extends TypeToken<Boolean> {
}
