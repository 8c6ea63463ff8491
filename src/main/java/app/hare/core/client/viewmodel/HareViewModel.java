package app.hare.core.client.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import app.vpn.VpnStatusNotifier;
import de.blinkt.openvpn.bean.VpnDataInfo;
import f.h.a.b.livedata.VpnDataLiveData;

/**
 * The home screen's view of the VPN: its status and its traffic.
 */
public class HareViewModel extends ViewModel {
    public LiveData<String> getDetailLiveState() {
        return VpnStatusNotifier.getInstance();
    }

    public LiveData<VpnDataInfo> getVpnData() {
        return VpnDataLiveData.getInstance();
    }
}
