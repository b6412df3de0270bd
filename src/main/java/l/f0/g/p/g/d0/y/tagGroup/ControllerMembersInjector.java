/*
 * Writes the tag-click subject into a TagGroupController field through a static helper.
 * TagGroupComponentImpl.injectController calls it right after it injects the presenter.
 */
package l.f0.g.p.g.d0.y.tagGroup;

import com.lorvodex.lanbevio.search.result.entities.ResultNoteFilterTag;
import com.lorvodex.lanbevio.search.result.entities.ResultNoteFilterTagGroup;

import dagger.MembersInjector;

import io.reactivex.subjects.Subject;

import kotlin.Pair;

public final class ControllerMembersInjector implements MembersInjector<TagGroupController> {
    /**
     * This is a plain field assignment with no null check. The only shown caller already rejects a
     * null subject with Preconditions.checkNotNull before it passes the subject in.
     */
    public static void injectTagClickSubject(TagGroupController tagGroupController, Subject<Pair<ResultNoteFilterTagGroup, ResultNoteFilterTag>> eventSubject) {
        tagGroupController.tagClickSubject = eventSubject;
    }

    // The component injects through the static setter above.
    @Override
    public void injectMembers(TagGroupController tagGroupController) {
        throw new UnsupportedOperationException();
    }
}
