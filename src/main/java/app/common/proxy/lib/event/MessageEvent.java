package app.common.proxy.lib.event;

/**
 * The one event the app posts on EventBus: a code and an optional payload.
 */
public class MessageEvent {
    private final int type;
    private final Object data;

    public MessageEvent(int type) {
        this(type, null);
    }

    public MessageEvent(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    /** The same code as getType(): events are posted with one name and read with the other. */
    public int getCode() {
        return type;
    }

    public Object getData() {
        return data;
    }
}
