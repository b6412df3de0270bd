/*
 * Connects RecyclerView ad lists to the Countly tracking SDK and to AdReporter; every static entry
 * point returns at once unless the config value Android_MMA_SDK is 1. bind builds an
 * ImpressionHelper that reports visible items through AdReporter. It also adds a child-attach
 * listener that sends each ad's URLs to Countly the first time the ad attaches. Three lazily
 * created maps keyed by the caller's list id hold the helper, the listener and the ad ids already
 * exposed, and unbind with the same id stops, detaches and clears them. reportClick sends one
 * click per ad to both trackers.
 */
package com.lorvodex.advert.report.mma;

import android.app.Application;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

import cn.com.mma.mobile.tracking.api.Countly;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import app.ad.log.AppLogger;
import lib.common.advert.report.data.AdTrackData;
import ad.monitor.AdReporter;
import app.share.config.ConfigManager;
import com.lorvodex.android.impression.ImpressionHelper;

public final class MmaSdkManager {
    /**
     * Property references in fixed order; the getters read indices 0, 1 and 2, so the array order
     * in the static block must match them.
     */
    public static final KProperty[] delegatedProperties;

    /**
     * Each Lazy builds its map on the first getter call, not when the class loads.
     */
    public static final Lazy impressionHelperMapDelegate;

    public static final Lazy attachStateChangeListenerDelegate;

    public static final Lazy impressionDataDistinctMapDelegate;

    public static final MmaSdkManager INSTANCE;

    public final HashMap<String, ImpressionHelper<Object>> getImpressionHelperMap() {
        Lazy lazy = impressionHelperMapDelegate;
        KProperty kProperty = delegatedProperties[0];
        return (HashMap) lazy.getValue();
    }

    public final HashMap<String, RecyclerView.OnChildAttachStateChangeListener> getAttachStateChangeListener() {
        Lazy lazy = attachStateChangeListenerDelegate;
        KProperty kProperty = delegatedProperties[1];
        return (HashMap) lazy.getValue();
    }

    public final HashMap<String, HashSet<String>> getImpressionDataDistinctMap() {
        Lazy lazy = impressionDataDistinctMapDelegate;
        KProperty kProperty = delegatedProperties[2];
        return (HashMap) lazy.getValue();
    }

    public static final void init(Application app) {
        Intrinsics.checkParameterIsNotNull(app, "app");
        // Any value other than 1 turns this into a no-op, so the SDK is never initialized while
        // the switch is off.
        if (((Number) ConfigManager.getConfig().getValue("Android_MMA_SDK", int.class, 0)).intValue() != 1) {
            return;
        }
        try {
            Countly.sharedInstance().init(app, "https://tracking.example/v1/sdk/file");
        } catch (Exception e) {
            // Init failures are logged and swallowed, so the caller continues without the SDK.
            AppLogger.error(e);
            AppLogger.info("mmaSDK init fail: " + e);
        }
    }

    public static final void terminate() {
        if (((Number) ConfigManager.getConfig().getValue("Android_MMA_SDK", int.class, 0)).intValue() != 1) {
            return;
        }
        try {
            Countly.sharedInstance().terminateSDK();
        } catch (Exception e) {
            // As in init, a failing terminate is logged, not thrown.
            AppLogger.error(e);
            AppLogger.info("mmaSDK terminate fail: " + e);
        }
    }

