/*
 * Supplies the current item list that ItemListAdapter builds from and refreshes from.
 */
package app.presenter.list;

import java.util.List;

public interface ItemSource<M extends ListItem> {
    List<M> getItems();
}
