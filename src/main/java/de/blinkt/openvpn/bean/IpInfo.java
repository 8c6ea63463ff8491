/*
 * Wraps one serializable config line and pulls the host out of it when the line is a remote
 * directive.
 */
package de.blinkt.openvpn.bean;

import java.io.Serializable;

public class IpInfo implements Serializable {

    public String ip = "";

    public IpInfo(String i) {
        ip = i;
    }

    public String getIPString() {
        String remoteIp = null;
        String remote = ip.trim();
        if(remote.startsWith("remote")) {
            String[] ipInfo = remote.split(" ");
            // Three or more space-separated tokens are needed, so "remote host 1194" gives "host"
            // while "remote host" gives null.
            if (ipInfo.length > 2) {
                if (ipInfo[0].equalsIgnoreCase("remote")) {
                     remoteIp = ipInfo[1];
                }
            }
        }
        return remoteIp;
    }

    @Override
    public String toString() {
        return "IpInfo{" +
                "ip='" + ip + '\'' +
                '}';
    }
}
