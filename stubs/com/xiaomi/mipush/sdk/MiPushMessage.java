package com.xiaomi.mipush.sdk;

/**
 * Stand-in for Xiaomi's push message (a push service, not served).
 */
public class MiPushMessage {
    /**
     * Only content, topic and alias here; Xiaomi's also has extras.
     */
    private final String content;
    private final String topic;
    private final String alias;

    public MiPushMessage(String content, String topic, String alias) {
        this.content = content;
        this.topic = topic;
        this.alias = alias;
    }

    public String getContent() {
        return content;
    }

    public String getTopic() {
        return topic;
    }

    public String getAlias() {
        return alias;
    }

    @Override
    public String toString() {
        return "MiPushMessage{content=" + content + ", topic=" + topic + ", alias=" + alias + "}";
    }
}
