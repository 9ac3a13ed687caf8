// Stand-in for Firebase's measurement API (AppMeasurementSdk): records whether collection is enabled.
package Q1;

public class a_2 {

    private volatile boolean enabled;

    public a_2(boolean enabled) {
        this.enabled = enabled;
    }

    /** Records whether measurement collection is enabled. */
    public void a(boolean enabled) {
        this.enabled = enabled;
    }

    /** The recorded value. */
    public boolean isEnabled() {
        return enabled;
    }
}
