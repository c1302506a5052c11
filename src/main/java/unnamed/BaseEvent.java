/*
 * Event carrying an int type and optional data; the no-argument constructor leaves type 0 and data
 * null, the one-argument one leaves data null.
 */
package unnamed;

/**
 * 总线事件: 类型和数据
 */
public class BaseEvent<T> {
    private int type;
    private T data;

    public BaseEvent() {
    }

    public BaseEvent(int type) {
        this.type = type;
    }

    public BaseEvent(int type, T data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public T getData() {
        return data;
    }
}
