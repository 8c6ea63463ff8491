// Stand-in for the OpenVPN VpnService engine's service manager (vpnlib.core.api.service.OpenVpnManager), a host
// not rebuilt here. It opens no connection and calls no address. It posts on EventBus, on the main looper, what the
// engine reports: event 100 with the state ("WAIT", then per remote line "RECONNECTING" if the line names no host
// and port, else "AUTH" and "CONNECTED"), event 101 with a VpnDataInfo every second while connected, and
// "DISCONNECTED" after stop(). No traffic flows, so the byte counts stay 0.
package vpnlib.core.api.service;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import org.greenrobot.eventbus.EventBus;

import app.common.proxy.lib.event.MessageEvent;
import de.blinkt.openvpn.bean.VpnDataInfo;

public class OpenVpnManager {
    private static final long STEP = 500L;
    private static Handler handler;
    /** Token of the running session's posts; null when no session runs. */
    private static Object session;

    public OpenVpnManager() {
    }

    public static void run(String profile) {
        cancel();
        final Object token = session = new Object();
        long at = SystemClock.uptimeMillis();
        post(token, at, "WAIT");
        for (String line : profile.split("\n")) {
            String[] parts = line.trim().split("\\s+");
            if (!parts[0].equalsIgnoreCase("remote")) continue;
            at += STEP;
            if (parts.length < 3 || !parts[2].matches("\\d{1,5}") || Integer.parseInt(parts[2]) > 65535) {
                post(token, at, "RECONNECTING");
                continue;
            }
            post(token, at, "AUTH");
            post(token, at + STEP, "CONNECTED");
            final long connectedAt = at + STEP;
            handler.postAtTime(new Runnable() {
                @Override
                public void run() {
                    VpnDataInfo info = new VpnDataInfo();
                    info.lastReceiveTime = System.currentTimeMillis();
                    info.duration = (SystemClock.uptimeMillis() - connectedAt) / 1000;
                    EventBus.getDefault().post(new MessageEvent(101, info));
                    handler.postAtTime(this, token, SystemClock.uptimeMillis() + 1000L);
                }
            }, token, connectedAt + 1000L);
            return;
        }
    }

    public static void stop() {
        if (session == null) return;
        cancel();
        handler.post(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new MessageEvent(100, "DISCONNECTED"));
            }
        });
    }

    private static void cancel() {
        if (handler == null) handler = new Handler(Looper.getMainLooper());
        if (session != null) handler.removeCallbacksAndMessages(session);
        session = null;
    }

    private static void post(Object token, long at, final String state) {
        handler.postAtTime(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new MessageEvent(100, state));
            }
        }, token, at);
    }
}
