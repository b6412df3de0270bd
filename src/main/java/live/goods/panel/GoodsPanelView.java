/*
 * Empty marker interface for the goods panel view; it declares no methods.
 */
package live.goods.panel;

public interface GoodsPanelView {
}
