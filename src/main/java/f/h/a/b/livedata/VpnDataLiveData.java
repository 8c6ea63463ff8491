/*
 * Holds the latest VPN data info for the whole process as an observable value. getInstance creates
 * one shared instance on first call without setting a value, and the lifecycle hooks only log
 * observer activity.
 */
package f.h.a.b.livedata;

import de.blinkt.openvpn.bean.VpnDataInfo;

import app.common.util.log.AppLog;
import app.arch.base.data.live.BaseResult;

/**
 * vpn 数据获取
 */
public class VpnDataLiveData extends BaseResult<VpnDataInfo> {
    public static VpnDataLiveData instance;
    public static final String TAG = "HareVpnLiveData";

    public static VpnDataLiveData getInstance() {
        if (instance == null) {
            instance = new VpnDataLiveData();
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
