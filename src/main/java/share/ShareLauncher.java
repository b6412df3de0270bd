/*
 * Builds a plain-text ACTION_SEND intent from a PoiShareModel and launches it through the system
 * chooser.
 */
package share;

import android.app.Activity;
import android.content.Intent;

import share.entities.PoiShareModel;

/**
 * Opens the system share sheet for a page: the shared text is the page's share title (the
 * place's name when the page has none) followed by its link.
 */
public final class ShareLauncher {
    /**
     * Callers reach share through this one shared instance.
     */
    public static final Launcher Companion = new Launcher();

    private ShareLauncher() {
    }

    public static final class Launcher {
        public final void share(Activity activity, PoiShareModel model) {
            String title = model.getShareInfo().getTitle().isEmpty() ? model.getName() : model.getShareInfo().getTitle();
            String link = model.getShareInfo().getLink();
            Intent send = new Intent(Intent.ACTION_SEND);
            send.setType("text/plain");
            send.putExtra(Intent.EXTRA_SUBJECT, title);
            // An empty link leaves the text as the title alone, with no trailing space; otherwise
            // title and link are joined by a single space.
            send.putExtra(Intent.EXTRA_TEXT, link.isEmpty() ? title : title + " " + link);
            // The chooser is titled with the same title.
            activity.startActivity(Intent.createChooser(send, title));
        }
    }
}
