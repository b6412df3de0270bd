/*
 * Contract for the goods panel presenter: open a goods page and send a tracking event.
 */
package live.goods.panel;

import com.lorvodex.alpha.bean.GoodsBean;

public interface GoodsPanelPresenter {
    /**
     * 打开商品
     */
    void openGoods(int from, GoodsBean goodsBean,String contractId);

    /**
     * 打点
     */
    void uploadTrack(String itemId,String contractId);
}
