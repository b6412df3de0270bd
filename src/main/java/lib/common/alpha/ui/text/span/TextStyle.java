/*
 * A mutable style that StyledTextBuilder reads at each append: a colour, a bold flag and extra
 * span objects. Several setters are aliases of one another, and reset or apply drops bold and the
 * extra spans between parts. The one-argument setColor leaves the bold flag as it was.
 */
package lib.common.alpha.ui.text.span;

import android.graphics.Typeface;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import java.util.ArrayList;
import java.util.List;

/**
 * How the next text that a {@link StyledTextBuilder} appends looks: its colour, whether it is bold,
 * and further spans (an icon ...). The chat rows reuse one style for several parts, changing it
 * between appends. The two-argument colour setters set the bold flag too.
 */
public final class TextStyle {
    /**
     * Null until a setColor call, and no method sets it back to null.
     */
    private Integer color;
    private boolean bold;
    /**
     * These span objects are handed out as they are, not copied, so every part appended before
     * clearSpan or reset receives the same instances.
     */
    private final List<Object> spans = new ArrayList<>();

    public TextStyle setColor(int color) {
        this.color = color;
        return this;
    }

    public TextStyle setColor(int color, boolean bold) {
        this.color = color;
        this.bold = bold;
        return this;
    }

    public TextStyle foregroundColor(int color, boolean bold) {
        return setColor(color, bold);
    }

    public TextStyle applyColor(int color, boolean bold) {
        return setColor(color, bold);
    }

    public TextStyle setColorStyle(int color, boolean bold) {
        return setColor(color, bold);
    }

    public TextStyle setBold() {
        this.bold = true;
        return this;
    }

    public TextStyle bold() {
        return setBold();
    }

    public TextStyle addSpan(Object span) {
        spans.add(span);
        return this;
    }

    public TextStyle setSpan(Object span) {
        return addSpan(span);
    }

    public TextStyle setImageSpan(Object span) {
        return addSpan(span);
    }

    public TextStyle clearSpan() {
        spans.clear();
        return this;
    }

    /** Drops the bold flag and the extra spans; the colour stays. */
    public TextStyle reset() {
        bold = false;
        spans.clear();
        return this;
    }

    public TextStyle apply() {
        return reset();
    }

    /** The spans for one appended part: new colour and bold spans, then the extra spans. */
    List<Object> spansForPart() {
        // A fresh list with fresh colour and bold spans on each call, so parts never share those.
        // For setColor(red, true) plus one icon span, the list is colour, bold, icon.
        List<Object> result = new ArrayList<>();
        if (color != null) {
            result.add(new ForegroundColorSpan(color));
        }
        if (bold) {
            result.add(new StyleSpan(Typeface.BOLD));
        }
        result.addAll(spans);
        return result;
    }
}
