/*
 * Drives AlphaInputTextDialog on a bare activity: text typed in its edit box goes to the send
 * listener when the send button is clicked, under the rules the dialog keeps. The dialog registers
 * with DialogManager when shown, which is how a room screen finds an input dialog, so the @After
 * method clears it. One test walks the cases in order. A padded comment is sent trimmed. The same
 * text again is refused with a toast. Blank text is cleared and not sent. Text left in a dismissed
 * dialog comes back when it is shown again.
 */
package com.lorvodex.alpha.audience.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.lorvodex.alpha.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.presenter.DialogManager;
import kotlin.Unit;

/**
 * A viewer writes a comment in the room's input dialog and sends it; the same text twice, or blank
 * text, is refused; an unsent comment stays as a draft.
 */
@RunWith(RobolectricTestRunner.class)
public class AlphaInputTextDialogTest {
    /** The dialog is left open (a draft): closed after the test, else the next room screen takes it up as its own input. */
    @After
    public void closeDialogs() {
        DialogManager.INSTANCE.clearAll();
    }

    @Test
    public void sendsTrimmedCommentOnceAndRefusesARepeat() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AlphaInputTextDialog dialog = new AlphaInputTextDialog(activity);
        List<String> sent = new ArrayList<>();
        dialog.setOnSendListener(text -> {
            sent.add(text);
            return Unit.INSTANCE;
        });
        dialog.show();
        assertEquals(dialog, DialogManager.INSTANCE.findInputDialog());

        EditText edit = dialog.findViewById(R.id.msgEditText);
        edit.setText("  hello host [smile] ");
        dialog.findViewById(R.id.sendMsgBtn).performClick();
        // Spaces at both ends are trimmed, and the [smile] code is sent as typed, not as an emoji.
        assertEquals(1, sent.size());
        assertEquals("hello host [smile]", sent.get(0));

        // A second send of the same text must leave the listener uncalled.
        dialog.findViewById(R.id.sendMsgBtn).performClick();
        // Runs main-looper work so that the toast shown for the repeat is recorded before it is
        // read.
        ShadowLooper.idleMainLooper();
        assertEquals(1, sent.size());
        assertEquals(activity.getString(R.string.alpha_send_text_no_repeat), ShadowToast.getTextOfLatestToast());

        // Whitespace-only text is not sent, and the edit box is emptied.
        edit.setText("   ");
        dialog.findViewById(R.id.sendMsgBtn).performClick();
        assertEquals(1, sent.size());
        assertTrue(edit.getText().length() == 0);

        // A closed dialog keeps its text as a draft; reopened, its emoji codes show as emoji.
        edit.setText("later [smile]");
        dialog.dismiss();
        dialog.show();
        // The edit box is looked up again after the dialog is shown again, and its text must carry
        // the emoji in place of the code.
        assertEquals("later \uD83D\uDE0A", ((EditText) dialog.findViewById(R.id.msgEditText)).getText().toString());
    }
}
