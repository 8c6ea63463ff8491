/*
 * Holds a single AppSingleton, which is a BaseResult<Boolean>, through the holder-class idiom.
 */
package app.util2;

import app.arch.base.data.live.BaseResult;

public class AppSingleton extends BaseResult<Boolean> {

    public static AppSingleton getInstance() {
        return AppSingleton.InstanceHolder.INSTANCE;
    }

    /**
     * INSTANCE is created when InstanceHolder first loads, which happens on the first getInstance
     * call.
     */
    public static class InstanceHolder {
        public static AppSingleton INSTANCE = new AppSingleton();
    }
}
