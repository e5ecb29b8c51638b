/*
 * Stand-in for the values Firebase Remote Config's server (an outside host) sends: a test puts
 * them in ShadowFirebaseRemoteConfig.REMOTE; the app's reads see them, and a key not set there
 * comes from the library as it is (the app's defaults, res/xml/remote_config_defaults.xml).
 */
package standin.robolectric;

import static org.robolectric.util.reflector.Reflector.reflector;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.util.HashMap;
import java.util.Map;

@Implements(FirebaseRemoteConfig.class)
public class ShadowFirebaseRemoteConfig {
    public static final Map<String, String> REMOTE = new HashMap<>();

    @RealObject private FirebaseRemoteConfig real;

    /** The server answers a fetch at once; what it sends is what REMOTE holds. */
    @Implementation
    protected Task<Void> fetch() {
        return Tasks.forResult(null);
    }

    @Implementation
    protected String getString(String key) {
        String v = REMOTE.get(key);
        return v != null ? v : reflector(Real.class, real).getString(key);
    }

    @Implementation
    protected boolean getBoolean(String key) {
        String v = REMOTE.get(key);
        return v != null ? Boolean.parseBoolean(v) : reflector(Real.class, real).getBoolean(key);
    }

    @ForType(FirebaseRemoteConfig.class)
    interface Real {
        @Direct String getString(String key);
        @Direct boolean getBoolean(String key);
    }
}
