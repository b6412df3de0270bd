/*
 * Abstract base for search view-models that owns a search repository, the current search
 * parameters and a CompositeDisposable for Rx subscriptions. Subclasses read the repository and
 * parameters to build requests, register each subscription through addDisposable, and must supply
 * showNetErrorStatus.
 */
package com.lorvodex.lanbevio.store.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.lorvodex.lanbevio.entities.bean.GlobalSearchParams;

import search.remote.repo.SearchRepository;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class SearchBaseViewModel extends AndroidViewModel {
    public CompositeDisposable disposableList;
    public GlobalSearchParams globalSearchParams;
    public final SearchRepository searchApis;

    public SearchBaseViewModel(Application application) {
        super(application);
        this.searchApis = new SearchRepository();
        // Starts with a non-null parameter object, so getGlobalSearchParams has a value before
        // initSearchBaseParams or setGlobalSearchParams replaces it.
        this.globalSearchParams = new GlobalSearchParams(0, null, null, null, null, null, null, null, null, 0, null, null, null, null, null, 32767, null);
        this.disposableList = new CompositeDisposable();
    }

    /**
     * Stores the given reference as is, exactly as setGlobalSearchParams does; later changes to
     * that object are seen here.
     */
    public final void initSearchBaseParams(GlobalSearchParams baseParams) {
        this.globalSearchParams = baseParams;
    }

    public final void addDisposable(Disposable disposable) {
        this.disposableList.add(disposable);
    }

    /**
     * CompositeDisposable.clear disposes every added subscription but leaves the container open
     * for new adds, unlike dispose.
     */
    public final void clearDisposable() {
        this.disposableList.clear();
    }

    public abstract void showNetErrorStatus();

    public final GlobalSearchParams getGlobalSearchParams() {
        return this.globalSearchParams;
    }

    public final SearchRepository getSearchApis() {
        return this.searchApis;
    }

    public final void setGlobalSearchParams(GlobalSearchParams globalSearchParams) {
        this.globalSearchParams = globalSearchParams;
    }
}
