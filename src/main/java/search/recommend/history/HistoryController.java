/*
 * Controller for the search history tag section of the trending page. On attach it loads the
 * stored history words onto a background thread, maps them to tag groups and hands them to the
 * presenter on the main thread. It also turns tag clicks into search actions on a shared subject,
 * clears history on the clear click, drives the expand state through historyShowStatusSubject and
 * reloads whenever the injected reload stream emits. Every subscription is tied to the
 * controller's lifecycle through AutoDispose; the four public fields must be injected before
 * onAttach runs.
 */
package search.recommend.history;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import com.lorvodex.foundation.framework.v2.BaseController;
import lanbevio.search.core.SearchConfigRepository;
import lanbevio.search.core.SearchHistoryManager;
import search.helpers.ErrorReporter;
import lanbevio.search.model.SearchActionType;
import app.search.bean.tag.TrendHistoryTag;
import app.search.bean.tag.TrendHistoryTagGroup;
import app.share.search.page.data.ExpandStatus;
import search.model.HistoryTag;
import search.model.WordHistoryStore;
import search.page.TrendingSearchAction;
import lanbevio.search.trending.tracking.TrendingImpressionTracker;
import app.core.utils.view.ViewClickObservable;
import app.core.platform.thread.SchedulerProvider;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.lorvodex.lanbevio.entities.SearchConfigBean;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;
import io.reactivex.subjects.BehaviorSubject;

public final class HistoryController extends BaseController<HistoryPresenter, HistoryController, HistoryView> {


    /**
     * Each emission triggers a full reload of the history tags through bindReload.
     */
    public Observable<Unit> reloadSearchHistoryObservable;

    public TrendingImpressionTracker trackHelper;

    /**
     * Receives the search action for each clicked history tag; shared with the injecting
     * dependency.
     */
    public BehaviorSubject<TrendingSearchAction> trendingActionObservable;

    /**
     * Carries the expand state both ways: bindExpandMore writes to it and bindShowStatus reads
     * from it to set the line limit.
     */
    public BehaviorSubject<ExpandStatus> historyShowStatusSubject;

    public final TrendingImpressionTracker getTrackHelper() {
        return trackHelper;
    }




    @Override
    public void onAttach(Bundle savedInstanceState) {

        // The superclass attach runs first so that the presenter and the lifecycle scope used by
        // AutoDispose are ready before any subscription is made.
        super.onAttach(savedInstanceState);
        bindShowStatus();
        loadHistoryTags();
        bindTrendingActions();
        bindSearchClicks();
        bindExpandMore();
        bindReload();
    }

    /**
     * Load history tags to page
     */
    public final void loadHistoryTags() {
        // The trailing null, 1, null is the Kotlin default-argument bridge: mask 1 makes the store
        // getter use its default for its first parameter. Mapping runs on the background
        // scheduler, and results arrive on the main thread where the presenter can touch views.
        Observable<TrendHistoryTagGroup> observable =
          Observable.just(SearchHistoryManager.getTagStore$default(SearchHistoryManager.instance, null, 1, null))
            .map(HistoryTagMapper.INSTANCE)
            .onErrorReturn(ErrorToEmptyMapper.INSTANCE)
            .subscribeOn(SchedulerProvider.backgroundScheduler()).observeOn(AndroidSchedulers.mainThread());

        // AutoDispose ends the subscription with the controller's lifecycle, so a late result
        // cannot reach a detached presenter.
        ObservableSubscribeProxy<TrendHistoryTagGroup> proxy = observable.as(AutoDispose.autoDisposable(this));

        proxy.subscribe(new Consumer<TrendHistoryTagGroup>() {
            @Override
            public final void accept(TrendHistoryTagGroup it) {
                HistoryPresenter presenter = (HistoryPresenter) getPresenter();
                presenter.bindData(it);
            }
        }, new ConsumerAdapter(new TrendingErrorRef(ErrorReporter.instance)));
    }

    /**
     * Forwards clicked history tags as trending search actions.
     */
    public final void bindTrendingActions() {

        // The presenter's tag subject emits pairs of clicked tag and its position;
        // TrendingActionMapper turns each pair into a search action.
        Observable<TrendingSearchAction> actions =
          ((Observable) this.getPresenter().getTagSubject()).map(TrendingActionMapper.INSTANCE);

        ObservableSubscribeProxy<TrendingSearchAction> proxy = actions.as(AutoDispose.autoDisposable(this));
        // Subscribing the subject itself also forwards errors and completion, so an error here
        // would terminate the shared trendingActionObservable.
        proxy.subscribe(trendingActionObservable);
    }

