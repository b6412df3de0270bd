/*
 * Receives a loaded note list, or the error from loading it.
 */
package alpha.playback.presenter;

import app.presenter.VisibilityListener;

import com.lorvodex.alpha.bean.UserNoteBean;

public interface NoteListView extends VisibilityListener
{
    void showNoteList(UserNoteBean userNoteBean);

    void showError(Throwable throwable);
}
