/*
 * Presenter for a tag-group unit. Its only job is to expose its binder's merged tag-click subject,
 * so the controller reaches the clicks through the presenter rather than through the binder.
 */
package l.f0.g.p.g.d0.y.tagGroup;

import com.lorvodex.lanbevio.search.result.entities.ResultNoteFilterTag;
import com.lorvodex.lanbevio.search.result.entities.ResultNoteFilterTagGroup;

import framework.base.BasePresenter;

import io.reactivex.subjects.Subject;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class TagGroupPresenter extends BasePresenter<TagGroupBinder> {
    public TagGroupPresenter(TagGroupBinder tagGroupBinder) {
        super(tagGroupBinder);
        Intrinsics.checkParameterIsNotNull(tagGroupBinder, "binder");
    }

    public final Subject<Pair<ResultNoteFilterTagGroup, ResultNoteFilterTag>> tagClickSubject() {
        // Returns the binder's single subject, the same instance on every call. That subject is
        // fed by every holder the binder has created.
        return ((TagGroupBinder) getBinder()).getTagClickSubject();
    }
}
