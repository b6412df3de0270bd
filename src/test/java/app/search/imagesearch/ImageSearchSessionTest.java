/*
 * Runs an ImageSearchSession for one note image against the stub server. fetchAnchors fills the
 * anchors and the first page of items; loadMore then adds an end row and turns paging off.
 */
package app.search.imagesearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lorvodex.entities.ImageBean;
import com.lorvodex.entities.NoteItemBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.search.loading.LoadingItem;
import lanbevio.search.model.GoodsItem;
import io.reactivex.observers.TestObserver;
import stubs.server.ApiServerRule;

@RunWith(RobolectricTestRunner.class)
public class ImageSearchSessionTest {
    @Rule
    public final ApiServerRule server = new ApiServerRule();

    /**
     * Polls up to 200 times with a 10 ms sleep and a main looper idle, until the observer holds a
     * value or an error. It then fails on any error and returns the first value. If neither
     * arrives in time, values().get(0) throws because the list is empty.
     */
    private static <T> T await(TestObserver<T> observer) throws InterruptedException {
        for (int i = 0; i < 200 && observer.valueCount() == 0 && observer.errorCount() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        observer.assertNoErrors();
        return observer.values().get(0);
    }

    @Test
    public void imageSearchFindsNotesSharingTagsThenEndsPaging() throws Exception {
        // Only the note id and the image file id are set; the stub server's replies are keyed to
        // these.
        NoteItemBean note = new NoteItemBean();
        note.id = "n1";
        ImageBean image = new ImageBean();
        image.setFileid("f1");
        ImageSearchSession session = new ImageSearchSession(note, image);

        await(session.fetchAnchors().test());
        assertEquals(1, session.anchors.size());
        // The goods that share the note's tags come first, then the notes.
        assertEquals(3, session.getItemList().size());
        // Index 0 is the goods item g1 and index 2 the note n5, in the order given by the comment
        // above.
        assertEquals("g1", ((GoodsItem) session.getItemList().get(0)).getId());
        assertEquals("n5", ((NoteItemBean) session.getItemList().get(2)).getId());
        // After the first page the session still expects more.
        assertTrue(session.canLoadMore());

        // After loadMore the list holds 4 items: the 3 from before plus a LoadingItem at index 3
        // as the end row. canLoadMore then turns false.
        await(session.loadMore().test());
        assertEquals(4, session.getItemList().size());
        assertTrue(session.getItemList().get(3) instanceof LoadingItem);
        assertFalse(session.canLoadMore());
    }
}
