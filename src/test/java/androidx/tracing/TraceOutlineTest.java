/*
 * Checks that each static helper on Trace$$ExternalSyntheticApiModelOutline0 builds or does
 * exactly what its arguments ask, under Robolectric so the Android classes are usable. One test
 * reads the built objects back through their getters, and the other checks the foreground start
 * through the service's shadow.
 */
package androidx.tracing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.adservices.measurement.WebTriggerParams;
import android.adservices.measurement.WebTriggerRegistrationRequest;
import android.app.Notification;
import android.app.job.JobInfo;
import android.content.pm.ServiceInfo;
import android.net.Uri;

import androidx.work.impl.foreground.SystemForegroundService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TraceOutlineTest {
    private final Uri uri = Uri.parse("https://example.com/trigger");

    @Test
    public void buildersCarryWhatTheyWereGiven() {
        List<WebTriggerParams> params = List.of(new WebTriggerParams.Builder(uri).build());
        // The two-argument m returns a builder, and the request it builds must keep the same
        // params list and destination URI that were passed in.
        WebTriggerRegistrationRequest trigger = Trace$$ExternalSyntheticApiModelOutline0.m(params, uri).build();
        assertEquals(params, trigger.getTriggerParams());
        assertEquals(uri, trigger.getDestination());

        assertEquals(uri, Trace$$ExternalSyntheticApiModelOutline0.m(uri).build().getUpdateUri());
        assertNotNull(Trace$$ExternalSyntheticApiModelOutline0.m().build());

        // The flag is passed through unchanged, so getFlags must return exactly
        // FLAG_NOTIFY_FOR_DESCENDANTS.
        JobInfo.TriggerContentUri content = Trace$$ExternalSyntheticApiModelOutline0.m(uri, JobInfo.TriggerContentUri.FLAG_NOTIFY_FOR_DESCENDANTS);
        assertEquals(uri, content.getUri());
        assertEquals(JobInfo.TriggerContentUri.FLAG_NOTIFY_FOR_DESCENDANTS, content.getFlags());

        assertNotNull(Trace$$ExternalSyntheticApiModelOutline0.m_3().build());
    }

    @Test
    public void startsSystemForegroundServiceInTheForeground() {
        SystemForegroundService service = Robolectric.buildService(SystemForegroundService.class).get();
        Notification notification = new Notification.Builder(RuntimeEnvironment.getApplication(), "work").build();

        // The shadow records the last id and notification given when the service went into the
        // foreground, and the type is read from the service itself.
        Trace$$ExternalSyntheticApiModelOutline0.m(service, 7, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC);

        assertEquals(7, shadowOf(service).getLastForegroundNotificationId());
        assertSame(notification, shadowOf(service).getLastForegroundNotification());
        assertEquals(ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC, service.getForegroundServiceType());
    }
}
