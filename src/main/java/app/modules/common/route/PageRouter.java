/*
 * Builds a plain-text ACTION_SEND intent from a related note model and shows it through the system
 * chooser, reporting whether any app could take it. The single INSTANCE holds no state, so open
 * can be called from any activity any number of times.
 */
package app.modules.common.route;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import share.entities.RelatedNoteModel;

/**
 * Opens the share sheet for a product page (the page toolbar's share button): the system chooser
 * with the page's share title and link, or its brand and product title when the page has no share
 * info.
 */
public final class PageRouter {
    public static final PageRouter INSTANCE = new PageRouter();

    private PageRouter() {
    }

    /** False when no app on the device takes the shared text. */
    public final boolean open(Activity activity, RelatedNoteModel model) {
        // The share info's title wins when present and non-empty; otherwise brand and product
        // titles are joined by a space and trimmed, so brand "" and product "Mug" give "Mug", not
        // " Mug".
        String title = model.getShareInfo() != null && !model.getShareInfo().getTitle().isEmpty()
                ? model.getShareInfo().getTitle() : (model.getBrandTitle() + " " + model.getGoodTitle()).trim();
        // The link comes only from share info, so a share info whose title is empty still supplies
        // its link next to the fallback title.
        String link = model.getShareInfo() != null ? model.getShareInfo().getLink() : "";
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, title);
        // With no link the text is the title alone; with one it is the title, a space, then the
        // link.
        send.putExtra(Intent.EXTRA_TEXT, link.isEmpty() ? title : title + " " + link);
        try {
            // The chooser is titled with the same text; the ActivityNotFoundException thrown when
            // nothing handles the intent becomes a false return.
            activity.startActivity(Intent.createChooser(send, title));
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
