package app.share.widget.popup.tip;

/** Called when the viewer taps a tip's content. */
public interface TipClickListener {
    void onClick();
}
