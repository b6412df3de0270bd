/*
 * Drives a dialog that edits a name. bindViews, called from onActivate, wires the close button,
 * the submit view, a text watcher and the IME Done key, then focuses the field and forces the
 * keyboard up. Typing goes through NameTextWatcher, which cuts text past a weight of 4 and
 * restyles the submit view. Submitting runs the empty, limit and character checks in submitName;
 * when all pass, a confirm dialog's positive button emits the text on nameSubject. The host
 * reports the update's outcome through emitUpdateResult, which closes the dialog via
 * resultSubject. The static access methods let the nested listener classes reach the view's
 * members.
 */
package alpha.cyvalia.nameedit;

import android.content.Context;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.alpha.lifecycle.LayoutViewPresenter;
import app.core.live.utils.FansTextFormatter;
import app.core.alpha.utils.Toast;
import app.core.alpha.utils.ViewAnimUtils;
import app.core.utils.view.ViewClickObservable;
import lib.common.widgets.utils.SimpleTextWatcher;
import com.lorvodex.alpha.R;
import com.lorvodex.alpha.ui.widget.AlphaTextView;
import com.lorvodex.redview.dialog.DMCAlertDialogBuilder;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

/**
 * Confirmed names go out on nameSubject, and resultSubject tells the host to close. Both are
 * PublishSubjects, so only values sent after the presenter subscribes reach it.
 */
public final class NameEditView extends LayoutViewPresenter {
    public final PublishSubject<String> nameSubject;
    public final PublishSubject<Boolean> resultSubject;
    /**
     * True while the gray style (empty field) is on the submit view, false while the red style is.
     */
    public boolean submitEnabled;

    static {
        new Companion(null);
    }

    @Override
    public void onActivate() {
        // Views are looked up and wired here rather than in the constructor, so binding happens
        // only once the presenter is activated.
        bindViews();
    }

    @Override
    public void onDeactivate() {
    }

    public NameEditView(Context context) {
        super(context, R.layout.alpha_dialog_fans_name_edit);
        PublishSubject<String> stringSubject = PublishSubject.create();
        // checkExpressionValueIsNotNull throws if create() returned null; the string only names
        // the expression in that error.
        Intrinsics.checkExpressionValueIsNotNull(stringSubject, "PublishSubject.create<String>()");
        this.nameSubject = stringSubject;
        PublishSubject<Boolean> booleanSubject = PublishSubject.create();
        Intrinsics.checkExpressionValueIsNotNull(booleanSubject, "PublishSubject.create<Boolean>()");
        this.resultSubject = booleanSubject;
        // Starting true means the first non-empty text switches the submit view to red, while an
        // empty first change leaves it as it is.
        this.submitEnabled = true;
    }

    public final Observable<String> getNameStream() {
        return this.nameSubject;
    }

    public final Observable<Boolean> getUpdateResultStream() {
        return this.resultSubject;
    }

    public final void bindViews() {
        // The close button feeds true into the same stream that reports a finished update, so
        // closing and finishing both dismiss.
        ViewClickObservable.throttleClicks((ImageView) getView().findViewById(R.id.closeView), 0L, 1, null).map(AlwaysTrueMapper.INSTANCE).subscribe(this.resultSubject);
        AlphaTextView alphaTextView = (AlphaTextView) getView().findViewById(R.id.submitView);
        Intrinsics.checkExpressionValueIsNotNull(alphaTextView, "view.submitView");
        // SubmitAction runs submitName on a throttled tap of the submit view.
        ViewAnimUtils.throttleClick(alphaTextView, 0L, new SubmitAction(this), 1, null);
        ((EditText) getView().findViewById(R.id.editView)).requestFocus();
        // Focus is requested first so that the keyboard's input goes to the name field.
        showKeyboard();
        ((EditText) getView().findViewById(R.id.editView)).addTextChangedListener(new NameTextWatcher(this));
        ((EditText) getView().findViewById(R.id.editView)).setOnEditorActionListener(new DoneActionListener(this));
    }

