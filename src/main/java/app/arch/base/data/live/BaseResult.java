package app.arch.base.data.live;

import androidx.lifecycle.MutableLiveData;

/**
 * Base of the app's live data holders.
 */
public class BaseResult<T> extends MutableLiveData<T> {
}
