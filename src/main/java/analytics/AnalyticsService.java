/*
 * Keeps one AnalyticsApi for the whole process, built on first use by getInstance with
 * double-checked locking on the class object. The first call that passes the null checks builds a
 * Bundle of defaults, turns it into an AppMeasurementSdk and wraps that in a new AnalyticsService.
 * Every later call returns that same object and ignores its arguments beyond the null checks. For
 * the default FirebaseApp it also subscribes to DataCollectionDefaultChange events, which turn
 * measurement on the stored SDK on or off under the same class lock.
 */
package analytics;

import com.google.android.gms.common.internal.Preconditions;

import com.google.firebase.FirebaseApp;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.internal.measurement.q1_2;
import com.google.android.gms.measurement.api.AppMeasurementSdk;

import com.google.firebase.DataCollectionDefaultChange;
import com.google.firebase.events.Subscriber;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AnalyticsService implements AnalyticsApi{

    /**
     * Volatile so that a thread which reads a non-null value in the unlocked check of getInstance
     * also sees the fully built object.
     */
    private static volatile AnalyticsApi instance = null;

    final AppMeasurementSdk analytics;

    final Map cache;

    AnalyticsService(AppMeasurementSdk analytics){
        Preconditions.checkNotNull(analytics);
        this.analytics = analytics;
        this.cache = new ConcurrentHashMap();
    }

    public static AnalyticsApi getInstance(FirebaseApp firebaseApp, Context context, Subscriber subscriber){
        Preconditions.checkNotNull(firebaseApp);
        Preconditions.checkNotNull(context);
        Preconditions.checkNotNull(subscriber);
        Preconditions.checkNotNull(context.getApplicationContext());
        // The unlocked check skips the lock once an instance exists. The second check inside the
        // lock stops two threads that both saw null from building two instances.
        if(instance == null)
            synchronized(AnalyticsService.class){
                if(instance == null){
                    Bundle defaultConfig = new Bundle(1);
                    if(firebaseApp.isDefaultApp()){
                        // The handler runs through Runnable::run, on the thread that delivers the
                        // event, and reads instance only while holding the class lock. A delivery
                        // from another thread during construction waits here until instance has
                        // been assigned.
                        subscriber.subscribe(
                                DataCollectionDefaultChange.class,
                                Runnable::run,
                                event -> {
                                    boolean state = ((DataCollectionDefaultChange) event.getPayload()).enabled;
                                    synchronized(AnalyticsService.class){
                                        ((AnalyticsService) Preconditions.checkNotNull(instance)).analytics.setMeasurementEnabled(state);
                                    }
                                });
                        // This is the bundle's only key; the bundle stays empty when isDefaultApp() is false.
                        defaultConfig.putBoolean("dataCollectionDefaultEnabled", firebaseApp.isDataCollectionDefaultEnabled());
                    }
                    // Built from whichever context and bundle came with the first call; later
                    // calls never rebuild it.
                    instance = new AnalyticsService(q1_2.p(context, defaultConfig).q());
                }
            }
        return instance;
    }

}
