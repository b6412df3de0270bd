/*
 * Drives the two-column note result list. It sets up the RecyclerView, shows a back-to-top button,
 * a loading animation and a feedback bubble, and exposes view events as Rx streams for a caller to
 * subscribe to. Scroll position is the shared input: getFirstVisiblePosition feeds both
 * updateBackTop and showFeedbackBubble, each compared against its own threshold. The feedback
 * bubble also depends on feedbackInfo, which a caller has to set, and on bubbleDismissed, which is
 * set once the bubble's block runs and stays set. initView installs the staggered layout manager
 * and adapter; before that, position lookups return 0 and getFilterTagRect returns its not-found
 * rect.
 */
package search.result.note;

import android.content.res.Resources;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.airbnb.lottie.LottieAnimationView;
import com.lorvodex.lanbevio.R;
import com.lorvodex.lanbevio.search.result.entities.ResultNoteFilterTagGroupWrapper;
import com.lorvodex.lanbevio.search.result.notes.item.SearchNoteCardDecoration;
import com.lorvodex.lanbevio.search.result.notes.page.SearchResultNoteView;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import java.util.Iterator;

import framework.base.BasePresenter;
import search.result.feedback.FeedbackUserInfo;
import lib.core.utils.screen.ScreenUtils;
import app.core.utils.view.ViewClickObservable;
import app.core.utils.view.ViewUtils;
import app.core.widgets.recycler.LoadMoreHelper;

import io.reactivex.Observable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import com.jakewharton.rxbinding3.recyclerview.RecyclerViewScrollEvent;
import com.jakewharton.rxbinding3.recyclerview.RxRecyclerView;
import com.jakewharton.rxbinding3.view.RxView;
import io.reactivex.subjects.BehaviorSubject;

public final class NoteListPresenter extends BasePresenter<SearchResultNoteView> {
    public static final String FEEDBACK_BUBBLE_TAG = "search_feedback_bubble";
    public static final Companion Companion = new Companion();
    /**
     * Set when the bubble's block runs and never reset here, which keeps shouldShowFeedback false
     * afterwards.
     */
    public boolean bubbleDismissed;
    /**
     * Null until setFeedbackInfo is called; while it is null, shouldShowFeedback returns false.
     */
    public FeedbackUserInfo feedbackInfo;
    /**
     * Both thresholds are compared with a strict greater-than, so the button needs position 11 or
     * more and the bubble position 31 or more.
     */
    public final int backTopThreshold = 10;
    public final int bubbleThreshold = 30;

    /** The application context (the feedback bubble's store is read and written with it). */
    public static android.content.Context appContext() {
        return com.lorvodex.utils.XYUtilsCenter.getApp();
    }

    public NoteListPresenter(SearchResultNoteView view) {
        super(view);
    }

    public final Observable<Unit> attachObservable() {
        return RxView.attaches(getView());
    }

    public final Observable<Unit> backTopClicks() {
        return ViewClickObservable.throttleClicks$default((ImageView) getView().findCachedView(R.id.backTop), 0L, 1, null);
    }

    public final Observable<Unit> feedBackClicks() {
        return ViewClickObservable.throttleClicks$default((ImageView) getView().findCachedView(R.id.feedBack), 0L, 1, null);
    }

    public final FeedbackUserInfo getFeedbackInfo() {
        return this.feedbackInfo;
    }

