/*
 * Hosts the global search screen. onCreate queues a flag fetch on an I/O thread, and createLinker
 * prepares the CacheFlusher singleton and builds the page from GlobalSearchBuilder. Each onResume
 * hands ResumeTask, whose run flushes that cache, to LayoutParamsFactory.execute. Leaving through
 * supportFinishAfterTransition records back statistics, onDestroy posts a LoadingEvent on
 * GlobalBus, and permission results go on to ScreenshotHelper. A lazily built map caches child
 * views by id.
 */
package com.lorvodex.lanbevio.search;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.lorvodex.lanbevio.widgets.LanbevioBaseActivity;

import java.util.HashMap;

import app.abtest.ExperimentManager;
import app.modules.capture.screenshot.ScreenshotHelper;
import app.core.platform.thread.SchedulerProvider;

import lib.common.alioth.cache.CacheFlusher;
import lib.common.alioth.helper.LayoutParamsFactory;
import app.search.globalpage.GlobalSearchBuilder;
import lib.common.alioth.view.event.LoadingEvent;
import com.lorvodex.foundation.framework.v2.ViewLinker;
import lib.common.statistics.navigation.BackStatisticsHelper;
import lib.common.track.TrackHelper;
import lib.common.utils.bus.GlobalBus;

public final class GlobalSearchActivity extends LanbevioBaseActivity {
    /**
     * Null until the first lookup; it maps boxed view ids to the views found for them and is
     * emptied by _$_clearFindViewByIdCache.
     */
    public HashMap viewCache;

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this.viewCache;
        // There is nothing to clear when no lookup has created the map yet.
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        View result = view;
        // A miss, or a null stored by an earlier failed lookup, falls back to findViewById. The
        // result is stored even when null, so a missing id is searched again on each call.
        // Example: the first call for an id searches the hierarchy, and the second returns the
        // stored view.
        if (view == null) {
            result = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), result);
        }
        return result;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The program's start: the user's experiment flags (SearchExperiments: the result tabs)
        // come from the API server, off the main thread, before the result page reads them.
        SchedulerProvider.io().scheduleDirect(() -> ExperimentManager.instance.fetchAllFlags(""));
        // The fetch is queued before the base class's onCreate runs, and nothing here waits for it
        // to finish.
        super.onCreate(savedInstanceState);
    }

    @Override
    public ViewLinker<?, ?, ?, ?> createLinker(ViewGroup viewGroup) {
        // prepare runs here, while the matching flush runs on each resume through ResumeTask.
        CacheFlusher.INSTANCE.prepare();
        setSwipeBackEnabled(false);
        // An empty anonymous Dependency is supplied, and the returned linker is built against
        // viewGroup with this activity.
        return new GlobalSearchBuilder(new GlobalSearchBuilder.Dependency() {
        }).build(viewGroup, this);
    }

    @Override
    public void onResume() {
        super.onResume();
        LayoutParamsFactory.execute(ResumeTask.instance);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the request code and grant results are forwarded; the permission names are not.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The screenshot work that asked this screen for storage runs once the user grants it.
        ScreenshotHelper.INSTANCE.onRequestPermissionsResult(requestCode, grantResults);
    }

    @Override
    public void supportFinishAfterTransition() {
        // The back event is recorded before super starts the finishing transition.
        BackStatisticsHelper.onBack(this, TrackHelper.INSTANCE.getPageSource(), true, -1);
        super.supportFinishAfterTransition();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Posted after super.onDestroy, so subscribers receive it once this activity's own
        // teardown has run.
        GlobalBus.INSTANCE.post(new LoadingEvent(1.0f));
    }
}
