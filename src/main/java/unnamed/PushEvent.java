package unnamed;

/**
 * 推送消息存储的结果 (4 新消息, 6 载入, 9 删除, 12 更新, 16 收到消息的参数 ...)
 */
public class PushEvent extends BaseEvent<Object> {
    public PushEvent(int type) {
        super(type);
    }

    /**
     * The type of data depends on type, so receivers must cast it.
     */
    public PushEvent(int type, Object data) {
        super(type, data);
    }
}
