package com.alretra.drone.activities.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.R;
import com.alretra.drone.dialogs.UploadRecordDialog;
import com.alretra.drone.utils.preference.PreferencesUtils;
import com.elnotix.file.FileRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

/** The case form's flight-record dialog lists the user's flights; the chosen one becomes the case's log. */
@RunWith(RobolectricTestRunner.class)
public class UploadRecordDialogTest {

    @Test
    public void chosenFlightBecomesTheCaseLog() throws Exception {
        PreferencesUtils.getInstance().putString("LOGING_USER_INFO", "{\"email\":\"caselog@example.com\"}");
        PreferencesUtils.getInstance().putString("USERBEAN", "{\"email\":\"caselog@example.com\"}");
        File flight = new File(FileRecord.txtrecordFilePath + "caselog@example.com/2026-12-01 10:00:00" + FileRecord.RECORD_SUFFIX);
        flight.mkdirs();
        Files.write(new File(flight, "flyHeader.txt").toPath(), "{\"SN\":\"AP0000007\"}\n".getBytes());
        Files.write(new File(flight, "flyFooter.txt").toPath(), ("{\"SumDis\":\"120.5\",\"City\":\"Shenzhen\",\"MaxAlt\":\"30.2\",\"Num\":\"21\","
                + "\"MaxSpeed\":\"5.0\",\"Code\":\"0\"}\n").getBytes());
        Files.write(new File(flight, "flyItems.txt").toPath(), "{}\n".getBytes());

        CaseSystemHomeActivity home = Robolectric.buildActivity(CaseSystemHomeActivity.class).setup().get();
        home.findViewById(R.id.layoutServiceQuestion).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) home.findViewById(R.id.etSNCode)).setText("AP0000007");
        home.findViewById(R.id.tvUploadFlightLog).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(UploadRecordDialog.class, dialog.getClass());
        ListView list = dialog.findViewById(R.id.recordFlyList);
        ListAdapter adapter = list.getAdapter();
        assertEquals(1, adapter.getCount());
        View row = adapter.getView(0, null, list);
        row.findViewById(R.id.ivSelect).performClick();
        dialog.findViewById(R.id.alretraCommonConfirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        AlretraDroneApplication app = (AlretraDroneApplication) RuntimeEnvironment.getApplication();
        assertEquals("caselog@example.com_" + flight.getName() + ";", app.drone.caseSystemBean.log);
        assertEquals(1, app.drone.caseSystemBean.isLog);
    }
}
