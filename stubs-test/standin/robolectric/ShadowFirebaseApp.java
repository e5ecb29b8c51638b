/*
 * Stand-in for what Android does before an app starts and Robolectric leaves out: creating the
 * content providers its manifest declares. Firebase starts from one of them
 * (FirebaseInitProvider, which initializes the default FirebaseApp from the app's resources); here
 * the default app is initialized the same way on its first use.
 */
package standin.robolectric;

import com.google.firebase.FirebaseApp;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(FirebaseApp.class)
public class ShadowFirebaseApp {
    @Implementation
    protected static FirebaseApp getInstance() {
        if (FirebaseApp.getApps(RuntimeEnvironment.getApplication()).isEmpty()) {
            FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        }
        return FirebaseApp.getInstance(FirebaseApp.DEFAULT_APP_NAME);
    }
}
