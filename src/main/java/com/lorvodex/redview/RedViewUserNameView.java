/*
 * Sets the text and the right compound drawable together, so each call also replaces any badge
 * left over from an earlier name.
 */
package com.lorvodex.redview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.lorvodex.lanbevio.R;

/**
 * A user's name, followed by the verified badge for a user whose red official verify type is
 * above 0.
 */
public class RedViewUserNameView extends AppCompatTextView {
    public RedViewUserNameView(Context context) {
        super(context);
    }

    public RedViewUserNameView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RedViewUserNameView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setName(CharSequence name) {
        // A type of 0 means no badge.
        setName(name, 0);
    }

    /** A null verify type counts as 0. */
    public void setName(CharSequence name, Integer redOfficialVerifiedType) {
        setText(name);
        // Example: a type of 2 shows the badge; 0, a negative type or null shows none.
        boolean verified = redOfficialVerifiedType != null && redOfficialVerifiedType > 0;
        // A resource id of 0 leaves its slot empty, so this call also clears any left, top or
        // bottom drawable set elsewhere.
        setCompoundDrawablesWithIntrinsicBounds(0, 0, verified ? R.drawable.widgets_red_verified_badge : 0, 0);
    }
}
