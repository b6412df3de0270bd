/*
 * Toggles the like on a note and sends the matching request. The flag on the bean is flipped
 * first, and that new value chooses between a like and a dislike request. The request subscription
 * goes into the presenter's disposables so it is disposed when the card detaches. The count,
 * bridge and view are all updated right away, without waiting for the request to complete.
 */
package ad.note.card;

import app.share.entities.FollowResult;
import app.share.like.LikeRequestBuilder;

import io.reactivex.functions.Consumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoteLikeAction extends Lambda<Unit> implements Function0<Unit> {
    public final EventReporter bean;
    public final NoteCardPresenterImpl presenter;

    public NoteLikeAction(EventReporter bean, NoteCardPresenterImpl presenter) {
        super(0);
        this.bean = bean;
        this.presenter = presenter;
    }

    public final void invokeAction() {
        EventReporter eventReporter = this.bean;
        // The flip must come before the branch below, which picks the request from the new state.
        eventReporter.setLiked(!eventReporter.isLiked());
        if (bean.isLiked()) {
            LikeRequestBuilder likeRequestBuilder = new LikeRequestBuilder();
            // A successful like sets the bridge's browsed flag to true, and errors are swallowed
            // by the ignore consumer.
            presenter.disposables.add(likeRequestBuilder.like(bean.getNoteId()).subscribe(new Consumer<FollowResult>() {
                @Override
                public final void accept(FollowResult followResult) {
                    presenter.bridge.setBrowsed(true);
                }
            }, ThrowableIgnoreConsumer.ignore));
        } else {
            LikeRequestBuilder likeRequestBuilder2 = new LikeRequestBuilder();
            presenter.disposables.add(likeRequestBuilder2.dislike(bean.getNoteId()).subscribe(new Consumer<FollowResult>() {
                @Override
                public final void accept(FollowResult followResult) {
                    presenter.bridge.setBrowsed(false);
                }
            }, ThrowableNoopConsumer.ignore));
        }
        EventReporter eventReporter2 = bean;
        // Example: an unliked note with 9 likes becomes liked with 10. An unlike at 0 gives -1,
        // which formatCount shows as empty.
        eventReporter2.setLikeCount(eventReporter2.isLiked() ? bean.getLikeCount() + 1 : bean.getLikeCount() - 1);
        presenter.bridge.setLiked(bean.isLiked());
        // The count is formatted by the presenter and shown with animation, unlike the plain set
        // done in render.
        presenter.view.setLikeState(bean.isLiked(), presenter.formatCount(bean.getLikeCount()), true);
    }

    @Override
    public Unit invoke() {
        invokeAction();
        return Unit.INSTANCE;
    }
}
