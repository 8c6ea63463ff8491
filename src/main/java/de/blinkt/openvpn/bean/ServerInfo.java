/*
 * Describes one selectable server by its config lines, location, measured speed and its selection
 * and VIP flags, and is serializable. The constructors copy the given lines into a list the object
 * owns. The getters build display text from app string resources and these fields. isSame compares
 * two servers by their lines and location.
 */
package de.blinkt.openvpn.bean;

import com.blankj.utilcode.util.Utils;
import com.fj.hzx.hare.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ServerInfo implements Serializable {

    public List<IpInfo> ipInfoList = new ArrayList<>();
    /**
     * Starts at 300, so getSpeedTips shows "300ms" until a caller stores another value.
     */
    public long speed= 300;
    public String country = "UK";
    public String city;
    public boolean isSelect = false;
    public boolean hasSpeed = false;
    public boolean isVip = false;

    public ServerInfo(List<IpInfo> list) {
        // An empty list returns early and leaves ipInfoList empty, while a null list throws on
        // isEmpty.
        if (list.isEmpty()) {
            return;
        }
        ipInfoList.addAll(list);
    }

    public ServerInfo(String ountry, String city, List<IpInfo> list) {
        this.city = city;
        this.country = ountry;
        if (list.isEmpty()) {
            return;
        }
        ipInfoList.addAll(list);
    }

    public ServerInfo(String ountry, String city, boolean select, List<IpInfo> list) {
        this.city = city;
        this.country = ountry;
        this.isSelect = select;
        if (list.isEmpty()) {
            return;
        }
        ipInfoList.addAll(list);
    }

    public String getCountry() {
        // The resource label is joined directly, with a space only between country and city, and a
        // null city prints as "null".
        return Utils.getApp().getResources().getString(R.string.server_position)+country + " " + city;
    }

    public String getSpeedTips() {
        return Utils.getApp().getResources().getString(R.string.speed)+ speed + "ms";
    }

    public String getIpInfoList() {
        StringBuilder sb = new StringBuilder("");
        for (IpInfo info: ipInfoList) {
            // Each line ends with a newline, so the result has a trailing newline, and it is empty
            // when there are no lines.
            sb.append(info.ip+"\n" );
        }

        return sb.toString();
    }

    @Override
    public String toString() {
        return "ServerInfo{" +
                "ipInfoList=" + (ipInfoList.isEmpty() ? null : ipInfoList.get(0).ip) +
                ", speed=" + speed +
                ", country='" + country + '\'' +
                ", city='" + city + '\'' +
                ", isSelect=" + isSelect +
                '}';
    }

    /**
     * Same means equal IP lists in the same order, plus equal country and city. Each is compared
     * trimmed and ignoring case, and two missing cities are equal; speed and flags are not
     * compared.
     */
    public boolean isSame(ServerInfo info) {
        // A count mismatch returns at once, which also keeps the indexed loop below within both
        // lists.
        if (info.ipInfoList.size() != this.ipInfoList.size()) {
            return false;
        }

        for (int i = 0; i< this.ipInfoList.size(); i ++) {
            if (!this.ipInfoList.get(i).ip.trim().equalsIgnoreCase(info.ipInfoList.get(i).ip.trim())) {
                return false;
            }
        }

        return this.country.trim().equalsIgnoreCase(info.country.trim())
                && (this.city == null ? info.city == null
                        : info.city != null && this.city.trim().equalsIgnoreCase(info.city.trim()));
    }
}
