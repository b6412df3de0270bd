/*
 * Turns user beautify settings into view models for a list adapter, marking the entry at
 * selectedIndex as selected. The setters only replace the index or the list. getItems rebuilds all
 * models on each call, so a change shows only when items are requested again.
 */
package alpha.beautify;

import java.util.ArrayList;
import java.util.List;

import com.lorvodex.alpha.telrorio.beautify.BeautifyViewModel;

import app.presenter.list.ItemListAdapter;
import app.presenter.list.ListItem;
import kotlin.collections.CollectionsKt;

public final class BeautifyItemList extends ItemListAdapter<BeautifyViewModel> {

    public int selectedIndex;

    public List<UserBeautifyItemSetting> settings;

    public final ListItem.OnItemClickListener clickListener;

    @Override
    public List<BeautifyViewModel> getItems() {
        // Capacity is the settings size, or 10 if the value is not a Collection.
        List<BeautifyViewModel> destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(this.settings, 10));
        int index = 0;
        for (UserBeautifyItemSetting setting : this.settings) {
            // Only the position equal to selectedIndex is marked. For example, selectedIndex 2
            // marks the third entry, and -1 or an index past the end marks none. Each model also
            // gets the total count.
            BeautifyViewModel data = new BeautifyViewModel(index == selectedIndex, setting, this.settings.size());
            data.setOnItemClickListener(this.clickListener);
            destination.add(data);
            index++;
        }

        return destination;
    }

    public final void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public final void setSettings(List<UserBeautifyItemSetting> settings) {
        this.settings = settings;
    }

    public BeautifyItemList(int selectedIndex, List<UserBeautifyItemSetting> settings, ListItem.OnItemClickListener clickListener) {
        super();
        this.selectedIndex = selectedIndex;
        this.settings = settings;
        this.clickListener = clickListener;
    }
}
