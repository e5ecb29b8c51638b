/*
 * Stand-in for the device's Credential Manager answering a Sign in with Google request under
 * Robolectric: the Google account signed in on the device (account, set by a test; none by
 * default) is handed back as a Google ID token for the app's server client id and nonce, a JWT
 * whose payload carries the account's subject, e-mail and name and an expiry lifetimeSeconds
 * ahead. With no account the request finds no credential, as on a phone without one. Clearing the
 * credential state succeeds.
 */
package standin.robolectric;

import android.content.Context;
import android.os.CancellationSignal;
import android.util.Base64;

import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.CredentialManagerImpl;
import androidx.credentials.CredentialOption;
import androidx.credentials.GetCredentialRequest;
import androidx.credentials.GetCredentialResponse;
import androidx.credentials.exceptions.ClearCredentialException;
import androidx.credentials.exceptions.GetCredentialException;
import androidx.credentials.exceptions.NoCredentialException;

import com.google.android.libraries.identity.googleid.GetGoogleIdOption;
import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption;
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executor;

@Implements(CredentialManagerImpl.class)
public class ShadowCredentialManager {
    /** The device's Google account: subject, e-mail, display name; null = no account. */
    public static String[] account;
    /** How long the handed ID token stays valid; negative gives one that has already expired. */
    public static long lifetimeSeconds = 3600;

    /** Back to a device signed in to no account (a test calls it; Robolectric resets only its own shadows). */
    public static void reset() {
        account = null;
        lifetimeSeconds = 3600;
    }

    @Implementation
    protected void getCredentialAsync(Context context, GetCredentialRequest request, CancellationSignal signal, Executor executor,
                                      CredentialManagerCallback<GetCredentialResponse, GetCredentialException> callback) {
        if (account == null) {
            executor.execute(() -> callback.onError(new NoCredentialException()));
            return;
        }
        String clientId = "", nonce = "";
        for (CredentialOption o : request.getCredentialOptions()) {
            if (o instanceof GetGoogleIdOption) {
                clientId = ((GetGoogleIdOption) o).getServerClientId();
                nonce = ((GetGoogleIdOption) o).getNonce();
            } else if (o instanceof GetSignInWithGoogleOption) {
                clientId = ((GetSignInWithGoogleOption) o).getServerClientId();
                nonce = ((GetSignInWithGoogleOption) o).getNonce();
            }
        }
        try {
            long now = System.currentTimeMillis() / 1000;
            JSONObject payload = new JSONObject().put("iss", "https://accounts.google.com").put("aud", clientId)
                .put("sub", account[0]).put("email", account[1]).put("name", account[2]).put("nonce", nonce)
                .put("iat", now).put("exp", now + lifetimeSeconds);
            String token = part("{\"alg\":\"RS256\",\"typ\":\"JWT\"}") + "." + part(payload.toString()) + "." + part("stand-in");
            GoogleIdTokenCredential credential = new GoogleIdTokenCredential.Builder()
                .setId(account[1]).setIdToken(token).setDisplayName(account[2]).build();
            executor.execute(() -> callback.onResult(new GetCredentialResponse(credential)));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    @Implementation
    protected void clearCredentialStateAsync(androidx.credentials.ClearCredentialStateRequest request, CancellationSignal signal,
                                             Executor executor, CredentialManagerCallback<Void, ClearCredentialException> callback) {
        executor.execute(() -> callback.onResult(null));
    }

    private static String part(String s) {
        return Base64.encodeToString(s.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }
}
