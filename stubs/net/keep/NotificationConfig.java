package net.keep;

/**
 * Stand-in for the keep-alive SDK's notification settings (net.keep, not served): it only carries the
 * title, text and icon that the app hands to the ad SDK.
 */
public class NotificationConfig {
    public final String title;
    public final String content;
    public final int icon;

    private NotificationConfig(Builder builder) {
        title = builder.title;
        content = builder.content;
        icon = builder.icon;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private String title;
        private String content;
        private int icon;

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder content(String content) {
            this.content = content;
            return this;
        }

        public Builder icon(int icon) {
            this.icon = icon;
            return this;
        }

        public NotificationConfig build() {
            return new NotificationConfig(this);
        }
    }
}
