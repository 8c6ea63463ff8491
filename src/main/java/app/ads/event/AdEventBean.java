/*
 * Mutable analytics event record whose fields AdManager turns into a Firebase Analytics event.
 * Fields event and eventId name the event, and propertyResult and adType are appended to the id
 * when logged with parameters. The set* methods change this instance and return it so calls chain.
 * The with* methods go through copy(), so the instance they are called on is left unchanged.
 */
package app.ads.event;

public class AdEventBean {
    public String event;
    public String eventId;
    public String privateProperty;//自定义的屬性
    public String propertyResult;//自定义的屬性的回调

    public String adType;//记录据告类型

    public String extraInfo;//记录额外信息

    /**
     * The set* methods mutate and return this, so calling one on an instance shared by several
     * callers changes it for all of them; the with* methods below avoid that.
     */
    public AdEventBean setAdType(String name) {
        adType = name;
        return this;
    }

    public AdEventBean setExtraInfo(String info) {
        this.extraInfo = info;
        return this;
    }

    public AdEventBean setEvent(String event) {
        this.event = event;
        return this;
    }

    public AdEventBean setEventId(String eventId) {
        this.eventId = eventId;
        return this;
    }

    public AdEventBean setPrivateProperty(String privateProperty) {
        this.privateProperty = privateProperty;
        return this;
    }

    public AdEventBean setPropertyResult(String propertyResult) {
        this.propertyResult = propertyResult;
        return this;
    }


    @Override
    public String toString() {
        // extraInfo is not part of this string, so it never appears in the debug logs that
        // ReportManager writes.
        return "AdEventBean{" +
                "event='" + event + '\'' +
                ", event_id='" + eventId + '\'' +
                ", privateProperty='" + privateProperty + '\'' +
                ", propertyResults='" + propertyResult + '\'' +
                ", adType='" + adType + '\'' +
                '}';
    }

    /**
     * Fields not set here stay null; AdManager.logEventWithParams treats a null propertyResult or
     * adType the same as an empty one and skips it.
     */
    public AdEventBean(String event, String eventId) {
        this.event = event;
        this.eventId = eventId;
    }

    public AdEventBean(String event, String eventId, String privateProperty,
                       String propertyResults) {
        this.event = event;
        this.eventId = eventId;
        this.privateProperty = privateProperty;
        this.propertyResult = propertyResults;
    }

    public AdEventBean(String event, String eventId, String privateProperty) {
        this.event = event;
        this.eventId = eventId;
        this.privateProperty = privateProperty;
    }

    /**
     * with* return a copy, so the shared AnalyticsEvents constants stay unchanged. The scene (or a
     * value such as the country code) goes to propertyResult, the ad network to adType, a label
     * to extraInfo.
     */
    public AdEventBean withScene(String scene) {
        return copy().setPropertyResult(scene);
    }

    /**
     * withScenario, withScenarioId and withValue are plain aliases of withScene; each writes
     * propertyResult on a copy.
     */
    public AdEventBean withScenario(String scene) {
        return withScene(scene);
    }

    public AdEventBean withScenarioId(String scene) {
        return withScene(scene);
    }

    public AdEventBean withValue(String value) {
        return withScene(value);
    }

    public AdEventBean withNetwork(String network) {
        return copy().setAdType(network);
    }

    /**
     * withPlatform and withAdSource are aliases of withNetwork and write adType on a copy.
     */
    public AdEventBean withPlatform(String network) {
        return withNetwork(network);
    }

    public AdEventBean withAdSource(String network) {
        return withNetwork(network);
    }

    public AdEventBean withLabel(String label) {
        return copy().setExtraInfo(label);
    }

    /**
     * Carries over all six fields; a field added to the class must also be copied here, or every
     * with* result will drop it.
     */
    private AdEventBean copy() {
        return new AdEventBean(event, eventId, privateProperty, propertyResult).setAdType(adType).setExtraInfo(extraInfo);
    }
}
