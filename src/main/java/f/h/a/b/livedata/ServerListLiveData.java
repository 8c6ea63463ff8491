package f.h.a.b.livedata;

import com.blankj.utilcode.util.ThreadUtils;

import app.vpn.FlagSnapshot;
import app.common.util.log.AppLog;
import app.arch.base.data.live.BaseResult;

/**
 * 列表展示
 */
public class ServerListLiveData extends BaseResult<FlagSnapshot>{
    public static ServerListLiveData instance;
    public static final String TAG = "ServerListLiveData";

    /**
     * Seeds a fresh FlagSnapshot on creation so the setters below have a current value to copy
     * from.
     */
    public static ServerListLiveData getInstanceWithValue() {
        if (instance == null) {
            instance = new ServerListLiveData();
            FlagSnapshot requireFlag = new FlagSnapshot();
            instance.setValue(requireFlag);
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
     * Each setter copies the current snapshot into a new object and changes one flag, so the other
     * three carry over. Primary sets autoFlag, secondary timerFlag, tertiary speedFlag, default
     * vipFlag. On the main thread the value is set at once, so a setter called right after another
     * copies the other's flag.
     */
    public void setPrimaryFlag(boolean mPrimaryFlag) {
        FlagSnapshot requireFlag = new FlagSnapshot();
        requireFlag.copyFrom(getValue());
        requireFlag.autoFlag = mPrimaryFlag;
        ThreadUtils.runOnUiThread(() -> setValue(requireFlag));
    }

    public void setSecondaryFlag(boolean mSecondaryFlag) {
        FlagSnapshot requireFlag = new FlagSnapshot();
        requireFlag.copyFrom(getValue());
        requireFlag.timerFlag = mSecondaryFlag;
        ThreadUtils.runOnUiThread(() -> setValue(requireFlag));
    }

    public void setTertiaryFlag(boolean mTertiaryFlag) {
        FlagSnapshot requireFlag = new FlagSnapshot();
        requireFlag.copyFrom(getValue());
        requireFlag.speedFlag = mTertiaryFlag;
        ThreadUtils.runOnUiThread(() -> setValue(requireFlag));
    }

    public void setDefaultFlag(boolean mDefaultFlag) {
        FlagSnapshot requireFlag = new FlagSnapshot();
        requireFlag.copyFrom(getValue());
        requireFlag.vipFlag = mDefaultFlag;
        ThreadUtils.runOnUiThread(() -> setValue(requireFlag));
    }

    /**
     * Called when the home screen goes away: the flags go back to a fresh snapshot, so the next
     * splash in this process waits for its own ad results again.
     */
    public void release() {
        setValue(new FlagSnapshot());
    }
}
