package lib.hare.app.core.viewmodel;

import androidx.lifecycle.ViewModel;

import f.h.a.b.livedata.BusyServerListLiveData;
import f.h.a.b.livedata.FreeServerListLiveData;

/**
 * The server list screen's view of the normal ("frequently", busy) and free ("locations") lists.
 */
public class ServerListViewModel extends ViewModel {
    public BusyServerListLiveData getNormalServerList() {
        return BusyServerListLiveData.getInstance();
    }

    public FreeServerListLiveData getFreeServerList() {
        return FreeServerListLiveData.getInstance();
    }
}
