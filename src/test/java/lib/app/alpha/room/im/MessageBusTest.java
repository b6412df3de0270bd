/*
 * Checks that MessageBus.dispatch hands a presenter only the messages whose types it names in
 * getMsgTypes, and only while it is attached. GiftPresenter records each message's desc. RoomView
 * counts attach callbacks, so the test can confirm that attach reached the view exactly once.
 */
package lib.app.alpha.room.im;

import static org.junit.Assert.assertEquals;

import com.lorvodex.alpha.im.msg.bean.receive.AlphaBaseImMessage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ui.presenter.BasePresenter;
import app.ui.presenter.PresenterView;

@RunWith(RobolectricTestRunner.class)
public class MessageBusTest {

    /**
     * A minimal view in which only onViewAttached does anything: it counts its calls.
     */
    static final class RoomView extends PresenterView {
        int attached;

        @Override
        public void onViewAttached() {
            attached++;
        }

        @Override
        public void onViewDetached() {
        }

        @Override
        public void setProgressShown(boolean shown) {
        }
    }

    static final class GiftPresenter extends BasePresenter<RoomView> {
        final List<String> heard = new ArrayList<>();

        @Override
        public Set<Integer> getMsgTypes() {
            // Only type 32 is declared, so the type-17 message in the dispatch must not reach
            // onMessages.
            return Collections.singleton(32);
        }

        @Override
        public void onMessages(List<? extends AlphaBaseImMessage> msgs) {
            for (AlphaBaseImMessage msg : msgs) {
                heard.add(msg.getDesc());
            }
        }
    }

    private static AlphaBaseImMessage message(int type, String text) {
        // Builds a message from a type and a text with null as the third argument; the test reads
        // the text back through getDesc.
        return new AlphaBaseImMessage(type, text, null);
    }

    @Test
    public void attachedPresenterHearsItsMessageTypesUntilDetached() {
        GiftPresenter presenter = new GiftPresenter();
        RoomView view = new RoomView();
        presenter.attach(view, RuntimeEnvironment.getApplication());

        // Two of the three messages have type 32, so heard should become rose then car, in
        // dispatch order.
        MessageBus.dispatch(Arrays.asList(message(32, "rose"), message(17, "hello"), message(32, "car")));
        presenter.onDetach();
        // This message is sent after onDetach, so "late" must not be heard.
        MessageBus.dispatch(Collections.singletonList(message(32, "late")));

        assertEquals(1, view.attached);
        assertEquals(Arrays.asList("rose", "car"), presenter.heard);
    }
}
