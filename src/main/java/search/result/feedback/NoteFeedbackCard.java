/*
 * Immutable carrier for one card's feedback request, built from the card's views, item, ad flag
 * and position and read back through getters. The subject is the channel through which the chosen
 * DislikeTarget goes back to the card's owner, paired with pos.
 */
package search.result.feedback;

import android.view.View;

import feedback.model.DislikeTarget;
import io.reactivex.subjects.PublishSubject;
import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A result card's feedback request (long press): the card view, the anchor the feedback menu
 * opens at, the card's item (a note, an ad, a user), whether it is an ad, its adapter position,
 * and the subject that receives the reader's choice as (position, target).
 */
public final class NoteFeedbackCard {
    private final View itemView;
    private final View anchorView;
    /**
     * Typed Object, so a reader must check whether it holds a note, an ad or a user before using
     * it.
     */
    private final Object note;
    private final boolean isAd;
    /**
     * The adapter position as it was when this request was built.
     */
    private final int pos;
    /**
     * Null when the request was built through the mask constructor with bit 32 set.
     */
    private final PublishSubject<Pair<Integer, DislikeTarget>> feedbackSubject;

    public NoteFeedbackCard(View itemView, View anchorView, Object note, boolean isAd, int pos,
            PublishSubject<Pair<Integer, DislikeTarget>> feedbackSubject) {
        this.itemView = itemView;
        this.anchorView = anchorView;
        this.note = note;
        this.isAd = isAd;
        this.pos = pos;
        this.feedbackSubject = feedbackSubject;
    }

    /** The Kotlin default-argument call as Java callers write it: bit 32 leaves the subject unset. */
    public NoteFeedbackCard(View itemView, View anchorView, Object note, boolean isAd, int pos,
            PublishSubject<Pair<Integer, DislikeTarget>> feedbackSubject, int mask, DefaultConstructorMarker marker) {
        // Bit 32 is the sixth parameter's flag: when it is set, feedbackSubject becomes null.
        // Other bits change nothing, so mask 0 keeps every argument and mask 33 still drops only
        // the subject.
        this(itemView, anchorView, note, isAd, pos, (mask & 32) != 0 ? null : feedbackSubject);
    }

    public View getItemView() {
        return itemView;
    }

    public View getAnchorView() {
        return anchorView;
    }

    public Object getNote() {
        return note;
    }

    public boolean isAd() {
        return isAd;
    }

    public int getPos() {
        return pos;
    }

    public PublishSubject<Pair<Integer, DislikeTarget>> getFeedbackSubject() {
        return feedbackSubject;
    }
}
