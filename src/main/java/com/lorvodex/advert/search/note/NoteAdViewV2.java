/*
 * Makes the note ad card's label read as the label text followed by the brand when a brand is
 * given.
 */
package com.lorvodex.advert.search.note;

import android.content.Context;
import android.text.TextUtils;

/**
 * The note ad card of the "search notes ads tag" test (NoteCardFactory): the ad label also
 * names the brand behind the ad.
 */
public final class NoteAdViewV2 extends NoteAdView {

    public NoteAdViewV2(Context context) {
        super(context);
    }

    @Override
    public void setLogoText(String text, String branding) {
        // For example, text "Ad" with branding "B" shows "Ad · B", while a null or empty branding
        // leaves "Ad". The branding is passed on unchanged either way.
        super.setLogoText(TextUtils.isEmpty(branding) ? text : text + " · " + branding, branding);
    }
}
