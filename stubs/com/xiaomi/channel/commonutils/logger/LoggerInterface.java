package com.xiaomi.channel.commonutils.logger;

/**
 * Stand-in for Xiaomi's push log sink (a push service, not served).
 */
public interface LoggerInterface {
    void setTag(String tag);

    void log(String content, Throwable t);

    void log(String content);
}
