/*
 * Callback receiving a vendor id and a row position for a tag action.
 */
package search.result.goods.adapter;

public interface OnTagActionListener {
    void onTagAction(String vendorId, int position);
}
