/*
 * Stand-in for Facebook's Graph API under Robolectric: an asynchronous request made with the
 * current access token of ShadowFacebookLogin's account is answered on the main thread, "me" with
 * the account's id, name and e-mail, "/me/ids_for_business" with its id for this app; any other
 * request, or one without that token, gets no data.
 */
package standin.robolectric;

import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphRequestAsyncTask;
import com.facebook.GraphResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

@Implements(GraphRequest.class)
public class ShadowGraphRequest {
    @RealObject private GraphRequest real;

    @Implementation
    protected GraphRequestAsyncTask executeAsync() {
        String[] a = ShadowFacebookLogin.account;
        AccessToken token = real.getAccessToken();
        JSONObject body = null;
        try {
            if (a != null && token != null && token.getUserId().equals(a[0])) {
                if ("me".equals(real.getGraphPath())) {
                    body = new JSONObject().put("id", a[0]).put("name", a[1]).put("email", a[2]);
                } else if ("/me/ids_for_business".equals(real.getGraphPath())) {
                    JSONObject app = new JSONObject().put("name", "Store").put("id", FacebookSdk.getApplicationId());
                    body = new JSONObject().put("data", new JSONArray().put(new JSONObject().put("id", a[0]).put("app", app)));
                }
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        GraphResponse response = new GraphResponse(real, null, body == null ? "" : body.toString(), body);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (real.getCallback() != null) real.getCallback().onCompleted(response);
        });
        return null;
    }
}
