/*
 * Stand-in for Firebase Cloud Messaging's token service (an outside host) under Robolectric: the
 * device gets one registration token for as long as the process runs, as the app's own code
 * expects from FirebaseMessaging.getInstance().getToken().
 */
package standin.robolectric;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.UUID;

@Implements(FirebaseMessaging.class)
public class ShadowFirebaseMessaging {
    private static final String TOKEN = "device-" + UUID.randomUUID();

    @Implementation
    protected Task<String> getToken() {
        return Tasks.forResult(TOKEN);
    }
}
