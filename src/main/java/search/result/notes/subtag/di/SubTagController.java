/*
 * Handles events from the sub-tag list items. After injection fills its fields, onAttach calls
 * initListener, which subscribes to four streams: the feedback subject, whose positions remove
 * items from the shared adapter, and the presenter's note, user and interaction events. Note and
 * user clicks mark the session model as having more results, open the note or user page, and
 * record tracking. Interactions become a feedback card sent on actionSubject. Every getter throws
 * UninitializedPropertyAccessException if its field was never injected, so each listener needs
 * injection to have run first.
 */
package search.result.notes.subtag.di;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvodex.lanbevio.entities.SearchNoteItem;
import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanbevio.search.core.GoodsClickTracker;
import lanbevio.search.model.SearchUser;
import feedback.model.DislikeTarget;
import com.lorvodex.foundation.framework.v2.BaseController;
import app.core.utils.view.ViewClickObservable;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import search.helpers.ErrorReporter;
import search.result.convert.NoteClickEventType;
import search.result.convert.NoteSessionState;
import search.result.convert.NoteTrackHelper;
import search.result.feedback.NoteFeedbackCard;

public final class SubTagController extends BaseController<RecommendUserEventHolder, SubTagController, RecommendUserPresenter> {

    /**
     * Supplied by the enclosing screen through the dependency; this controller only emits on it.
     */
    public Subject<Pair<NoteClickEventType, Map<String, Object>>> actionSubject;
    /**
     * Injected with the same instance as multiTypeAdapter; only multiTypeAdapter is read in this
     * class.
     */
    public MultiTypeAdapter adapter;
    public PublishSubject<Pair<Integer, DislikeTarget>> feedbackSubject;
    public MultiTypeAdapter multiTypeAdapter;
    public XhsActivity activity;
    public NoteSessionState resultNoteModel;
    public NoteTrackHelper trackHelper;



    public final NoteTrackHelper getTrackHelper() {
        NoteTrackHelper noteTrackHelper = this.trackHelper;
        if (noteTrackHelper != null) {
            return noteTrackHelper;
        }
        Intrinsics.throwUninitializedPropertyAccessException("trackHelper");
        throw null;
    }


