/*
 * Loads the list of beautify item settings from cached JSON in the key-value store, or else from
 * the subclass's stream. It keeps a per-type user strength map and turns both into UI items or
 * into a strength SparseArray. The constructor runs loadSettings and then rebuildStrengthMap, so
 * the subclass's openSettingsStream and getBizName run during superclass construction.
 * fetchRemoteSettings replaces the list from the config service, caches it as JSON and rebuilds
 * the strengths. A "no_beautify_user" flag in the store makes getItems and getStrengthArray report
 * zero strength without erasing the saved values.
 */
package alpha.beautify;

import android.content.Context;
import android.util.SparseArray;

import com.google.gson.Gson;
import com.lorvodex.alpha.telrorio.beautify.BeautifyType;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.alpha.services.AlphaServiceLocator;
import app.alpha.utils.AlphaLogger;
import app.core.platform.thread.SchedulerProvider;
import app.core.storage.kv.KeyValueStore;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ScopeProvider;
import com.uber.autodispose.ObservableSubscribeProxy;

import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import okio.Okio;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.CollectionsKt;

public abstract class BeautifySettingsRepository {

    public final Context context;

    /**
     * Lazily builds the store key for the cached settings JSON, "beautify_remote_settings__" plus
     * the business name.
     */
    public final Lazy remoteSettingsKey$delegate;

    public final Lazy gson$delegate;

    /**
     * Empty until a load or fetch succeeds. It is replaced as a whole, never edited in place.
     */
    public List<BeautifyItemSetting> itemSettings;

    /**
     * Strength per type, as a fraction of that item's maxValue. rebuildStrengthMap replaces it,
     * and setStrength updates one entry.
     */
    public Map<BeautifyType, Float> userSettings;

    static {
        new Companion();
    }

    public abstract InputStream openSettingsStream(Context context) throws IOException;

    public abstract String getBizName();

    /**
     * Builds the per-type store key from the business name and the type's string form, e.g.
     * "beautify_user_settings__alpha_" followed by the type.
     */
    public final String getUserSettingKey(BeautifyType type) {
        StringBuilder sb = new StringBuilder();
        sb.append("beautify_user_settings__");
        String bizName = getBizName();
        sb.append(bizName);
        sb.append('_');
        sb.append(type);
        return sb.toString();
    }

    public BeautifySettingsRepository(Context context) {
        this.context = context;

        itemSettings = CollectionsKt.emptyList();
        userSettings = new LinkedHashMap<>();

        remoteSettingsKey$delegate = LazyKt.lazy(new RemoteSettingsKey());
        gson$delegate = LazyKt.lazy(GsonFactory.INSTANCE);

        // Order matters: rebuildStrengthMap iterates the list that loadSettings fills. If loading
        // fails, both the list and the map stay empty.
        loadSettings();
        rebuildStrengthMap();
        AlphaLogger.INSTANCE.info("BeautifySettings", null, "user settings: " + this.userSettings);
    }

    public final List<UserBeautifyItemSetting> getItems() {
        return this.isNoBeautifyUser() ?
            this.getDefaultItems() : this.getItemsWithStrength();
    }

    public final SparseArray<Float> getStrengthArray() {
        return this.isNoBeautifyUser() ?
            this.getZeroStrengthArray() : this.getRealStrengthArray();
    }

    /**
     * Writes to memory and to the store under the per-type key, so rebuildStrengthMap restores the
     * value later. The no-beautify flag is left unchanged.
     */
    public final void setStrength(BeautifyType type, float strength) {
        this.userSettings.put(type, strength);

        KeyValueStore.getDefaultKV().putFloat(this.getUserSettingKey(type), strength);
    }

    /**
     * Only writes the flag. Saved strengths stay, so clearing the flag brings them back.
     */
    public final void setNoBeautifyUser(boolean noBeauty) {
        KeyValueStore.getDefaultKV().putBoolean("no_beautify_user", noBeauty);
    }

