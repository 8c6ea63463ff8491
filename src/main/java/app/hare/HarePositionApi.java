package app.hare;

import com.fj.hzx.hare.bean.HarePositionInfo;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * IP location service: the position of the caller's address at the given URL.
 */
public interface HarePositionApi {

    @GET
    Call<HarePositionInfo> fetchPosition(@Url String url);
}
