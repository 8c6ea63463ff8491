/*
 * Retrofit service with a single POST, relative to the client's base URL, that returns
 * HareRemoteServersInfo.
 */
package app.vpn;

import com.fj.hzx.hare.bean.HareRemoteServersInfo;

import retrofit2.Call;
import retrofit2.http.POST;

public interface RemoteServerApi {
    @POST("openvpm/getRemoteList")
    Call<HareRemoteServersInfo> fetchRemoteServers();

}
