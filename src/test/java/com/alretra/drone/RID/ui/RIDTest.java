/*
 * Tests the drone settings' Remote ID page using the base class's app, simSettings, open, click
 * and waitFor. openRID marks the RID module installed and selects the H717DR air type before
 * opening settings, and asserts the RID entry is visible before clicking it. One test checks that
 * the module's serial and model reach the page, and that an imported operator ID reaches the drone
 * and is shown back. The other checks that a four-character ID is refused.
 */
package com.alretra.drone.RID.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alretra.drone.R;
import com.alretra.drone.h517A.view.setting.DroneSettingActivity;
import com.alretra.drone.h517A.view.setting.DroneSettingTestBase;
import com.bridalor.utils.AirType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Remote ID: flight data → Remote ID page with the module's data from the drone; operator ID import. */
@RunWith(RobolectricTestRunner.class)
public class RIDTest extends DroneSettingTestBase {
    @Override
    protected int port() {
        // Each test class takes its own port from TestPorts.
        return com.exo.flyblackhawk.TestPorts.of(15040);
    }

    private DroneSettingActivity openRID() throws Exception {
        // Both are set before open, because the entry's visibility is asserted straight after.
        simSettings.ridInstalled = true;
        app.drone.airBaseParameters.airSelectMode = AirType.H717DR;
        DroneSettingActivity activity = open("");
        View entry = activity.findViewById(R.id.llRemotelyRID);
        assertEquals(View.VISIBLE, entry.getVisibility());
        click(entry);
        return activity;
    }

    /** The RID page shows the module's data; the operator ID imported on the import screen reaches the drone and is shown back. */
    @Test
    public void ridShownAndOperatorImported() throws Exception {
        DroneSettingActivity activity = openRID();
        TextView sn = activity.findViewById(R.id.tvRIDSNCode);
        // waitFor rather than assert: the serial and model arrive from the drone after the page
        // opens.
        waitFor(() -> simSettings.ridSN.equals(sn.getText().toString()));
        waitFor(() -> simSettings.ridModel.equals(((TextView) activity.findViewById(R.id.tvRIDModelName)).getText().toString()));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvOpen).getVisibility());

        click(activity.findViewById(R.id.tvOperatorImport));
        // Robolectric records the started import screen without launching it, so the test builds
        // it from that intent.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(RIDOperatorImportActivity.class.getName(), next.getComponent().getClassName());
        RIDOperatorImportActivity importer = Robolectric.buildActivity(RIDOperatorImportActivity.class, next).setup().get();
        ((EditText) importer.findViewById(R.id.etOperatorID)).setText("FAA-OP-12345");
        importer.findViewById(R.id.tvRIDImportNow).performClick();
        waitFor(() -> importer.findViewById(R.id.rlImportSuc).getVisibility() == View.VISIBLE);
        // simSettings.ridOperator holds what the drone received.
        assertEquals("FAA-OP-12345", simSettings.ridOperator);

        // The result carries no data intent, so the ID shown afterwards cannot come from the
        // result itself.
        shadowOf(activity).receiveResult(next, Activity.RESULT_OK, null);
        waitFor(() -> "FAA-OP-12345".equals(((TextView) activity.findViewById(R.id.tdRIDOperatorID)).getText().toString()));
    }

    /** An operator ID shorter than 5 characters is refused with a toast and not sent. */
    @Test
    public void shortOperatorIdRefused() throws Exception {
        // Built directly, without the settings screen, so only the length check is exercised.
        Intent intent = new Intent(app, RIDOperatorImportActivity.class);
        RIDOperatorImportActivity importer = Robolectric.buildActivity(RIDOperatorImportActivity.class, intent).setup().get();
        ((EditText) importer.findViewById(R.id.etOperatorID)).setText("AB12");
        importer.findViewById(R.id.tvRIDImportNow).performClick();
        // Runs posted main-looper work so the toast from the refused "AB12", four characters long,
        // is shown.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(importer.getString(R.string.rid_operator_id_correctenter), ShadowToast.getTextOfLatestToast());
        // Half a second for any send to reach the drone; the operator must still be empty.
        Thread.sleep(500);
        assertEquals("", simSettings.ridOperator);
    }
}
