/*
 * Envelope for the remote server list response: code, message, success flag and timestamp wrap a
 * ServerInfoConfig result. The server worker applies the result, and it also stores the whole
 * envelope as JSON so it can reuse it later as the last good copy.
 */
package com.fj.hzx.hare.bean;

import de.blinkt.openvpn.bean.ServerInfoConfig;

import java.io.Serializable;

public class HareRemoteServersInfo implements Serializable {
    public int code;
    /**
     * Starts as an empty string rather than null, so toString prints '' when no message is set.
     */
    public String message = "";
    public boolean success;
    public long timestamp;
    public ServerInfoConfig result;

    @Override
    public String toString() {
        return "HareRemoteServersInfo{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", success=" + success +
                ", timestamp=" + timestamp +
                ", serverInfoConfig=" + result +
                '}';
    }
}
