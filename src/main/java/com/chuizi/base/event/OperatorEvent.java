package com.chuizi.base.event;

/**
 * A general EventBus payload: a type code and an optional value.
 */
public class OperatorEvent {

    private int type;
    private Object data;

    public OperatorEvent(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public Object getData() {
        return data;
    }
}
