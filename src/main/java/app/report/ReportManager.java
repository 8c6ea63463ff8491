/*
 * Forwards EventBean reports to AdManager. Each method copies the four fields into a new
 * AdEventBean and logs it, then reportConvert passes it to logSimpleEvent and reportEvent passes
 * it to logEventWithParams.
 */
package app.report;

import app.ads.remote.AdManager;
import app.ads.event.AdEventBean;
import app.common.util.log.AppLog;

public class ReportManager {
    public static void reportConvert(EventBean eventBean) {
        AdEventBean adEventBean = new AdEventBean(eventBean.event, eventBean.eventId, eventBean.property, eventBean.results);
        AppLog.log("HareReportManager", "sendConvert  event" + adEventBean.event + ",bean = " + adEventBean.toString());
        AdManager.logSimpleEvent(adEventBean);
    }

    public static void reportEvent(EventBean eventBean) {
        AdEventBean adEventBean = new AdEventBean(eventBean.event, eventBean.eventId, eventBean.property, eventBean.results);
        // The log tag here has the event category appended.
        AppLog.log("HareReportManager" + adEventBean.event, adEventBean.toString());
        AdManager.logEventWithParams(adEventBean);
    }
}
