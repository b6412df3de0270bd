/*
 * Builds a dialog's whole view in code from a DialogContent, top to bottom: an optional icon, a
 * centred title, the message, and a row of equal-width buttons. The content is read in onCreate,
 * which runs when the dialog is first shown. Each button's click runs the button's action if it
 * has one and then always dismisses the dialog.
 */
package ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A plain alert dialog built from a DialogContent: icon, title, message, and a row of its buttons.
 * Tapping a button runs its action and closes the dialog.
 */
public class CommonDialog extends Dialog {
    private final DialogContent content;

    public CommonDialog(Context context, DialogContent content) {
        super(context);
        this.content = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        // Padding of 20dp converted to pixels, truncated; at density 3 that is 60px.
        int pad = (int) (20 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(pad, pad, pad, pad);
        root.setBackgroundColor(Color.WHITE);
        // Icon 0 means no icon, so no ImageView is added.
        if (content.getIcon() != 0) {
            ImageView icon = new ImageView(context);
            icon.setImageResource(content.getIcon());
            root.addView(icon);
        }
        TextView title = new TextView(context);
        title.setText(content.getTitle());
        title.setTextColor(Color.BLACK);
        title.setTextSize(17);
        title.setGravity(Gravity.CENTER);
        root.addView(title);
        TextView message = new TextView(context);
        message.setText(content.getMessage());
        message.setTextColor(Color.DKGRAY);
        message.setGravity(Gravity.CENTER);
        root.addView(message);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        for (final DialogButton button : content.getButtons()) {
            Button view = new Button(context);
            view.setText(button.getTextRes());
            // STYLE_CANCEL buttons get dark grey text; every other style gets the accent colour.
            view.setTextColor(button.getStyle() == DialogButton.STYLE_CANCEL ? Color.DKGRAY : Color.rgb(0xFF, 0x24, 0x42));
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A button made without an action only closes the dialog.
                    if (button.getAction() != null) {
                        button.getAction().invoke();
                    }
                    dismiss();
                }
            });
            // Width 0 with weight 1 splits the row equally; with three buttons each takes a third.
            buttons.addView(view, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        }
        root.addView(buttons);
        setContentView(root);
    }
}
