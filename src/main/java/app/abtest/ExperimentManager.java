/*
 * Holds static app state and writes fetched flags into SharedPreferences through
 * RemoteExpStore.Companion. initialize must run first: it stores the context and assigns the
 * preference files that the save methods read. fetchAbFlags and fetchFeatureFlags each get
 * ExperimentApi from ServiceLocator and subscribe singleton consumers. Their success paths call
 * back through dispatchFetchedFlags and dispatchFeatureFlags into applyFetchedFlags and
 * saveFeatureFlags. Those two methods lock on the singleton, so an experiment write and a feature
 * write cannot interleave.
 */
package app.abtest;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Trace;

import com.google.gson.JsonObject;
import com.lorvodex.abtest.http.ExperimentApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.abtest.internal.RemoteExpStore;
import app.abtest.model.ExperimentResponse;
import app.abtest.model.ExperimentValue;
import app.abtest.util.GsonHolder;
import app.share.provider.lookup.ServiceLocator;

import kotlin.collections.CollectionsKt;

@SuppressLint("StaticFieldLeak")
public final class ExperimentManager {

    public static final ExperimentManager instance = new ExperimentManager();

    private ExperimentManager() {
    }

    /**
     * Static, so setTracing on the singleton changes it for every caller; initialize reads it at
     * both ends to pair beginSection with endSection.
     */
    public static boolean tracing = false;

    /**
     * Raised only at the end of initialize; AbTestProvider refuses to build its clients while it
     * is false.
     */
    public static boolean initialized = false;

    public static Context appContext;

    public final boolean isInitialized() {
        return initialized;
    }

    public final Context getAppContext() {
        return appContext;
    }

    /**
     * Stores the context and opens the flag preference files.
     */
    public final void initialize(Context context) {
        if (instance.isTracing()) {
            Trace.beginSection("AB_initialize");
        }
        ExperimentManager.appContext = context;
        RemoteExpStore.Companion.setDevPreferences(context.getSharedPreferences("experiment_flags_dev",
                Context.MODE_PRIVATE));
        RemoteExpStore.Companion.setExpPreferences(context.getSharedPreferences("experiment_flags",
                Context.MODE_PRIVATE));
        RemoteExpStore.Companion.setFeaturePreferences(context.getSharedPreferences("feature_flags",
                Context.MODE_PRIVATE));
        RemoteExpStore.Companion.setHybridPreferences(context.getSharedPreferences("hybrid_flags",
                Context.MODE_PRIVATE));
        // Set after all four preference files are assigned, so the flag is raised only once they
        // exist.
        initialized = true;
        if (instance.isTracing()) {
            Trace.endSection();
        }
    }

    /**
     * Fetch all flags(including feature flags and experiment flags).
     */
    public final void fetchAllFlags(String token) {
        // Each fetch has its own subscription and consumers, so a failure in one does not stop the
        // other from being stored.
        fetchAbFlags();
        fetchFeatureFlags();
    }

