/*
 * Loads a store's trending tag group and publishes it as a list through resultLiveData.
 * loadInitialData fills referPage once and then calls fetchTrending, which requests trending tags
 * for the source and store id in the current search parameters. On subscribe, trendingListState is
 * disabled and its items are cleared. A group with a non-empty tag list becomes the single stored
 * item and the state is enabled. Success, empty results and errors all end in refreshTrendingList,
 * which copies the state's items into the live data's list in place and sets the same wrapper
 * again so observers are notified.
 */
package com.lorvodex.lanbevio.store.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.ScopeProvider;

import lanbevio.search.model.SearchTabItem;
import app.search.bean.tag.RecommendTrendingTagGroup;
import app.search.filter.FilterItemList;
import app.search.filter.UiDataWrapper;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import kotlin.collections.CollectionsKt;

public class StoreRecommendTrendingModel extends SearchBaseViewModel {
    /**
     * Holds the group list and enabled flag that fetchTrending writes and that getTrendingItems
     * and getFirstTagTitle read.
     */
    public final FilterItemList trendingListState = new FilterItemList(null, false, false, false, 15, null);
    public final MutableLiveData<UiDataWrapper> resultLiveData;
    public String referPage;

    public StoreRecommendTrendingModel(Application application) {
        super(application);
        this.referPage = "";
        MutableLiveData<UiDataWrapper> mutableLiveData = new MutableLiveData<>();
        // Seeds an initial wrapper, so the live data holds a value from construction on;
        // replaceItems later mutates that wrapper's list rather than replacing it.
        mutableLiveData.setValue(new UiDataWrapper(null, 1, null));
        this.resultLiveData = mutableLiveData;
    }

    public FilterItemList getListState() {
        return this.trendingListState;
    }

    public void fetchTrending() {
        // Source and store id are read when the request is built, so the search parameters must
        // already be set when this runs.
        Observable<RecommendTrendingTagGroup> trendingObservable = this.getSearchApis().getStoreTrending(this.getGlobalSearchParams().getSource(), this.getGlobalSearchParams().getStoreId()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) {
                // Reset the list state before a new request starts
                StoreRecommendTrendingModel.this.getListState().setEnabled(false);
                StoreRecommendTrendingModel.this.getListState().setFilterItems(null);
            }
        });
        // With an unbound scope, AutoDispose never ends the subscription by itself; it is released
        // only through the CompositeDisposable that addDisposable feeds.
        ScopeProvider provider = ScopeProvider.UNBOUND;
        ObservableSubscribeProxy<RecommendTrendingTagGroup> proxy = trendingObservable.as(AutoDispose.autoDisposable(provider));
        Disposable subscription = proxy.subscribe(new Consumer<RecommendTrendingTagGroup>() {
            @Override
            public final void accept(RecommendTrendingTagGroup recommendTrendingTagGroup) {
                // Only a group whose tag list is non-empty is stored; an empty list just
                // republishes the items cleared on subscribe, giving the UI an empty list.
                boolean empty = true;
                if (recommendTrendingTagGroup != null) {
                    Collection tagList = recommendTrendingTagGroup.getTrendingTagList();
                    if (tagList != null) {
                        if (!tagList.isEmpty()) {
                            empty = false;
                        }

                        if (empty) {
                            StoreRecommendTrendingModel.this.refreshTrendingList();
                            return;
                        }
                    }
                }

                recommendTrendingTagGroup.setMaxLine(2);
                // Wraps the group in a one-element list, so this path always leaves exactly one
                // group in the state.
                StoreRecommendTrendingModel.this.getListState().setFilterItems(CollectionsKt.arrayListOf(new RecommendTrendingTagGroup[]{recommendTrendingTagGroup}));
                StoreRecommendTrendingModel.this.getListState().setEnabled(true);
                StoreRecommendTrendingModel.this.refreshTrendingList();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                // On failure the items cleared at subscribe time are published, so the UI gets an
                // empty list instead of stale data.
                StoreRecommendTrendingModel.this.refreshTrendingList();
            }
        });
        this.addDisposable(subscription);
    }

    public final void loadInitialData() {
        // Only an empty referPage is taken from the search parameters, so a value assigned earlier
        // is kept; the constructor starts it as "".
        if (this.referPage.length() == 0) {
            this.referPage = this.getGlobalSearchParams().getReferPage();
        }

        this.fetchTrending();
    }

    public final void refreshTrendingList() {
        // getTrendingItems yields a new empty list when the state has no items, so replaceItems
        // always gets a non-null list.
        List finalList = this.getTrendingItems();
        this.replaceItems(finalList);
    }

    public List<RecommendTrendingTagGroup> getTrendingItems() {
        List<RecommendTrendingTagGroup> items = this.getListState().getFilterItems();
        if (items != null) {
            return items;
        }

        return new ArrayList<>();
    }

    public final void replaceItems(List<? extends Object> itemList) {
        // Clears and refills the existing ArrayList in place; this alone does not notify
        // observers, which is why the value is set again at the end.
        UiDataWrapper currentValue = this.resultLiveData.getValue();
        if (currentValue != null) {
            ArrayList uiDataList = currentValue.getUiDataList();
            if (uiDataList != null) {
                uiDataList.clear();
            }
        }

        currentValue = this.resultLiveData.getValue();
        if (currentValue != null) {
            ArrayList uiDataList = currentValue.getUiDataList();
            if (uiDataList != null) {
                uiDataList.addAll(itemList);
            }
        }

        MutableLiveData<UiDataWrapper> liveData = this.resultLiveData;
        // Setting the same wrapper instance still makes MutableLiveData dispatch to its observers,
        // which then see the refilled list.
        liveData.setValue(liveData.getValue());
    }

    /**
     * Returns 0 when there is no wrapper or the wrapper has no list.
     */
    public final int getItemCount() {
        UiDataWrapper currentValue = this.resultLiveData.getValue();
        if (currentValue != null) {
            ArrayList uiDataList = currentValue.getUiDataList();
            if (uiDataList != null) {
                return uiDataList.size();
            }
        }

        return 0;
    }

    /**
     * Follows first group, then first tag, then its title, returning "" as soon as any step is
     * null or empty.
     */
    public final String getFirstTagTitle() {
        List<RecommendTrendingTagGroup> items = this.getListState().getFilterItems();
        if (items != null) {
            RecommendTrendingTagGroup tagGroup = (RecommendTrendingTagGroup) CollectionsKt.firstOrNull(items);
            if (tagGroup != null) {
                ArrayList tagList = tagGroup.getTrendingTagList();
                if (tagList != null) {
                    SearchTabItem tag = (SearchTabItem) CollectionsKt.firstOrNull(tagList);
                    if (tag != null) {
                        String title = tag.getTitle();
                        if (title != null) {
                            return title;
                        }
                    }
                }
            }
        }

        return "";
    }

    public final MutableLiveData<UiDataWrapper> getResultLiveData() {
        return this.resultLiveData;
    }

    @Override
    public void showNetErrorStatus() {
    }
}
