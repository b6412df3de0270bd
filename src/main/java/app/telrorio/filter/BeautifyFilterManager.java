/*
 * Keeps the remote list of filter settings and a map of per-filter models built from it, tracks
 * which filter is selected, and downloads each filter's file. fetchFilters hands the config
 * service's result to updateFilters, which persists the list as JSON and calls
 * rebuildFilterModels. That method merges per-filter JSON saved under "filter_user_settings" plus
 * the id with the remote defaults, picks the current filter and starts a download for every model.
 * A finished download stores its path through updateFilterPath and calls onPathChanged; a failed
 * one calls onFailure. The methods that touch the map or the selection synchronize on the
 * instance, and Companion.getOrCreate hands out one shared instance.
 */
package app.telrorio.filter;

import android.annotation.SuppressLint;
import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.ScopeProvider;
import com.lorvodex.alpha.telrorio.filter.AlphaFilterModel;
import com.lorvodex.alpha.telrorio.filter.FilterSettingBean;
import com.lorvodex.alpha.telrorio.filter.FiltersEntity;
import com.lorvodex.android.avfoundation.entity.FilterModel;
import com.lorvodex.android.avfoundation.entity.FilterType;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.alpha.services.AlphaServiceLocator;
import app.alpha.utils.AlphaLogger;
import app.core.storage.kv.KeyValueStore;
import app.main.download.core.DownloadListener;
import app.main.download.core.FileDownloader;
import app.core.platform.thread.SchedulerProvider;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class BeautifyFilterManager {
    @SuppressLint("StaticFieldLeak")
    public static volatile BeautifyFilterManager instance;
    public final Context context;
    public List<FilterSettingBean> filterSettings;
    /**
     * Keyed by filter id, with a null id stored as "", in the order of the remote list. Each
     * rebuild replaces it with a read-only copy.
     */
    public Map<String, AlphaFilterModel> filterModels;
    /**
     * Null means no filter is selected. It is set by selectFilter on a matching id and by
     * rebuildFilterModels.
     */
    public AlphaFilterModel currentFilter;
    /**
     * Invoked with no arguments when a filter download fails; may be null.
     */
    public Function0<Unit> onFailure;
    /**
     * Invoked with the filter id and the local file path after a download succeeds and the model
     * has been updated.
     */
    public Function2<? super String, ? super String, Unit> onPathChanged;
    public final Lazy gson$delegate;
    public final KeyValueStore settingsStorage;

    public static final class GsonProvider extends Lambda<Gson> implements Function0<Gson> {
        public static final GsonProvider INSTANCE = new GsonProvider();

        public GsonProvider() {
            super(0);
        }

        @Override
        public final Gson invoke() {
            return new Gson();
        }
    }

    public BeautifyFilterManager(Context context) {
        super();
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
        this.filterSettings = CollectionsKt.emptyList();
        this.filterModels = MapsKt.emptyMap();
        this.gson$delegate = LazyKt.lazy(GsonProvider.INSTANCE);
        this.settingsStorage = KeyValueStore.getInstance();
    }

    /**
     * Copies only type, path and strength into the model type taken by the avfoundation layer.
     */
    public final FilterModel toFilterModel(AlphaFilterModel filterModel1) {
        Intrinsics.checkParameterIsNotNull(filterModel1, "filterModel");
        return new FilterModel(filterModel1.getFilterType(), filterModel1.getFilterPath(), filterModel1.getStrength());
    }


    /**
     * Shared error consumer for fetchFilters. A failed fetch is only logged, so the previous
     * settings and models stay in place.
     */
    public static final class FetchErrorHandler<T> implements Consumer<Throwable> {
        public static final FetchErrorHandler INSTANCE = new FetchErrorHandler();

        @Override
        public void accept(Throwable it) {
            logError(it);
        }

        public final void logError(Throwable it) {
            AlphaLogger.INSTANCE.error("FilterSettingView", it, "fetchFilter error");
        }
    }

    /**
     * The request runs on the io scheduler. With ScopeProvider.UNBOUND the subscription is never
     * disposed by a lifecycle, and with no observeOn, updateFilters runs on whatever thread emits.
     */
    public final void fetchFilters() {
        Observable<FiltersEntity> observable = AlphaServiceLocator.instance.getConfigService().getFilterList().subscribeOn(SchedulerProvider.io());
        Intrinsics.checkExpressionValueIsNotNull(observable, "AlphaApiManager.configSe\u2026ibeOn(LightExecutor.io())");
        ScopeProvider provider = ScopeProvider.UNBOUND;
        Intrinsics.checkExpressionValueIsNotNull(provider, "ScopeProvider.UNBOUND");
        Object autoDisposed = observable.as(AutoDispose.autoDisposable(provider));
        Intrinsics.checkExpressionValueIsNotNull(autoDisposed, "this.`as`(AutoDispose.autoDisposable(provider))");
        ((ObservableSubscribeProxy) autoDisposed).subscribe(new Consumer<FiltersEntity>() {
            @Override
            public final void accept(FiltersEntity filtersEntity) {
                BeautifyFilterManager.access$updateFilters(BeautifyFilterManager.this, filtersEntity);
            }
        }, FetchErrorHandler.INSTANCE);
    }

    /**
     * Ignores a null entity or a null filter list, keeping the current state. Otherwise the new
     * list is stored and persisted before rebuildFilterModels, which iterates filterSettings.
     */
    public final synchronized void updateFilters(FiltersEntity filtersEntity) {
        List<FilterSettingBean> list;
        if (filtersEntity != null && (list = filtersEntity.getFilters()) != null) {
            this.filterSettings = list;
            // The TypeToken subclass keeps the generic List element type at runtime so Gson can
            // serialize the list with the right type.
            Type type = (new FilterSettingListType()).getType();
            String json = getGson().toJson(this.filterSettings, type);
            this.settingsStorage.putString("filter_remote_settings", json);
            this.rebuildFilterModels();
            AlphaLogger logger = AlphaLogger.INSTANCE;
            StringBuilder sb = new StringBuilder();
            sb.append("remote beautify settings: ");
            sb.append(filtersEntity);
            logger.info("BeautifySettings", null, sb.toString());
        }
    }

    /**
     * currentFilter is only assigned on a match. A non-matching id, such as "", clears every
     * selected flag but leaves currentFilter as it was, which is why setNoFilterUser nulls it
     * itself.
     */
    public final synchronized void selectFilter(String filterId, Float newStrength) {
        Intrinsics.checkParameterIsNotNull(filterId, "filterId");
        for (Map.Entry<String, AlphaFilterModel> entry : this.filterModels.entrySet()) {
            String key = entry.getKey();
            AlphaFilterModel model = entry.getValue();
            if (Intrinsics.areEqual(key, filterId)) {
                model.setSelected(true);
                this.currentFilter = model;
            } else {
                model.setSelected(false);
            }
        }
        // The strength goes to currentFilter after the loop. If filterId matched nothing, that is
        // the previously current filter.
        if (newStrength != null) {
            float value = newStrength.floatValue();
            AlphaFilterModel it = this.currentFilter;
            if (it != null) {
                it.setStrength(value);
            }
        }
        // Re-saves every model, not just the changed one, so selection flags cleared on other
        // filters are persisted too.
        this.saveUserSettings();
    }

    /**
     * With an unknown id nothing changes, but every model is still re-saved.
     */
    public final synchronized void updateFilterPath(String filterId, String filePath) {
        Intrinsics.checkParameterIsNotNull(filterId, "filterId");
        Intrinsics.checkParameterIsNotNull(filePath, "path");
        AlphaFilterModel it = (AlphaFilterModel) this.filterModels.get(filterId);
        if (it != null) {
            it.setFilterPath(filePath);
        }
        this.saveUserSettings();
    }

    public final void setOnFailure(Function0<Unit> onFailure) {
        this.onFailure = onFailure;
    }

    public final void setOnPathChanged(Function2<? super String, ? super String, Unit> onPathChanged) {
        this.onPathChanged = onPathChanged;
    }

    /**
     * The flag is persisted on every call. Passing true also deselects every model and drops the
     * current filter; passing false only stores the flag.
     */
    public final synchronized void setNoFilterUser(boolean noFilter) {
        this.settingsStorage.putBoolean("no_filter_user", noFilter);
        if (noFilter) {
            // The mask value 2 marks the strength argument as omitted, so no strength is changed.
            BeautifyFilterManager.selectFilter$default(this, "", null, 2, null);
            this.currentFilter = null;
        }
    }

    /**
     * Returns a new list in map order. Later map rebuilds do not affect it, but the model objects
     * in it are shared, and changing them changes the manager's state.
     */
    public final synchronized List<AlphaFilterModel> getFilterList2() {
        ArrayList list = new ArrayList();
        for (Map.Entry<String, AlphaFilterModel> item : this.filterModels.entrySet()) {
            list.add(item.getValue());
        }
        return list;
    }

    /**
     * The file is fetched from the model's URL and checked against its md5. Results arrive only
     * through the listener, and nothing here waits for them.
     */
    public final void downloadFilter(final AlphaFilterModel filterModel) {
        Intrinsics.checkParameterIsNotNull(filterModel, "filterModel");
        FileDownloader downloader = new FileDownloader(this.context, filterModel.getFilterUrl(), filterModel.getMd5());
        FileDownloader.download$default(downloader, new DownloadListener() {
            public void onDownLoadFail() {
                DownloadListener.DefaultImpls.onDownLoadFail(this);
                Function0 onFailure = BeautifyFilterManager.this.getOnFailure();
                if (onFailure != null) {
                    onFailure.invoke();
                }
            }

            public void onDownLoadProgress(int i) {
                DownloadListener.DefaultImpls.onDownLoadProgress(this, i);
            }

            public void onDownloadSuccess(String filePath, long fileLength) {
                Intrinsics.checkParameterIsNotNull(filePath, "path");
                // Updates and persists the path before notifying, so a listener that reads the
                // model sees the new path.
                BeautifyFilterManager.this.updateFilterPath(filterModel.getFilterId(), filePath);
                Function2 onPathChanged = BeautifyFilterManager.this.getOnPathChanged();
                if (onPathChanged != null) {
                    onPathChanged.invoke(filterModel.getFilterId(), filePath);
                }
            }
        }, false, 2, null);
    }

    public final Function0<Unit> getOnFailure() {
        return this.onFailure;
    }

    public final Function2<String, String, Unit> getOnPathChanged() {
        return (Function2<String, String, Unit>) this.onPathChanged;
    }

    public final Gson getGson() {
        Lazy lazy = this.gson$delegate;
        KProperty kProperty = $$delegatedProperties[0];
        return (Gson) lazy.getValue();
    }

    public final synchronized AlphaFilterModel getCurrentFilter() {
        return this.currentFilter;
    }

    public final synchronized FilterModel getCurrentFilterModel() {
        AlphaFilterModel model = this.currentFilter;
        if (model == null) {
            return null;
        }
        return this.toFilterModel(model);
    }

    /**
     * Defaults to true when the flag was never stored. On a first run, rebuildFilterModels
     * therefore selects nothing, even if stored models are marked selected.
     */
    public final boolean isNoFilterUser() {
        return this.settingsStorage.getBoolean("no_filter_user", true);
    }

    /**
     * Clears the selection first, so only a model chosen in this pass becomes current.
     */
    public final synchronized void rebuildFilterModels() {
        Map filterModels = new LinkedHashMap();
        this.currentFilter = null;
        for (FilterSettingBean item : this.filterSettings) {
            String filterId = item.getFilterId();
            if (filterId == null) {
                filterId = "";
            }

            String filterId2 = filterId;
            AlphaFilterModel storedFilter;
            // Malformed stored JSON throws and is logged. storedFilter is then null, and the model
            // is built from the remote defaults below.
            try {
                Gson gson = getGson();
                KeyValueStore keyValueStore = settingsStorage;
                StringBuilder sb = new StringBuilder();
                sb.append("filter_user_settings");
                sb.append(item.getFilterId());
                storedFilter = (AlphaFilterModel) gson.fromJson(keyValueStore.getString(sb.toString(), ""), AlphaFilterModel.class);
            } catch (Exception e) {
                AlphaLogger logger = AlphaLogger.INSTANCE;
                StringBuilder sb2 = new StringBuilder();
                sb2.append("cast filterModel fail -- ");
                sb2.append(e);
                sb2.append(".message");
                logger.error("BeautifySettings", null, sb2.toString());
                storedFilter = null;
            }
            AlphaFilterModel filterModel = storedFilter;
            // No stored user setting: build the model from the remote defaults
            if (filterModel == null) {

                // Each null string from the remote item becomes "", so the model never gets a null
                // id, name, icon URL, download URL or md5. The remote strength fills two
                // constructor arguments, and the new model starts unselected.
                FilterType filterType = FilterType.Companion.typeOf(item.getSourceType());
                String filterId3 = item.getFilterId();
                if (filterId3 == null) {
                    filterId3 = "";
                }

                String displayName = item.getCnName();
                if (displayName == null) {
                    displayName = "";
                }

                String imageUrl = item.getIconUrl();
                if (imageUrl == null) {
                    imageUrl = "";
                }

                String filterUrl = item.getFilterUrl();
                if (filterUrl == null) {
                    filterUrl = "";
                }

                String md5 = item.getMd5();
                if (md5 == null) {
                    md5 = "";
                }

                filterModel = new AlphaFilterModel(filterType, filterId3, displayName, imageUrl, filterUrl, md5, item.getStrength(), item.getStrength(), false);
            }
            // The first stored model marked selected becomes current, and only when the no-filter
            // flag is stored as false. Later selected models are forced off. Example: stored A and
            // B both selected with the flag false gives current A and B unselected; with the flag
            // true or unset, both end up unselected.
            if (filterModel.isSelected() && this.currentFilter == null && !isNoFilterUser()) {
                this.currentFilter = filterModel;
            } else {
                filterModel.setSelected(false);
            }
            // A repeated id replaces the earlier model but keeps its original position in the
            // LinkedHashMap.
            filterModels.put(filterId2, filterModel);
        }
        if (this.currentFilter != null) {
            // The monitor is reentrant, so calling the synchronized setNoFilterUser here does not
            // block. Only the flag is written, because the argument is false.
            setNoFilterUser(false);
        }
        this.filterModels = MapsKt.toMap(filterModels);
        // Every rebuild starts a download for every filter, even one that already has a stored
        // path; only now, so that a finished download finds its model in the map.
        for (AlphaFilterModel model : this.filterModels.values()) {
            this.downloadFilter(model);
        }
    }

    /**
     * Writes each model as JSON under the prefix plus its map key, which is what
     * rebuildFilterModels reads back. Selection, strength and path survive a restart this way.
     */
    public final synchronized void saveUserSettings() {
        for (Map.Entry<String, AlphaFilterModel> entry : this.filterModels.entrySet()) {
            String filterId = entry.getKey();
            AlphaFilterModel it = entry.getValue();
            KeyValueStore keyValueStore = settingsStorage;
            StringBuilder sb = new StringBuilder();
            sb.append("filter_user_settings");
            sb.append(filterId);
            keyValueStore.putString(sb.toString(), getGson().toJson(it));
        }
    }

    public static final class FilterSettingListType extends TypeToken<List<? extends FilterSettingBean>> {
        public FilterSettingListType() {
            super();
        }
    }

    public static final class Companion {
        public Companion() {
            super();
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Returns the existing instance if there is one. Otherwise it builds one from the
         * application context, so the singleton does not keep an Activity alive.
         */
        public final BeautifyFilterManager getOrCreate(Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");

            BeautifyFilterManager beautifyFilterManager = BeautifyFilterManager.access$getInstance$cp();
            if (beautifyFilterManager != null) {
                return beautifyFilterManager;
            }
            Context applicationContext = context.getApplicationContext();
            Intrinsics.checkExpressionValueIsNotNull(applicationContext, "context.applicationContext");

            BeautifyFilterManager beautifyFilterManager2 = new BeautifyFilterManager(applicationContext);
            BeautifyFilterManager.setInstance(beautifyFilterManager2);
            return beautifyFilterManager2;
        }
    }

    public static final KProperty[] $$delegatedProperties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BeautifyFilterManager.class), "gson", "getGson()Lcom/google/gson/Gson;"))};

    public static final BeautifyFilterManager access$getInstance$cp() {
        return instance;
    }

    public static final void setInstance(BeautifyFilterManager beautifyFilterManager) {
        instance = beautifyFilterManager;
    }

    public static final Companion Companion = new Companion(null);

    /**
     * Bridge that lets the anonymous Consumer in fetchFilters reach updateFilters.
     */
    public static final void access$updateFilters(BeautifyFilterManager beautifyFilterManager, FiltersEntity filtersEntity) {
        beautifyFilterManager.updateFilters(filtersEntity);
    }

    /**
     * Bit 2 of the mask means the caller left out newStrength, which then defaults to null.
     */
    public static void selectFilter$default(BeautifyFilterManager beautifyFilterManager, String filterId, Float newStrength, int mask, Object handler) {
        if ((mask & 2) != 0) {
            newStrength = null;
        }
        beautifyFilterManager.selectFilter(filterId, newStrength);
    }
}
