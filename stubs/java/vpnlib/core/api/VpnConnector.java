// Stand-in for the OpenVPN VpnService engine's entry point (vpnlib.core.api.VpnConnector), a host not rebuilt
// here. It opens no connection: OpenVpnManager plays back the states the engine would report.
package vpnlib.core.api;

import android.app.Activity;
import android.os.RemoteException;

import vpnlib.core.api.service.OpenVpnManager;

public class VpnConnector {

    /** Hands the OpenVPN profile text to the engine; name is the label of the connection. */
    public static void start(Activity activity, String profile, String name) throws RemoteException {
        OpenVpnManager.run(profile);
    }
}
