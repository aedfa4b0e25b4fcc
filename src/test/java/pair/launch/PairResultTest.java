package pair.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.Intent;

import auth.model.AuthorizationError;

import com.taldevo.webphone.app.mde.connect.scan.SessionState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** How the connect page reads the pairing screen's activity result (PairIntentLauncher). */
@RunWith(RobolectricTestRunner.class)
public class PairResultTest {

    private static SessionState resultFor(int code, Intent data) {
        return PairIntentLauncher.Companion.resultFor(code, data);
    }

    private static Intent failure(AuthorizationError error) {
        return new Intent().putExtra("EXTRA_ERROR_NAME", error.toString());
    }

    @Test
    public void resultCodesAndErrorNamesMapToTheConnectPageStates() {
        SessionState paired = resultFor(Activity.RESULT_OK,
                new Intent().putExtra("EXTRA_PAIRED_SID", "sid-1").putExtra("EXTRA_DEVICE_ROLE", "tablet"));
        assertEquals("sid-1", ((SessionState.SessionStateWithIds) paired).getSessionId());
        assertEquals("tablet", ((SessionState.SessionStateWithIds) paired).getRole());

        assertSame(SessionState.SessionStateIdle.INSTANCE, resultFor(Activity.RESULT_CANCELED, null));
        assertSame(SessionState.SessionStateConnected.INSTANCE, resultFor(101, null));
        assertSame(SessionState.SessionStateFailed.INSTANCE, resultFor(99, failure(AuthorizationError.NetworkError.INSTANCE)));
        assertSame(SessionState.SessionStateScanning.INSTANCE, resultFor(99, failure(AuthorizationError.NotPhone.INSTANCE)));
        assertSame(SessionState.SessionStateConfirming.INSTANCE, resultFor(99, failure(AuthorizationError.NotTablet.INSTANCE)));
        // Any other failure is the general error.
        assertSame(SessionState.SessionStateConnected.INSTANCE, resultFor(99, failure(AuthorizationError.InvalidResponse.INSTANCE)));
    }
}
