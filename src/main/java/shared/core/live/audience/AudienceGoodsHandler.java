/*
 * Declares one goods callback and a static helper that supplies true for track when a caller omits
 * it.
 */
package shared.core.live.audience;

import com.lorvodex.alpha.bean.GoodsBean;

/**
 * Takes the goods the room explains now: shown tells whether the goods card is up (false: no goods
 * are explained, goods may be null); track reports the card's impression.
 */
public interface AudienceGoodsHandler {
    void handleGoods(boolean track, boolean shown, GoodsBean goods);

    /**
     * Not instantiable; it only holds the static bridge.
     */
    final class DefaultImpls {
        private DefaultImpls() {
        }

        /**
         * Default-argument bridge: mask bit 1 means track was omitted and becomes true. A non-null
         * marker (a super call) is refused.
         */
        public static void handleGoods$default(AudienceGoodsHandler handler, boolean track, boolean shown, GoodsBean goods, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: handleGoods");
            }
            // Only bit 1 is read: mask 1 turns a passed false into true, while mask 0 passes track
            // through, so (false, true, goods, 0, null) calls handleGoods(false, true, goods).
            if ((mask & 1) != 0) {
                track = true;
            }
            handler.handleGoods(track, shown, goods);
        }
    }
}
