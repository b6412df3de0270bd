/*
 * Holds the GlobalSearchParams shared by a search presenter and its model, and defines the two
 * calls views use: getStatus to query view-specific state and handleAction to deliver events.
 * Subclasses pass their params to the one-argument constructor, which stores them as is. The
 * no-argument constructor goes through the flagged constructor, which supplies a fresh default
 * instance.
 */
package com.lorvodex.lanbevio.store.presenter;

import androidx.lifecycle.LifecycleObserver;

import com.lorvodex.lanbevio.entities.bean.GlobalSearchParams;

import search.model.SearchEventBase;
import search.model.SearchOptions;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.reflect.KClass;

/**
 * 用于presenter管理和基本参数的初始化
 *
 */
public abstract class SearchBasePresenter implements LifecycleObserver {
    public final GlobalSearchParams getGlobalSearchParams() {
        return this.globalSearchParams;
    }

    /**
     * Set once during construction. It may be null when the one-argument constructor receives
     * null, because nothing here replaces the value.
     */
    public final GlobalSearchParams globalSearchParams;

    /**
     * 对外提供获取当前view的状态，用于统一view被调用时候的特异性状态判断
     * @param statusClass  需要判断的状态类型
     * @return 如果view为需要类型，返回status状态， 否则返回null
     */
    public abstract <T extends SearchOptions> T getStatus(KClass<T> statusClass);

    public abstract void handleAction(SearchEventBase action);

    /**
     * 使用默认的 GlobalSearchParams 构造
     */
    public SearchBasePresenter() {
        this(null, 1, null);
    }

    /**
     * 构造search base presenter
     * @param globalSearchParams 接受一个 GlobalSearchParams 类型参数
     */
    public SearchBasePresenter(GlobalSearchParams globalSearchParams) {
        super();
        this.globalSearchParams = globalSearchParams;
    }

    /**
     * search base presenter 构造函数
     * i 的第 1 位被置位时使用默认的 GlobalSearchParams
     * @param globalSearchParams 接受一个 GlobalSearchParams 类型参数
     */
    public SearchBasePresenter(GlobalSearchParams globalSearchParams, int i, DefaultConstructorMarker constructorMarker) {
        // Bit 0 of i decides which params are used. With i = 1 the passed params are ignored and a
        // new default GlobalSearchParams is built; with i = 0 the passed value is kept even if it
        // is null. The marker argument is never read.
        this((i & 1) != 0
                ? new GlobalSearchParams(0, null, null, null, null, null, null, null,
                        null, 0, null, null, null, null, null, 32767,
                        null)
                : globalSearchParams);
    }
}