    /**
     * Clears the search history when the clear view is clicked.
     */
    public final Disposable bindSearchClicks() {
        Observable<Unit> clicks = this.getPresenter().clearClicks();

        ObservableSubscribeProxy<Unit> proxy = clicks.as(AutoDispose.autoDisposable(this));

        return proxy.subscribe(new Consumer<Unit>() {
            @Override
            public final void accept(Unit it) {
                // Clears the stored history first, then binds an empty group (mask 3 leaves both
                // constructor arguments at their defaults) so the view empties without a reload,
                // and finally records the clear for tracking.
                SearchHistoryManager.clearHistory(SearchHistoryManager.instance, null, 1, null);
                getPresenter().bindData(new TrendHistoryTagGroup(null, null, 3, null));
                getTrackHelper().trackClearHistory();
            }
        }, new ConsumerAdapter(new ShowStatusErrorRef(ErrorReporter.instance)));
    }

    public final void bindExpandMore() {
        Observable clicks = this.getPresenter().expandClicks();
        // Every expand click maps to an expanded status; this method never emits a collapsed one.
        Observable<ExpandStatus> statuses = clicks.map(ExpandStatusMapper.INSTANCE);

        ObservableSubscribeProxy<ExpandStatus> proxy = statuses.as(AutoDispose.autoDisposable(this));

        proxy.subscribe(historyShowStatusSubject);
    }

    public final Disposable bindShowStatus() {
        // Subscribes within this controller's scope; StatusFunction applies each status and
        // ReloadErrorRef logs failures.
        return ViewClickObservable.subscribeWithScope(historyShowStatusSubject, this,
          new StatusFunction(), new ReloadErrorRef(ErrorReporter.instance));
    }

   public final Disposable bindReload() {
        ObservableSubscribeProxy<Unit> proxy = this.reloadSearchHistoryObservable.as(AutoDispose.autoDisposable(this));

        return proxy.subscribe(new Consumer<Unit>() {
            @Override
            public final void accept(Unit it) {
                // Re-reading the history store picks up words saved since the last load.
                refreshHistory(HistoryController.this);
            }
        }, new ConsumerAdapter(new ExpandErrorRef(ErrorReporter.instance)));
    }

    public static final void refreshHistory(HistoryController controller) {
        controller.loadHistoryTags();
    }

    /**
     * Converts the stored history into one tag group, keeping each tag's word, icon type and link
     * in their original order.
     */
    public static final class HistoryTagMapper implements Function<WordHistoryStore, TrendHistoryTagGroup> {

        @Override
        public final TrendHistoryTagGroup apply(WordHistoryStore it) {
            List tags = it.getHistoryTags();
            // Presizes the list to the tag count when tags is a Collection, otherwise to 10.
            Collection result = new ArrayList(CollectionsKt.collectionSizeOrDefault(tags, 10));


            for (Object item : tags) {
                HistoryTag tag = (HistoryTag) item;
                String word = tag.getWord();
                String link = tag.getLink();

                // Mask 4 makes the third constructor argument take its default, so the null passed
                // there is ignored.
                result.add(new TrendHistoryTag(word, tag.getIconType(), null, link, 4, null));
            }

            // Mask 2 leaves the group's second constructor argument at its default.
            return new TrendHistoryTagGroup((List) result, null, 2, null);
        }

        public static final HistoryTagMapper INSTANCE;

        HistoryTagMapper() {
        }

        static {

            INSTANCE = new HistoryTagMapper();

        }
    }

    /**
     * Replaces any load error with an empty group so the subscriber receives a value instead of an
     * error.
     */
    public static final class ErrorToEmptyMapper implements Function<Throwable, TrendHistoryTagGroup> {

        @Override
        public final TrendHistoryTagGroup apply(Throwable it) {
            return new TrendHistoryTagGroup(null, null, 3, null);
        }

        public static final ErrorToEmptyMapper INSTANCE = new ErrorToEmptyMapper();


    }


    /**
     * Maps a clicked history tag and its position to a search action,
     * preferring the link configured for the tag's title.
     */
    public static final class TrendingActionMapper implements Function<Pair<TrendHistoryTag, Integer>, TrendingSearchAction> {

        @Override
        public final TrendingSearchAction apply(Pair<TrendHistoryTag, Integer> it) {
            // A configured search entry for the tag's title takes priority: with a config link it
            // is used, and with no entry or a null config link the tag's own link is used instead.
            SearchConfigBean bean = SearchConfigRepository.instance.findBySearchWord(
              ((TrendHistoryTag) it.getFirst()).getTitle());
            String link;

            if (bean == null || (link = bean.getLink()) == null) {
                link = ((TrendHistoryTag) it.getFirst()).getLink();
            }

            // The pair's second value becomes the action's position, for example 2 for the third
            // clicked tag; the last argument is always an empty string here.
            return new TrendingSearchAction(link, ((TrendHistoryTag) it.getFirst()).getTitle(),
              SearchActionType.HISTORY, ((Number) it.getSecond()).intValue(), "");
        }


