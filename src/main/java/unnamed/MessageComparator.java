/*
 * Sorts push messages so that the newest come first.
 */
package unnamed;

import com.obraren.vipgift.push.data.MessageInfo;

import java.util.Comparator;

/**
 * 新消息在前
 */
public class MessageComparator implements Comparator<MessageInfo> {
    @Override
    public int compare(MessageInfo a, MessageInfo b) {
        // The arguments are swapped so that larger receive times sort first, and Long.compare
        // avoids the overflow that subtraction could cause.
        return Long.compare(b.getReceiveTime(), a.getReceiveTime());
    }
}
