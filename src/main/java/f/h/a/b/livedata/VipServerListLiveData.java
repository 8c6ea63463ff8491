/*
 * Holds the VIP server list for the whole process as an observable value. getInstance creates one
 * shared instance on first call and sets no value itself. The lifecycle hooks only log when
 * observers become active or inactive.
 */
package f.h.a.b.livedata;

import de.blinkt.openvpn.bean.ServerInfo;

import java.util.List;

import app.common.util.log.AppLog;
import app.arch.base.data.live.BaseResult;

/**
 * 线路数据获取接口
 */
public class VipServerListLiveData extends BaseResult<List<ServerInfo>> {
    public static VipServerListLiveData instance;
    public static final String TAG = "HareServerVipListLiveData";

    public static VipServerListLiveData getInstance() {
        if (instance == null) {
            instance = new VipServerListLiveData();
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
}
