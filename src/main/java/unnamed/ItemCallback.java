/*
 * Callback that receives the debug model item a user selected.
 */
package unnamed;

import com.obraren.debugtools.model.subitem.DebugModelItem;

public interface ItemCallback<T extends DebugModelItem> {
    void onItemSelected(T item);
}
