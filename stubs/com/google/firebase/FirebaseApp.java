// Stand-in for Firebase's app (FirebaseApp): whether it is the default app, and whether data
// collection is enabled by default.
package com.google.firebase;

public class FirebaseApp {

    private final boolean defaultApp;
    private final boolean dataCollectionDefaultEnabled;

    public FirebaseApp(boolean defaultApp, boolean dataCollectionDefaultEnabled) {
        this.defaultApp = defaultApp;
        this.dataCollectionDefaultEnabled = dataCollectionDefaultEnabled;
    }

    /** Is this the default app. */
    public boolean isDefaultApp() {
        return defaultApp;
    }

    /** Is data collection enabled by default. */
    public boolean isDataCollectionDefaultEnabled() {
        return dataCollectionDefaultEnabled;
    }
}
