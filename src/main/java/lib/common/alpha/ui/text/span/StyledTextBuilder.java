/*
 * Appends parts to one SpannableStringBuilder, taking the style's spans as they are at each
 * append. getCharSequence returns that same builder, so later appends and clear change what
 * callers already hold.
 */
package lib.common.alpha.ui.text.span;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

/** Builds a chat row's text part by part, each part in the {@link TextStyle} it is appended with. */
public final class StyledTextBuilder {
    private final SpannableStringBuilder text = new SpannableStringBuilder();

    public StyledTextBuilder append(CharSequence part, TextStyle style) {
        if (part == null) {
            return this;
        }
        int start = text.length();
        text.append(part);
        for (Object span : style.spansForPart()) {
            // Exclusive on both ends, so text appended later does not extend this part's spans.
            // Extra spans are the same objects each time, and setting an attached span moves it,
            // so a reused extra span marks only the latest part.
            text.setSpan(span, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    /** Appends text as it is, keeping its own spans. */
    public StyledTextBuilder appendText(CharSequence part) {
        if (part != null) {
            text.append(part);
        }
        return this;
    }

    public StyledTextBuilder clear() {
        text.clear();
        text.clearSpans();
        return this;
    }

    public SpannableStringBuilder getCharSequence() {
        return text;
    }
}
