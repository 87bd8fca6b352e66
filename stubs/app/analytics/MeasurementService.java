// Stands in for Play services measurement's service interface (IMeasurementService,
// play-services-measurement, not on Maven Central), under the name the decompiled code gives it:
// the calls app.analytics.MeasurementServiceProxy sends.
package app.analytics;

import android.os.Bundle;

import java.util.List;

public interface MeasurementService {
    List<UserAttribute> getUserProperties(String appId, String origin, boolean includeInternal, AppMetadata appMetadata);

    void setConditionalUserProperty(ConditionalUserProperty property, AppMetadata appMetadata);

    List<EventRecord> queryEvents(Bundle bundle, AppMetadata appMetadata);

    List<UserAttribute> getUserPropertiesByOrigin(String appId, String origin, String prefix, boolean includeInternal);

    void logEventBundle(Bundle bundle, AppMetadata appMetadata);

    void clearConditionalUserProperty(String appId, String origin, String name, long timestamp);

    void clearData(AppMetadata appMetadata);

    String getCachedAppInstanceId(AppMetadata appMetadata);

    void logEvent(EventParcel event, AppMetadata appMetadata);

    void setMeasurementEnabled(AppMetadata appMetadata);

    List<ConditionalUserProperty> getConditionalUserPropertiesForApp(String origin, String prefix, AppMetadata appMetadata);

    List<ConditionalUserProperty> getConditionalUserProperties(String appId, String origin, String prefix);

    void resetUserProperties(AppMetadata appMetadata);

    void setUserProperty(UserAttribute attribute, AppMetadata appMetadata);

    void initializeApp(AppMetadata appMetadata);

    void endSession(AppMetadata appMetadata);

    AppInstanceId getAppInstanceId(AppMetadata appMetadata);

    byte[] getEventBytes(EventParcel event, String appId);

    void setConsent(AppMetadata appMetadata);

    void resetData(AppMetadata appMetadata);
}
