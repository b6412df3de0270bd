package search.result.notes.subtag.di;

import com.lorvodex.lanbevio.entities.SearchNoteItem;

import app.modules.search.model.SearchUser;

import framework.base.BasePresenter;

import o.a.q0.f;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

/**
 * Gives access to the adapter's click streams.
 */
public final class RecommendUserEventHolder extends BasePresenter<RecommendUserAdapter> {

    public RecommendUserEventHolder(RecommendUserAdapter binder) {
        super(binder);
        Intrinsics.checkParameterIsNotNull(binder, "binder");
    }

    /**
     * Each getter fetches the stream from the binder on every call; nothing is cached here.
     */
    public final f<Pair<String, SearchUser>> getUserEvents() {
        return ((RecommendUserAdapter) this.getBinder()).getUserClickSubject();
    }

    /**
     * Emits the UserInteractInfo for an anchor click on a user.
     */
    public final f<UserInteractInfo> getInteractEvents() {
        return ((RecommendUserAdapter) this.getBinder()).getAnchorClickSubject();
    }

    public final f<Pair<String, SearchNoteItem>> getNoteEvents() {
        return ((RecommendUserAdapter) this.getBinder()).getNoteClickSubject();
    }

}
