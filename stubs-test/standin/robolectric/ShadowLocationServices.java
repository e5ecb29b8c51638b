/*
 * Stand-in for Play services' fused location provider under Robolectric: the fused client answers
 * location requests with the device's last known GPS position (Robolectric's LocationManager,
 * which a test sets with ShadowLocationManager.simulateLocation), posted on the caller's looper;
 * the settings check finds location on. Its other calls complete at once with no result.
 */
package standin.robolectric;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.lang.reflect.Proxy;
import java.util.Collections;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(LocationServices.class)
public class ShadowLocationServices {
    @Implementation
    protected static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        return getFusedLocationProviderClient((Context) activity);
    }

    @Implementation
    protected static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        LocationManager manager = context.getSystemService(LocationManager.class);
        return client(FusedLocationProviderClient.class, (name, args) -> {
            Location last = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (name.equals("requestLocationUpdates") && args[1] instanceof LocationCallback && last != null) {
                LocationCallback callback = (LocationCallback) args[1];
                new Handler((Looper) args[2]).post(() -> callback.onLocationResult(LocationResult.create(Collections.singletonList(last))));
            }
            return name.equals("getLastLocation") ? last : null;
        });
    }

    @Implementation
    protected static SettingsClient getSettingsClient(Activity activity) {
        return client(SettingsClient.class, (name, args) -> null);
    }

    @Implementation
    protected static SettingsClient getSettingsClient(Context context) {
        return client(SettingsClient.class, (name, args) -> null);
    }

    private interface Answer { Object result(String method, Object[] args); }

    /** A client whose every call returns a completed task with the answer's result. */
    private static <T> T client(Class<T> type, Answer answer) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type},
                (proxy, method, args) -> method.getDeclaringClass() == Object.class ? method.invoke(answer, args)
                        : method.getReturnType() == Task.class ? Tasks.forResult(answer.result(method.getName(), args)) : null));
    }
}
