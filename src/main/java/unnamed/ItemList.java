/*
 * Contract for a list's items, their count, and whether loading more has ended.
 */
package unnamed;

import java.util.List;

/**
 * 列表数据维护
 * @param <T>
 */
public interface ItemList<T> {
    boolean isLoadEnd();

    void setLoadEnd(boolean loadEnd);

    List<T> getItems();

    int getItemCount();
}