    private final SparseArray<Float> getRealStrengthArray() {
        SparseArray sparseArray;

        sparseArray = new SparseArray();
        List items = this.itemSettings;
        // the mapped list is built but never read
        Collection results = new ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10));
        int loopCount = items.size();
        for (int i = 0; i < loopCount; i = i + 1) {
            BeautifyItemSetting itemData = (BeautifyItemSetting) items.get(i);
            // The array is keyed by the value toSTType returns for the item's type.
            final int type = BeautifyTypeSTKt.toSTType(itemData.getType());
            final float max = itemData.getMaxValue();
            Float userStrength = (Float) userSettings.get(itemData.getType());
            // Uses the user's fraction when one is stored, otherwise the item's default fraction.
            final float curFloat = userStrength != null ? userStrength : itemData.getDefaultPercent();

            // Scales the fraction by max and caps it at max. For example, with max 0.8, a fraction
            // of 0.5 gives 0.4 and a fraction of 1.5 gives 1.2, capped to 0.8. There is no lower
            // bound.
            final float curStrength = Math.min(max * curFloat, itemData.getMaxValue());
            sparseArray.put(type, curStrength);
            results.add(Unit.INSTANCE);
        }
        return sparseArray;
    }

    public final void parseRemoteSettings(String jsonString) {
        Type typeToken = new SettingsTypeToken().getType();
        itemSettings = getGson().fromJson(jsonString, typeToken);
        AlphaLogger.INSTANCE.info("BeautifySettings", null, "remote settings:\n" +
            itemSettings);
    }

    public final List<UserBeautifyItemSetting> getDefaultItems() {
        Iterable items = (Iterable) itemSettings;
        List defaultUserBeautifyItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10));
        Iterator itemIterator = items.iterator();
        while (itemIterator.hasNext()) {
            BeautifyItemSetting rawData = (BeautifyItemSetting) itemIterator.next();
            // Every item gets strength 0 rather than its default, which matches the zero array
            // reported to no-beautify users.
            defaultUserBeautifyItems.add(new UserBeautifyItemSetting(0.0f, rawData));
        }
        return defaultUserBeautifyItems;

    }

    public final List<UserBeautifyItemSetting> getItemsWithStrength() {
        List<BeautifyItemSetting> items = this.itemSettings;
        List<UserBeautifyItemSetting> destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
        int i = 0;
        for (int loopCount = items.size(); i < loopCount; ++i) {
            BeautifyItemSetting beautifyItemSetting = items.get(i);

            float percentValue;
            // The value stays a fraction here. Scaling by maxValue happens only in
            // getRealStrengthArray.
            Float storedValue = this.userSettings.get(beautifyItemSetting.getType());
            if (storedValue != null) {
                percentValue = storedValue;
            } else {
                percentValue = beautifyItemSetting.getDefaultPercent();
            }
            destination.add(new UserBeautifyItemSetting(percentValue, beautifyItemSetting));

        }
        return destination;
    }

    public final void fetchRemoteSettings() {
        String bizName = getBizName();
        // Subscribes on the io scheduler with no observeOn, so the success callback replaces the
        // shared list and map on that thread.
        Observable observable = AlphaServiceLocator.INSTANCE.getConfigService()
            .getBeautyEditList(bizName)
            .subscribeOn(SchedulerProvider.io());
        // The unbound scope ties the subscription to no lifecycle, so it runs until the request
        // completes or fails.
        ScopeProvider scopeProvider = ScopeProvider.UNBOUND;
        Object as = observable.as(AutoDispose.autoDisposable(scopeProvider));
        ((ObservableSubscribeProxy) as).subscribe(new Consumer<List<? extends BeautifyItemSetting>>() {
            @Override
            public final void accept(List<? extends BeautifyItemSetting> res) {
                BeautifySettingsRepository.this.itemSettings = (List<BeautifyItemSetting>) res;
                Type typeToken = new SettingsListToken().getType();
                // Caches the fetched list as JSON under the remote key. The next loadSettings then
                // reads this list instead of the subclass stream.
                String jsonString = BeautifySettingsRepository.this.getGson().toJson(BeautifySettingsRepository.this.itemSettings, typeToken);

                KeyValueStore.getDefaultKV().putString(BeautifySettingsRepository.this.getRemoteSettingsKeyValue(), jsonString);
                // Rebuilds after the list changes, so new types get their stored or default
                // strength and dropped types leave the map.
                BeautifySettingsRepository.this.rebuildStrengthMap();
                AlphaLogger.INSTANCE.info("BeautifySettings", null, "remote beautify settings: " + res);

            }


        }, new RemoteSettingsErrorHandler(bizName));
    }

    public final Gson getGson() {
        return (Gson) this.gson$delegate.getValue();
    }

    public final String getRemoteSettingsKeyValue() {
        return (String) this.remoteSettingsKey$delegate.getValue();
    }

    public final void loadSettings() {
        String jsonString;
        // On the first run the raw stream text is parsed and cached. Later runs parse the cached
        // JSON, which a remote fetch may have replaced.
        if (!KeyValueStore.getDefaultKV().contains(this.getRemoteSettingsKeyValue())) {
            try {
                // Reads the whole stream and decodes it as UTF-8.
                jsonString = Okio.buffer(Okio.source(this.openSettingsStream(context))).readByteString().utf8();
                this.parseRemoteSettings(jsonString);
                KeyValueStore.getDefaultKV().putString(this.getRemoteSettingsKeyValue(), jsonString);
            } catch (Exception e) {
                AlphaLogger.INSTANCE.error("BeautifySettings", e, "read default settings error");
            }
        } else {
            jsonString = KeyValueStore.getDefaultKV().getString(this.getRemoteSettingsKeyValue(), "");
            this.parseRemoteSettings(jsonString);
        }

    }

    public final SparseArray<Float> getZeroStrengthArray() {
        SparseArray<Float> sparseArray = new SparseArray<>();
        // the mapped list is built but never read
        Collection results = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(itemSettings, 10));
        for (BeautifyItemSetting itemData : itemSettings) {
            // Uses the same keys as the real array, with every strength set to 0.
            sparseArray.put(BeautifyTypeSTKt.toSTType(itemData.getType()), 0.0F);
            results.add(Unit.INSTANCE);
        }
        return sparseArray;
    }

    public final boolean isNoBeautifyUser() {
        // The flag is off when it was never written.
        return KeyValueStore.getDefaultKV().getBoolean("no_beautify_user", false);
    }

    public final void rebuildStrengthMap() {
        KeyValueStore store = KeyValueStore.getDefaultKV();
        Map<BeautifyType, Float> strengthMap = new LinkedHashMap<>();
        for (BeautifyItemSetting itemData : itemSettings) {
            // Takes the saved per-type value, falling back to the item's default fraction. Types
            // missing from itemSettings drop out of the map even if they were saved before.
            strengthMap.put(itemData.getType(), store.getFloat(getUserSettingKey(itemData.getType()), itemData.getDefaultPercent()));
        }
        userSettings = strengthMap;
    }

    public static final class Companion {

        public Companion() {
        }

    }

    /**
     * Initializer for remoteSettingsKey$delegate. It calls getBizName only when the key is first
     * read.
     */
    private final class RemoteSettingsKey extends Lambda<String> implements Function0<String> {

        RemoteSettingsKey() {
            super(0);
        }

        @Override
        public final String invoke() {
            StringBuilder builder = new StringBuilder();
            builder.append("beautify_remote_settings__");
            String bizName = getBizName();
            builder.append(bizName);
            return builder.toString();
        }

    }

}