    /**
     * func maps an adapter position to its AdTrackData and is called again on every id lookup,
     * impression and attach. Binding a second time with an id already in use replaces the stored
     * helper and listener, and unbind then reaches only the newest pair.
     */
    public static final void bind(String id, RecyclerView rv, final Function1<? super Integer, AdTrackData> func) {
        Intrinsics.checkParameterIsNotNull(id, "id");
        Intrinsics.checkParameterIsNotNull(rv, "rv");
        Intrinsics.checkParameterIsNotNull(func, "func");
        if (((Number) ConfigManager.getConfig().getValue("Android_MMA_SDK", int.class, 0)).intValue() != 1) {
            return;
        }
        ImpressionHelper<Object> impressionHelper = new ImpressionHelper<>(rv);
        impressionHelper.setInterval(1000L);
        // Visibility is judged by ImpressionVisibilityCheck, which ignores the position.
        impressionHelper.setVisibilityCheck(ImpressionVisibilityCheck.INSTANCE);
        // Gives the helper each item's ad id by asking func for that position; the view argument
        // is unused.
        final class IdProvider extends Lambda implements Function2 {
            public IdProvider() {
                super(2);
            }

            @Override // kotlin.jvm.functions.Function2
            public Object invoke(Object index, Object itemView) {
                return invoke(((Number) index).intValue(), (View) itemView);
            }

            public final String invoke(int idx, View view) {
                Intrinsics.checkParameterIsNotNull(view, "<anonymous parameter 1>");
                return ((AdTrackData) func.invoke(Integer.valueOf(idx))).getId();
            }
        }
        impressionHelper.setIdProvider(new IdProvider());
        // Runs when the helper reports an impression: fetches the item's data again and forwards
        // its id, source and URLs to AdReporter.
        final class ImpressionCallback extends Lambda implements Function2 {
            public ImpressionCallback() {
                super(2);
            }

            @Override // kotlin.jvm.functions.Function2
            public Object invoke(Object index, Object itemView) {
                invoke(((Number) index).intValue(), (View) itemView);
                return Unit.INSTANCE;
            }

            public final void invoke(int idx, View view) {
                Intrinsics.checkParameterIsNotNull(view, "<anonymous parameter 1>");
                AdTrackData adTrackData = (AdTrackData) func.invoke(Integer.valueOf(idx));
                ArrayList<String> urls = adTrackData.getUrls();
                // Ads without tracking URLs are not reported.
                if (urls.isEmpty()) {
                    return;
                }
                AdReporter.Companion.reportImpression(adTrackData.getId(), adTrackData.getSource(), urls);
            }
        }
        impressionHelper.setImpressionCallback(new ImpressionCallback());
        impressionHelper.start();
        // Stored under the caller's id after start so that unbind can stop it later.
        INSTANCE.getImpressionHelperMap().put(id, impressionHelper);
        RecyclerView.OnChildAttachStateChangeListener onChildAttachStateChangeListener = new RecyclerView.OnChildAttachStateChangeListener() {
            @Override // androidx.recyclerview.widget.RecyclerView.OnChildAttachStateChangeListener
            public void onChildViewDetachedFromWindow(View view) {
                Intrinsics.checkParameterIsNotNull(view, "view");
            }

            @Override // androidx.recyclerview.widget.RecyclerView.OnChildAttachStateChangeListener
            public void onChildViewAttachedToWindow(View view) {
                HashMap impressionDataDistinctMap;
                Intrinsics.checkParameterIsNotNull(view, "view");
                int childAdapterPosition = rv.getChildAdapterPosition(view);
                // -1 is RecyclerView.NO_POSITION, returned for a view with no current adapter
                // position; such views are skipped.
                if (childAdapterPosition == -1) {
                    return;
                }
                AdTrackData adTrackData = (AdTrackData) func.invoke(Integer.valueOf(childAdapterPosition));
                // Positions for which func gives null carry no ad and are ignored.
                if (adTrackData != null) {
                    impressionDataDistinctMap = MmaSdkManager.INSTANCE.getImpressionDataDistinctMap();
                    // The set for this list is created on the first attach, then reused. For
                    // example, ad "a" attaching with set {} adds "a" and exposes its URLs; when it
                    // attaches again, the set {"a"} stops the method at the contains check.
                    if (!impressionDataDistinctMap.containsKey(id)) {
                        impressionDataDistinctMap.put(id, new HashSet());
                    }
                    HashSet hashSet = (HashSet) impressionDataDistinctMap.get(id);
                    if (hashSet == null) {
                        hashSet = new HashSet();
                    }
                    Intrinsics.checkExpressionValueIsNotNull(hashSet, "impressionDataDistinctMap[id] ?: HashSet()");
                    // Each ad is reported to the SDK only once per bound list
                    if (hashSet.contains(adTrackData.getId())) {
                        return;
                    }
                    hashSet.add(adTrackData.getId());
                    Iterator<String> it = adTrackData.getUrls().iterator();
                    while (it.hasNext()) {
                        String url = (String) it.next();
                        // Each URL is exposed separately with the attached view, so if one URL
                        // fails it is logged and the rest are still sent.
                        try {
                            Countly.sharedInstance().onExpose(url, view);
                        } catch (Exception e) {
                            AppLogger.error(e);
                            AppLogger.info("mma SDK impression error url = " + url);
                        }
                    }
                }
            }
        };
        // Kept in the map so that unbind can remove this exact listener from the RecyclerView.
        INSTANCE.getAttachStateChangeListener().put(id, onChildAttachStateChangeListener);
        rv.addOnChildAttachStateChangeListener(onChildAttachStateChangeListener);
    }

