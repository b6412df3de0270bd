/*
 * Gson type token for a list of settings, used when the settings JSON is parsed.
 */
package alpha.beautify;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class SettingsTypeToken extends TypeToken<List<? extends BeautifyItemSetting>> {
        public SettingsTypeToken() {
        }
    }