    @SuppressLint("ApplySharedPref")
    public final void saveFeatureFlags(HashMap<String, String> flags) {
        // Same monitor as applyFetchedFlags, so feature and experiment writes never run at the
        // same time.
        synchronized (this) {
            SharedPreferences featurePreferences = RemoteExpStore.Companion.getFeaturePreferences();
            SharedPreferences.Editor editor = featurePreferences.edit();
            // 清理数据，确保每次都是最新K-V
            editor.clear();
            // Clear and put share one editor, so keys missing from the new map are dropped, and an
            // empty map leaves the file empty.
            Iterator<Map.Entry<String, String>> iterator = flags.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, String> flag = iterator.next();
                editor.putString(flag.getKey(), flag.getValue());
            }
            // commit writes synchronously, which is why ApplySharedPref is suppressed; the lock is
            // held until the file is written.
            editor.commit();
        }
    }

    @SuppressLint("ApplySharedPref")
    public final void saveHybridFlags(JsonObject shequ, JsonObject fulishe, List<String> expids) {
        // The in-memory JSON objects are replaced before the preferences are written.
        RemoteExpStore.Companion.setFulisheFlags(fulishe);
        RemoteExpStore.Companion.setShequFlags(shequ);
        StringBuffer buffer = new StringBuffer();
        // Joins ids with commas and uses no prefix, postfix or limit; for example, ["a","b"] gives
        // "a,b" and an empty list gives an empty string.
        CollectionsKt.joinTo(expids, buffer,",", "", "", -1, "",  null );
        // All three keys go through one editor and one commit, and unlike the other saves this one
        // does not clear the file first.
        RemoteExpStore.Companion.getHybridPreferences()
                .edit()
                .putString("hybrid_flags_shequ",GsonHolder.getGson().toJson(shequ))
                .putString("hybrid_flags_fulishe",GsonHolder.getGson().toJson(fulishe))
                .putString("hybrid_exp_ids", buffer.toString())
                .commit();
    }


    /**
     * Not synchronized itself; applyFetchedFlags calls it while holding the manager lock.
     */
    @SuppressLint("ApplySharedPref")
    public final void saveExpFlags(HashMap<String, ExperimentValue> flags) {
        SharedPreferences expPreferences = RemoteExpStore.Companion.getExpPreferences();
        SharedPreferences.Editor editor = expPreferences.edit();
        // 清理数据，确保每次都是最新K-V
        editor.clear();
        Iterator<Map.Entry<String, ExperimentValue>> iterator = flags.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, ExperimentValue> flag = iterator.next();
            ExperimentValue config = flag.getValue();
            // Packs experiment and value into one string; for example, exp "e1" with value "on" is
            // stored as "e1##on".
            editor.putString(flag.getKey(), config.getExp() + "##" + config.getValue());
        }
        editor.commit();
    }

    public final boolean isTracing() {
        return tracing;
    }

    public final void setTracing(boolean tracing) {
        ExperimentManager.tracing = tracing;
    }

    /**
     * Synchronized apply flags to spfs.
     */
    public final void applyFetchedFlags(ExperimentResponse response) {
        // Holds the lock through the trace, hybrid and experiment writes, so a concurrent
        // saveFeatureFlags waits until all three are done.
        synchronized (this) {
            HashMap<String, ExperimentValue> expFlags = response.getFlags().getAndroid();
            JsonObject hybridFlages = response.getFlags().getShequ();
            JsonObject gifFlages = response.getFlags().getFulishe();
            List<String> expids = response.getExp_ids();
            // A missing id list becomes empty, so joinTo stores an empty string instead of
            // failing.
            if (expids == null) {
                expids = new ArrayList<>();
            }
            RemoteExpStore.Companion.setExpidsTrace(response.getExpids_trace());
            // Hybrid flags are committed before experiment flags, and both finish before
            // FetchAbFlagsSuccess notifies observers.
            saveHybridFlags(hybridFlages, gifFlages, (List<String>) expids);
            saveExpFlags(expFlags);
        }
    }


    /**
     * Static bridge used by FetchAbFlagsSuccess, which passes the singleton in explicitly.
     */
    public static final void dispatchFetchedFlags(ExperimentManager manager, ExperimentResponse response) {
        manager.applyFetchedFlags(response);
    }

    public static final void dispatchFeatureFlags(ExperimentManager manager, HashMap featureFlags) {
        manager.saveFeatureFlags(featureFlags);
    }

    /* pull experiment flags. */
    @SuppressLint("CheckResult")
    public final void fetchAbFlags() {
        // The Disposable returned by subscribe is not kept, which is why CheckResult is
        // suppressed.
        Object service = ServiceLocator.get(ExperimentApi.class);
        // Success stores the response and then notifies observers with 1; failure goes to
        // FetchAbFlagsError with code 1.
        ExperimentApi api = (ExperimentApi) service;
        (api
                .fetchABFlag()).subscribe((FetchAbFlagsSuccess.INSTANCE), (FetchAbFlagsError.INSTANCE));
    }


    /* pull feature flags*/
    @SuppressLint("CheckResult")
    public final void fetchFeatureFlags() {
        Object service = ServiceLocator.get(ExperimentApi.class);
        // The mapper reduces the response to its android map before FetchFeatureFlagsSuccess saves
        // it and notifies with 2.
        ExperimentApi api = (ExperimentApi) service;
        ((api
                .fetchFeatureFlag())
                .map(FeatureFlagsMapper.INSTANCE))
                .subscribe(FetchFeatureFlagsSuccess.INSTANCE, FetchFeatureFlagsError.INSTANCE);
    }


}
