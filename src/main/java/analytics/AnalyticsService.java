package analytics;

import D1.n_2;

import a2.e_2;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.internal.measurement.q1_2;

import g2.d_2;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AnalyticsService implements AnalyticsApi{

    /**
     * Declared volatile so that a thread which skips the lock in getInstance sees a fully built
     * instance.
     */
    private static volatile AnalyticsApi instance = null;

    final Q1.a_2 analytics;

    final Map cache;

    AnalyticsService(Q1.a_2 analytics){
        n_2.k(analytics);
        this.analytics = analytics;
        this.cache = new ConcurrentHashMap();
    }

    public static AnalyticsApi getInstance(e_2 firebaseApp, Context context, d_2 subscriber){
        n_2.k(firebaseApp);
        n_2.k(context);
        n_2.k(subscriber);
        n_2.k(context.getApplicationContext());
        // Checked again inside the lock, so only one AnalyticsService is ever created.
        if(instance == null)
            synchronized(AnalyticsService.class){
                if(instance == null){
                    Bundle defaultConfig;
                    defaultConfig = new Bundle(1);
                    if(firebaseApp.t()){
                        // Runnable::run runs each event directly on the thread that delivers it.
                        subscriber.a(
                                a2.b_2.class,
                                Runnable::run,
                                event -> {
                                    boolean state = ((a2.b_2) event.a()).a;
                                    // Taking the class lock makes the handler wait for an
                                    // unfinished getInstance before it reads instance.
                                    synchronized(AnalyticsService.class){
                                        ((AnalyticsService) n_2.k(instance)).analytics.a(state);
                                    }
                                });
                        // This is the bundle's only key; the bundle stays empty when t() is false.
                        defaultConfig.putBoolean("dataCollectionDefaultEnabled", firebaseApp.s());
                    }
                    instance = new AnalyticsService(q1_2.p(context, defaultConfig).q());
                }
            }
        return instance;
    }

}
