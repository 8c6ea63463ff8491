package app.vpn;

import com.fj.hzx.hare.bean.HareRemoteServersInfo;

import n.r.o;

public interface RemoteServerApi {
    /**
     * This path must match the server route exactly.
     */
    @o("openvpm/getRemoteList")
    n.b<HareRemoteServersInfo> fetchRemoteServers();

}
