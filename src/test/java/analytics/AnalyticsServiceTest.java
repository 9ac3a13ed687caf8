/*
 * Checks under Robolectric how the AnalyticsService singleton wires a FirebaseApp and a Subscriber
 * into its measurement SDK. The two flags given to FirebaseApp choose whether it is the default
 * app and whether collection starts enabled. Only the default app passes its starting flag and
 * later DataCollectionDefaultChange events to the SDK. The static instance is cleared before each
 * test, so each one builds the service from its own arguments.
 */
package analytics;

import static org.junit.Assert.*;

import android.content.Context;
import com.google.android.gms.measurement.api.AppMeasurementSdk;
import com.google.firebase.DataCollectionDefaultChange;
import com.google.firebase.FirebaseApp;
import com.google.firebase.events.Subscriber;
import java.lang.reflect.Field;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsServiceTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final Subscriber subscriber = new Subscriber();

    @Before
    public void resetInstance() throws Exception {
        // Without this reset, getInstance would return the service built by an earlier test and
        // ignore the new arguments.
        Field instance = AnalyticsService.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    private AppMeasurementSdk measurement(boolean defaultApp, boolean enabled) {
        // The cast reaches the service's analytics field, which the AnalyticsApi type does not
        // expose.
        return ((AnalyticsService) AnalyticsService.getInstance(
                new FirebaseApp(defaultApp, enabled), context, subscriber)).analytics;
    }

    @Test
    public void twoCallsGiveTheSameInstance() {
        AnalyticsApi first = AnalyticsService.getInstance(new FirebaseApp(true, true), context, subscriber);
        // A second call with a different app and subscriber still returns the first instance, so
        // arguments count only on the first call.
        assertSame(first, AnalyticsService.getInstance(new FirebaseApp(false, false), context, new Subscriber()));
    }

    @Test
    public void defaultAppPassesChangesToMeasurement() {
        // A default app with collection off starts the SDK disabled.
        AppMeasurementSdk measurement = measurement(true, false);
        assertFalse(measurement.isEnabled());
        // Each published change goes straight to the SDK, both on and off.
        subscriber.publish(new DataCollectionDefaultChange(true));
        assertTrue(measurement.isEnabled());
        subscriber.publish(new DataCollectionDefaultChange(false));
        assertFalse(measurement.isEnabled());
    }

    @Test
    public void otherAppSendsNoDefaultAndNoChanges() {
        AppMeasurementSdk measurement = measurement(false, false);
        // A non-default app with collection off still leaves the SDK enabled, because no starting
        // flag is passed to it.
        assertTrue(measurement.isEnabled());
        subscriber.publish(new DataCollectionDefaultChange(false));
        // The change event does not reach this SDK, since a non-default app does not subscribe.
        assertTrue(measurement.isEnabled());
    }

    /** An app that is not the default app never touches the subscriber: only the check refuses null. */
    @Test
    public void nullSubscriberIsRefused() {
        assertThrows(NullPointerException.class,
                () -> AnalyticsService.getInstance(new FirebaseApp(false, true), context, null));
    }
}
