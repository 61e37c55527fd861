/*
 * Opens the flight screen through FlightScreenRig against a simulated drone and checks the Google
 * map fragment. The drone marker must track the position the drone sends, and the drawer's
 * satellite button must change the map type and store the choice in preferences. A new rig is
 * built for each test on this class's port and stopped afterwards.
 */
package com.alretra.drone.alretraDrone.view.viewGoogle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alretra.drone.R;
import com.alretra.drone.alretraDrone.view.FlightScreenRig;
import com.alretra.drone.h717A.H717AActivity;
import com.alretra.drone.utils.Constants;
import com.alretra.drone.utils.preference.PreferencesUtils;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The flight screen's map: the drone marker follows telemetry; the map type panel switches the map. */
@RunWith(RobolectricTestRunner.class)
public class FlightMapTest {
    FlightScreenRig rig;

    @Before
    public void setUp() throws Exception {
        rig = new FlightScreenRig(com.exo.flyblackhawk.TestPorts.of(15120));
    }

    @After
    public void tearDown() {
        rig.stop();
    }

    static boolean at(LatLng p, double lat, double lon) {
        // Null-safe, because the marker may have no position yet. The 1e-6 degree tolerance, about
        // a tenth of a metre, absorbs rounding on the telemetry path.
        return p != null && Math.abs(p.latitude - lat) < 1e-6 && Math.abs(p.longitude - lon) < 1e-6;
    }

    @Test
    public void droneMarkerFollowsTheDronePosition() {
        H717AActivity a = rig.open();
        GoogleEditorMapFragment map = FlightScreenRig.editorMap(a);
        // The expected point is the position the simulated drone reports before the test moves it.
        assertTrue("marker at the drone", FlightScreenRig.waitFor(() -> at(map.getAirMarker().getPosition(), 22.5431, 113.9468)));
        // Only the simulated drone is moved. The new position reaches the marker through
        // telemetry, so it is awaited rather than asserted at once.
        rig.drone.lat = 22.5450;
        rig.drone.lon = 113.9500;
        assertTrue("marker follows", FlightScreenRig.waitFor(() -> at(map.getAirMarker().getPosition(), 22.5450, 113.9500)));
        assertEquals(90f, map.getAirMarker().getRotation(), 0.5f);
    }

    @Test
    public void mapTypePanelSwitchesToSatellite() {
        H717AActivity a = rig.open();
        a.isOpenDrawer(true, true); // the drawer with the map type panel
        // Lets the drawer open before its satellite button is clicked.
        FlightScreenRig.idle(300);
        a.findViewById(R.id.alretraMapSatellite).performClick();
        assertEquals(GoogleMap.MAP_TYPE_SATELLITE, FlightScreenRig.editorMap(a).getaMap().getMapType());
        assertEquals(2, PreferencesUtils.getInstance().getInt(Constants.H517A_MAP_MODE, 0));
    }
}
