/*
 * Shared boolean flag for the disconnect interstitial status. getInstance creates the single
 * instance on first call and sets it to false synchronously, so the first reader sees false; reset
 * posts false again.
 */
package f.h.a.b.livedata;

import app.common.util.log.AppLog;
import app.arch.base.data.live.BaseResult;

/**
 * 断开连接插屏广告
 */
public class DisconnectIntStatusLiveData extends BaseResult<Boolean> {
    public static DisconnectIntStatusLiveData instance;
    public static final String TAG = "HareConnIntStatusLiveData";

    public static DisconnectIntStatusLiveData getInstance() {
        if (instance == null) {
            instance = new DisconnectIntStatusLiveData();
            // setValue is main-thread only for LiveData, so the first getInstance call must come
            // from the main thread.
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

    /**
     * postValue defers the update to the main thread, so a getValue right after reset may still
     * return the old value.
     */
    public void reset() {
        postValue(false);
    }
}
