/*
 * Static entry points that write an AdEventBean to the debug log and pass it to AdManager.
 * sendConvertEvent logs only the event name, while sendEvent adds the composed Event_id parameter.
 * Both are silently dropped until AdManager.init has run.
 */
package app.ads.remote;

import app.ads.event.AdEventBean;
import app.util.Logger;

public class ReportManager {
    /**
     * 发送传统的firebase事件.
     *
     * @param adEvent 事件
     */
    public static void sendConvertEvent(AdEventBean adEvent) {
        Logger.logDebug("ReportManager", "sendConvert  event" + adEvent.event + ",bean = " + adEvent.toString());
        AdManager.logSimpleEvent(adEvent);
    }

    /**
     * 发送带参数的firebase事件.
     *
     * @param adEvent 事件
     */
    public static void sendEvent(AdEventBean adEvent) {
        Logger.logDebug("ReportManager" + adEvent.event, adEvent.toString());
        AdManager.logEventWithParams(adEvent);
    }
}
