package ad.view;

/**
 * Description: Binder 绑定 Ad 和 View数据
 */

public interface AdBinder<V extends AdViewHost, M> {
    /**
     * Fills the host's views from the model. V appears only in the type.
     */
    void bind(M data);
}
