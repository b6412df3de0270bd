package ad.note.card;

import ad.view.AdBinder;

/**
 * Binds a NoteCardView to an EventReporter bean and reports its like state.
 */
public interface NoteCardPresenter extends AdBinder<NoteCardView,EventReporter> {

    boolean isLiked();

    /** Whether the card shows its ad label. */
    boolean shouldShowLogo();

}
