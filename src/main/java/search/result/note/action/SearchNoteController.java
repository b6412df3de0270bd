/*
 * Handles clicks and dislike feedback on note cards in a search result list. After attach,
 * initListener subscribes to the binder's click stream, which it reaches through the presenter,
 * and to feedbackSubject. handleNoteClickEvent then chooses a branch by the event's
 * "note_click_pos" value: open the note, like it behind a login guard, open a live link, or
 * publish a feedback card. A feedback card is built with feedbackSubject, and position and
 * DislikeTarget pairs published on that subject reach dislikeNote, which removes the row once the
 * request succeeds. Every injected field must be set before onAttach, because reading an unset
 * field throws an uninitialized-property exception.
 */
package search.result.note.action;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvodex.lanbevio.entities.SearchNoteItem;
import com.lorvodex.android.xhscomm.router.RouterBuilder;
import com.lorvodex.android.xhscomm.router.Routers;
import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanbevio.search.core.GoodsClickTracker;
import lanbevio.sku.page.SkuPayloadType;
import app.search.experiment.SearchExperiments;
import com.lorvodex.foundation.framework.v2.BaseController;
import app.share.entities.FollowResult;
import feedback.model.DislikeTarget;
import app.share.like.LikeRequestBuilder;
import app.modules.utils.rx.RxExtensions;
import app.core.platform.thread.SchedulerProvider;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import login.gate.DelayLoginAction;
import login.gate.LoginActionManager;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import search.helpers.ErrorReporter;
import search.result.convert.NoteClickEventType;
import search.result.convert.NoteSessionState;
import search.result.convert.NoteTrackHelper;
import search.result.feedback.NoteFeedbackCard;

public final class SearchNoteController extends BaseController<SearchNotePresenter, SearchNoteController, SearchNoteLinker> {
    /**
     * Holds the visible rows. dislikeNote and DislikeResultAction only edit the list when getItems
     * returns an ArrayList.
     */
    public MultiTypeAdapter multiTypeAdapter;
    public NoteTrackHelper trackHelper;
    public NoteSessionState resultNoteModel;
    /**
     * Outgoing events for other listeners. Each carries a NoteClickEventType and a map whose one
     * key, "search_note_action_param_data", holds the payload.
     */
    public Subject<Pair<NoteClickEventType, Map<String, Object>>> actionSubject;
    /**
     * Carries position and dislike target pairs. initListener subscribes to it, and
     * handleNoteClickEvent hands the same instance to each feedback card.
     */
    public PublishSubject<Pair<Integer, DislikeTarget>> feedbackSubject;
    public XhsActivity activity;

