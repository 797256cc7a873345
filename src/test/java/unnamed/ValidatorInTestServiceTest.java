/*
 * setUp creates the service, takes its binder from onBind and registers it with the shadow
 * application, so when FastPairModuleHost binds the validator service name it reaches this
 * service. A test connects the host and idles the main looper to deliver the connection. Requests
 * made through ValidatorInTestService.sharedState then go to the host, which records them in
 * requests and replies with the bundle answer() stored for that request type. Events go the other
 * way, from the host to the listener set on sharedState. The failure cases cover no answer, a dead
 * controller and a destroyed service.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.google.location.nearby.apps.fastpair.validator.service.ValidatorInTestService;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

/** The in-test link between the validator and the stand-in of Play services' Fast Pair module. */
@RunWith(RobolectricTestRunner.class)
public class ValidatorInTestServiceTest {
    /**
     * The request type that answer() is keyed by, and that the host records in each request's
     * EXTRA_REQUEST_TYPE.
     */
    private static final String TYPE_SUPPORTED =
            "com.google.android.libraries.bluetooth.fastpair.validator.REQUEST_TYPE_GET_SUPPORTED_OPERATIONS";

    private Application app;
    private ServiceController<ValidatorInTestService> service;
    private FastPairModuleHost host;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        service = Robolectric.buildService(ValidatorInTestService.class).create();
        IBinder binder = service.get().onBind(new Intent());
        Intent bind = new Intent().setClassName(app.getPackageName(), FastPairModuleHost.VALIDATOR_SERVICE);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                bind, new ComponentName(app, ValidatorInTestService.class), binder);
        // Built after the binding is registered, so a bind it makes finds this service.
        host = new FastPairModuleHost(app);
    }

    @After
    public void tearDown() {
        service.destroy();
    }

    @Test
    public void hostConnects_andAnswersRequests() {
        host.connectToValidator();
        // Robolectric delivers the bind's connection through the main looper, so this idle is what
        // lets isConnected turn true.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(host.isConnected());

        Bundle operations = new Bundle();
        // EXTRA_RESULT true in the answer makes the response succeed.
        operations.putBoolean("com.google.android.libraries.bluetooth.fastpair.validator.EXTRA_RESULT", true);
        host.answer(TYPE_SUPPORTED, operations);
        ValidatorResponse response = ValidatorInTestService.sharedState.getSupportedOperations();

        assertTrue(response.isSuccess());
        assertEquals(TYPE_SUPPORTED,
                host.requests.get(0).getString(FastPairModuleHost.EXTRA_REQUEST_TYPE));
    }

    @Test
    public void requestWithoutAnswer_isNotSupported() {
        host.connectToValidator();
        shadowOf(Looper.getMainLooper()).idle();

        ValidatorResponse response = ValidatorInTestService.sharedState.getSupportedOperations();

        assertFalse(response.isSuccess());
        assertTrue(response.getFailureReason().startsWith("Not supported"));
    }

    @Test
    public void eventFromHost_reachesTheListeningTest() throws Exception {
        host.connectToValidator();
        shadowOf(Looper.getMainLooper()).idle();
        List<Bundle> received = new ArrayList<>();
        // Runnable::run delivers on the calling thread, so the event is already in received when
        // sendEvent returns.
        ValidatorInTestService.sharedState.setListener(received::add, Runnable::run);

        Bundle event = new Bundle();
        event.putString("event", "bonded");
        host.sendEvent(event);

        assertEquals(1, received.size());
        assertEquals("bonded", received.get(0).getString("event"));
        // sharedState is static, so the listener is removed to keep it away from later tests.
        ValidatorInTestService.sharedState.clearListener();
    }

    @Test
    public void deadController_isDropped() {
        host.connectToValidator();
        shadowOf(Looper.getMainLooper()).idle();

        host.killController();
        ValidatorResponse response = ValidatorInTestService.sharedState.getSupportedOperations();

        assertFalse(response.isSuccess());
        assertEquals("Failed to invoke getSupportedOperations on local", response.getFailureReason());
        // The request never reached the host, so none is recorded.
        assertTrue(host.requests.isEmpty());
    }

    @Test
    public void programTrigger_bindsTheHost_andRegistersItsController() throws Exception {
        // FastPairUtils keeps its client for the process; this test's application is a new one.
        java.lang.reflect.Field client = FastPairUtils.class.getDeclaredField("validatorService");
        client.setAccessible(true);
        client.set(null, null);
        // Binding the fast pair service intent now yields the host's other binder, registered
        // under the package the host names.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                FastPairModuleHost.fastPairServiceIntent(),
                new ComponentName(FastPairModuleHost.GMS_PACKAGE, "FastPairService"),
                host.fastPairServiceBinder());

        FastPairUtils.triggerServiceConnection(app);
        shadowOf(Looper.getMainLooper()).idle();

        // Connected here means the host's controller was registered through that binder.
        assertTrue(host.isConnected());
        host.answer(TYPE_SUPPORTED, BundleUtils2.successBundle());
        assertTrue(ValidatorInTestService.sharedState.getSupportedOperations().isSuccess());
    }

    @Test
    public void withoutService_requestsFailWithNoService() {
        service.destroy();
        ValidatorResponse response = ValidatorInTestService.sharedState.getSupportedOperations();

        assertFalse(response.isSuccess());
        assertEquals("No service", response.getFailureReason());
        // A newly created service is left for tearDown, which would otherwise destroy the one
        // destroyed at the top of this test a second time.
        service = Robolectric.buildService(ValidatorInTestService.class).create();
    }
}
