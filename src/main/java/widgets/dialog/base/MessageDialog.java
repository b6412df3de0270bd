/*
 * A message dialog whose view is built in code. Setters only store values; onCreate reads them
 * once, when the dialog is first shown. Later changes therefore do not reach an already-created
 * view, so they must come before the first show. Each button runs its action. Closing the dialog
 * is left to the action, as the click handler does not dismiss.
 */
package widgets.dialog.base;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvodex.lanbevio.R;

import widgets.dialog.DialogAction;

/**
 * A message dialog: an optional title, the content text and a row of buttons, the first one
 * "Cancel" and the others "Confirm"; each button runs its action.
 */
public abstract class MessageDialog extends CustomDialog {
    /**
     * Empty by default, so a visible title with no text shows a blank line.
     */
    private CharSequence titleText = "";
    private boolean titleVisible = true;
    private CharSequence content = "";
    private int contentGravity = Gravity.START;
    private float cornerRadius;
    private DialogAction[] buttonActions = new DialogAction[0];

    public MessageDialog(Context context) {
        super(context);
    }

    @Override
    public void setTitle(CharSequence title) {
        this.titleText = title;
    }

    public void setTitleVisible(boolean visible) {
        this.titleVisible = visible;
    }

    public void setContent(CharSequence content) {
        this.content = content;
    }

    public void setContentGravity(int gravity) {
        this.contentGravity = gravity;
    }

    /** The corner radius in dp. */
    public void setCornerRadius(float radius) {
        this.cornerRadius = radius;
    }

    public void setButtonActions(DialogAction[] actions) {
        this.buttonActions = actions;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (20 * density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        // The radius is given in dp; 8dp at density 2 gives 16px.
        background.setCornerRadius(cornerRadius * density);
        root.setBackground(background);
        if (titleVisible) {
            TextView titleView = new TextView(context);
            titleView.setText(titleText);
            titleView.setTextColor(Color.BLACK);
            titleView.setTextSize(17);
            root.addView(titleView);
        }
        TextView contentView = new TextView(context);
        // The framework's message id lets callers find the content view by id.
        contentView.setId(android.R.id.message);
        contentView.setText(content);
        contentView.setTextColor(Color.DKGRAY);
        contentView.setGravity(contentGravity);
        root.addView(contentView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        // An empty action array gives an empty button row.
        for (int i = 0; i < buttonActions.length; i++) {
            final DialogAction action = buttonActions[i];
            Button button = new Button(context);
            // Two actions give Cancel then Confirm; three give Cancel, Confirm, Confirm.
            button.setText(i == 0 ? R.string.lanbevio_cancel : R.string.lanbevio_confirm);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null entry in the array throws on tap.
                    action.onClick();
                }
            });
            buttons.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        }
        root.addView(buttons);
        setContentView(root);
        if (getWindow() != null) {
            // A transparent window background lets the rounded corners of the root's background
            // show through.
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
    }
}
