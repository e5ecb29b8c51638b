/*
 * Stand-in for Google's map renderer under Robolectric (an outside host that can't run here),
 * for the real play-services-maps classes: SupportMapFragment shows a blank view where the map
 * would be, and its getMapAsync answers onMapReady, posted on the main looper as the renderer
 * would, with one GoogleMap per fragment. On that map markers are added (position, title,
 * snippet and icon from their MarkerOptions; a tag kept) and cleared, camera moves are taken, the
 * UI settings are kept, and the info-window click listener is stored; a test taps a marker's
 * info window through tapInfoWindow. Icons from BitmapDescriptorFactory.defaultMarker carry their
 * hue, updates from CameraUpdateFactory.newLatLngZoom their position. Nothing is drawn.
 */
package standin.robolectric;

import android.os.Bundle;
import android.os.Handler;
import android.os.IInterface;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.IUiSettingsDelegate;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.lang.reflect.Constructor;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@Implements(GoogleMap.class)
public class ShadowGoogleMap {
    /** The delegate interface of Marker's one constructor: the stand-in's markers get a delegate it never calls. */
    private static final Class<?> MARKER_DELEGATE = Arrays.stream(Marker.class.getDeclaredConstructors()).map(Constructor::getParameterTypes)
            .filter(t -> t.length == 1 && IInterface.class.isAssignableFrom(t[0])).findFirst().orElseThrow()[0];

    private final List<Marker> markers = new ArrayList<>();
    private GoogleMap.OnInfoWindowClickListener infoWindowClick;
    private UiSettings uiSettings;

    /** The map that [mapFragment] (a SupportMapFragment) hands to getMapAsync. */
    public static ShadowGoogleMap of(Fragment mapFragment) {
        return Shadow.extract(Shadow.<ShadowSupportMapFragment>extract(mapFragment).map());
    }

    /** The markers on the map now, in the order they were added. */
    public List<Marker> markers() {
        return Collections.unmodifiableList(markers);
    }

    /** A tap on the info window of [marker], which must be on the map: the stored listener gets it. */
    public void tapInfoWindow(Marker marker) {
        if (markers.stream().noneMatch(m -> m == marker)) throw new IllegalStateException("marker is not on the map");
        if (infoWindowClick != null) infoWindowClick.onInfoWindowClick(marker);
    }

    @Implementation
    protected void __constructor__(IGoogleMapDelegate delegate) {
    }

    @Implementation
    protected Marker addMarker(MarkerOptions options) {
        // the real Marker, around a delegate the stand-in never calls: its members are shadowed below
        Object delegate = Proxy.newProxyInstance(MARKER_DELEGATE.getClassLoader(), new Class<?>[] {MARKER_DELEGATE}, (p, m, a) -> {
            throw new UnsupportedOperationException("map stand-in: Marker delegate " + m.getName());
        });
        Marker marker = ReflectionHelpers.callConstructor(Marker.class, ClassParameter.from(MARKER_DELEGATE, delegate));
        Shadow.<ShadowMarker>extract(marker).options = options;
        markers.add(marker);
        return marker;
    }

    @Implementation
    protected void clear() {
        markers.clear();
    }

    @Implementation
    protected void animateCamera(CameraUpdate update) {
        // nothing is drawn, so the move needs no answer
    }

    @Implementation
    protected UiSettings getUiSettings() {
        if (uiSettings == null) {
            // each setting the app sets is kept and read back by its "is" getter
            Map<String, Object> settings = new HashMap<>();
            IUiSettingsDelegate delegate = (IUiSettingsDelegate) Proxy.newProxyInstance(IUiSettingsDelegate.class.getClassLoader(),
                    new Class<?>[] {IUiSettingsDelegate.class}, (p, m, a) -> {
                        if (m.getName().startsWith("set")) settings.put(m.getName().substring(3), a[0]);
                        return m.getName().startsWith("is") ? settings.getOrDefault(m.getName().substring(2), true) : null;
                    });
            uiSettings = ReflectionHelpers.callConstructor(UiSettings.class, ClassParameter.from(IUiSettingsDelegate.class, delegate));
        }
        return uiSettings;
    }

    @Implementation
    protected void setOnInfoWindowClickListener(GoogleMap.OnInfoWindowClickListener listener) {
        infoWindowClick = listener;
    }

    /** The map fragment: getMapAsync answers with the fragment's one map, posted on the main looper. */
    @Implements(SupportMapFragment.class)
    public static class ShadowSupportMapFragment {
        private GoogleMap map;

        GoogleMap map() {
            if (map == null) map = new GoogleMap(null);
            return map;
        }

        /** The map's surface: a blank view (the real fragment would load the renderer here). */
        @Implementation
        protected View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return new FrameLayout(inflater.getContext());
        }

        @Implementation
        protected void getMapAsync(OnMapReadyCallback callback) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map()));
        }
    }

    /** A marker added by addMarker: what its options say, and its tag. */
    @Implements(Marker.class)
    public static class ShadowMarker {
        private MarkerOptions options;
        private Object tag;

        @Implementation
        protected LatLng getPosition() {
            return options.getPosition();
        }

        @Implementation
        protected String getTitle() {
            return options.getTitle();
        }

        @Implementation
        protected String getSnippet() {
            return options.getSnippet();
        }

        @Implementation
        protected Object getTag() {
            return tag;
        }

        @Implementation
        protected void setTag(Object tag) {
            this.tag = tag;
        }
    }

    /** Default marker icons: the descriptor carries the hue it was asked for. */
    @Implements(BitmapDescriptorFactory.class)
    public static class ShadowBitmapDescriptorFactory {
        @Implementation
        protected static BitmapDescriptor defaultMarker(float hue) {
            return new BitmapDescriptor(ObjectWrapper.wrap(hue));
        }
    }

    /** Camera moves: the update carries the position it moves to. */
    @Implements(CameraUpdateFactory.class)
    public static class ShadowCameraUpdateFactory {
        @Implementation
        protected static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
            return ReflectionHelpers.callConstructor(CameraUpdate.class,
                    ClassParameter.from(IObjectWrapper.class, ObjectWrapper.wrap(CameraPosition.fromLatLngZoom(latLng, zoom))));
        }
    }
}
