/*
 * Stand-in for Facebook's login screen under Robolectric: LoginManager's login hands the
 * registered callback the Facebook account signed in on the device (account, set by a test: id,
 * name, e-mail) as a granted login with a fresh access token, made the current one as the SDK
 * does; with no account the user cancels. ShadowGraphRequest answers the Graph calls for it.
 */
package standin.robolectric;

import android.os.Handler;
import android.os.Looper;

import androidx.activity.result.ActivityResultRegistryOwner;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

@Implements(LoginManager.class)
public class ShadowFacebookLogin {
    /** The device's Facebook account: id, name, e-mail; null = the user cancels the login. */
    public static String[] account;
    private static final Map<CallbackManager, FacebookCallback<LoginResult>> callbacks = new HashMap<>();

    /** Back to a device signed in to no account (a test calls it; Robolectric resets only its own shadows). */
    public static void reset() {
        account = null;
        callbacks.clear();
    }

    @Implementation
    protected void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        callbacks.put(callbackManager, callback);
    }

    @Implementation
    protected void logInWithReadPermissions(ActivityResultRegistryOwner owner, CallbackManager callbackManager, Collection<String> permissions) {
        FacebookCallback<LoginResult> callback = callbacks.get(callbackManager);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (account == null) {
                callback.onCancel();
                return;
            }
            Date now = new Date(), expires = new Date(now.getTime() + 60L * 24 * 3600 * 1000);
            AccessToken token = new AccessToken("stand-in-fb-token-" + account[0], FacebookSdk.getApplicationId(), account[0], permissions,
                Collections.emptySet(), Collections.emptySet(), AccessTokenSource.WEB_VIEW, expires, now, expires);
            AccessToken.setCurrentAccessToken(token);
            callback.onSuccess(new LoginResult(token, new HashSet<>(permissions), new HashSet<>()));
        });
    }
}
