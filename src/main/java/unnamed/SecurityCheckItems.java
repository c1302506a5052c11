/*
 * Builds new lists of CheckItem rows from fixed title arrays, with every row starting as
 * STATUS_UNCHECKED. Each call returns a new mutable list, so changing statuses in one list does
 * not affect another.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class SecurityCheckItems {
    private static final String[] BLANK_TITLES = {
            "",
            "",
            "",
            "",
            "",
            "",
            ""

    };

    private static final String[] CHECK_TITLES = {
            "",
            "",
            "检查是否遭到DNS劫持",
            "检查是否加密",
            "检查ARP是否异常",
            "检查是否存在SSL、Strip攻击"
    };

    public static List<CheckItem> createBlankItems() {
        List<CheckItem> items = new ArrayList<>();
        for (String title : BLANK_TITLES) {
            items.add(new CheckItem(title, CheckItem.StatusCode.STATUS_UNCHECKED));
        }

        return items;
    }

    /**
     * Yields six items, one per CHECK_TITLES entry; createBlankItems yields seven.
     */
    public static List<CheckItem> createCheckItems() {
        List<CheckItem> items = new ArrayList<>();
        for (String title : CHECK_TITLES) {
            items.add(new CheckItem(title, CheckItem.StatusCode.STATUS_UNCHECKED));
        }

        return items;
    }

}
