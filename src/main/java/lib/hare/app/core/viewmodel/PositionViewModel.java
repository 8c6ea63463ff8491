package lib.hare.app.core.viewmodel;

import androidx.lifecycle.ViewModel;

import f.h.a.b.livedata.PositionLiveData;

/**
 * The my-location screen's view of the looked-up position.
 */
public class PositionViewModel extends ViewModel {
    public PositionLiveData getPositionLiveData() {
        return PositionLiveData.getInstance();
    }
}
