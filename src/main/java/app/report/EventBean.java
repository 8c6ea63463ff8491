/*
 * Defines the descriptor handed to the reporting layer: a category string (event), a name
 * (eventId) and two optional strings, property and results. Most of the class is a catalog of
 * shared static instances, one per screen or action, grouped by category such as Init, Repeat,
 * Connected or ask. Callers pass a constant or a new instance to ReportManager, which copies the
 * four fields into an AdEventBean. setResults lets a caller attach a result before that copy.
 */
package app.report;

import androidx.annotation.NonNull;

public class EventBean {

    //1.初始化部分
    public static final EventBean INIT_PROCESS_FIRST = new EventBean("Init", "init_process_first");
    /**
     * The _FIRST constants belong to the run before the agreement is accepted; the splash screen
     * reports INIT_FIRST_LOADING only when AgreementPrefs.isAgreed() is false.
     */
    public static final EventBean INIT_FIRST_LOADING = new EventBean("Init", "init_first_loading");//首次loading页的展示
    public static final EventBean INIT_PRIVACY = new EventBean("Init", "init_privacy");//隐私条款页面展现
    public static final EventBean INIT_MAIN_HOME_VIEW_FIRST = new EventBean("Init", "init_main_home_view_first");//首次主页的展现

    /**
     * The _COMM variants are the counterparts for later starts; the splash screen picks
     * INIT_LOADING_COMM when agreement is given and the VPN is not running.
     */
    public static final EventBean INIT_PROCESS_COMM = new EventBean("Init", "init_process_comm");
    public static final EventBean INIT_LOADING_COMM = new EventBean("Init", "init_loading_comm");
    public static final EventBean INIT_MAIN_HOME_VIEW_COMM = new EventBean("Init", "init_main_home_view_comm");

    /**
     * The splash screen picks INIT_LOADING_WAKE when agreement is given and
     * VpnState.isVpnRunning() is true.
     */
    public static final EventBean INIT_LOADING_WAKE = new EventBean("Init", "init_loading_wake");
    public static final EventBean INIT_MAIN_HOME_VIEW_AWAKE = new EventBean("Init", "init_main_home_view_awake");

    public static final EventBean REPEAT_MAIN_HOME_VIEW = new EventBean("Repeat", "repeat_main_home_view");//叠加主页的展现
    //各个模块
    public static final EventBean INIT_SET_VIEW = new EventBean("Init", "init_set_view");//设置页面
    public static final EventBean REPEAT_SET_VIEW = new EventBean("Repeat", "repeat_set_view");//设置页面

    public static final EventBean INIT_SERVERS_LIST_VIEW = new EventBean("Init", "init_servers_list_view");//服务器列表页面
    public static final EventBean REPEAT_SERVERS_LIST_VIEW = new EventBean("Repeat", "repeat_servers_list_view");//服务器列表页面

    public static final EventBean INIT_ADDRESS_VIEW = new EventBean("Init", "init_address_view");
    public static final EventBean REPEAT_ADDRESS_VIEW = new EventBean("Repeat", "repeat_address_view");

    public static final EventBean INIT_EXIT_VIEW = new EventBean("Init", "init_exit_view");
    public static final EventBean REPEAT_EXIT_VIEW = new EventBean("Repeat", "repeat_exit_view");

    public static final EventBean INIT_ABOUT_VIEW = new EventBean("Init", "init_about_view");
    public static final EventBean REPEAT_ABOUT_VIEW = new EventBean("Repeat", "repeat_about_view");

    public static final EventBean INIT_CONN_SUCCEEDED_VIEW = new EventBean("Init", "init_conn_succeeded_view");//连接成功页面
    public static final EventBean REPEAT_CONN_SUCCEEDED_VIEW = new EventBean("Repeat", "repeat_conn_succeeded_view");//连接成功页面

    public static final EventBean INIT_CLEAR_VIEW = new EventBean("Init", "init_clear_view");//后台优化页面
    public static final EventBean REPEAT_CLEAR_VIEW = new EventBean("Repeat", "repeat_clear_view");//后台优化页面

    public static final EventBean INIT_SPEEDUP_VIEW = new EventBean("Init", "init_speedup_view");//正在加速页面
    public static final EventBean REPEAT_SPEEDUP_VIEW = new EventBean("Repeat", "repeat_speedup_view");//正在加速页面

