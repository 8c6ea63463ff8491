package de.blinkt.openvpn.bean;

import java.io.Serializable;
import java.util.List;

public class ServerInfoConfig implements Serializable {
    public List<ServerInfo> frequently;
    public List<ServerInfo> locations;
    public List<ServerInfo> vipList;

    @Override
    public String toString() {
        // Three server groups; this text shows only the first entry of each list, or null.
        return "ServerInfoConfig{" +
                "Frequently=" + (frequently == null || frequently.isEmpty() ? null : frequently.get(0)) +
                ", Locations=" + (locations == null || locations.isEmpty() ? null : locations.get(0)) +
                ", vipList=" + (vipList == null || vipList.isEmpty() ? null : vipList.get(0)) +
                '}';
    }
}
