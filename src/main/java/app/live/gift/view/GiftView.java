/*
 * Defines a gift display: inflate builds its view, bindGift fills it from gift data, and getters
 * expose its parts.
 */
package app.live.gift.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import l.f0.h.p.model.SendGiftBase;

public interface GiftView {
    ImageView getGiftView();

    void inflate(Context context);

    void bindGift(Context context, SendGiftBase sendGiftBase);

    TextView getGiftNumberView();

    View getRootView();
}
