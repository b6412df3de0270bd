/*
 * Presenter contract driven by a LiveRoomScreen, adding sharing, starting live playback and
 * loading the slide feed. LiveRoomViewDefaults fills unpassed arguments from a bit mask, one bit
 * per parameter in order (1, 2, 4), and throws UnsupportedOperationException whenever the last
 * argument is non-null.
 */
package alpha.playback.presenter;

import com.lorvodex.alpha.bean.GoodsBean;

import app.presenter.PresenterContract;

public interface LiveRoomView extends PresenterContract<LiveRoomScreen> {

    void doShare(String source);

    void startPlayLive(boolean refresh, boolean fromSlide, GoodsBean goods);

    void getLiveSlideFeed(int page, boolean refresh);

    public final static class LiveRoomViewDefaults {

        /**
         * Only refresh has a default (mask 2 → false). For example, mask 2 with refresh=true still calls
         * getLiveSlideFeed(page, false).
         */
        public static void getLiveSlideFeed(LiveRoomView liveRoomView, int page, boolean refresh, int mask, Object handler) {
            if (handler == null) {
                if ((mask & 2) != 0) {
                    refresh = false;
                }
                liveRoomView.getLiveSlideFeed(page, refresh);
                return;
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getLiveSlideFeed");
        }

        /**
         * Bit 1 means source was left out, so implementations of doShare receive null here.
         */
        public static void doShare(LiveRoomView liveRoomView,  String source, int mask, Object handler) {
            if (handler == null) {
                if ((mask & 1) != 0) {
                    source = null;
                }
                liveRoomView.doShare(source);
                return;
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: doShare");
        }

        /**
         * Each of the three bits defaults its own parameter: mask 5 with refresh true and
         * fromSlide true calls startPlayLive(false, true, null).
         */
        public static void startPlayLive(LiveRoomView liveRoomView, boolean refresh, boolean fromSlide, GoodsBean goodsBean, int mask, Object handler) {
            if (handler == null) {
                if ((mask & 1) != 0) {
                    refresh = false;
                }
                if ((mask & 2) != 0) {
                    fromSlide = false;
                }
                if ((mask & 4) != 0) {
                    goodsBean = null;
                }
                liveRoomView.startPlayLive(refresh, fromSlide, goodsBean);
                return;
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: startPlayLive");
        }
    }
}
