package com.fj.hzx.hare.hpui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fj.hzx.hare.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowVpnService;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import app.common.proxy.lib.event.MessageEvent;
import app.vpn.VpnInfoManager;
import de.blinkt.openvpn.bean.IpInfo;
import de.blinkt.openvpn.bean.ServerInfo;

/** A server picked in the server list reaches the home screen as event 102 (posted by code, read by getCode). */
@RunWith(RobolectricTestRunner.class)
public class ServerSwitchTest {
    @Test
    public void serverConfirmedInTheListConnectsHomeToIt() {
        ShadowVpnService.setPrepareResult(null); // VPN consent was given before
        HareMainActivity home = Robolectric.buildActivity(HareMainActivity.class).setup().get();
        HareNoteListActivity list = Robolectric.buildActivity(HareNoteListActivity.class).setup().get();
        // a row's tap, read by the list with getType()
        EventBus.getDefault().post(new MessageEvent(103, new ServerInfo("JP", "Tokyo", Arrays.asList(new IpInfo("remote 127.0.0.1 443")))));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        assertTrue(list.isFinishing());
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertTrue(VpnInfoManager.getInstance().isConnected());
        assertEquals("JP Tokyo", home.binding.tvLocation.getText().toString());
    }
}
