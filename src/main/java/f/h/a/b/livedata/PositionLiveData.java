package f.h.a.b.livedata;

import com.fj.hzx.hare.bean.HarePositionInfo;

import app.common.util.log.AppLog;
import app.arch.base.data.live.BaseResult;

/**
 * 位置存储，动态展示vpn状态
 */
public class PositionLiveData extends BaseResult<HarePositionInfo> {
    public static PositionLiveData instance;
    public static final String TAG = "HareVpnLiveData";

    /**
     * No initial value is set here, unlike DisconnectIntStatusLiveData, so readers must allow for no
     * position having been posted yet.
     */
    public static PositionLiveData getInstance() {
        if (instance == null) {
            instance = new PositionLiveData();
        }
        return instance;
    }


    @Override
    public void onActive() {
        super.onActive();
        AppLog.log(TAG, "onActive:");
    }

    @Override
    public void onInactive() {
        super.onInactive();
        AppLog.log(TAG, "onInactive: ");
    }

    /**
     * A failed lookup posts null; observers treat null as "no position".
     */
    public void notifyFailed() {
        postValue(null);
    }
}
