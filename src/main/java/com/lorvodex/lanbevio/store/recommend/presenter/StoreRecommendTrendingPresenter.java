/*
 * Connects a SearchSuggestView to a StoreRecommendTrendingModel for the trending page. The
 * constructor fetches the model from a ViewModelProvider keyed on the view's lifecycle owner and
 * hands it the search params. It then observes the model's result LiveData, showing each non-empty
 * result list as suggestions with the model's first tag title as the hint. handleAction routes
 * view events: a SearchTrendingItem starts the initial load, while a TrendingTagItem writes the
 * tapped word into the shared GlobalSearchParams, reports the search and shows the tag group.
 */
package com.lorvodex.lanbevio.store.recommend.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.lorvodex.lanbevio.entities.bean.GlobalSearchParams;
import com.lorvodex.lanbevio.store.presenter.SearchBasePresenter;
import com.lorvodex.lanbevio.store.viewmodel.SearchBaseViewModel;
import com.lorvodex.lanbevio.store.viewmodel.StoreRecommendTrendingModel;

import lanbevio.search.model.SearchTabItem;
import search.model.SearchEventBase;
import search.model.SearchOptions;
import app.search.filter.UiDataWrapper;
import search.trending.SearchTrendingItem;
import search.trending.TrendingTagCountInfo;
import search.trending.TrendingTagItem;
import search.page2.SearchSuggestView;
import search.brandzone.track.SearchTracker;
import search.helpers.ErrorReporter;
import app.core.utils.collection.ListUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public class StoreRecommendTrendingPresenter extends SearchBasePresenter {
    public final SearchSuggestView trendingView;
    public final StoreRecommendTrendingModel trendingModel;

    @Override
    public <T extends SearchOptions> T getStatus(KClass<T> statusClass) {
        // Answers only TrendingTagCountInfo, built with false and the model's current item count.
        // Any other requested class, such as GoodsPositionInfo, returns null.
        if (Intrinsics.areEqual(statusClass, Reflection.getOrCreateKotlinClass(TrendingTagCountInfo.class))) {
            return (T)(new TrendingTagCountInfo(false, this.getTrendingModel().getItemCount()));
        }
        return null;
    }

    public StoreRecommendTrendingModel getTrendingModel() {
        return this.trendingModel;
    }

    /**
     * Mutates the shared GlobalSearchParams in place rather than building new params, so anything
     * that later reads getGlobalSearchParams sees this word, including the tracker call in
     * handleAction. A null title becomes an empty keyword, so the keyword is never set to null
     * here.
     */
    public final void applyWordParams(SearchTabItem word, String tagGroupType) {
        this.getGlobalSearchParams().setWordFrom(tagGroupType);
        GlobalSearchParams params = this.getGlobalSearchParams();
        String title = word.getTitle();
        if (title == null) {
            title = "";
        }

        params.setKeyword(title);
        this.getGlobalSearchParams().setWordRequestId(word.getWordRequestId());
    }

    @Override
    public void handleAction(SearchEventBase actionEvent) {
        if (actionEvent instanceof SearchTrendingItem) {
            this.getTrendingModel().loadInitialData();
        } else if (actionEvent instanceof TrendingTagItem) {
            TrendingTagItem tagItem = (TrendingTagItem)actionEvent;
            // The params must be applied before trackSearch; otherwise the tracked search would
            // carry the previous keyword and word source.
            this.applyWordParams(tagItem.getRecommendTrendingTag(), tagItem.getTagGroupType());
            SearchTracker.INSTANCE.trackSearch(this.getGlobalSearchParams(), tagItem.getPosition());
            this.trendingView.showTagGroup(tagItem.getRecommendTrendingTag());
        }

    }

    /**
     * Runs on ON_DESTROY only while this presenter is registered as an observer of a lifecycle. It
     * logs, then calls clearDisposable on the model.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void destroy() {
        ErrorReporter.logTagged("wpc", "trending page释放网络资源");
        ((SearchBaseViewModel)this.trendingModel).clearDisposable();
    }

    public StoreRecommendTrendingPresenter(SearchSuggestView trendingView, GlobalSearchParams searchParamsConfig) {
        super(searchParamsConfig);
        this.trendingView = trendingView;
        // The view's lifecycle context acts both as the ViewModelStoreOwner here and as the
        // LifecycleOwner below. ViewModelProvider returns the same model instance for the same
        // owner, so a second presenter built for that owner gets the same model and its loaded
        // state.
        ViewModel viewModel = new ViewModelProvider(this.trendingView.getLifecycleContext()).get(StoreRecommendTrendingModel.class);
        StoreRecommendTrendingModel model = (StoreRecommendTrendingModel)viewModel;
        ((SearchBaseViewModel)model).initSearchBaseParams(searchParamsConfig);
        this.trendingModel = model;
        LiveData liveData = (LiveData)this.trendingModel.getResultLiveData();
        LifecycleOwner lifecycleOwner = this.trendingView.getLifecycleContext();
        Observer observer = new Observer<UiDataWrapper>() {
            @Override
            public final void onChanged(UiDataWrapper it) {
                if (it != null) {
                    // An empty result list is ignored, which leaves the suggestions and hint
                    // already on screen untouched. A null wrapper is skipped as well.
                    if (ListUtils.INSTANCE.isEmpty(it.getUiDataList())) {
                        return;
                    }

                    SearchSuggestView view = StoreRecommendTrendingPresenter.this.trendingView;
                    view.showSuggestions(it.getUiDataList());
                    view.setHint(StoreRecommendTrendingPresenter.this.trendingModel.getFirstTagTitle());
                }

            }
        };
        // Observation is bound to the owner's lifecycle: LiveData delivers only while the owner is
        // at least started, and drops the observer once the owner is destroyed.
        liveData.observe(lifecycleOwner, observer);
    }
}
