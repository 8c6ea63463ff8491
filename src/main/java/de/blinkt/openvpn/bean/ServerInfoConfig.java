package de.blinkt.openvpn.bean;

import java.io.Serializable;
import java.util.List;

public class ServerInfoConfig implements Serializable {
    public List<ServerInfo> frequently;
    public List<ServerInfo> locations;
    public List<ServerInfo> vipList;

    @Override
    public String toString() {
        // Three server groups; this text shows only the first entry of each list.
        return "ServerInfoConfig{" +
                "Frequently=" + frequently.get(0).toString() +
                ", Locations=" + locations.get(0).toString() +
                ", vipList=" + vipList.get(0).toString() +
                '}';
    }
}
