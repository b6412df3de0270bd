/*
 * Captures the generic type List<? extends String> so a config read can return that list type.
 */
package app.ad.touch;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class BlacklistTypeToken extends TypeToken<List<? extends String>> {}
