/*
 * Stand-in for Firebase Analytics' servers under Robolectric: each event the app logs is kept in
 * events (name and parameters, in order) as the servers would receive it; nothing is sent.
 */
package standin.robolectric;

import android.os.Bundle;
import com.google.firebase.analytics.FirebaseAnalytics;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

@Implements(FirebaseAnalytics.class)
public class ShadowFirebaseAnalytics {
    public static final List<Map.Entry<String, Bundle>> events = new CopyOnWriteArrayList<>();

    @Implementation
    protected void logEvent(String name, Bundle params) {
        events.add(Map.entry(name, params == null ? new Bundle() : new Bundle(params)));
    }
}
