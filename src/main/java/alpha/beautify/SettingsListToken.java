/*
 * Gson type token for a list of settings, used when the fetched list is written back to JSON.
 */
package alpha.beautify;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class SettingsListToken extends TypeToken<List<? extends BeautifyItemSetting>> {
        public SettingsListToken() {
        }
    }
