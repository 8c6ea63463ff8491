/*
 * Singleton, reached through getInstance, that holds the chosen server, connection state and
 * status flags, and starts and stops the VPN. init registers it on EventBus, queues the remote
 * server fetch, loads the app blacklist and builds the connected-time tables. Status events then
 * set connectionState and start or stop the connected-time reporter and UsageTimer.
 * applyServerConfig fills the server lists and picks currentServer, which connectWithConfig
 * splices into an asset profile before calling VpnConnector.start. Two main-looper Handlers report
 * connected-time milestones and stop the VPN once per day when their messages fire.
 */
package app.vpn;

import android.app.Activity;
import android.content.Intent;
import android.net.VpnService;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;

import app.ads.restrict.AdConfigHelper;
import app.common.proxy.lib.event.MessageEvent;
import app.hare.UsageTimer;
import f.h.a.b.livedata.BusyServerListLiveData;
import f.h.a.b.livedata.FreeServerListLiveData;
import f.h.a.b.livedata.VipServerListLiveData;
import f.h.a.b.livedata.VpnDataLiveData;
import app.report.EventBean;
import app.report.ReportManager;
import app.common.util.log.AppLog;
import com.blankj.utilcode.util.Utils;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.oversea.vpn.encryptlib.EncryptTool;

import de.blinkt.openvpn.bean.IpInfo;
import de.blinkt.openvpn.bean.ServerInfo;
import de.blinkt.openvpn.bean.ServerInfoConfig;
import de.blinkt.openvpn.bean.VpnDataInfo;

import androidx.annotation.NonNull;