        public static final TrendingActionMapper INSTANCE = new TrendingActionMapper();


        TrendingActionMapper() {
        }
    }

    /**
     * Kotlin function reference to ErrorReporter's logging method, used as the error handler for
     * bindSearchClicks.
     */
    public static final class ShowStatusErrorRef extends FunctionReference implements Function1 {


        public final String getName() {
            return "e";
        }

        public final KDeclarationContainer getOwner() {
            return Reflection.getOrCreateKotlinClass(ErrorReporter.class);
        }

        public final String getSignature() {
            return "e(Ljava/lang/Throwable;)V";
        }

        /**
         * Function1 requires a return value, so Unit is returned after logging.
         */
        public Object invoke(Object value) {
            this.invoke((Throwable) value);
            return Unit.INSTANCE;
        }


        public final void invoke( Throwable throwable) {
            ErrorReporter.logThrowable(throwable);
        }

        /**
         * Arity 1 and the reporter as bound receiver describe the referenced function to Kotlin
         * reflection.
         */
        public ShowStatusErrorRef(ErrorReporter reporter) {
            super(1, reporter);
        }


    }

    /**
     * Ignores its input and always returns an expanded status.
     */
    public static final class ExpandStatusMapper implements Function<Unit, ExpandStatus> {

        @Override
        public final ExpandStatus apply(Unit it) {
            return new ExpandStatus(true);
        }

        public static final ExpandStatusMapper INSTANCE = new ExpandStatusMapper();

    }


    /**
     * Same logging function reference, used as the error handler for bindShowStatus.
     */
    public static final class ReloadErrorRef extends FunctionReference implements Function1 {


        public final String getName() {
            return "e";
        }

        public final KDeclarationContainer getOwner() {
            return Reflection.getOrCreateKotlinClass(ErrorReporter.class);
        }

        public final String getSignature() {
            return "e(Ljava/lang/Throwable;)V";
        }

        public Object invoke(Object value) {
            this.invoke((Throwable) value);
            return Unit.INSTANCE;
        }


        public final void invoke(Throwable throwable) {
            ErrorReporter.logThrowable(throwable);

        }


        public ReloadErrorRef(ErrorReporter reporter) {
            super(1, reporter);
        }
    }

    /**
     * Inner rather than static so that it can reach the controller's presenter.
     */
    final class StatusFunction extends Lambda implements Function1 {


        public Object invoke(Object value) {
            this.updateStatus((ExpandStatus) value);
            return Unit.INSTANCE;
        }


        public final void updateStatus(ExpandStatus it) {
            // An expanded status limits the tags to 4 lines; any other status limits them to 2.
            getPresenter().setMaxLines(it.isExpand() ? 4 : 2);
        }

        StatusFunction() {
            super(1);

        }
    }

    /**
     * Same logging function reference, used as the error handler for bindReload.
     */
    public static final class ExpandErrorRef extends FunctionReference implements Function1 {


        public final String getName() {
            return "e";
        }

        public final KDeclarationContainer getOwner() {
            return Reflection.getOrCreateKotlinClass(ErrorReporter.class);
        }

        public final String getSignature() {
            return "e(Ljava/lang/Throwable;)V";
        }

        public Object invoke(Object value) {
            this.invoke((Throwable) value);
            return Unit.INSTANCE;
        }


        public final void invoke(Throwable throwable) {
            ErrorReporter.logThrowable(throwable);

        }

        public ExpandErrorRef(ErrorReporter reporter) {
            super(1, reporter);
        }
    }

    /**
     * Same logging function reference, used as the error handler for loadHistoryTags.
     */
    public static final class TrendingErrorRef extends FunctionReference implements Function1 {


        public final String getName() {
            return "e";
        }

        public final KDeclarationContainer getOwner() {
            return Reflection.getOrCreateKotlinClass(ErrorReporter.class);
        }

        public final String getSignature() {
            return "e(Ljava/lang/Throwable;)V";
        }

        public Object invoke(Object value) {
            this.invoke((Throwable) value);
            return Unit.INSTANCE;
        }

        public final void invoke(Throwable throwable) {
            ErrorReporter.logThrowable(throwable);
        }

        public TrendingErrorRef(ErrorReporter reporter) {
            super(1, reporter);
        }
    }
}
