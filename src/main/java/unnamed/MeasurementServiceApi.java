/*
 * Binder interface declaring calls to a measurement service: logging events, setting and querying
 * user and conditional properties, starting and ending sessions, flushing and uploading, resetting
 * and deleting app data, and app instance queries. Eighteen of its twenty-three methods take a zzr
 * argument named app; the rest take an appId string or none. Methods with callbacks report through
 * PropertyCallback or ActionCallback.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;

import com.google.android.gms.measurement.internal.zzaf;
import com.google.android.gms.measurement.internal.zzah;
import com.google.android.gms.measurement.internal.zzao;
import com.google.android.gms.measurement.internal.zzbh;
import com.google.android.gms.measurement.internal.zzoo;
import com.google.android.gms.measurement.internal.zzpl;
import com.google.android.gms.measurement.internal.zzr;

import java.util.List;

public interface MeasurementServiceApi extends IInterface {
    void deleteAppData(zzr app);

    void endSession(zzr app);

    void flushQueue(zzr app);

    /**
     * Takes appId as a string, where queryConditionalPropertiesForApp takes a zzr value instead.
     */
    List queryConditionalPropertiesAll(String appId, String origin,
                                       String prefix);

    List queryConditionalPropertiesForApp(String origin, String prefix,
                                          zzr app);

    /**
     * Takes appId as a string, where queryUserPropertiesForApp takes a zzr value instead.
     */
    List queryUserProperties(String appId, String origin, String prefix, boolean includeInternal);

    List queryUserPropertiesForApp(String origin, String prefix, boolean includeInternal,
                                   zzr app);

    void resetAnalyticsData(zzr app);

    void setUserProperty(zzpl property, zzr app);

    void setUserPropertyWithCallback(zzr app, zzoo options, PropertyCallback callback);

    void startSession(zzr app);

    void uploadBatch(zzr app);

    void logEvent(zzbh event, zzr app);

    void initialize(zzr app);

    void storeConditionalUserProperty(zzr app, zzaf property);

    zzao getAppInstanceInfo(zzr app);

    /**
     * Returns raw bytes for an event, identified by an appId string rather than a zzr value.
     */
    byte[] getEventBytes(zzbh event, String appId);

    String getAppInstanceId(zzr app);

    void logConditionalEvent(zzah event, zzr app);

    void performActionWithCallback(zzr app, Bundle bundle, ActionCallback callback);

    void setDefaultEventParams(Bundle params, zzr app);

    void setTimestampForEvent(long timestamp, String name, String className, String appId);
}
