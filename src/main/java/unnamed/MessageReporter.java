/*
 * Sends push message analytics through EventTracker under the push_message event, with one method
 * per state (received, opened, clicked), each tagged with the message's server id and title.
 */
package unnamed;

import com.obraren.vipgift.push.data.MessageInfo;

/**
 * 推送消息的到达、打开和点击统计
 */
public class MessageReporter {
    public static void reportReceived(MessageInfo info) {
        report(info, "到达");
    }

    public static void reportOpened(MessageInfo info) {
        report(info, "打开");
    }

    public static void reportClicked(MessageInfo info) {
        report(info, "点击");
    }

    private static void report(MessageInfo info, String state) {
        EventTracker.track("push_message", "push_state", state, "server_id", info.getServerId(), "title", info.getTitle());
    }
}