    /**
     * recyclerView may be null; in that case the stored listener is forgotten but not removed from
     * any view. Removing an id that was never bound leaves all three maps unchanged.
     */
    public static final void unbind(String id, RecyclerView recyclerView) {
        Intrinsics.checkParameterIsNotNull(id, "id");
        if (((Number) ConfigManager.getConfig().getValue("Android_MMA_SDK", int.class, 0)).intValue() != 1) {
            return;
        }
        ImpressionHelper<Object> impressionHelper = INSTANCE.getImpressionHelperMap().get(id);
        if (impressionHelper != null) {
            impressionHelper.stop();
            INSTANCE.getImpressionHelperMap().remove(id);
        }
        RecyclerView.OnChildAttachStateChangeListener onChildAttachStateChangeListener = INSTANCE.getAttachStateChangeListener().get(id);
        if (onChildAttachStateChangeListener != null) {
            if (recyclerView != null) {
                recyclerView.removeOnChildAttachStateChangeListener(onChildAttachStateChangeListener);
            }
            INSTANCE.getAttachStateChangeListener().remove(id);
        }
        // Dropping the seen-id set means a later bind with the same id exposes every ad again.
        INSTANCE.getImpressionDataDistinctMap().remove(id);
    }

    public static final void reportClick(AdTrackData data) {
        Intrinsics.checkParameterIsNotNull(data, "data");
        if (((Number) ConfigManager.getConfig().getValue("Android_MMA_SDK", int.class, 0)).intValue() != 1) {
            return;
        }
        ArrayList<String> urls = data.getUrls();
        // An empty URL list skips both trackers.
        if (urls.isEmpty()) {
            return;
        }
        // AdReporter gets the whole list in one call, while Countly gets one onClick per URL, with
        // failures logged per URL.
        AdReporter.Companion.reportClick(data.getId(), data.getSource(), urls);
        for (String url : urls) {
            try {
                Countly.sharedInstance().onClick(url);
            } catch (Exception e) {
                AppLogger.error(e);
                AppLogger.info("mma SDK click error url = " + url);
            }
        }
    }

    static {
        // Registers reflection metadata for the three delegated properties before the array is
        // built from them.
        PropertyReference1Impl impressionHelperMapProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MmaSdkManager.class), "impressionHelperMap", "getImpressionHelperMap()Ljava/util/HashMap;");
        Reflection.property1(impressionHelperMapProperty);
        PropertyReference1Impl attachStateChangeListenerProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MmaSdkManager.class), "attachStateChangeListener", "getAttachStateChangeListener()Ljava/util/HashMap;");
        Reflection.property1(attachStateChangeListenerProperty);
        PropertyReference1Impl impressionDataDistinctMapProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MmaSdkManager.class), "impressionDataDistinctMap", "getImpressionDataDistinctMap()Ljava/util/HashMap;");
        Reflection.property1(impressionDataDistinctMapProperty);
        delegatedProperties = new KProperty[]{impressionHelperMapProperty, attachStateChangeListenerProperty, impressionDataDistinctMapProperty};
        INSTANCE = new MmaSdkManager();
        Lazy lazy;
        Lazy lazy2;
        Lazy lazy3;
        // LazyKt.lazy without a mode uses Kotlin's synchronized default, so each map's factory
        // runs once even under concurrent first access.
        lazy = LazyKt.lazy(ImpressionHelperMapFactory.INSTANCE);
        impressionHelperMapDelegate = lazy;
        lazy2 = LazyKt.lazy(AttachStateChangeListenerMapFactory.INSTANCE);
        attachStateChangeListenerDelegate = lazy2;
        lazy3 = LazyKt.lazy(ImpressionDataMapFactory.INSTANCE);
        impressionDataDistinctMapDelegate = lazy3;
    }
}
