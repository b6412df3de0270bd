/*
 * Drives the sub-tag filter view. It lays sub-tags out in a four-column grid, shows and dismisses
 * a popup that holds the view, and exposes the view's attach, detach and root-click events as Rx
 * streams. Sub-tag actions flow from subTagBinder into actionSubject once bindActions runs, and
 * dismissing the popup pushes a reset action into that same subject. createPopup must run before
 * showPopup or dismiss, because both do nothing while popupWindow is null.
 */
package app.search.result.subtag;

import android.os.Build;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvodex.lanbevio.R;
import com.lorvodex.lanbevio.search.result.entities.ResultNoteFilterSubTag;
import com.lorvodex.lanbevio.search.result.notes.sticker.tag.ResultNoteSubTagActionInfo;
import com.lorvodex.lanbevio.search.result.notes.sticker.tag.ResultNoteSubTagView;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import framework.base.BasePresenter;
import app.core.utils.view.ViewClickObservable;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import com.jakewharton.rxbinding3.view.RxView;

public final class ResultNoteSubTagPresenter extends BasePresenter<ResultNoteSubTagView> {

    /**
     * Null until createPopup builds it; showPopup and dismiss check for null and skip silently.
     */
    public PopupWindow popupWindow;
    /**
     * A PublishSubject, so a subscriber only receives actions emitted after it subscribes; earlier
     * actions are not replayed.
     */
    public Subject<ResultNoteSubTagActionInfo> actionSubject = PublishSubject.create();

    public SubTagBinder subTagBinder = new SubTagBinder();

    public ResultNoteSubTagPresenter(ResultNoteSubTagView view) {
        super(view);
    }

    /**
     * Registers subTagBinder for ResultNoteFilterSubTag items and lays them out four per row, top
     * to bottom; eight tags therefore fill two rows.
     */
    public final RecyclerView initRecyclerView(MultiTypeAdapter adapter) {
        Intrinsics.checkParameterIsNotNull(adapter, "adapter");

        RecyclerView recyclerView = (RecyclerView) getView().findCachedView(R.id.rv_secondary_tag);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "this");
        recyclerView.setAdapter((RecyclerView.Adapter) adapter);
        adapter.register(ResultNoteFilterSubTag.class, subTagBinder);
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 4, RecyclerView.VERTICAL, false));
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "rv_secondary_tag.apply {\u2026ERTICAL, false)\n        }");

        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "with(view) {\n        rv_\u2026L, false)\n        }\n    }");
        return recyclerView;
    }

    public final void showPopup(final View anchorView, final int anchorHeight) {
        Intrinsics.checkParameterIsNotNull(anchorView, "anchorView");
        // On API level 24 and above, the popup height is set to anchorHeight before it is shown;
        // on older levels it keeps the wrap-content height from createPopup. Both branches place
        // it directly below anchorView with no offset.
        if (Build.VERSION.SDK_INT >= 24) {
            PopupWindow popupWindow = this.popupWindow;
            if (popupWindow != null) {
                popupWindow.setHeight(anchorHeight);
            }
            PopupWindow popupWindow2 = this.popupWindow;
            if (popupWindow2 != null) {
                popupWindow2.showAsDropDown(anchorView, 0, 0);
            }
        } else {
            PopupWindow popupWindow3 = this.popupWindow;
            if (popupWindow3 != null) {
                popupWindow3.showAsDropDown(anchorView, 0, 0);
            }
        }
    }

    /**
     * This and detachObservable wrap RxView, emitting Unit each time the view is attached to or
     * detached from a window.
     */
    public final Observable<Unit> attachObservable() {
        return RxView.attaches(getView());
    }

    public final Observable<Unit> detachObservable() {
        return RxView.detaches(getView());
    }

    public final void dismiss() {
        PopupWindow popupWindow2 = this.popupWindow;
        if (popupWindow2 != null) {
            popupWindow2.dismiss();
        }
    }

    public final View getAnchorView() {
        return ((ResultNoteSubTagView) getView());
    }

    public final Subject<ResultNoteSubTagActionInfo> getActionSubject() {
        return this.actionSubject;
    }

    public final void createPopup() {
        // -1 and -2 are ViewGroup.LayoutParams.MATCH_PARENT and WRAP_CONTENT, so the popup spans
        // the full width and is as tall as its content; the final true makes it focusable.
        PopupWindow popupWindow2 = new PopupWindow(getView(), -1, -2, true);
        popupWindow2.setOutsideTouchable(true);
        // Dismissing the popup emits a reset action with an empty tag
        popupWindow2.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public final void onDismiss() {
                ResultNoteSubTagPresenter.this.getActionSubject()
                        .onNext(new ResultNoteSubTagActionInfo(SubTagActionType.RESET,
                        new ResultNoteFilterSubTag(null, null, false, 7, null)));
            }
        });
        // Stored only after the dismiss listener is set, so every popup this presenter shows
        // reports its dismissal.
        this.popupWindow = popupWindow2;
    }

    public final Observable<Unit> rootClicks() {
        return ViewClickObservable.clicks$default((ResultNoteSubTagView) ((ResultNoteSubTagView) this.getView())
                .findCachedView(R.id.layout_root), 0, 1, null);
    }

    /**
     * Unlike initRecyclerView, this looks the list up with findViewById rather than the cached
     * lookup; both target rv_secondary_tag.
     */
    public final RecyclerView getRecyclerView() {
        View viewFindViewById = ((ResultNoteSubTagView) getView()).findViewById(R.id.rv_secondary_tag);
        Intrinsics.checkExpressionValueIsNotNull(viewFindViewById, "view.findViewById(R.id.rv_secondary_tag)");
        return ((RecyclerView) viewFindViewById);
    }

    /**
     * Subscribes actionSubject to the binder's action stream. Each call adds another subscription,
     * so calling it twice delivers every action twice.
     */
    public final void bindActions() {
        this.subTagBinder.actions().subscribe(getActionSubject());
    }
}
