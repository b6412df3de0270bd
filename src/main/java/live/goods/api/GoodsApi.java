package live.goods.api;

/**
 * 商品接口标记，由 GoodsApiImpl 实现
 */
public interface GoodsApi {
}