    public final void showKeyboard() {
        try {
            // Keyboard failures are swallowed, and the dialog works without the keyboard.
            Object systemService = getView().getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // A service of another type is treated like a missing one, so the cast below cannot
            // fail.
            if (!(systemService instanceof InputMethodManager)) {
                systemService = null;
            }
            InputMethodManager inputMethodManager = (InputMethodManager) systemService;
            if (inputMethodManager != null) {
                // toggleSoftInput shows the keyboard when it is hidden, and SHOW_FORCED keeps it
                // up. If the keyboard is already showing, the call hides it only when it was shown
                // implicitly.
                inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * A weight above 4 is over the limit. Wide chars weigh 1 and all others 0.5. For example, 4
     * wide chars weigh 4.0 and pass, and a 5th makes 5.0. Likewise, 8 narrow chars pass and a 9th
     * makes 4.5.
     */
    public final boolean isOverLimit() {
        EditText editText = (EditText) getView().findViewById(R.id.editView);
        Intrinsics.checkExpressionValueIsNotNull(editText, "view.editView");
        String text = editText.getText().toString();
        float weight = 0.0f;
        // 0.5 and 1.0 are exact in float, so the running weight has no rounding drift however long
        // the text is.
        for (int i = 0; i < text.length(); i++) {
            // wide characters count as one, all others as half
            if (FansTextFormatter.isWideChar(text.charAt(i))) {
                weight += 1.0f;
            } else {
                weight += 0.5f;
            }
            // Returns at the first char that passes the limit, without scanning the rest of the
            // text.
            if (weight > 4) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the index of the char that first pushes the weight past 4, for example 8 for 9
     * narrow chars. If the limit is never passed it returns length - 1, which is -1 for empty
     * text.
     */
    public final int findOverLimitIndex() {
        EditText editText = (EditText) getView().findViewById(R.id.editView);
        Intrinsics.checkExpressionValueIsNotNull(editText, "view.editView");
        String text = editText.getText().toString();
        float weight = 0.0f;
        for (int i = 0; i < text.length(); i++) {
            if (FansTextFormatter.isWideChar(text.charAt(i))) {
                weight += 1.0f;
            } else {
                weight += 0.5f;
            }
            // The weights and threshold match isOverLimit, so whenever isOverLimit is true this
            // returns a valid index into the text.
            if (weight > 4) {
                return i;
            }
        }
        return text.length() - 1;
    }

    /**
     * A char is allowed only if isWideChar or Character.isLetter accepts it. Digits, spaces and
     * punctuation fail unless isWideChar accepts them.
     */
    public final boolean containsInvalidChar() {
        EditText editText = (EditText) getView().findViewById(R.id.editView);
        Intrinsics.checkExpressionValueIsNotNull(editText, "view.editView");
        String text = editText.getText().toString();
        for (int i = 0; i < text.length(); i++) {
            // Each char is judged on its own, so each half of a surrogate pair fails
            // Character.isLetter(char) unless isWideChar accepts it.
            if (!FansTextFormatter.isWideChar(text.charAt(i)) && !Character.isLetter(text.charAt(i))) {
                return true;
            }
        }
        return false;
    }

    public final void updateSubmitButton(boolean empty) {
        // Restyles only when the state flips, so repeated calls with the same value do nothing.
        if (!empty && this.submitEnabled) {
            ((AlphaTextView) getView().findViewById(R.id.submitView)).setTextColorResId(com.lorvodex.xhstheme.R.color.xhsTheme_colorWhite);
            ((AlphaTextView) getView().findViewById(R.id.submitView)).setBgColorResId(com.lorvodex.xhstheme.R.color.xhsTheme_colorRed);
            // submitEnabled only tracks the style. submitName runs whatever its value, since
            // neither the click handler nor the Done handler reads it.
            this.submitEnabled = false;
        } else if (empty && !this.submitEnabled) {
            ((AlphaTextView) getView().findViewById(R.id.submitView)).setTextColorResId(com.lorvodex.xhstheme.R.color.xhsTheme_colorGrayLevel4);
            ((AlphaTextView) getView().findViewById(R.id.submitView)).setBgColorResId(com.lorvodex.xhstheme.R.color.xhsTheme_colorGrayLevel5);
            this.submitEnabled = true;
        }
    }

    public final void showConfirmDialog(Function0<Unit> onConfirm) {
        Context context = getView().getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "view.context");
        DMCAlertDialogBuilder builder = new DMCAlertDialogBuilder(context);
        builder.setTitle(R.string.alpha_change_fans_club_name_title);
        Context context2 = getView().getContext();
        Intrinsics.checkExpressionValueIsNotNull(context2, "view.context");
        // The message shows the text as it is when the dialog opens.
        builder.setMessage(context2.getResources().getString(R.string.alpha_change_fans_club_name_desc, ((EditText) getView().findViewById(R.id.editView)).getText()));
        builder.setNegativeButton(R.string.alpha_cancel, DismissClickListener.INSTANCE);
        // Only the positive button runs onConfirm; the negative one just dismisses the dialog.
        builder.setPositiveButton(R.string.alpha_confirm, new ConfirmClickListener(onConfirm));
        // Not cancelable, so the dialog closes only through its cancel or confirm button.
        builder.setCancelable(false);
        builder.show();
    }

    public final void emitUpdateResult(boolean success) {
        if (success) {
            Toast.showToast(Toast.INSTANCE, R.string.alpha_fans_club_name_update_success, 0, 2, null);
        } else {
            Toast.showToast(Toast.INSTANCE, R.string.alpha_fans_club_name_update_failed, 0, 2, null);
        }
        // Emits true whatever success is, so the host closes after success and failure alike.
        // Subscribing to just() also completes resultSubject, so it carries no later values.
        Observable.just(true).subscribe(this.resultSubject);
    }

    public final void submitName() {
        boolean blank;
        EditText editText = (EditText) getView().findViewById(R.id.editView);
        Intrinsics.checkExpressionValueIsNotNull(editText, "view.editView");
        Editable text = editText.getText();
        // Whitespace-only text counts as empty.
        if (text == null || StringsKt.isBlank(text)) {
            blank = true;
        } else {
            blank = false;
        }
        // The checks run in this order, and only the first failure is toasted. The confirm dialog
        // opens only when all of them pass.
        if (blank) {
            Toast.showToast(Toast.INSTANCE, R.string.alpha_fans_club_name_is_empty, 0, 2, null);
        } else if (isOverLimit()) {
            Toast.showToast(Toast.INSTANCE, R.string.alpha_fans_club_name_exceed, 0, 2, null);
        } else if (containsInvalidChar()) {
            Toast.showToast(Toast.INSTANCE, R.string.alpha_fans_club_name_invalid, 0, 2, null);
        } else {
            // This only opens the dialog. The name is read later, in EmitNameAction, when confirm
            // is tapped.
            showConfirmDialog(new EmitNameAction(this));
        }
    }

    /**
     * These static bridges let the nested classes reach the view's members; they add no logic of
     * their own.
     */
    public static final PublishSubject accessNameSubject(NameEditView view) {
        return view.nameSubject;
    }

    public static final void accessUpdateSubmitButton(NameEditView view, boolean empty) {
        view.updateSubmitButton(empty);
    }

    public static final int accessFindOverLimitIndex(NameEditView view) {
        return view.findOverLimitIndex();
    }

    public static final boolean accessIsOverLimit(NameEditView view) {
        return view.isOverLimit();
    }

    public static final void accessSubmitName(NameEditView view) {
        view.submitName();
    }

    /**
     * Runs as the confirm dialog's onConfirm, passed in by submitName.
     */
    static final class EmitNameAction extends Lambda<Unit> implements Function0<Unit> {
        final NameEditView owner;

        EmitNameAction(NameEditView view) {
            super(0);
            this.owner = view;
        }

        @Override // kotlin.jvm.functions.Function0
        public final Unit invoke() {
            EditText editText = (EditText) this.owner.getView().findViewById(R.id.editView);
            Intrinsics.checkExpressionValueIsNotNull(editText, "view.editView");
            // Reads the text at the moment confirm is tapped. Subscribing the subject to just()
            // passes on its completion too, so nameSubject delivers only this first name.
            Observable.just(editText.getText().toString()).subscribe(NameEditView.accessNameSubject(this.owner));
            return Unit.INSTANCE;
        }
    }

    /**
     * Entry point for the submit view's throttled click. DoneActionListener reaches the same
     * submitName through its own path.
     */
    static final class SubmitAction extends Lambda<Unit> implements Function0<Unit> {
        final NameEditView owner;

        SubmitAction(NameEditView view) {
            super(0);
            this.owner = view;
        }

        @Override // kotlin.jvm.functions.Function0
        public final Unit invoke() {
            NameEditView.accessSubmitName(this.owner);
            return Unit.INSTANCE;
        }
    }

    /**
     * Runs after every edit of the name field, including the deletions it makes itself.
     */
    public static final class NameTextWatcher extends SimpleTextWatcher {
        final NameEditView owner;

        @Override
        public void afterTextChanged(Editable editable) {
            // Throws at once if a null Editable is passed.
            Intrinsics.checkParameterIsNotNull(editable, "s");
            // cut the text back to the limit as soon as it is exceeded
            if (NameEditView.accessIsOverLimit(this.owner)) {
                // Deleting re-enters afterTextChanged. On that pass the text is within the limit,
                // so the loop stops.
                editable.delete(NameEditView.accessFindOverLimitIndex(this.owner), editable.toString().length());
                // The toast fires only on the pass that cut text, not on the re-entered pass that
                // follows the deletion.
                Toast.showToast(Toast.INSTANCE, R.string.alpha_fans_club_name_exceed, 0, 2, null);
            }
            // Passes true when the field is empty.
            NameEditView.accessUpdateSubmitButton(this.owner, editable.length() == 0);
        }

        NameTextWatcher(NameEditView view) {
            this.owner = view;
        }
    }

    /**
     * Lets the keyboard's Done key submit the name the same way the submit view does.
     */
    static final class DoneActionListener implements TextView.OnEditorActionListener {
        final NameEditView owner;

        @Override // android.widget.TextView.OnEditorActionListener
        public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
            // Other actions are left to default handling, and Done is consumed.
            if (actionId != EditorInfo.IME_ACTION_DONE) {
                return false;
            }
            NameEditView.accessSubmitName(this.owner);
            return true;
        }

        DoneActionListener(NameEditView view) {
            this.owner = view;
        }
    }

    /**
     * Has no members, and the constructor that takes a marker only delegates to the plain one.
     */
    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
