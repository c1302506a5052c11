/*
 * Chooses the push channel number from the phone maker, using the RomUtils checks in the order
 * shown; a maker that none of them matches gets 1.
 */
package unnamed;

import com.blankj.utilcode.util.RomUtils;

/**
 * 用哪家推送: 1 个推, 2 华为, 3 小米, 4 OPPO, 6 vivo, 按手机厂商
 */
public class PushConfig {
    public static int getPushType() {
        if (RomUtils.isHuawei()) {
            return 2;
        }
        if (RomUtils.isXiaomi()) {
            return 3;
        }
        if (RomUtils.isOppo()) {
            return 4;
        }
        if (RomUtils.isVivo()) {
            return 6;
        }
        return 1;
    }
}
