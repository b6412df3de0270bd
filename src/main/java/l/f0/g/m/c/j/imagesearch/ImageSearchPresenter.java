/*
 * Thin view-side wrapper over the search list binder. It passes on the binder's note-click and
 * like-click streams and its list adapter, which the controller subscribes to and updates.
 */
package l.f0.g.m.c.j.imagesearch;

import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import com.lorvodex.redview.multiadapter.ItemBinder;
import framework.base.BasePresenter;
import app.core.view.arch.list.binder.SearchBinder;
import app.core.view.arch.list.component.NoteCardContentItemComponents.ClickInfo;
import app.core.view.arch.list.component.NoteCardUserLikeItemComponent.LikeClickInfo;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

public final class ImageSearchPresenter extends BasePresenter<SearchBinder> {

    public final Observable<ClickInfo> noteClicks() {
        return ((SearchBinder) this.getBinder()).noteClicks();
    }

    public final Observable<LikeClickInfo> likeClicks() {
        return ((SearchBinder) this.getBinder()).likeClicks();
    }

    public final MultiTypeAdapter getAdapter() {
        // Looked up through the binder on every call rather than stored here.
        return ((SearchBinder) this.getBinder()).listAdapter();
    }

    public ImageSearchPresenter(SearchBinder binder) {
        super(binder);
        // super receives the binder before this null check runs, because Java requires the super
        // call first.
        Intrinsics.checkParameterIsNotNull(binder, "binder");
    }
}
