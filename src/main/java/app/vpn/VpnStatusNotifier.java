/*
 * Process-wide BaseResult<String> holder, created when NotifierHolder loads, through which
 * VpnInfoManager republishes each VPN status string.
 */
package app.vpn;

import app.arch.base.data.live.BaseResult;

public class VpnStatusNotifier extends BaseResult<String> {

    public VpnStatusNotifier() {
    }

    public static VpnStatusNotifier getInstance() {
        return NotifierHolder.instance;
    }

    public static class NotifierHolder {
        public static VpnStatusNotifier instance = new VpnStatusNotifier();
    }
}
