/*
 * Holds the shared state of the goods dialog in plain fields that its pages read and change
 * directly. pick and setManaging keep pendingGoods, changedGoods and each goods' isChoose in step.
 * Goods are matched by item id, never by object identity, so a fresh copy of the same goods counts
 * as the same one.
 */
package lib.core.live.goods.data

import com.lorvodex.alpha.bean.GoodsBean

/**
 * The state of the host's goods dialog, shared by its pages: the goods the room has
 * (selectedGoods), the ones picked while editing (pendingGoods), the goods whose pick or selling
 * point changed and are to be sent (changedGoods, by contract id), the selling points typed
 * (editSubTitles) and the ones kept on the device (cachedSubTitles), and whether the host is
 * editing and rows can be picked. In select mode the picks stay on the device (the room does not
 * exist yet); otherwise they are sent to the room.
 */
class GoodsDataManager(val isSelectMode: Boolean) {
    val selectedGoods = ArrayList<GoodsBean>()
    val pendingGoods = ArrayList<GoodsBean>()
    /**
     * Keyed by item id, so picking the same goods twice keeps one entry: the latest.
     */
    val changedGoods = LinkedHashMap<String, GoodsBean>()
    val editSubTitles = LinkedHashMap<String, String>()
    private var cachedSubTitles: MutableMap<String, String>? = null
    private var editing = false
    private var selectable = false
    private var managed = false

    /** Whether the host is managing (editing) the goods. */
    fun isManaging(): Boolean = editing

    fun setEditing(editing: Boolean) {
        this.editing = editing
    }

    fun isSelectable(): Boolean = selectable

    fun setSelectable(selectable: Boolean) {
        this.selectable = selectable
    }

    /**
     * Marks whether anything was picked or typed in this editing session; false starts a new one:
     * picks not sent are dropped, their goods back as the room has them.
     */
    fun setManaging(managed: Boolean) {
        // Each changed goods goes back to the room's state. A goods the room has that was dropped
        // while editing gets isChoose 1 and returns to pendingGoods. A goods that was picked but
        // is not in the room leaves pendingGoods.
        if (!managed) {
            for (goods in changedGoods.values) {
                goods.isChoose = if (isSelected(goods)) 1 else 0
                pendingGoods.removeAll { it.itemId == goods.itemId }
                if (isSelected(goods)) {
                    pendingGoods.add(goods)
                }
            }
            // editSubTitles is kept; only the picks are undone.
            changedGoods.clear()
        }
        this.managed = managed
    }

    /** Unsaved picks or selling points: closing the dialog then asks first. */
    fun hasChanges(): Boolean = managed || changedGoods.isNotEmpty() || editSubTitles.isNotEmpty()

    fun cachedSubTitles(): MutableMap<String, String>? = cachedSubTitles

    fun setCachedSubTitles(subTitles: MutableMap<String, String>?) {
        cachedSubTitles = subTitles
    }

    fun isPicked(goods: GoodsBean): Boolean = pendingGoods.any { it.itemId == goods.itemId }

    fun isSelected(goods: GoodsBean): Boolean = selectedGoods.any { it.itemId == goods.itemId }

    /** Picks or drops a goods: it joins or leaves pendingGoods and is marked changed. */
    fun pick(goods: GoodsBean, picked: Boolean) {
        goods.isChoose = if (picked) 1 else 0
        // Removing before adding keeps one entry per item id.
        pendingGoods.removeAll { it.itemId == goods.itemId }
        if (picked) {
            pendingGoods.add(goods)
        }
        changedGoods[goods.itemId] = goods
        // Any pick or drop counts as a change, even one that restores the room's state.
        managed = true
    }
}
