/*
 * Controller for the dialog where one category of a SkinModifyItem is picked. Its activity,
 * dialog, confirm callback and item are injected before onAttach. On attach it draws the item's
 * categories through the presenter, then binds three click streams. A category click makes that
 * category current, recomputes the selected flags and redraws. The use button sends the item to
 * the confirm callback and closes the dialog. Cancel only closes the dialog. The getters throw if
 * a field is read before injection has set it.
 */
package com.lorvodex.lanbevio.pages.secondary.skinDetect.history.dialog;

import android.os.Bundle;

import com.lorvodex.lanbevio.pages.secondary.skinDetect.history.entites.Category;
import com.lorvodex.lanbevio.pages.secondary.skinDetect.history.entites.SkinModifyItem;
import com.lorvodex.foundation.framework.v2.XhsActivity;

import com.lorvodex.foundation.framework.v2.BaseController;
import search.helpers.ErrorReporter;
import app.core.utils.view.ViewClickObservable;

import io.reactivex.Observer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SkinModifyItemController extends BaseController<SkinModifyItemPresenter, SkinModifyItemController, SkinModifyItemLinker> {
    /**
     * These four fields are public so the members injector can assign them directly. They stay
     * null until injection runs.
     */
    public XhsActivity activity;
    public Observer<SkinModifyItem> confirmCallback;
    public SkinModifyItemDialog dialog;
    public SkinModifyItem modifyItem;

    /**
     * modifyItem must already be injected. Otherwise, after super.onAttach, this throws
     * UninitializedPropertyAccessException and binds no click streams. The first redraw happens
     * before any subscription, so the categories are shown with their initial selected flags.
     */
    @Override
    public void onAttach(Bundle bundle) {
        super.onAttach(bundle);
        SkinModifyItemPresenter skinModifyItemPresenter = (SkinModifyItemPresenter) getPresenter();
        SkinModifyItem skinModifyItem = this.modifyItem;
        if (skinModifyItem != null) {
            skinModifyItemPresenter.refreshFlowLayoutUi(skinModifyItem);

            // Marks the clicked category as current and refreshes the selection state.
            final class CategoryClickAction extends Lambda implements Function1 {
                CategoryClickAction() {
                    super(1);
                }

                @Override
                public Object invoke(Object o) {
                    invoke((Category) o);
                    return Unit.INSTANCE;
                }

                public final void invoke(Category category) {
                    // The clicked category is required to be non-null.
                    Intrinsics.checkExpressionValueIsNotNull(category, "it");
                    // The item is changed in place. This same object is later sent by the use
                    // button, so the change carries through to the callback.
                    SkinModifyItemController.this.getModifyItem().setCurrent(category);
                    // The selected flag is recomputed for every category from a match on en, so
                    // any earlier selection is cleared. For example, with en values a, b, c and b
                    // clicked, the flags become false, true, false. Two categories with the same
                    // en would both become selected, and areEqual treats two null en values as
                    // equal.
                    for (Category category2 : SkinModifyItemController.this.getModifyItem().getMapping()) {
                        category2.setSelected(Intrinsics.areEqual(category2.getEn(), category.getEn()));
                    }
                    ((SkinModifyItemPresenter) SkinModifyItemController.this.getPresenter())
                            .refreshFlowLayoutUi(SkinModifyItemController.this.getModifyItem());
                }
            }
            // Category clicks come from the presenter's subject and are bound together with this
            // controller, the action above, and an error handler that forwards to ErrorReporter.
            ViewClickObservable.bind(((SkinModifyItemPresenter) getPresenter()).getCategoryClickSubject(), this,
                    new CategoryClickAction(), new CategoryClickErrorHandler(ErrorReporter.INSTANCE));

            // Hands the edited item back and closes the dialog.
            final class UseBtnClickAction extends Lambda implements Function1 {
                UseBtnClickAction() {
                    super(1);
                }

                @Override
                public Object invoke(Object o) {
                    invoke((Unit) o);
                    return Unit.INSTANCE;
                }

                public final void invoke(Unit unit) {
                    Intrinsics.checkParameterIsNotNull(unit, "it");
                    // The callback gets the item before the dialog is dismissed. It receives the
                    // same mutated instance, not a copy.
                    SkinModifyItemController.this.getConfirmCallback().onNext(SkinModifyItemController.this.getModifyItem());
                    SkinModifyItemController.this.getDialog().dismiss();
                }
            }
            ViewClickObservable.bind(((SkinModifyItemPresenter) getPresenter()).useBtnClicks(), this,
                    new UseBtnClickAction(), new UseBtnErrorHandler(ErrorReporter.INSTANCE));

            // Cancel only dismisses the dialog. Category clicks already made remain on the shared
            // modifyItem, but nothing is sent through confirmCallback.
            final class CancelClickAction extends Lambda implements Function1 {
                CancelClickAction() {
                    super(1);
                }

                @Override
                public Object invoke(Object o) {
                    invoke((Unit) o);
                    return Unit.INSTANCE;
                }

                public final void invoke(Unit unit) {
                    Intrinsics.checkParameterIsNotNull(unit, "it");
                    SkinModifyItemController.this.getDialog().dismiss();
                }
            }
            ViewClickObservable.bind(((SkinModifyItemPresenter) getPresenter()).cancelClicks(), this,
                    new CancelClickAction(), new CancelClickErrorHandler(ErrorReporter.INSTANCE));
            // This return is reached only when modifyItem was set, so the throw below runs only in
            // the uninitialized case.
            return;
        }
        // throwUninitializedPropertyAccessException always throws. The following throw null is
        // never reached and only ends the method for the compiler.
        Intrinsics.throwUninitializedPropertyAccessException("modifyItem");
        throw null;
    }

    /**
     * Each getter returns its field or throws UninitializedPropertyAccessException naming the
     * field, so a missed injection fails at the first read instead of passing null along.
     */
    public final XhsActivity getActivity() {
        XhsActivity xhsActivity = this.activity;
        if (xhsActivity != null) {
            return xhsActivity;
        }
        Intrinsics.throwUninitializedPropertyAccessException("activity");
        throw null;
    }

    public final Observer<SkinModifyItem> getConfirmCallback() {
        Observer<SkinModifyItem> confirmCallback = this.confirmCallback;
        if (confirmCallback != null) {
            return confirmCallback;
        }
        Intrinsics.throwUninitializedPropertyAccessException("confirmCallback");
        throw null;
    }

    public final SkinModifyItemDialog getDialog() {
        SkinModifyItemDialog skinModifyItemDialog = this.dialog;
        if (skinModifyItemDialog != null) {
            return skinModifyItemDialog;
        }
        Intrinsics.throwUninitializedPropertyAccessException("dialog");
        throw null;
    }

    public final SkinModifyItem getModifyItem() {
        SkinModifyItem skinModifyItem = this.modifyItem;
        if (skinModifyItem != null) {
            return skinModifyItem;
        }
        Intrinsics.throwUninitializedPropertyAccessException("modifyItem");
        throw null;
    }

    /**
     * Each setter rejects null. Direct field writes by the injector do not go through this check.
     */
    public final void setActivity(XhsActivity xhsActivity) {
        Intrinsics.checkParameterIsNotNull(xhsActivity, "<set-?>");
        this.activity = xhsActivity;
    }

    public final void setConfirmCallback(Observer<SkinModifyItem> confirmCallback) {
        Intrinsics.checkParameterIsNotNull(confirmCallback, "<set-?>");
        this.confirmCallback = confirmCallback;
    }

    public final void setDialog(SkinModifyItemDialog skinModifyItemDialog) {
        Intrinsics.checkParameterIsNotNull(skinModifyItemDialog, "<set-?>");
        this.dialog = skinModifyItemDialog;
    }

    public final void setModifyItem(SkinModifyItem skinModifyItem) {
        Intrinsics.checkParameterIsNotNull(skinModifyItem, "<set-?>");
        this.modifyItem = skinModifyItem;
    }
}