    public final void initListener() {
        PublishSubject<Pair<Integer, DislikeTarget>> publishSubject = this.feedbackSubject;
        // A null subject means injection never ran; the else branch then throws before any stream
        // is subscribed.
        if (publishSubject != null) {
            // Removes the disliked item at the reported position
            class RemoveItemAt extends Lambda implements Function1 {
                RemoveItemAt() {
                    super(1);
                }

                @Override
                public Object invoke(Object obj) {
                    invoke((Pair<Integer, DislikeTarget>) obj);
                    return Unit.INSTANCE;
                }

                public final void invoke(Pair<Integer, DislikeTarget> pair) {
                    // Only positions inside the current list are handled. With 5 items, position 4
                    // is removed and notified, while 5 or -1 is ignored.
                    int integer = ((Number) pair.getFirst()).intValue();
                    int len = SubTagController.this.getMultiTypeAdapter().getItems().size();
                    if (0 <= integer && len > integer) {
                        List items = SubTagController.this.getMultiTypeAdapter().getItems();
                        // Items are removed from the list only when getItems returns an ArrayList;
                        // other list types are left untouched.
                        List arrayList = items instanceof ArrayList ? items : null;
                        if (arrayList != null) {
                            ((ArrayList) arrayList).remove(integer);
                        }
                        ((RecyclerView.Adapter) SubTagController.this.getMultiTypeAdapter()).notifyItemRemoved(integer);
                    }
                }
            }
            // Errors on the feedback stream go to ErrorReporter.instance through
            // FeedbackErrorHandler; each stream below gets its own handler of the same shape.
            ViewClickObservable.subscribeWithScope(publishSubject, this, new RemoveItemAt(), new FeedbackErrorHandler(ErrorReporter.instance));

            class TrackNoteClick extends Lambda implements Function1 {
                TrackNoteClick() {
                    super(1);
                }

                @Override
                public Object invoke(Object obj) {
                    invoke((Pair<String, SearchNoteItem>) obj);
                    return Unit.INSTANCE;
                }

                public final void invoke(Pair<String, SearchNoteItem> pair) {
                    // hasMore is set to true before the note is opened.
                    SubTagController.this.getResultNoteModel().setHasMore(true);
                    GoodsClickTracker goodsClickTracker = GoodsClickTracker.INSTANCE;
                    XhsActivity activity = SubTagController.this.getActivity();
                    SearchNoteItem item = pair.getSecond();
                    String keyword = SubTagController.this.getResultNoteModel().getKeyword();
                    String recomdId = SubTagController.this.getResultNoteModel().getTrackedSearchId();
                    SearchNoteItem.AdInfo adsInfo = pair.getSecond().getAdsInfo();
                    String trackId = null;
                    if (adsInfo != null) {
                        trackId = adsInfo.getTrackId();
                    } if (trackId == null) {
                    trackId = "";
                }
                    goodsClickTracker.openNote(activity, item, "search", keyword, recomdId, trackId);
                    // pair.getFirst() is the string that came with the click; it is passed as-is
                    // to the tracker together with the note's id.
                    SubTagController.this.getTrackHelper().trackUserNoteClick(pair.getFirst(), pair.getSecond().getId());
                }
            }
            ViewClickObservable.subscribeWithScope(((RecommendUserEventHolder) getPresenter()).getNoteEvents(), this, new TrackNoteClick(), new SearchNoteErrorHandler(ErrorReporter.instance));


             class TrackUserClick extends Lambda implements Function1 {
                 TrackUserClick() {
                     super(1);
                 }

                 @Override
                 public Object invoke(Object obj) {
                     invoke((Pair<String, SearchUser>) obj);
                     return Unit.INSTANCE;
                 }

                 public final void invoke(Pair<String, SearchUser> pair) {
                     SubTagController.this.getResultNoteModel().setHasMore(true);
                     // The user's own track id goes to the page opener, and trackUserCardShow is
                     // recorded with the user id after the page is opened.
                     GoodsClickTracker.INSTANCE.openUserPageWithPinned(SubTagController.this.getActivity(), pair.getSecond(), pair.getFirst(), pair.getSecond().getTrackId());
                     SubTagController.this.getTrackHelper().trackUserCardShow(pair.getSecond().getId());
                 }
             }
             ViewClickObservable.subscribeWithScope(((RecommendUserEventHolder) getPresenter()).getUserEvents(), this, new TrackUserClick(), new SubTagItemErrorHandler(ErrorReporter.instance));

            class RecommendUserAction extends Lambda implements Function1 {
                RecommendUserAction() {
                    super(1);
                }

                @Override
                public Object invoke(Object obj) {
                    invoke((UserInteractInfo) obj);
                    return Unit.INSTANCE;
                }

                public final void invoke(UserInteractInfo info) {
                    // The card is given the same feedback subject that RemoveItemAt listens to,
                    // along with the clicked position from info.
                    NoteFeedbackCard card = new NoteFeedbackCard(info.getContentView(), info.getAnchorView(), info.getUser(), false, info.getPos(), SubTagController.this.getFeedbackSubject(), 8, null);
                    // The controller does not show the card itself. It sends the card on
                    // actionSubject as the only value of a one-entry map under
                    // search_note_action_param_data, tagged SEARCH_NOTE_RECOMMEND_USER.
                    SubTagController.this.getActionSubject().onNext(TuplesKt.to(NoteClickEventType.SEARCH_NOTE_RECOMMEND_USER, MapsKt.mapOf(TuplesKt.to("search_note_action_param_data", card))));
                }
            }
            ViewClickObservable.subscribeWithScope(((RecommendUserEventHolder) getPresenter()).getInteractEvents(), this, new RecommendUserAction(), new SubTagActionErrorHandler(ErrorReporter.instance));

        } else {
            Intrinsics.throwUninitializedPropertyAccessException("feedbackSubject");
            throw null;
        }
    }

    @Override
    public void onAttach(Bundle bundle) {
        // super.onAttach runs first. initListener then subscribes, which needs the presenter and
        // every injected field in place.
        super.onAttach(bundle);
        initListener();
    }

    /**
     * The getters from here on share one pattern: return the field, or throw
     * UninitializedPropertyAccessException when injection has not set it.
     */
    public final Subject<Pair<NoteClickEventType, Map<String, Object>>> getActionSubject() {
        Subject<Pair<NoteClickEventType, Map<String, Object>>> eventSubject = this.actionSubject;
        if (eventSubject != null) {
            return eventSubject;
        }
        Intrinsics.throwUninitializedPropertyAccessException("actionSubject");
        throw null;
    }

    public final PublishSubject<Pair<Integer, DislikeTarget>> getFeedbackSubject() {
        PublishSubject<Pair<Integer, DislikeTarget>> publishSubject = this.feedbackSubject;
        if (publishSubject != null) {
            return publishSubject;
        }
        Intrinsics.throwUninitializedPropertyAccessException("feedbackSubject");
        throw null;
    }

    public final XhsActivity getActivity() {
        XhsActivity xhsActivity = this.activity;
        if (xhsActivity != null) {
            return xhsActivity;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mActivity");
        throw null;
    }

    public final MultiTypeAdapter getMultiTypeAdapter() {
        MultiTypeAdapter multiTypeAdapter = this.multiTypeAdapter;
        if (multiTypeAdapter != null) {
            return multiTypeAdapter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("multiTypeAdapter");
        throw null;
    }

    public final NoteSessionState getResultNoteModel() {
        NoteSessionState noteSessionState = this.resultNoteModel;
        if (noteSessionState != null) {
            return noteSessionState;
        }
        Intrinsics.throwUninitializedPropertyAccessException("resultNoteModel");
        throw null;
    }
}
