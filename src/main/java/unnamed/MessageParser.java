/*
 * Turns a push payload JSON into a MessageInfo, or returns null when the payload has no serverId;
 * missing text fields become empty strings and missing numbers become 0.
 */
package unnamed;

import com.obraren.vipgift.push.data.MessageInfo;

import org.json.JSONObject;

/**
 * 推送消息的 JSON → MessageInfo; 没有 serverId 的不是消息, 返回 null
 */
public class MessageParser {
    public static MessageInfo parse(JSONObject json) {
        // The null fallback is what makes a missing key detectable, since optString without one
        // gives an empty string.
        String serverId = json.optString("serverId", null);
        if (serverId == null) {
            return null;
        }
        MessageInfo info = new MessageInfo();
        info.setServerId(serverId);
        info.setTitle(json.optString("title"));
        info.setContent(json.optString("content"));
        Object params = json.opt("responseParams");
        // responseParams is stored as text whether it arrives as an object or as a string, and an
        // absent value becomes an empty JSON object.
        info.setResponseParams(params == null ? "{}" : params.toString());
        info.setDisplayMode(json.optInt("displayMode"));
        info.setStyle(json.optInt("style"));
        info.setClientStat(json.optInt("clientStat"));
        return info;
    }
}
