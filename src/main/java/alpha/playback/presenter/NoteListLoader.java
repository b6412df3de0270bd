/*
 * Declares a presenter contract that loads a note list by id, lastTime and count, with a helper
 * that fills in omitted arguments.
 */
package alpha.playback.presenter;

import app.presenter.PresenterContract;

public interface NoteListLoader extends PresenterContract<NoteListView>
{
    void loadNoteList(String id, int lastTime, int count);

    static final class NoteListLoaderDefaults {
        /**
         * Mask bit 2 sets lastTime to 1 and bit 4 sets count to 10; e.g. mask 6 calls
         * loadNoteList(id, 1, 10), and any non-null obj throws.
         */
        public static void loadNoteList(NoteListLoader loader, String id, int lastTime, int count, int mask, Object obj) {
            if (obj == null) {
                if ((mask & 2) != 0) {
                    // 默认1
                    lastTime = 1;
                }
                if ((mask & 4) != 0) {
                    count = 10;
                }
                loader.loadNoteList(id, lastTime, count);
                return;
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: loadNoteList");
        }
    }
}
