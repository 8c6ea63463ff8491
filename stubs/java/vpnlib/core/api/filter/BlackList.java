// Stand-in for the OpenVPN engine's per-app filter (vpnlib.core.api.filter.BlackList, also reached as
// vpn.core.filter.BlackList): the package set the app hands the engine. The stand-in only keeps it.
package vpnlib.core.api.filter;

import java.util.LinkedHashSet;
import java.util.Set;

public class BlackList {
    public static final Set<String> packages = new LinkedHashSet<>();

    public static void add(String pkg) {
        packages.add(pkg);
    }

    public static void addApp(String pkg) {
        packages.add(pkg);
    }

    public static void removeApp(String pkg) {
        packages.remove(pkg);
    }
}
