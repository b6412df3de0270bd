/*
 * Supplies the bundled asset JSON as the beautify settings source for the "alpha" business and
 * keeps one shared repository instance. Companion.getInstance returns the stored instance or
 * builds one on the application context and stores it. Building one runs the parent constructor,
 * so the first getInstance call already loads settings and strengths.
 */
package alpha.beautify;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

public final class AssetBeautifySettings extends BeautifySettingsRepository {

    /**
     * Set by Companion.getInstance. It is volatile so a write on one thread is seen by readers on
     * other threads.
     */
    @SuppressLint("StaticFieldLeak")
    public static volatile BeautifySettingsRepository instance;

    public static final Companion Companion = new Companion();

   @Override
   public InputStream openSettingsStream(Context context) throws IOException {
      AssetManager assets = context.getAssets();
       // The parent's loadSettings reads this asset only while no settings JSON is cached in the
       // key-value store.
       return assets.open("alpha_beautify_settings.json");
   }

   @Override
   public String getBizName() {
      // Feeds the storage keys and the remote fetch, e.g. "beautify_remote_settings__alpha".
      return "alpha";
   }

    public AssetBeautifySettings(Context context) {
      super(context);
   }

    public static final class Companion {

        public Companion() {
        }

        // Returns the shared instance, creating it on the application context if needed.
        public final BeautifySettingsRepository getInstance(Context context) {
            BeautifySettingsRepository current = AssetBeautifySettings.instance;
            if (current != null) {
                return current;
            }
            // The result lives in a static field, so it is built on the application context rather
            // than on the caller's context.
            Context applicationContext = context.getApplicationContext();
            AssetBeautifySettings created = new AssetBeautifySettings(applicationContext);
            AssetBeautifySettings.instance = created;
            return created;
        }
    }

}