    public static final EventBean INIT_GP2U_SPEED_VIEW = new EventBean("Init", "init_gp2u_speed_view");
    public static final EventBean REPEAT_GP2U_SPEED_VIEW = new EventBean("Repeat", "repeat_gp2u_speed_view");

    public static final EventBean INIT_DISCONNECT_VIEW = new EventBean("Init", "init_disconnect_view");//断开连接页面
    public static final EventBean REPEAT_DISCONNECT_VIEW = new EventBean("Repeat", "repeat_disconnect_view");//断开连接页面

    public static final EventBean INIT_VIP_SPEEDUP_VIEW = new EventBean("Init", "init_vip_speedup_view");//VIP优化页面
    public static final EventBean REPEAT_VIP_SPEEDUP_VIEW = new EventBean("Repeat", "repeat_vip_speedup_view");//VIP优化页面

    public static final EventBean INIT_HAS_SPEEDUP_VIEW = new EventBean("Init", "init_has_speedup_view");//已经加速完成页面
    public static final EventBean REPEAT_HAS_SPEEDUP_VIEW = new EventBean("Repeat", "repeat_has_speedup_view");//已经加速完成页面

    public static final EventBean INIT_VIP_VIEW = new EventBean("Init", "init_vip_view");//VIP连接页面
    public static final EventBean REPEAT_VIP_VIEW = new EventBean("Repeat", "repeat_vip_view");//VIP连接页面

    //其他数据事件
    public static final EventBean CONNECTED_TIME = new EventBean("Connected", "connected_time");//连接时长变量
    public static final EventBean TIMEZONE = new EventBean("Timezone", "timezone");//当前时区
    public static final EventBean DISCONNECT_ZD = new EventBean("Disconnected", "disconnect_zd");

    //首页
    public static final EventBean CONNECTED_ENTER = new EventBean("connected_enter", "connected_enter_name");//主页开始加速
    /**
     * Unlike the screen events, these use a category equal to the id stem, e.g. category
     * connected_success with id connected_success_name.
     */
    public static final EventBean CONNECTED_SUCCESS = new EventBean("connected_success", "connected_success_name");//加速成功页面
    public static final EventBean CONNECTED_FAIL = new EventBean("connected_fail", "connected_fail_name");//加速失败页面
    public static final EventBean INIT_CONNECT_FAIL_VIEW = new EventBean("Init", "init_connect_fail_view");//连接错误页面
    public static final EventBean REPEAT_CONNECT_FAIL_VIEW = new EventBean("Repeat", "repeat_connect_fail_view");
    // 协议同意 与不同意
    public static final EventBean ASK_AGREE = new EventBean("ask", "agree");//协议同意
    /**
     * Both answers share the ask category and differ only in eventId, agree or disagree.
     */
    public static final EventBean ASK_DISAGREE = new EventBean("ask", "disagree");

    /**
     * Category string, the only field that every constructor sets.
     */
    public String event;
    /**
     * Event name within the category; it stays null when the one-argument constructor is used.
     */
    public String eventId;
    /**
     * property and results are optional and stay null unless a longer constructor or setResults
     * supplies them; ReportManager forwards them unchanged, nulls included.
     */
    public String property;
    public String results;


    public EventBean(String event) {
        this.event = event;
    }

    public EventBean(String event, String eventId) {
        this.event = event;
        this.eventId = eventId;
    }

    /**
     * The privateProperty argument is stored in the property field.
     */
    public EventBean(String event, String eventId, String privateProperty) {
        this.event = event;
        this.eventId = eventId;
        this.property = privateProperty;
    }

    public EventBean(String event, String eventId, String privateProperty, String propertyResults) {
        this.event = event;
        this.eventId = eventId;
        this.property = privateProperty;
        this.results = propertyResults;
    }

    /**
     * Sets results in place and returns this, so the call can sit inside a report call, e.g.
     * ReportManager.reportEvent(bean.setResults(value)). Called on one of the static constants,
     * the value stays on that shared instance for every later report of it.
     */
    public EventBean setResults(String results) {
        this.results = results;
        return this;
    }

    /**
     * Debug text with all four fields under the labels event, event_id, privateProperty and
     * propertyResults; a null field prints as the word null.
     */
    @NonNull
    @Override
    public String toString() {
        return "EventBeanHare{" +
                "event='" + event + '\'' +
                ", event_id='" + eventId + '\'' +
                ", privateProperty='" + property + '\'' +
                ", propertyResults='" + results + '\'' +
                '}';
    }
}
