// Stand-in for Firebase's measurement SDK entry point: each call of p() builds a new one with its own measurement.
package com.google.android.gms.internal.measurement;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

public class q1_2 {

    private final AppMeasurementSdk measurement;

    private q1_2(AppMeasurementSdk measurement) {
        this.measurement = measurement;
    }

    /** Builds the entry point; measurement starts enabled as "dataCollectionDefaultEnabled" says. */
    public static q1_2 p(Context context, Bundle bundle) {
        if (context == null)
            throw new NullPointerException();
        boolean enabled = bundle == null || bundle.getBoolean("dataCollectionDefaultEnabled", true);
        return new q1_2(new AppMeasurementSdk(enabled));
    }

    /** The measurement API of this entry point. */
    public AppMeasurementSdk q() {
        return measurement;
    }
}
