/*
 * Drives one note card in a search results grid, turning taps, long presses and like taps into
 * (note, payload) pairs on itemClickSubject, where the payload's "note_click_pos" key names what
 * was hit. The constructor builds the SearchNoteCard and the touch path. The touch listener resets
 * likeTriggered on each press and feeds the gesture detector, whose single-tap handler toggles the
 * like when the tap lands near the like icon or count. bind must run before those handlers act on
 * a note, because toggleLike and the long press read noteData, which only bind sets; the four
 * partial binders leave it unchanged.
 */
package com.lorvodex.lanbevio.search.result.notes.item.note;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.lorvodex.lanbevio.R;
import com.lorvodex.lanbevio.entities.SearchNoteItem;
import com.lorvodex.redview.LiveAvatarView;

import java.util.LinkedHashMap;
import java.util.Map;

import app.core.utils.view.ViewClickObservable;
import lib.core.utils.screen.ScreenUtils;
import lib.common.framework.page.reuse.PageContract;
import search.result.feedback.NoteFeedbackCard;
import search.helpers.GoodsTrackHelper;
import search.helpers.SearchUtils;
import lanbevio.filter.widget.SearchNoteCard;
import app.core.theme.DarkModeUtils;
import widgets.like.LikeAnimator;
import widgets.like.LikeAnimationMode;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;

public final class ResultNoteItemViewHolder extends RecyclerView.ViewHolder {

    /**
     * Single outlet for every event from this holder; as a PublishSubject it delivers only to
     * current subscribers.
     */
    public Subject<Pair<SearchNoteItem, Map<String, Object>>> itemClickSubject;
    public SearchNoteCard itemLayout;
    public SearchNoteItem noteData;
    public final GestureDetector gestureDetector;
    /**
     * Set to true once toggleLike runs and cleared on the next ACTION_DOWN; while it is true a
     * long press emits nothing.
     */
    public boolean likeTriggered;

    public final Subject<Pair<SearchNoteItem, Map<String, Object>>> getItemClickSubject() {
        return this.itemClickSubject;
    }

