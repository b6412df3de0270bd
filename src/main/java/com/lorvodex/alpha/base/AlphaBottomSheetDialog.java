/*
 * Bottom sheet dialog that only manages heights: a peek height handed to the sheet's
 * BottomSheetBehavior and a full height set on the dialog window. Heights set before onCreate are
 * only stored and are applied there; after that the setters apply them at once. onStart looks up
 * the sheet's behavior inside the window, caches it, and attaches SheetCallback. SheetCallback
 * dismisses the dialog when the sheet is dragged hidden, fades the window dim while the sheet
 * slides below collapsed, and passes every slide offset to slideCallback. The instance registers
 * with DebugHelper in onCreate and unregisters when detached from the window.
 */
package com.lorvodex.alpha.base;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lorvodex.alpha.R;

import app.core.theme.DebugHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 基础底部弹窗，只管理不同状态的高度，其他交给业务去处理
 */
public class AlphaBottomSheetDialog extends BottomSheetDialog {

    /**
     * Peek height in pixels for the behavior; a value of 0 or less is never applied.
     */
    public int contentPeekHeight;
    /**
     * Window height in pixels; a value of 0 or less leaves the window layout as it is.
     */
    public int contentHeight;
    /**
     * True once onCreate has run, which tells the setters whether a window exists to apply heights
     * to.
     */
    public boolean isOnCreate;
    /**
     * When true, dragging the sheet below its collapsed position fades the window dim.
     */
    public boolean hasBlackDim = true;

    /**
     * Null until onCreate, so every height update checks it first.
     */
    public Window dialogWindow;
    /**
     * Filled lazily by getBottomSheetBehavior and then reused.
     */
    public BottomSheetBehavior<?> bottomSheetBehavior;

    public Function1<? super Float, Unit> slideCallback;

    public AlphaBottomSheetDialog(Context context, int theme) {
        super(context, theme);
    }

    // 参数 mask 第 2 位为 1 时使用默认主题
    public AlphaBottomSheetDialog(Context context, int theme, int mask, DefaultConstructorMarker marker) {
        // Example: mask 2 selects AlphaBaseBottomSheetDialog whatever theme is passed, while mask
        // 0 keeps the given theme.
        this(context, (mask & 2) != 0 ? R.style.AlphaBaseBottomSheetDialog : theme);
    }

    public final BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new SheetCallback();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window must be stored before the two updates below, because both read dialogWindow
        // and do nothing while it is null.
        dialogWindow = getWindow();
        isOnCreate = true;
        updateContentPeekHeight();
        updateContentHeight();
        DebugHelper helper = DebugHelper.getInstance();
        if (helper != null) helper.register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        DebugHelper helper = DebugHelper.getInstance();
        if (helper != null) helper.unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        configBehavior();
    }

    /**
     * Finds the design_bottom_sheet view in the window and caches its behavior. It returns null
     * while the window is unset or the view is absent, and tries again on the next call.
     */
    public final BottomSheetBehavior<?> getBottomSheetBehavior() {
        if (bottomSheetBehavior != null) {
            return bottomSheetBehavior;
        }
        if (dialogWindow != null) {
            View bottomSheet = dialogWindow.findViewById(com.google.android.material.R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
                return bottomSheetBehavior;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    public final Function1<Float, Unit> getSlideCallback() {
        return (Function1<Float, Unit>) slideCallback;
    }

    public final Integer getBehaviorState() {
        BottomSheetBehavior<?> behavior = getBottomSheetBehavior();
        return behavior != null ? behavior.getState() : null;
    }

    public final void configBehavior() {
        // The getter call fills the cached field, which the inner check then reads.
        if (getBottomSheetBehavior() != null) {
            if (bottomSheetBehavior != null) bottomSheetBehavior.setBottomSheetCallback(bottomSheetCallback);
        }
    }

    public final void setSlideCallback(Function1<? super Float, Unit> slideCallback) {
        this.slideCallback = slideCallback;
    }

    private final class SheetCallback extends BottomSheetBehavior.BottomSheetCallback {
        public SheetCallback() {
        }

        public void onStateChanged(View bottomSheet, int newState) {
            Intrinsics.checkParameterIsNotNull(bottomSheet, "bottomSheet");
            // State 5 is STATE_HIDDEN. The dialog is dismissed, then the behavior is set back to
            // 4, STATE_COLLAPSED, so it is not left in the hidden state.
            if (newState == 5) {
                dismiss();
                BottomSheetBehavior<View> from = BottomSheetBehavior.from(bottomSheet);
                Intrinsics.checkExpressionValueIsNotNull(from, "BottomSheetBehavior.from(bottomSheet)");
                from.setState(4);
            }

        }

        public void onSlide(View bottomSheet, float slideOffset) {
            Intrinsics.checkParameterIsNotNull(bottomSheet, "bottomSheet");
            if (hasBlackDim) {
                // Offsets run from -1 (hidden) to 0 (collapsed), and the dim becomes (1 + offset)
                // * 0.5. For example, -0.5 gives 0.25 and 0 gives 0.5; positive offsets leave the
                // dim unchanged.
                if (slideOffset < 0) {
                    if (dialogWindow != null) {
                        dialogWindow.setDimAmount((1 + slideOffset) * 0.5f);
                    }
                }
            }

            // Called for every offset, whether or not the dim was changed above.
            Function1<Float, Unit> slideCallback = getSlideCallback();
            if (slideCallback != null) {
                slideCallback.invoke(slideOffset);
            }
        }
    }

    public final void updateContentPeekHeight() {
        if (contentPeekHeight > 0) {
            if (getBottomSheetBehavior() != null) {
                if (bottomSheetBehavior != null) bottomSheetBehavior.setPeekHeight(contentPeekHeight);
            }
        }
    }

    public final void updateContentHeight() {
        if (contentHeight <= 0) return;
        if (dialogWindow != null) {
            // Example: a contentHeight of 800 makes the window full width and 800 px tall, pinned
            // to the bottom by the gravity below.
            dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, contentHeight);
        }
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM);
        }
    }

    public final void setContentPeekHeight(int height) {
        this.contentPeekHeight = height;
        // Before onCreate the value is only stored, and onCreate applies it.
        if (isOnCreate) {
            updateContentPeekHeight();
        }
    }

    public final void setContentHeight(int height) {
        this.contentHeight = height;
        if (isOnCreate) {
            updateContentHeight();
        }
    }
}
