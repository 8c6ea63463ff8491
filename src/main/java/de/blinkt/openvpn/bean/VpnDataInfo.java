package de.blinkt.openvpn.bean;

import com.blankj.utilcode.util.ConvertUtils;

import java.io.Serializable;

/**
 * Traffic totals and rates. toString passes each byte field to ConvertUtils.byte2FitMemorySize with 2, and the speed lines get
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
        return "totalByteIn=" + ConvertUtils.byte2FitMemorySize(totalByteIn, 2)+
                "\ntotalByteOut=" + ConvertUtils.byte2FitMemorySize(totalByteOut, 2)+
                "\nbyteInSpeed=" + ConvertUtils.byte2FitMemorySize(byteInSpeed, 2)+"/s"+
                "\nbyteOutSpeed=" + ConvertUtils.byte2FitMemorySize(byteOutSpeed, 2)+"/s"+
                "\nlastReceiveTime=" + lastReceiveTime+
                "\nduration=" + duration;
    }
}