    /**
     * Sends dislike feedback for the note at position and removes its row on success. It returns
     * without a request when the item list is not an ArrayList, the position has no item, or the
     * item is not a SearchNoteItem.
     */
    public final void dislikeNote(int position, DislikeTarget dislikeTarget) {
        MultiTypeAdapter multiTypeAdapter2 = this.multiTypeAdapter;
        if (multiTypeAdapter2 != null) {
            List items = multiTypeAdapter2.getItems();
            // Any other List type is treated as if there were no items, so nothing is sent.
            if (!(items instanceof ArrayList)) {
                items = null;
            }
            ArrayList arrayList = (ArrayList) items;
            // getOrNull returns null for a position outside the list, for example 5 in a list of
            // 3, which ends the method quietly.
            Object item = arrayList != null ? CollectionsKt.getOrNull(arrayList, position) : null;
            if (!(item instanceof SearchNoteItem)) {
                item = null;
            }
            SearchNoteItem searchNoteItem = (SearchNoteItem) item;
            if (searchNoteItem != null) {
                NoteSessionState noteSessionState = this.resultNoteModel;
                if (noteSessionState != null) {
                    // Sends source "search_note", the feedback type string, the target id and the
                    // note id. The request runs on the io scheduler and its result arrives on the
                    // main thread, where the adapter can be changed.
                    Observable dislikeObservable = noteSessionState.feedback("search_note", dislikeTarget.getType().getType(), dislikeTarget.getFeedBackTargetId(), searchNoteItem.getId()).subscribeOn(SchedulerProvider.io()).observeOn(AndroidSchedulers.mainThread());
                    Intrinsics.checkExpressionValueIsNotNull(dislikeObservable, "resultNoteModel.dislikeN\u2026dSchedulers.mainThread())");
                    // On success DislikeResultAction removes the row at this same position. A
                    // failure is only logged, so the row stays.
                    RxExtensions.subscribe(dislikeObservable, this, new DislikeResultAction(position, dislikeTarget), (Function1<Throwable, Unit>) throwable -> {
                        ErrorReporter.logError(throwable);
                        return Unit.INSTANCE;
                    });
                    return;
                }
                // Reached only when resultNoteModel was never injected.
                Intrinsics.throwUninitializedPropertyAccessException("resultNoteModel");
                throw null;
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("multiTypeAdapter");
        throw null;
    }

    /**
     * Sets the like flag and moves the count one step toward it. Example: 10 likes with liked=true
     * gives 11, and with liked=false gives 9. It never checks the previous flag, so two calls with
     * the same value move the count twice.
     */
    public final void updateLikeState(SearchNoteItem searchNoteItem, boolean liked) {
        int likeNumber;
        searchNoteItem.setLike(liked);
        if (searchNoteItem.isLike()) {
            likeNumber = searchNoteItem.getLikeNumber() + 1;
        } else {
            likeNumber = searchNoteItem.getLikeNumber() - 1;
        }
        searchNoteItem.setLikeNumber(likeNumber);
    }

    @Override
    public void onAttach(Bundle bundle) {
        super.onAttach(bundle);
        // initListener runs after super.onAttach and reads the presenter and feedbackSubject, so
        // injection must be complete by this point.
        initListener();
    }

    /**
     * Lateinit-style accessor: returns the adapter, or throws an uninitialized-property exception
     * when it is unset. The inner handlers use this accessor instead of reading the field.
     */
    public final MultiTypeAdapter getMultiTypeAdapter() {
        MultiTypeAdapter multiTypeAdapter2 = this.multiTypeAdapter;
        if (multiTypeAdapter2 != null) {
            return multiTypeAdapter2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("multiTypeAdapter");
        throw null;
    }

    /**
     * Same lateinit-style accessor as getMultiTypeAdapter, used by the like handlers to report
     * like clicks.
     */
    public final NoteTrackHelper getTrackHelper() {
        NoteTrackHelper noteTrackHelper = this.trackHelper;
        if (noteTrackHelper != null) {
            return noteTrackHelper;
        }
        Intrinsics.throwUninitializedPropertyAccessException("trackHelper");
        throw null;
    }

    /**
     * Starts both subscriptions. The click stream is scoped with AutoDispose, and the feedback
     * stream goes through RxExtensions.subscribe with this controller.
     */
    public final void initListener() {
        // AutoDispose ties the click subscription to this controller's lifecycle scope, so it is
        // disposed when that scope ends.
        Object proxy = ((Observable) ((SearchNotePresenter) getPresenter()).getActionSubject()).as(AutoDispose.autoDisposable(this));
        Intrinsics.checkExpressionValueIsNotNull(proxy, "this.`as`(AutoDispose.autoDisposable(provider))");
        ((ObservableSubscribeProxy) proxy).subscribe(new Consumer<Pair<SearchNoteItem, Map<String, Object>>>() {
            @Override
            public final void accept(Pair<SearchNoteItem, Map<String, Object>> pair) {
                Intrinsics.checkExpressionValueIsNotNull(pair, "it");
                SearchNoteController.this.handleNoteClickEvent(pair);
            }
        }, new FunctionConsumer((Function1<Throwable, Unit>) throwable -> {
            ErrorReporter.logError(throwable);
            return Unit.INSTANCE;
        }));
        // Each position and DislikeTarget pair goes to FeedbackAction, which range-checks the
        // position before calling dislikeNote.
        PublishSubject<Pair<Integer, DislikeTarget>> publishSubject = this.feedbackSubject;
        if (publishSubject != null) {
            RxExtensions.subscribe(publishSubject, this, new FeedbackAction(), (Function1<Throwable, Unit>) throwable -> {
                ErrorReporter.logError(throwable);
                return Unit.INSTANCE;
            });
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("feedbackSubject");
            throw null;
        }
    }

    /**
     * Chooses a branch by the "note_click_pos" entry in the event map. A missing or unknown value
     * matches no branch, and the click is ignored.
     */
    public final void handleNoteClickEvent(Pair<SearchNoteItem, ? extends Map<String, Object>> pair) {
        Object clickPos = pair.getSecond().get("note_click_pos");
        // Item and author clicks both take this path: they record the card, open the note and may
        // publish recommend words.
        if (Intrinsics.areEqual(clickPos, "note_click_pos_item") || Intrinsics.areEqual(clickPos, "note_click_pos_author")) {
            Object itemPosition = pair.getSecond().get("note_click_item_position");
            if (!(itemPosition instanceof Integer)) {
                itemPosition = null;
            }
            Integer num = (Integer) itemPosition;
            // A missing or non-Integer "note_click_item_position" becomes 0, so tracking and the
            // published pair then report position 0.
            int intValue = num != null ? num.intValue() : 0;
            NoteTrackHelper noteTrackHelper = this.trackHelper;
            if (noteTrackHelper != null) {
                noteTrackHelper.trackNoteCardShow(false, pair.getFirst(), intValue);
                GoodsClickTracker goodsClickTracker = GoodsClickTracker.INSTANCE;
                XhsActivity xhsActivity = this.activity;
                if (xhsActivity != null) {
                    SearchNoteItem first = pair.getFirst();
                    NoteSessionState noteSessionState = this.resultNoteModel;
                    if (noteSessionState != null) {
                        String keyword = noteSessionState.getKeyword();
                        NoteSessionState noteSessionState2 = this.resultNoteModel;
                        if (noteSessionState2 != null) {
                            String trackedSearchId = noteSessionState2.getTrackedSearchId();
                            SearchNoteItem.AdInfo adsInfo = pair.getFirst().getAdsInfo();
                            String trackId;
                            // Notes without ad info, or ads without a track id, pass an empty
                            // track id to openNote.
                            if (adsInfo == null || (trackId = adsInfo.getTrackId()) == null) {
                                trackId = "";
                            }
                            // Opens the note from the "search" source with the session's keyword
                            // and tracked search id.
                            goodsClickTracker.openNote(xhsActivity, first, "search", keyword, trackedSearchId, trackId);
                            // Only when this experiment flag is on does a
                            // SEARCH_NOTE_RECOMMEND_WORDS event carry a pair of the note and its
                            // position, for example (note, 3).
                            if (SearchExperiments.instance.isNoteRecommendInfoEnabled()) {
                                Map map = MapsKt.mapOf(TuplesKt.to("search_note_action_param_data", new Pair(pair.getFirst(), Integer.valueOf(intValue))));
                                Observer eventSubject = this.actionSubject;
                                if (eventSubject != null) {
                                    eventSubject.onNext(TuplesKt.to(NoteClickEventType.SEARCH_NOTE_RECOMMEND_WORDS, map));
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("actionSubject");
                                    throw null;
                                }
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("resultNoteModel");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("resultNoteModel");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("trackHelper");
                throw null;
            }
        } else if (Intrinsics.areEqual(clickPos, "note_click_pos_like")) {
            // The like request itself runs inside LikeClickAction. That action goes to the shared
            // LoginActionManager with a DelayLoginAction guard built from this activity, and
            // execute is then called.
            LoginActionManager instance = LoginActionManager.instance;
            instance.setAction(new LikeClickAction(pair));
            XhsActivity xhsActivity2 = this.activity;
            if (xhsActivity2 != null) {
                instance.setGuard(new DelayLoginAction(xhsActivity2, 1));
                instance.execute();
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;
        } else if (Intrinsics.areEqual(clickPos, "note_click_pos_live")) {
            SearchNoteItem first2 = pair.getFirst();
            // Builds a route from the author's live link and opens it in the activity. The live
            // click is then tracked with the room id, note id and live user id.
            RouterBuilder build = Routers.build(first2.getUser().getLive().getLiveLink());
            XhsActivity xhsActivity3 = this.activity;
            if (xhsActivity3 != null) {
                build.open(xhsActivity3);
                NoteTrackHelper noteTrackHelper2 = this.trackHelper;
                if (noteTrackHelper2 != null) {
                    noteTrackHelper2.trackLiveNoteClick(first2.getUser().getLive().getRoomId(), first2.getId(), first2.getUser().getLive().getUserId());
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("trackHelper");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("activity");
                throw null;
            }
        } else if (Intrinsics.areEqual(clickPos, "note_click_pos_feedback")) {
            // Acts only when the map holds a NoteFeedbackCard under "note_click_feedback_item";
            // otherwise this branch does nothing.
            Object obj3 = pair.getSecond().get("note_click_feedback_item");
            if (!(obj3 instanceof NoteFeedbackCard)) {
                obj3 = null;
            }
            NoteFeedbackCard noteFeedbackCard = (NoteFeedbackCard) obj3;
            if (noteFeedbackCard != null) {
                View itemView = noteFeedbackCard.getItemView();
                View anchorView = noteFeedbackCard.getAnchorView();
                Object note = noteFeedbackCard.getNote();
                boolean isAd = noteFeedbackCard.isAd();
                int pos = noteFeedbackCard.getPos();
                PublishSubject<Pair<Integer, DislikeTarget>> publishSubject = this.feedbackSubject;
                if (publishSubject != null) {
                    // Copies the card's views, note, ad flag and position into a new card that
                    // carries this controller's feedbackSubject, which is the subject initListener
                    // listens to.
                    NoteFeedbackCard noteFeedbackCard2 = new NoteFeedbackCard(itemView, anchorView, note, isAd, pos, publishSubject);
                    Observer eventSubject2 = this.actionSubject;
                    if (eventSubject2 != null) {
                        // Publishes the rebuilt card as a SEARCH_NOTE_CARD_FEEDBACK event under
                        // "search_note_action_param_data".
                        eventSubject2.onNext(TuplesKt.to(NoteClickEventType.SEARCH_NOTE_CARD_FEEDBACK, MapsKt.mapOf(TuplesKt.to("search_note_action_param_data", noteFeedbackCard2))));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("actionSubject");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("feedbackSubject");
                    throw null;
                }
            }
        }
    }

    /**
     * Success handler for dislikeNote. It removes the row at the position captured when the
     * request was sent, then tells the adapter.
     */
    final class DislikeResultAction extends Lambda implements Function1 {
        final int position;

        DislikeResultAction(int i, DislikeTarget dislikeTarget) {
            super(1);
            this.position = i;
        }

        @Override
        public Object invoke(Object obj) {
            // Generic entry point: casts the argument to FollowResult, runs the typed invoke and
            // returns Unit.
            invoke((FollowResult) obj);
            return Unit.INSTANCE;
        }

        public final void invoke(FollowResult followResult) {
            List items = SearchNoteController.this.getMultiTypeAdapter().getItems();
            if (!(items instanceof ArrayList)) {
                items = null;
            }
            ArrayList arrayList = (ArrayList) items;
            if (arrayList != null) {
                // ArrayList.remove(int) shifts later rows up by one. notifyItemRemoved then keeps
                // the RecyclerView's animation and positions matching the list.
                arrayList.remove(this.position);
            }
            SearchNoteController.this.getMultiTypeAdapter().notifyItemRemoved(this.position);
        }
    }

    // Runs after the login check: sends the like or unlike request and tracks the click.
    final class LikeClickAction extends Lambda<Unit> implements Function0<Unit> {
        /**
         * The note and click map pair from handleNoteClickEvent, read again by each result
         * consumer.
         */
        final Pair clickEvent;

        LikeClickAction(Pair pair) {
            super(0);
            this.clickEvent = pair;
        }

        @Override
        public Unit invoke() {
            toggleLike();
            return Unit.INSTANCE;
        }

        /**
         * The note's current like flag chooses the request: when true, a like is sent with the
         * like consumers; otherwise an unlike is sent with the unlike consumers.
         */
        public final void toggleLike() {
            if (((SearchNoteItem) this.clickEvent.getFirst()).isLike()) {
                Object proxy = new LikeRequestBuilder().like(((SearchNoteItem) this.clickEvent.getFirst()).getId()).as(AutoDispose.autoDisposable(SearchNoteController.this));
                Intrinsics.checkExpressionValueIsNotNull(proxy, "this.`as`(AutoDispose.autoDisposable(provider))");
                ((ObservableSubscribeProxy) proxy).subscribe(new LikeSuccessConsumer(), new LikeErrorConsumer());
            } else {
                Object proxy2 = new LikeRequestBuilder().unlike(((SearchNoteItem) this.clickEvent.getFirst()).getId()).as(AutoDispose.autoDisposable(SearchNoteController.this));
                Intrinsics.checkExpressionValueIsNotNull(proxy2, "this.`as`(AutoDispose.autoDisposable(provider))");
                ((ObservableSubscribeProxy) proxy2).subscribe(new UnlikeSuccessConsumer(), new UnlikeErrorConsumer());
            }
            // Tracking happens right after subscribing, without waiting for the result, and
            // reports the current flag with false as the last argument. The success consumers
            // report again with true.
            NoteTrackHelper trackHelper = SearchNoteController.this.getTrackHelper();
            SearchNoteItem searchNoteItem = (SearchNoteItem) this.clickEvent.getFirst();
            Object obj = ((Map) this.clickEvent.getSecond()).get("note_click_item_position");
            if (!(obj instanceof Integer)) {
                obj = null;
            }
            Integer num = (Integer) obj;
            trackHelper.trackNoteLikeClick(searchNoteItem, num != null ? num.intValue() : 0, ((SearchNoteItem) this.clickEvent.getFirst()).isLike(), false);
        }

        /**
         * Tracks a successful like, passing true for both the like flag and the last argument.
         */
        final class LikeSuccessConsumer implements Consumer<FollowResult> {
            @Override
            public final void accept(FollowResult followResult) {
                NoteTrackHelper trackHelper = SearchNoteController.this.getTrackHelper();
                SearchNoteItem searchNoteItem = (SearchNoteItem) clickEvent.getFirst();
                Object obj = ((Map) clickEvent.getSecond()).get("note_click_item_position");
                if (!(obj instanceof Integer)) {
                    obj = null;
                }
                Integer num = (Integer) obj;
                trackHelper.trackNoteLikeClick(searchNoteItem, num != null ? num.intValue() : 0, true, true);
            }
        }

        /**
         * Like failed: logs the error, clears the like flag and lowers the count by one, for
         * example from 11 to 10. The row is then redrawn with the note-like payload.
         */
        final class LikeErrorConsumer implements Consumer<Throwable> {
            @Override
            public final void accept(Throwable th) {
                Intrinsics.checkExpressionValueIsNotNull(th, "it");
                ErrorReporter.logError(th);
                SearchNoteItem searchNoteItem = (SearchNoteItem) clickEvent.getFirst();
                SearchNoteController.this.updateLikeState(searchNoteItem, false);
                RecyclerView.Adapter multiTypeAdapter = SearchNoteController.this.getMultiTypeAdapter();
                Object obj = ((Map) clickEvent.getSecond()).get("note_click_item_position");
                if (!(obj instanceof Integer)) {
                    obj = null;
                }
                Integer num = (Integer) obj;
                // The redraw uses the clicked position, or 0 when the map has none, as a partial
                // update with SKU_PAYLOAD_NOTE_LIKE.
                multiTypeAdapter.notifyItemChanged(num != null ? num.intValue() : 0, SkuPayloadType.SKU_PAYLOAD_NOTE_LIKE);
            }
        }

        /**
         * Tracks a successful unlike, passing false for the like flag and true for the last
         * argument.
         */
        final class UnlikeSuccessConsumer implements Consumer<FollowResult> {
            @Override
            public final void accept(FollowResult followResult) {
                NoteTrackHelper trackHelper = SearchNoteController.this.getTrackHelper();
                SearchNoteItem searchNoteItem = (SearchNoteItem) clickEvent.getFirst();
                Object obj = ((Map) clickEvent.getSecond()).get("note_click_item_position");
                if (!(obj instanceof Integer)) {
                    obj = null;
                }
                Integer num = (Integer) obj;
                trackHelper.trackNoteLikeClick(searchNoteItem, num != null ? num.intValue() : 0, false, true);
            }
        }

        /**
         * Unlike failed: sets the like flag back and raises the count by one, for example from 9
         * to 10, then redraws the row. Unlike the like path, this handler does not log the error.
         */
        final class UnlikeErrorConsumer implements Consumer<Throwable> {
            @Override
            public final void accept(Throwable th) {
                SearchNoteItem searchNoteItem = (SearchNoteItem) clickEvent.getFirst();
                SearchNoteController.this.updateLikeState(searchNoteItem, true);
                RecyclerView.Adapter multiTypeAdapter = SearchNoteController.this.getMultiTypeAdapter();
                Object obj = ((Map) clickEvent.getSecond()).get("note_click_item_position");
                if (!(obj instanceof Integer)) {
                    obj = null;
                }
                Integer num = (Integer) obj;
                multiTypeAdapter.notifyItemChanged(num != null ? num.intValue() : 0, SkuPayloadType.SKU_PAYLOAD_NOTE_LIKE);
            }
        }
    }

    /**
     * Receives feedbackSubject events and forwards in-range positions to dislikeNote.
     */
    final class FeedbackAction extends Lambda implements Function1 {
        FeedbackAction() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            invoke((Pair<Integer, DislikeTarget>) obj);
            return Unit.INSTANCE;
        }

        public final void invoke(Pair<Integer, DislikeTarget> pair) {
            boolean inRange = true;
            // Valid positions run from 0 to size - 1. With 5 items, 0 to 4 pass, while -1 or 5 are
            // dropped without any request.
            if (((Number) pair.getFirst()).intValue() < 0 || SearchNoteController.this.getMultiTypeAdapter().getItems().size() <= ((Number) pair.getFirst()).intValue()) {
                inRange = false;
            }
            if (inRange) {
                SearchNoteController.this.dislikeNote(((Number) pair.getFirst()).intValue(), pair.getSecond());
            }
        }
    }
}
