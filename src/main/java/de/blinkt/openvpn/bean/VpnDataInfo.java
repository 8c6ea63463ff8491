package de.blinkt.openvpn.bean;

import f.d.a.e.u;

import java.io.Serializable;

/**
 * Traffic totals and rates. toString passes each byte field to u.f with 2, and the speed lines get
 * a "/s" suffix.
 */
public class VpnDataInfo implements Serializable {
    public long totalByteIn = 0l;
    public long totalByteOut = 0l;
    public long byteInSpeed = 0l;
    public long byteOutSpeed = 0l;
    public long lastReceiveTime = 0l;
    public long duration = 0l;

    @Override
    public String toString() {
        return "totalByteIn=" + u.f(totalByteIn, 2)+
                "\ntotalByteOut=" + u.f(totalByteOut, 2)+
                "\nbyteInSpeed=" + u.f(byteInSpeed, 2)+"/s"+
                "\nbyteOutSpeed=" + u.f(byteOutSpeed, 2)+"/s"+
                "\nlastReceiveTime=" + lastReceiveTime+
                "\nduration=" + duration;
    }
}
