/*
 * Holds an item list plus a load-end flag, with lookups and edits that tolerate a null list: reads
 * return null, -1 or false, and the first add creates an ArrayList. getItemCount is left to
 * subclasses.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表数据维护类
 * @param <T>
 */
public abstract class ItemListHolder<T> implements ItemList<T> {

    protected boolean loadEnd = false;
    /**
     * Null until setItems or addItem runs; setItems stores the given list itself, so later changes
     * to that list show here.
     */
    protected List<T> items;

    @Override
    public boolean isLoadEnd() {
        return loadEnd;
    }

    @Override
    public void setLoadEnd(boolean loadEnd) {
        this.loadEnd = loadEnd;
    }

    @Override
    public List<T> getItems() {
        return items;
    }

    public boolean hasItems() {
        return items != null && items.size() > 0;
    }

    public void setItems(List<T> items) {
        this.items = items;
    }

    /**
     * Returns null for an empty list or a bad index, the same result as a stored null element.
     */
    public T getItem(int position) {
        if (hasItems() && position >= 0 && position < items.size()) {
            return items.get(position);
        } else {
            return null;
        }
    }

    public int indexOf(T item) {
        if (items == null) {
            return -1;
        }
        return items.indexOf(item);
    }

    public void addItem(T item) {
        if (items == null) {
            items = new ArrayList<T>();
        }
        items.add(item);
    }

    /**
     * Any index outside 0 to size-1 appends instead: with 3 items, both insertItem(3, x) and
     * insertItem(7, x) put x at position 3.
     */
    public void insertItem(int index, T item) {
        if (items != null && index >= 0 && index < items.size()) {
            items.add(index, item);
        } else {
            addItem(item);
        }
    }

    public boolean containsItem(T item) {
        return items != null && items.contains(item);
    }

    public boolean removeItem(T item) {
        if (items == null) {
            return false;
        }
        return items.remove(item);
    }

    /**
     * A bad index returns false instead of throwing.
     */
    public boolean removeItemAt(int index) {
        if (items == null || index < 0 || index >= items.size()) {
            return false;
        }
        items.remove(index);
        return true;
    }
}
