package alpha.playback.presenter;

import com.lorvodex.alpha.bean.GoodsBean;

import app.presenter.PresenterContract;

public interface LiveRoomView extends PresenterContract<LiveRoomScreen> {

    void doShare(String source);

    void startPlayLive(boolean refresh, boolean fromSlide, GoodsBean goods);

    void getLiveSlideFeed(int page, boolean refresh);

    /**
     * These helpers apply Kotlin default arguments. Bit values 1, 2, 4 mark the first, second and
     * third parameter as defaulted. A non-null last argument throws.
     */
    public final static class LiveRoomViewDefaults {

        /**
         * Only refresh has a default (mask 2 → false). For example, mask 2 with z=true still calls
         * getLiveSlideFeed(page, false).
         */
        public static void getLiveSlideFeed(LiveRoomView liveRoomView, int i, boolean z, int i2, Object obj) {
            if (obj == null) {
                if ((i2 & 2) != 0) {
                    z = false;
                }
                liveRoomView.getLiveSlideFeed(i, z);
                return;
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getLiveSlideFeed");
        }

        public static void doShare(LiveRoomView liveRoomView,  String str, int i, Object obj) {
            if (obj == null) {
                if ((i & 1) != 0) {
                    str = null;
                }
                liveRoomView.doShare(str);
                return;
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: doShare");
        }

        /**
         * Mask 7 defaults all three and calls startPlayLive(false, false, null). Mask 0 passes the
         * given values unchanged.
         */
        public static void startPlayLive(LiveRoomView liveRoomView, boolean z, boolean z2, GoodsBean goodsBean, int i, Object obj) {
            if (obj == null) {
                if ((i & 1) != 0) {
                    z = false;
                }
                if ((i & 2) != 0) {
                    z2 = false;
                }
                if ((i & 4) != 0) {
                    goodsBean = null;
                }
                liveRoomView.startPlayLive(z, z2, goodsBean);
                return;
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: startPlayLive");
        }
    }
}
