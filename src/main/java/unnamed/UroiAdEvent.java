/*
 * Read-only ad event record for the UROI stats SDK, built through the nested Builder. Callers
 * create a Builder, chain setters and putExtra calls, then call build(), which copies each builder
 * field into a new event; the getters only read those values afterwards. Fields left unset keep
 * the builder defaults: empty strings for source, scene, pageName, position, sceneCode and remark,
 * and null for slotId, requestId, the enum fields and success. The extras map is passed by
 * reference, so an event and its builder share it.
 */
package unnamed;

import com.bytedance.uroi.sdk.stats.sdk.ad.enums.UROIAdEnum;

import java.util.HashMap;
import java.util.Map;

public final class UroiAdEvent {
    private String slotId;
    // 事件自定义参数
    private Map<String, Object> extras;
    private String requestId;
    private String source;
    private UROIAdEnum.Operate operate;
    private String scene;
    private String pageName;
    private UROIAdEnum.ADN adn;
    private String position;
    private UROIAdEnum.UnionType unionType;
    private String sceneCode;
    private UROIAdEnum.Channel channel;
    private String remark;
    /**
     * Boxed Boolean so an event can carry no result at all (null) as well as true or false.
     */
    private Boolean success;

    /**
     * Copies each field from the builder; extras is the same HashMap object, not a copy, so later
     * putExtra calls on that builder also show up in this event's getExtras().
     */
    private UroiAdEvent(Builder builder) {
        this.slotId = builder.slotId;
        this.requestId = builder.requestId;
        this.source = builder.source;
        this.operate  = builder.operate;
        this.scene = builder.scene;
        this.pageName = builder.pageName;
        this.adn = builder.adn;
        this.position = builder.position;
        this.unionType = builder.unionType;
        this.sceneCode = builder.sceneCode;
        this.channel = builder.channel;
        this.remark = builder.remark ;
        this.success = builder.success;
        this.extras = builder.extras;
    }

    public String getSlotId() {
        return slotId;
    }

    /**
     * Returns the live map; changes made through it alter this event and the builder that built
     * it.
     */
    public Map<String, Object> getExtras() {
        return extras;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getSource() {
        return source;
    }

    public UROIAdEnum.Operate getOperate() {
        return operate;
    }

    public String getScene() {
        return scene;
    }

    public String getPageName() {
        return pageName;
    }

    public UROIAdEnum.ADN getAdn() {
        return adn;
    }

    public String getPosition() {
        return position;
    }

    public UROIAdEnum.UnionType getUnionType() {
        return unionType;
    }

    public String getSceneCode() {
        return sceneCode;
    }

    public UROIAdEnum.Channel getChannel() {
        return channel;
    }

    public String getRemark() {
        return remark;
    }

    public Boolean getSuccess() {
        return success;
    }

    public static final class Builder {
        private String slotId = null;
        // 事件自定义参数
        private Map<String, Object> extras = new HashMap<>();
        private String requestId = null;
        /**
         * Free-text fields default to an empty string rather than null, so an event built without
         * them returns "" from those getters.
         */
        private String source = "";
        private UROIAdEnum.Operate operate = null;
        private String scene = "";
        private String pageName = "";
        private UROIAdEnum.ADN adn = null;
        private String position = "";
        private UROIAdEnum.UnionType unionType = null;
        private String sceneCode = "";
        private UROIAdEnum.Channel channel = null;
        private String remark = "";
        private Boolean success = null;

        public Builder() {
        }

        public Builder setAdn(UROIAdEnum.ADN adn) {
            this.adn = adn;
            return this;
        }

        public Builder setChannel(UROIAdEnum.Channel channel) {
            this.channel = channel;
            return this;
        }

        public Builder setOperate(UROIAdEnum.Operate operate) {
            this.operate = operate;
            return this;
        }

        public Builder setUnionType(UROIAdEnum.UnionType unionType) {
            this.unionType = unionType;
            return this;
        }

        public Builder setSuccess(Boolean success) {
            this.success = success;
            return this;
        }

        public Builder setRequestId(String requestId) {
            this.requestId = requestId;
            return this;
        }

        /**
         * Only String values go in, though the map is typed Object; a repeated key overwrites the
         * earlier value, and HashMap accepts a null key or value.
         */
        public Builder putExtra(String key, String value) {
            this.extras.put(key, value);
            return this;
        }

        /**
         * Can be called more than once; each call gives a new event, but all of them share this
         * builder's extras map, so one event's extras reflect puts made for the others.
         */
        public UroiAdEvent build() {
            return new UroiAdEvent(this);
        }

        public Builder setSlotId(String slotId) {
            this.slotId = slotId;
            return this;
        }

        public Builder setSource(String source) {
            this.source = source;
            return this;
        }

        public Builder setScene(String scene) {
            this.scene = scene;
            return this;
        }

        public Builder setPageName(String pageName) {
            this.pageName = pageName;
            return this;
        }

        public Builder setPosition(String position) {
            this.position = position;
            return this;
        }

        public Builder setSceneCode(String sceneCode) {
            this.sceneCode = sceneCode;
            return this;
        }

        public Builder setRemark(String remark) {
            this.remark = remark;
            return this;
        }
    }
}