    public ResultNoteItemViewHolder(final View itemView) {
        super(itemView);
        PublishSubject<Pair<SearchNoteItem, Map<String, Object>>> subject = PublishSubject.create();
        this.itemClickSubject = subject;
        // Takes half of the screen width left after a 15 dp gutter, using integer division: a 1080
        // px screen at density 3 gives (1080 - 45) / 2 = 517 px.
        int noteContainerWidth = (ScreenUtils.getScreenWidth() - (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15f, Resources.getSystem().getDisplayMetrics())) / 2;
        this.itemLayout = new SearchNoteCard((ViewGroup)itemView, noteContainerWidth, 0, 0, 0, 28, null);
        itemView.setOnTouchListener(new View.OnTouchListener() {
            public final boolean onTouch(View view, MotionEvent event) {
                // Action 0 is ACTION_DOWN, so the flag is reset at the start of each gesture.
                // gestureDetector is assigned after this listener, but it is only read once a
                // touch arrives.
                if (event.getAction() == 0) {
                    ResultNoteItemViewHolder.access$setLikeTriggered$p(ResultNoteItemViewHolder.this, false);
                }

                // The detector returns true on release only when onSingleTapUp handled a like tap,
                // and the view's own onTouchEvent is then skipped for that release, so the same
                // tap does not also fire the card's click.
                return ResultNoteItemViewHolder.access$getGestureDetector$p(ResultNoteItemViewHolder.this).onTouchEvent(event);
            }
        });
        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public final boolean onLongClick(View view) {
                // Skipped after a like toggle in the current gesture; returning false then leaves
                // the press unconsumed.
                if (!ResultNoteItemViewHolder.access$isLikeTriggered$p(ResultNoteItemViewHolder.this)) {
                    Observer<Pair<SearchNoteItem, Map<String, Object>>> eventObserver = ResultNoteItemViewHolder.this.getItemClickSubject();
                    SearchNoteItem noteItem = ResultNoteItemViewHolder.access$getNoteData$p(ResultNoteItemViewHolder.this);
                    Map<String, Object> eventPayload = new LinkedHashMap<>();
                    eventPayload.put("note_click_pos", "note_click_pos_feedback");
                    // The feedback card gets the item view, its anchorView image, the note and the
                    // current adapter position; the note is noteData, which is null if bind has
                    // not run.
                    eventPayload.put("note_click_feedback_item", new NoteFeedbackCard(itemView, (ImageView)itemView.findViewById(R.id.anchorView), ResultNoteItemViewHolder.access$getNoteData$p(ResultNoteItemViewHolder.this), false, ResultNoteItemViewHolder.this.getAdapterPosition(), null, 32, null));
                    eventObserver.onNext(TuplesKt.to(noteItem, eventPayload));
                    return true;
                } else {
                    return false;
                }

            }
        });
        this.gestureDetector = new GestureDetector(itemView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            public boolean onSingleTapUp(MotionEvent e) {
                if (e == null) {
                    return false;
                } else {
                    LottieAnimationView likeIcon = (LottieAnimationView)itemView.findViewById(R.id.mResultNoteIvLike);
                    Rect likeIconRect = new Rect();
                    TextView likeCount = (TextView)itemView.findViewById(R.id.mResultNoteTvLikeNumber);
                    Rect likeCountRect = new Rect();
                    likeIcon.getGlobalVisibleRect(likeIconRect);
                    likeCount.getGlobalVisibleRect(likeCountRect);
                    // Enlarge the tap area around the like icon and the like count
                    int expand = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, Resources.getSystem().getDisplayMetrics());
                    // The icon area grows by 10 dp upward, leftward and downward only, and the
                    // count area upward and downward only. At density 3, an icon at
                    // (900,1500)-(960,1560) accepts taps from (870,1470) to (960,1590).
                    likeIconRect.top -= expand;
                    likeIconRect.left -= expand;
                    likeIconRect.bottom += expand;
                    likeCountRect.top -= expand;
                    likeCountRect.bottom += expand;
                    // Raw event coordinates are compared against the global visible rects, not
                    // against view-local ones.
                    int x = (int)e.getRawX();
                    int y = (int)e.getRawY();
                    // Any other tap returns false, so the touch goes on to the view and the normal
                    // item click can fire.
                    if (likeIconRect.contains(x, y) || likeCountRect.contains(x, y)) {
                        ResultNoteItemViewHolder.access$toggleLike(ResultNoteItemViewHolder.this);
                        return true;
                    } else {
                        return false;
                    }
                }
            }
        });
    }

    /**
     * Each of these four binders refreshes one part of the card through SearchNoteCard, without
     * touching noteData or the click wiring.
     */
    public final void bindMeta(SearchNoteItem item) {
        this.itemLayout.bindTitle(item);
    }

    public final void bindStatus(SearchNoteItem item) {
        this.itemLayout.bindImage(item);
    }

    public final void bindActions(SearchNoteItem item) {
        this.itemLayout.bindLike(item);
    }

    public final void bindAuthor(SearchNoteItem item) {
        this.itemLayout.bindAuthor(item.getUser());
    }

    public final void toggleLike() {
        // The flag is set before the null check, so even with no bound note the long press in this
        // gesture is ignored.
        this.likeTriggered = true;
        SearchNoteItem data = this.noteData;
        if (data != null) {
            // The count follows the new state: liking a note that shows 99 makes it 100, and a
            // second toggle brings it back to 99.
            data.setLike(!data.isLike());
            int likeNumber;
            if (data.isLike()) {
                likeNumber = this.noteData.getLikeNumber() + 1;
            } else {
                likeNumber = this.noteData.getLikeNumber() - 1;
            }

            data.setLikeNumber(likeNumber);
            LikeAnimator animator = LikeAnimator.getInstance();
            Context context = this.itemView.getContext();
            LottieAnimationView likeView = (LottieAnimationView)this.itemView.findViewById(R.id.mResultNoteIvLike);
            LikeAnimationMode style;
            // The animation style follows the dark-mode setting of the item view's context.
            if (DarkModeUtils.isDarkMode(this.itemView.getContext())) {
                style = LikeAnimationMode.DARK;
            } else {
                style = LikeAnimationMode.LIGHT;
            }

            animator.play(context, likeView, style);
            TextView likeNumberView = (TextView)this.itemView.findViewById(R.id.mResultNoteTvLikeNumber);
            // The shown count is rebuilt from the updated number through
            // SearchUtils.formatCountString, rather than by editing the old text.
            likeNumberView.setText((CharSequence)SearchUtils.INSTANCE.formatCountString(String.valueOf(this.noteData.getLikeNumber())));
            Observer<Pair<SearchNoteItem, Map<String, Object>>> observer = this.itemClickSubject;
            Map<String, Object> eventPayload = new LinkedHashMap<>();
            eventPayload.put("note_click_pos", "note_click_pos_like");
            // The adapter position is read at tap time, so it reflects any moves since bind.
            eventPayload.put("note_click_item_position", this.getAdapterPosition());
            observer.onNext(TuplesKt.to(this.noteData, eventPayload));
        }

    }

    /**
     * Stores the note for the touch handlers, binds the whole card, then adds fresh subscriptions
     * for item and author clicks. When pageContract is null, view reuse is not reported.
     */
    public final void bind(final SearchNoteItem item, final PageContract pageContract) {
        this.noteData = item;
        this.itemLayout.bindNoteAlt(item);
        // doOnNext runs before map, so the note id is recorded and the title, author name and like
        // count are greyed before the click event goes out.
        Observable<Pair<SearchNoteItem, Map<String, Object>>> itemClicks = ViewClickObservable.clicks(this.itemView, 500L).doOnNext(new Consumer<Unit>() {
            @Override
            public final void accept(Unit it) {
                GoodsTrackHelper.INSTANCE.addNoteId(item.getId());
                GoodsTrackHelper.INSTANCE.setGrayTextColor((TextView)ResultNoteItemViewHolder.this.itemView.findViewById(R.id.noteTitle),
                        (TextView)ResultNoteItemViewHolder.this.itemView.findViewById(R.id.authorName),
                        (TextView)ResultNoteItemViewHolder.this.itemView.findViewById(R.id.mResultNoteTvLikeNumber));
            }
        }).map(new Function<Unit, Pair<SearchNoteItem, Map<String, Object>>>() {
            @Override
            public final Pair<SearchNoteItem, Map<String, Object>> apply(Unit it) {
                Map<String, Object> eventPayload = new LinkedHashMap<>();
                eventPayload.put("note_click_pos", "note_click_pos_item");
                // The position is read on each click, not captured at bind.
                eventPayload.put("note_click_item_position", ResultNoteItemViewHolder.this.getAdapterPosition());
                return TuplesKt.to(item, eventPayload);
            }
        });
        Subject<Pair<SearchNoteItem, Map<String, Object>>> subject = this.itemClickSubject;
        itemClicks.subscribe(subject);
        LiveAvatarView liveAvatar = (LiveAvatarView)this.itemView.findViewById(R.id.liveAuthorAvatar);
        Observable<Unit> avatarClicks;
        // The avatar view may be absent from this layout, so avatarClicks can be empty.
        if (liveAvatar != null) {
            avatarClicks = ViewClickObservable.clicks(liveAvatar, 500L);
        } else {
            avatarClicks = Observable.empty();
        }

        TextView authorName = (TextView)this.itemView.findViewById(R.id.authorName);
        // Avatar and author-name clicks share one stream; NoteClickPosMapper picks the live or
        // item tag at click time, and the payload pairs that tag with the adapter position.
        Observable.merge(avatarClicks, ViewClickObservable.clicks(authorName, 500L)).map(new NoteClickPosMapper(item)).map(new Function<String, Pair<SearchNoteItem, Map<String, Object>>>() {
            @Override
            public final Pair<SearchNoteItem, Map<String, Object>> apply(String it) {
                return TuplesKt.to(item, MapsKt.mutableMapOf(new Pair[]{TuplesKt.to("note_click_pos", it), TuplesKt.to("note_click_item_position", ResultNoteItemViewHolder.this.getAdapterPosition())}));
            }
        }).subscribe(this.itemClickSubject);
        View itemViewGroup = this.itemView;
        if (!(itemViewGroup instanceof ViewGroup)) {
            itemViewGroup = null;
        }

        ViewGroup group = (ViewGroup)itemViewGroup;
        // Reuse is reported, keyed by the note id, only when the item view is a ViewGroup and a
        // page contract was given.
        if (group != null && pageContract != null) {
            pageContract.handleViewReuse(group, item.getId());
        }

    }

    /**
     * Static bridges that let the anonymous listeners in the constructor read and write this
     * holder's fields and call toggleLike.
     */
    public static final GestureDetector access$getGestureDetector$p(ResultNoteItemViewHolder holder) {
        return holder.gestureDetector;
    }

    public static final void access$setLikeTriggered$p(ResultNoteItemViewHolder holder, boolean likeTriggered) {
        holder.likeTriggered = likeTriggered;
    }

    public static final SearchNoteItem access$getNoteData$p(ResultNoteItemViewHolder holder) {
        return holder.noteData;
    }

    public static final boolean access$isLikeTriggered$p(ResultNoteItemViewHolder holder) {
        return holder.likeTriggered;
    }

    public static final void access$toggleLike(ResultNoteItemViewHolder holder) {
        holder.toggleLike();
    }
}
