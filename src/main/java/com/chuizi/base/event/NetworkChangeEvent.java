/*
 * Carries whether the network is connected, fixed at construction.
 */
package com.chuizi.base.event;

public class NetworkChangeEvent {

    private boolean connected;

    public NetworkChangeEvent(boolean connected) {
        this.connected = connected;
    }

    public boolean isConnected() {
        return connected;
    }
}
