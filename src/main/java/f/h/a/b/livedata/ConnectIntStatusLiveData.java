package f.h.a.b.livedata;

import app.common.util.log.AppLog;
import app.arch.base.data.live.BaseResult;

/**
 * 连接插屏广告
 */
public class ConnectIntStatusLiveData extends BaseResult<Boolean> {
    public static ConnectIntStatusLiveData instance;
    public static final String TAG = "HareConnIntStatusLiveData";

    /**
     * Same pattern as DisconnectIntStatusLiveData but a separate static instance, so values posted here
     * never reach that class's observers.
     */
    public static ConnectIntStatusLiveData getInstance() {
        if (instance == null) {
            instance = new ConnectIntStatusLiveData();
            instance.setValue(false);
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

    public void reset() {
        postValue(false);
    }
}
