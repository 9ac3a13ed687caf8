package analytics;

import static org.junit.Assert.*;

import a2.b_2;
import a2.e_2;
import android.content.Context;
import g2.d_2;
import java.lang.reflect.Field;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsServiceTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final d_2 subscriber = new d_2();

    @Before
    public void resetInstance() throws Exception {
        Field instance = AnalyticsService.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    private Q1.a_2 measurement(boolean defaultApp, boolean enabled) {
        return ((AnalyticsService) AnalyticsService.getInstance(
                new e_2(defaultApp, enabled), context, subscriber)).analytics;
    }

    @Test
    public void twoCallsGiveTheSameInstance() {
        AnalyticsApi first = AnalyticsService.getInstance(new e_2(true, true), context, subscriber);
        assertSame(first, AnalyticsService.getInstance(new e_2(false, false), context, new d_2()));
    }

    @Test
    public void defaultAppPassesChangesToMeasurement() {
        Q1.a_2 measurement = measurement(true, false);
        assertFalse(measurement.isEnabled());
        subscriber.publish(new b_2(true));
        assertTrue(measurement.isEnabled());
        subscriber.publish(new b_2(false));
        assertFalse(measurement.isEnabled());
    }

    @Test
    public void otherAppSendsNoDefaultAndNoChanges() {
        Q1.a_2 measurement = measurement(false, false);
        assertTrue(measurement.isEnabled());
        subscriber.publish(new b_2(false));
        assertTrue(measurement.isEnabled());
    }

    /** An app that is not the default app never touches the subscriber: only the check refuses null. */
    @Test
    public void nullSubscriberIsRefused() {
        assertThrows(NullPointerException.class,
                () -> AnalyticsService.getInstance(new e_2(false, true), context, null));
    }
}
