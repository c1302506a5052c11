/*
 * Event that adds an int kind to what BaseEvent holds; kind starts at 0, equal to KIND_FIRST,
 * until setKind changes it.
 */
package unnamed;

/**
 * 动作事件
 */

public class ActionEvent extends BaseEvent{

    public static final int KIND_FIRST = 0;
    public static final int KIND_SECOND = 1;
    private int kind;
    public int getKind() {
        return kind;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }
    public ActionEvent(){
    }

    public ActionEvent(int eventType) {
        super(eventType);
    }

    public ActionEvent(int eventType, Object data) {
        super(eventType, data);
    }
}
