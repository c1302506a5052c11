/*
 * Template for building debug model items: a subclass builds the item, and create then attaches
 * the setting it came from before returning it.
 */
package unnamed;

import com.obraren.debugtools.model.IDebugModelItemSetting;
import com.obraren.debugtools.model.subitem.DebugModelItem;

public abstract class DebugModelItemFactory<T extends IDebugModelItemSetting> {

    public DebugModelItem create(T settingItem){
        DebugModelItem<T> modelItem = buildItem(settingItem);
        modelItem.setIDebugModelItemSetting(settingItem);
        return modelItem;
    }

    protected abstract DebugModelItem<T> buildItem(T settingItem);

}