import vpnlib.core.api.VpnConnector;
import vpnlib.core.api.filter.BlackList;
import vpnlib.core.api.service.OpenVpnManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VpnInfoManager {

    public static final int FLAG_NORMAL = 1;
    public static final int FLAG_VIP = 1;
    /**
     * FLAG_SPEED is 2 and FLAG_TIMER is 4, so each sits in its own bit of statusFlags.
     */
    public static final int FLAG_SPEED = 1 << 1;
    public static final int FLAG_TIMER = 1 << 2;
    public static final String logTag = "TAG_VpnInfoManager";
    /**
     * Profile asset that connectWithConfig reads line by line to build the text passed to
     * VpnConnector.start.
     */
    public static final String configAsset = "osvpn.os";
    /**
     * Static; connectWithConfig sets it to the number of IpInfo entries of the server being
     * connected, for example 1 for the default server.
     */
    public static int ipCount = 1;
    public DurationHandler durationHandler;
    public boolean vpnStarted = false;
    public int statusFlags = 0;
    public boolean autoConnect = false;
    public boolean autoReconnect = false;
    /**
     * Starting selection until applyServerConfig or setCurrentServer replaces it; loadDemoServers
     * also publishes it as the busy-list entry.
     */
    public ServerInfo currentServer = new ServerInfo("US", "New York 1", true, Arrays.asList(new IpInfo("remote 203.0.113.1 443")));
    /**
     * Becomes true once applyServerConfig has picked a server from the frequently list. After
     * that, later configs keep currentServer and copy its speed onto matching entries.
     */
    public boolean frequentlyLoaded = false;
    /**
     * While true, applyServerConfig ignores calls without force. It only becomes true through a
     * forced call that carried at least one non-empty list.
     */
    public boolean configApplied = false;
    public OpenVpnManager connector = new OpenVpnManager();
    // 0: not connected, 1: connecting, 2: connected
    public int connectionState = 0;
    public final int recordMessage = 10;
    public RecordHandler recordHandler;


    public final int durationMessage = 11;
    /**
     * Parallel tables: durationLabels[i] is reported once the connection has lasted
     * durationMillis[i]. Both hold 16 entries after initRecordTables.
     */
    public ArrayList<String> durationLabels = new ArrayList<>();
    public ArrayList<Long> durationMillis = new ArrayList<>();
    /**
     * -1 means the reporter is idle; otherwise it is the index of the milestone the next
     * recordMessage reports.
     */
    public int recordIndex = -1;

    /**
     * Schedules DurationHandler to stop the VPN after a randomized delay, but only when the stored
     * disconnect date is not today. Base and spread come from remote config, defaulting to 180 and
     * 30 seconds. A non-positive base skips scheduling, and a non-positive range becomes 2.
     */
    private void scheduleDailyDisconnect() {
        if (!VpnState.needsDailyReset()) return;
        if (durationHandler == null) {
            durationHandler = new DurationHandler(Looper.getMainLooper());
        }
        int second = AdConfigHelper.getCommValue("vpn_duration", 180);
        int range = AdConfigHelper.getCommValue("vpn_range", 30);
        if (second <= 0) return;
        if (range <= 0) range = 2;
        // nextInt(range) returns 0 to range-1, so real lies in [second - range, second - 1]; with
        // 180 and 30 that is 150 to 179 seconds.
        int real = second - range + new Random().nextInt(range);
        AppLog.d("vpnlog55", "startDKVpn == duration = " + second + ",range = " + range + ",real = " + real);
        // Converted to milliseconds. The handler checks needsDailyReset again when the message
        // fires, so a disconnect already recorded today cancels it.
        durationHandler.sendEmptyMessageDelayed(durationMessage, real * 1000);
    }

    /**
     * Holder-class idiom: the instance is created when VpnInfoHolder is first loaded.
     */
    public static VpnInfoManager getInstance() {
        return VpnInfoHolder.instance;
    }

    private void initRecordTables() {
        durationLabels.clear();
        durationLabels.add("30S");
        durationLabels.add("1M");
        durationLabels.add("3M");
        durationLabels.add("5M");
        durationLabels.add("10M");
        durationLabels.add("15M");
        durationLabels.add("20M");
        durationLabels.add("30M");
        durationLabels.add("40M");
        durationLabels.add("1H");
        durationLabels.add("2H");
        durationLabels.add("4H");
        durationLabels.add("7H");
        durationLabels.add("12H");
        durationLabels.add("18H");
        durationLabels.add("24H");
        // Values are cumulative from connection start. RecordHandler waits only the gap between
        // neighbours, for example 60000 - 30000 = 30000 ms before reporting 1M.
        durationMillis.add(30 * 1000L);
        durationMillis.add(60 * 1000L);
        durationMillis.add(180 * 1000L);
        durationMillis.add(300 * 1000L);
        durationMillis.add(600 * 1000L);
        durationMillis.add(900 * 1000L);
        durationMillis.add(1200 * 1000L);
        durationMillis.add(1800 * 1000L);
        durationMillis.add(2400 * 1000L);
        durationMillis.add(3600 * 1000L);
        durationMillis.add(7200 * 1000L);
        durationMillis.add(14400 * 1000L);
        durationMillis.add(25200 * 1000L);
        durationMillis.add(43200 * 1000L);
        durationMillis.add(64800 * 1000L);
        durationMillis.add(86400 * 1000L);
        // Leaves recordIndex at -1 so the next startRecordTimer is accepted.
        stopRecordTimer();
    }

    public void setVpnStarted(boolean started) {
        vpnStarted = started;
    }

    /**
     * Runs on the main looper. Each recordMessage reports the current milestone label as a
     * CONNECTED_TIME event and schedules the next one.
     */
    public class RecordHandler extends Handler {
        public RecordHandler(Looper mainLooper) {
            super(mainLooper);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            // Reports durationLabels[recordIndex] and then advances. After 24H (index 15) the
            // index reaches 16, nothing more is scheduled, and recordIndex stays 16 until
            // stopRecordTimer.
            if (msg.what == recordMessage) {
                AppLog.d("vpnlog21", "handleMessage key = " + durationLabels.get(recordIndex));
                ReportManager.reportEvent(EventBean.CONNECTED_TIME.setResults(durationLabels.get(recordIndex)));
                recordIndex++;
                if (recordIndex < durationMillis.size()) {
                    // The delay is the gap to the next cumulative mark, so each report lands
                    // durationMillis[recordIndex] after the start.
                    long time = durationMillis.get(recordIndex) - durationMillis.get(recordIndex - 1);
                    AppLog.d("vpnlog21", "handleMessage next key  = " + durationLabels.get(recordIndex) + ",time = " + durationMillis.get(recordIndex));
                    sendEmptyMessageDelayed(recordMessage, time);
                }
            }
        }
    }

    /**
     * Ignored while recordIndex >= 0, so repeated CONNECTED events do not restart the count, nor
     * does one after all 16 milestones are done. The first message fires after durationMillis[0],
     * which is 30 s; the tables must be filled first or get(0) throws.
     */
    public void startRecordTimer() {
        if (recordIndex >= 0) return;
        if (recordHandler == null) {
            recordHandler = new RecordHandler(Looper.getMainLooper());
        }
        recordIndex = 0;
        AppLog.d("vpnlog21", "startRecordConnectedTime time = " + durationMillis.get(0) + "");
        recordHandler.sendEmptyMessageDelayed(recordMessage, durationMillis.get(0));
    }

    /**
     * Drops every pending message on recordHandler and marks the reporter idle. When the handler
     * was never created, the null check skips removal.
     */
    public void stopRecordTimer() {
        if (recordHandler != null) {
            recordHandler.removeCallbacksAndMessages(null);
        }
        recordIndex = -1;
    }

    /**
     * EventBus throws when the same subscriber registers twice, so this should run once per
     * instance.
     */
    public void init() {
        EventBus.getDefault().register(this);
        RemoteServerScheduler.enqueue();
        loadBlackList();
        initRecordTables();
    }

    /**
     * Reads the app_black_list asset one entry per line, trimmed, into BlackList. Any exception,
     * such as a missing asset, is printed and stops reading; entries already added remain.
     */
    public void loadBlackList() {
        try {
            InputStream in = Utils.getApp().getAssets().open("app_black_list");
            InputStreamReader inputStreamReader = new InputStreamReader(in);
            BufferedReader br = new BufferedReader(inputStreamReader);
            String line = "";
            while ((line = br.readLine()) != null) {
                BlackList.add(line.trim());
                AppLog.d("vpnlog12", "initBlackAppList = " + line);
            }
            br.readLine();
            br.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * EventBus delivers this on the main thread. Code 100 carries a status string: CONNECTED gives
     * state 2, DISCONNECTED or INIT gives 0, and any other value (case-insensitive) gives
     * connecting, 1. Code 101 carries a VpnDataInfo. Other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(MessageEvent event) {
        if (event == null) {
            return;
        }

        if (event.getCode() == 100) {
            // Precondition: data for code 100 is a non-null String, otherwise the cast or
            // equalsIgnoreCase throws.
            String status = (String) event.getData();
            AppLog.d(logTag, "MSG_VPN_STATUS_CHANGE state == " + status);
            if (status.equalsIgnoreCase("CONNECTED")) {
                setConnectionState(2);
                startRecordTimer();
                UsageTimer.startTimer();
            } else if (status.equalsIgnoreCase("DISCONNECTED") || status.equalsIgnoreCase("INIT")) {
                setConnectionState(0);
                stopRecordTimer();
                UsageTimer.stopTimer();
            } else {
                // Every non-final status stops the reporter, so connected time counts only while
                // fully connected, and after a reconnect the milestones restart from 30S.
                setConnectionState(1);
                stopRecordTimer();
                UsageTimer.stopTimer();
            }
            // Published after connectionState changes, so observers calling isConnected see the
            // new state.
            VpnStatusNotifier.getInstance().setValue(status);
        } else if (event.getCode() == 101) {
            VpnDataInfo dataInfo = (VpnDataInfo) event.getData();
            AppLog.d(logTag, "MSG_VPN_DATA_CHANGE dataInfo == " + dataInfo.toString());
            // Data for code 101 must be a non-null VpnDataInfo, or the cast or toString throws.
            VpnDataLiveData.getInstance().setValue(dataInfo);
        }

    }

    public void setCurrentServer(ServerInfo info) {
        currentServer = info;
    }

    public ServerInfo getCurrentServer() {
        return currentServer;
    }

    public int getConnectionState() {
        return connectionState;
    }

    public void setConnectionState(int connectionState) {
        this.connectionState = connectionState;
    }

    /**
     * Publishes one-entry busy and free lists, currentServer and a fixed Singapore server, each
     * given a random speed from 200 to 349.
     */
    public void loadDemoServers() {
        List<ServerInfo> busyList = new ArrayList<>();
        List<ServerInfo> leisureList = new ArrayList<>();
        Random random = new Random();
        currentServer.speed = random.nextInt(150) + 200;
        busyList.add(currentServer);
        BusyServerListLiveData.getInstance().setValue(busyList);
        ServerInfo leisureServerInfo = new ServerInfo("SG", "Singapore 2", Arrays.asList(new IpInfo("remote 203.0.113.2 1194")));
        leisureServerInfo.speed = random.nextInt(150) + 200;
        leisureList.add(leisureServerInfo);
        FreeServerListLiveData.getInstance().setValue(leisureList);
        onConfigUpdated();
    }

    public void onConfigUpdated() {
    }

    public boolean isConnected() {
        return connectionState == 2;
    }

    public boolean isConnecting() {
        return connectionState == 1;
    }

    public boolean isSpeedKnown() {
        if (currentServer == null) return false;
        return currentServer.hasSpeed;
    }

    public void markSpeedKnown() {
        if (currentServer == null) return;
        currentServer.hasSpeed = true;
    }

    public boolean isVip() {
        if (currentServer == null) return false;
        return currentServer.isVip;
    }

    /*
    * 0：未测试
    * 1：已测试
    * 2：Vip
    * -1：未连接
    * */
    public int getConnectStatus() {
        // Checks run in priority order: not connected gives -1 even for a VIP server, and VIP
        // outranks a tested speed.
        if (!isConnected()) {
            return -1;
        }
        if (isVip()) {
            return 2;
        }
        if (isSpeedKnown()) {
            return 1;
        }
        return 0;
    }

    public boolean isStarted() {
        return vpnStarted;
    }

    /**
     * Publishes frequently, locations and vipList to their LiveData, giving entries speeds and
     * choosing currentServer. Entries with hasSpeed keep their speed. Others get 350 to 499, or
     * copy currentServer's speed when they match it after the first pick. VIP entries are always
     * re-marked and get 150 to 249.
     */
    public void applyServerConfig(ServerInfoConfig config, boolean force) {
        if (config == null) return;
        if (configApplied && !force) return;
        Random random = new Random();
        // Set when this call picked the first frequently-used server
        boolean pickedFirstServer = false;
        if (config.frequently != null && !config.frequently.isEmpty()) {
            for (ServerInfo info : config.frequently) {
                if (info.hasSpeed) continue;
                if (frequentlyLoaded && currentServer != null && currentServer.isSame(info)) {
                    info.speed = currentServer.speed;
                } else {
                    info.speed = random.nextInt(150) + 350;
                }
            }
            // On the first config, or with no server selected, currentServer becomes frequently[0]
            // and pickedFirstServer records that.
            if (!frequentlyLoaded || currentServer == null) {
                frequentlyLoaded = true;
                currentServer = config.frequently.get(0);
                pickedFirstServer = true;
            }
            BusyServerListLiveData.getInstance().setValue(config.frequently);
            // Without force this stays false, so a normal call leaves later calls free to apply
            // again.
            configApplied = force;
        }
        if (config.locations != null && !config.locations.isEmpty()) {
            for (ServerInfo info : config.locations) {
                if (info.hasSpeed) continue;
                // On the first pick frequentlyLoaded is already true here, so a location matching
                // frequently[0] copies that server's speed.
                if (frequentlyLoaded && currentServer != null && currentServer.isSame(info)) {
                    info.speed = currentServer.speed;
                } else {
                    info.speed = random.nextInt(150) + 350;
                }
            }
            int size = config.locations.size();
            // Only right after that first pick is currentServer replaced by a random locations
            // entry, index 0 to size-1. Later calls leave currentServer unchanged.
            if (pickedFirstServer) {
                int index = random.nextInt(size);
                currentServer = config.locations.get(index);
            }
            FreeServerListLiveData.getInstance().setValue(config.locations);
            configApplied = force;
        }
        if (config.vipList != null && !config.vipList.isEmpty()) {
            for (ServerInfo info : config.vipList) {
                info.isVip = true;
                info.speed = random.nextInt(100) + 150;
            }
            VipServerListLiveData.getInstance().setValue(config.vipList);
            configApplied = force;
        }
        onConfigUpdated();
    }

    /**
     * VpnService.prepare returns null when VPN consent is already held. Otherwise the consent
     * screen is started with request code 1, and false tells the caller to wait for its result.
     */
    public boolean requestVpnPermission(Activity activity) {
        final Intent intent = VpnService.prepare(activity);
        if (intent != null) {
            activity.startActivityForResult(intent, 1);
            return false;
        }
        return true;
    }

    public void connectIfPrepared(Activity activity) {
        // Without prior consent this returns after launching the consent screen and does not
        // connect.
        if (!requestVpnPermission(activity)) return;
        setFlags(FLAG_NORMAL);
        connectWithConfig(activity);
    }

    public void startVpn(Activity activity) {
        connectIfPrepared(activity);
        // Runs even when permission was missing. Because setFlags clears first, statusFlags ends
        // as FLAG_TIMER (4) alone.
        getInstance().setFlags(FLAG_TIMER);
    }

    /**
     * vpnStarted is cleared only when stop does not throw. connectionState changes later, through
     * status events.
     */
    public boolean stopVpn() {
        try {
            OpenVpnManager.stop();
            setVpnStarted(false);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public void connectWithConfig(Activity activity) {
        // Requires a current server with at least one IpInfo, because ipInfoList.get(0) is read
        // for the report.
        String logValue = getCurrentServer().getCountry() + " " + getCurrentServer().city + ":" + getCurrentServer().ipInfoList.get(0).ip;
        ReportManager.reportEvent(EventBean.CONNECTED_ENTER.setResults(logValue));
        // The CONNECTED_ENTER report is sent before this check, so it counts attempts that stop
        // for lack of network.
        boolean networkAvailable = NetworkUtils.isConnected();
        if (!networkAvailable) {
            ToastUtils.showLong("you have no internet connection !!");
            return;
        }
        ipCount = currentServer.ipInfoList.size();
        try {
            InputStream in = activity.getAssets().open(configAsset);
            InputStreamReader isr = new InputStreamReader(in);
            BufferedReader br = new BufferedReader(isr);
            String strLine;
            String ovpnContent = "";
            while ((strLine = br.readLine()) != null) {
                String decryptStr = EncryptTool.a(strLine);
                // A line is replaced only when its first space-separated token is exactly remote
                // (any case); a line such as remote-random fails that test and is kept.
                if (decryptStr.trim().startsWith("remote")) {
                    String array[] = decryptStr.split(" ");
                    if (array != null && array.length > 0) {
                        if (array[0].equalsIgnoreCase("remote")) {
                            // The replacement text comes from the server's IpInfo entries, so the
                            // profile targets currentServer instead of the asset's own endpoints.
                            decryptStr = currentServer.getIpInfoList();
                        }
                    }
                }
                AppLog.d("test11", "decryptStr length == " + decryptStr.length());
                // Every line, including the last, is followed by a newline in the built profile.
                ovpnContent += decryptStr + "\n";
            }
            br.readLine();
            br.close();
            VpnConnector.start(activity, ovpnContent, currentServer.country);
            setVpnStarted(true);
        } catch (IOException | RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * These three methods guard statusFlags with this object's monitor; direct field access
     * bypasses that.
     */
    public synchronized int getFlags() {
        return statusFlags;
    }

    /**
     * Clears first, so the result is exactly flags: setFlags(FLAG_SPEED) after FLAG_TIMER leaves
     * 2, not 6.
     */
    public synchronized void setFlags(int flags) {
        clearFlags();
        statusFlags = flags | statusFlags;
    }

    public synchronized void clearFlags() {
        statusFlags = 0;
    }

    public static class VpnInfoHolder {
        public static VpnInfoManager instance = new VpnInfoManager();
    }

    /**
     * On durationMessage, stops the VPN and saves today's date, so needsDailyReset stays false
     * until the date string changes. If today's date is already saved, the message does nothing.
     */
    public class DurationHandler extends Handler {
        public DurationHandler(Looper mainLooper) {
            super(mainLooper);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == durationMessage) {
                if (!VpnState.needsDailyReset()) return;
                AppLog.d("vpnlog55", "startDKVpn handleMessage");
                stopVpn();
                VpnState.saveDailyReset();
                ReportManager.reportEvent(EventBean.DISCONNECT_ZD);
            }
        }
    }

}
