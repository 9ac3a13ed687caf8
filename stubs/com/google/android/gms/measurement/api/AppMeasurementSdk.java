// Stand-in for Firebase's measurement API (AppMeasurementSdk): records whether collection is enabled.
package com.google.android.gms.measurement.api;

public class AppMeasurementSdk {

    private volatile boolean enabled;

    public AppMeasurementSdk(boolean enabled) {
        this.enabled = enabled;
    }

    /** Records whether measurement collection is enabled. */
    public void setMeasurementEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** The recorded value. */
    public boolean isEnabled() {
        return enabled;
    }
}