    // Last visible position of the first span
    public final int getFirstVisiblePosition() {
        RecyclerView recyclerView = getRecyclerView();
        if (recyclerView != null) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager != null) {
                // The array has two slots, one per span of the two-column grid. If the layout
                // manager is not staggered, the array stays zero and the method returns 0.
                int[] positions = new int[2];
                if (layoutManager instanceof StaggeredGridLayoutManager) {
                    ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(positions);
                }
                return positions[0];
            }
        }
        return 0;
    }

    public final Rect getFilterTagRect() {
        // All four edges at Integer.MIN_VALUE mark the not-found result, and every early return
        // hands back this untouched rect.
        Rect rect = new Rect(Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE);
        RecyclerView recyclerView = (RecyclerView) getView().findCachedView(R.id.mSearchResultListContentTRv);
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        MultiTypeAdapter multiTypeAdapter = adapter instanceof MultiTypeAdapter ? (MultiTypeAdapter) adapter : null;
        if (multiTypeAdapter == null) {
            return rect;
        }
        // Position of the filter tag group among the adapter items
        Iterator it = multiTypeAdapter.getItems().iterator();
        // The loop leaves i at the index of the first wrapper, or at -1 when there is none; for
        // example, items [note, note, wrapper] give 2.
        int i = 0;
        while (true) {
            if (!it.hasNext()) {
                i = -1;
                break;
            } else if (it.next() instanceof ResultNoteFilterTagGroupWrapper) {
                break;
            } else {
                i++;
            }
        }
        int itemCount = multiTypeAdapter.getItemCount();
        if (i < 0) {
            return rect;
        }
        // When the index is not below getItemCount, the rect is returned untouched.
        if (itemCount > i) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            StaggeredGridLayoutManager staggeredManager = layoutManager instanceof StaggeredGridLayoutManager
                    ? (StaggeredGridLayoutManager) layoutManager : null;
            if (staggeredManager != null) {
                int[] firstPositions = new int[2];
                staggeredManager.findFirstVisibleItemPositions(firstPositions);
                int[] lastPositions = new int[2];
                staggeredManager.findLastVisibleItemPositions(lastPositions);
                // The item has to be visible in one of the two spans
                if (!(firstPositions[0] <= i && lastPositions[0] >= i)) {
                    if (!(firstPositions[1] <= i && lastPositions[1] >= i)) {
                        return rect;
                    }
                }
                // getChildAt counts attached children, so the child index is the adapter index
                // minus span 0's first visible position; for example, first visible [4, 5] and i =
                // 6 give child 2. getHitRect then fills rect with that child's bounds in its
                // parent's coordinates.
                View childAt = staggeredManager.getChildAt(i - firstPositions[0]);
                if (childAt != null) {
                    childAt.getHitRect(rect);
                }
            } else {
                return rect;
            }
        }
        return rect;
    }

    public final RecyclerView getRecyclerView() {
        // Unlike the other lookups this uses findViewById, so it can yield null, which
        // getFirstVisiblePosition and scrollToPosition both handle.
        return (RecyclerView) getView().findViewById(R.id.mSearchResultListContentTRv);
    }

    public final Observable<Unit> loadMore(Function0<Boolean> loadFinish) {
        RecyclerView recyclerView = (RecyclerView) getView().findCachedView(R.id.mSearchResultListContentTRv);
        return LoadMoreHelper.loadMore$default(recyclerView, 0, loadFinish, 1, null);
    }

    public final Observable<Unit> scrollEvents() {
        // Emits each time the result view is detached from its window.
        return RxView.detaches(getView());
    }

    public final BehaviorSubject<Boolean> getVisibilitySubject() {
        return getView().getVisibleSubject();
    }

    public final void initView(MultiTypeAdapter multiTypeAdapter) {
        // The grid has two spans in vertical orientation (1 is
        // StaggeredGridLayoutManager.VERTICAL), and overscroll mode 2 is OVER_SCROLL_NEVER.
        View findCachedView = getView().findCachedView(R.id.mSearchResultListContentTRv);
        ((RecyclerView) findCachedView).setLayoutManager(new StaggeredGridLayoutManager(2, 1));
        ((RecyclerView) findCachedView).addItemDecoration(new SearchNoteCardDecoration());
        ((RecyclerView) findCachedView).setOverScrollMode(2);
        ((RecyclerView) findCachedView).setAdapter(multiTypeAdapter);
        // The throttled back-top clicks are tied to this presenter as provider, and each click
        // jumps to position 0 without animation.
        ViewClickObservable.subscribeWithProvider(
                ViewClickObservable.throttleClicks$default((ImageView) getView().findCachedView(R.id.backTop), 0L, 1, null),
                this, it -> {
                    scrollToPosition(0);
                    return Unit.INSTANCE;
                });
        View findCachedView2 = getView().findCachedView(R.id.feedbackBubble);
        TextView textView = (TextView) findCachedView2.findViewById(R.id.feedbackPopupTv);
        // The tip text is set only if the bubble layout contains feedbackPopupTv.
        if (textView != null) {
            textView.setText(textView.getResources().getString(R.string.lanbevio_note_feedback_tip));
        }
    }

    public final boolean isResultVisible() {
        return getView().isVisible();
    }

    public final boolean isViewShown() {
        return getView().isShown();
    }

    public final void layoutBubble(int i) {
        // Every offset is converted from dp to pixels with the system display metrics; unit 1 is
        // TypedValue.COMPLEX_UNIT_DIP.
        Resources resources = Resources.getSystem();
        float containerHeight = TypedValue.applyDimension(1, 77.0f, resources.getDisplayMetrics());
        LinearLayout linearLayout = (LinearLayout) getView().findCachedView(R.id.mBottomWidgetsContainer);
        float bottom = (float) getView().getBottom();
        // The widget container's top is placed 15dp plus its 77dp height above the view's bottom,
        // then raised a further i pixels. At density 2, with bottom 2000 and i = 0, that gives
        // 2000 − 30 − 154 = 1816.
        linearLayout.setY(((bottom - TypedValue.applyDimension(1, 15.0f, resources.getDisplayMetrics())) - containerHeight) - ((float) i));
        View findCachedView = getView().findCachedView(R.id.feedbackBubble);
        View findCachedView2 = getView().findCachedView(R.id.mBottomWidgetsContainer);
        float y = findCachedView2.getY();
        Resources resources2 = Resources.getSystem();
        float bubbleHeight = (float) ((int) TypedValue.applyDimension(1, 36.0f, resources2.getDisplayMetrics()));
        Resources resources3 = Resources.getSystem();
        // The bubble is placed 36dp plus a 7dp gap above the container's new Y, which is read back
        // from the view. Continuing the example, 1816 − 72 − 14 = 1730. These two dp values are
        // truncated to int, unlike the two above.
        findCachedView.setY((y - bubbleHeight) - ((float) ((int) TypedValue.applyDimension(1, 7.0f, resources3.getDisplayMetrics()))));
    }

    public final Observable<RecyclerViewScrollEvent> recyclerViewScrollEvents() {
        RecyclerView recyclerView = (RecyclerView) getView().findCachedView(R.id.mSearchResultListContentTRv);
        return RxRecyclerView.scrollEvents(recyclerView);
    }

    public final Unit scrollToPosition(int position) {
        RecyclerView recyclerView = getRecyclerView();
        if (recyclerView != null) {
            recyclerView.scrollToPosition(position);
            return Unit.INSTANCE;
        }
        // A null return, rather than Unit, signals that the list view was not found.
        return null;
    }

    public final void setFeedbackInfo(FeedbackUserInfo feedbackUserInfo) {
        this.feedbackInfo = feedbackUserInfo;
    }

    public final void showFeedbackBubble(final Function1<? super FeedbackUserInfo, Unit> showCallback) {
        final View findCachedView = getView().findCachedView(R.id.feedbackBubble);
        // The condition requires both shouldShowFeedback and a scroll position above
        // bubbleThreshold.
        ViewUtils.showIf(findCachedView, shouldShowFeedback() && getFirstVisiblePosition() > this.bubbleThreshold, bubbleView -> {
            // Setting this first makes shouldShowFeedback false from now on, so later calls to
            // this method find the condition false.
            this.bubbleDismissed = true;
            FeedbackUserInfo info = getFeedbackInfo();
            if (info != null) {
                // The callback is skipped when no feedback info is set.
                showCallback.invoke(info);
            }
            // Hide the bubble again after five seconds
            ScreenUtils.postDelayed(() -> ViewUtils.hide(getView().findCachedView(R.id.feedbackBubble)), 5000L);
            return Unit.INSTANCE;
        });
    }

    // Shown when never shown before, or shown fewer than three times and last more than three days ago
    public final boolean shouldShowFeedback() {
        FeedbackUserInfo feedbackUserInfo = this.feedbackInfo;
        if (feedbackUserInfo != null) {
            if (!this.bubbleDismissed) {
                // 259200000 ms is 3 × 24 × 60 × 60 × 1000. A count of 0 shows the bubble whatever
                // the date. For example, a count of 2 with the last showing four days ago shows
                // it, while a count of 3 never does.
                if (feedbackUserInfo.getCount() == 0 || (feedbackUserInfo.getCount() < 3 && System.currentTimeMillis() - feedbackUserInfo.getDateTime() > ((long) 259200000))) {
                    return true;
                }
            }
        }
        return false;
    }

    public final void showLoading(boolean show) {
        ViewUtils.showIf$default((LottieAnimationView) getView().findCachedView(R.id.loadingView), show, null, 2, null);
    }

    public final void updateBackTop() {
        // The button is re-evaluated on every call against backTopThreshold; for example, position
        // 11 passes the check and position 10 does not.
        ViewUtils.showIf$default((ImageView) getView().findCachedView(R.id.backTop), getFirstVisiblePosition() > this.backTopThreshold, null, 2, null);
    }

    /**
     * Exposes the bubble tag through the shared Companion instance as well as the static constant.
     */
    public static final class Companion {
        public Companion() {
        }

        public final String getFeedbackBubbleTag() {
            return FEEDBACK_BUBBLE_TAG;
        }
    }
}
