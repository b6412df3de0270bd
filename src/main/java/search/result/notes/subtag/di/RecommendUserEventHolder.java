/*
 * Exposes three event streams of the wrapped recommended-user adapter: user clicks paired with a
 * string, anchor interactions as UserInteractInfo, and note clicks paired with a string. Each
 * getter reads the subject from the binder on every call.
 */
package search.result.notes.subtag.di;

import com.lorvodex.lanbevio.entities.SearchNoteItem;

import lanbevio.search.model.SearchUser;

import framework.base.BasePresenter;

import io.reactivex.subjects.Subject;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class RecommendUserEventHolder extends BasePresenter<RecommendUserAdapter> {

    public RecommendUserEventHolder(RecommendUserAdapter binder) {
        super(binder);
        // The base constructor receives the binder before this null check runs.
        Intrinsics.checkParameterIsNotNull(binder, "binder");
    }

    public final Subject<Pair<String, SearchUser>> getUserEvents() {
        return ((RecommendUserAdapter) this.getBinder()).getUserClickSubject();
    }

    public final Subject<UserInteractInfo> getInteractEvents() {
        return ((RecommendUserAdapter) this.getBinder()).getAnchorClickSubject();
    }

    public final Subject<Pair<String, SearchNoteItem>> getNoteEvents() {
        return ((RecommendUserAdapter) this.getBinder()).getNoteClickSubject();
    }

}
