// Stand-in for Firebase's app (FirebaseApp): whether it is the default app, and whether data
// collection is enabled by default.
package a2;

public class e_2 {

    private final boolean defaultApp;
    private final boolean dataCollectionDefaultEnabled;

    public e_2(boolean defaultApp, boolean dataCollectionDefaultEnabled) {
        this.defaultApp = defaultApp;
        this.dataCollectionDefaultEnabled = dataCollectionDefaultEnabled;
    }

    /** Is this the default app. */
    public boolean t() {
        return defaultApp;
    }

    /** Is data collection enabled by default. */
    public boolean s() {
        return dataCollectionDefaultEnabled;
    }
}
