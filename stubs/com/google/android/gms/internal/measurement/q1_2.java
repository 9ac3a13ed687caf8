// Stand-in for Firebase's measurement SDK entry point: each call of p() builds a new one with its own measurement.
package com.google.android.gms.internal.measurement;

import android.content.Context;
import android.os.Bundle;

public class q1_2 {

    private final Q1.a_2 measurement;

    private q1_2(Q1.a_2 measurement) {
        this.measurement = measurement;
    }

    /** Builds the entry point; measurement starts enabled as "dataCollectionDefaultEnabled" says. */
    public static q1_2 p(Context context, Bundle bundle) {
        if (context == null)
            throw new NullPointerException();
        boolean enabled = bundle == null || bundle.getBoolean("dataCollectionDefaultEnabled", true);
        return new q1_2(new Q1.a_2(enabled));
    }

    /** The measurement API of this entry point. */
    public Q1.a_2 q() {
        return measurement;
    }
}
