package com.alretra.drone.activities.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.R;
import com.alretra.drone.utils.preference.PreferencesUtils;
import com.exo.standin.WebStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Map;

/** Case system home: declare a case, then find it in the inquiry list and open its details. */
@RunWith(RobolectricTestRunner.class)
public class CaseSystemTest {
    private WebStandIn web;

    @Before
    public void setUp() {
        web = WebStandIn.start();
        PreferencesUtils.getInstance().putString("LOGING_USER_INFO", "{\"email\":\"pilot@example.com\"}");
    }

    @After
    public void tearDown() {
        WebStandIn.stop();
    }

    @Test
    public void declareThenFindAndOpenTheCase() throws Exception {
        // the form as left by an earlier visit to the flight-record dialog with no record chosen
        ((AlretraDroneApplication) RuntimeEnvironment.getApplication()).drone.caseSystemBean.log = "";
        CaseSystemHomeActivity home = Robolectric.buildActivity(CaseSystemHomeActivity.class).setup().get();
        home.findViewById(R.id.layoutServiceQuestion).performClick();
        FactoryCheckTest.waitFor(() -> false, 5);
        ((EditText) home.findViewById(R.id.etPhoneNum)).setText("13800000000");
        ((EditText) home.findViewById(R.id.etSNCode)).setText("AP0000007");
        ((EditText) home.findViewById(R.id.etDescriptiveProblem)).setText("gimbal shakes");

        home.findViewById(R.id.llSelectAircraftType).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = popup.getContentView().findViewById(R.id.listview);
        list.performItemClick(null, 3, 3);

        home.findViewById(R.id.rl_addImg).performClick();
        Intent picker = shadowOf(home).getNextStartedActivityForResult().intent;
        File picture = File.createTempFile("fault", ".jpg");
        Files.write(picture.toPath(), new byte[]{1, 2, 3, 4});
        ArrayList<String> picked = new ArrayList<>();
        picked.add(picture.getAbsolutePath());
        shadowOf(home).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("selectItems", picked));
        FactoryCheckTest.waitFor(() -> web.cases().pictures.size() == 1);

        home.findViewById(R.id.tvSubmit).performClick();
        FactoryCheckTest.waitFor(home::isFinishing);
        assertEquals(1, web.cases().cases.size());
        Map<String, Object> kept = web.cases().cases.values().iterator().next();
        assertEquals("H717A", kept.get("product_name"));
        assertEquals("gimbal shakes", kept.get("title"));
        assertEquals("pilot@example.com", kept.get("email"));
        assertEquals(1, ((java.util.List<?>) kept.get("imgs")).size());

        // the inquiry page lists it; its row opens the details
        CaseSystemHomeActivity again = Robolectric.buildActivity(CaseSystemHomeActivity.class).setup().get();
        RecyclerView rows = again.findViewById(R.id.rvCourseFsSource);
        FactoryCheckTest.waitFor(() -> rows.getAdapter().getItemCount() > 0);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        rows.getChildAt(0).performClick();
        Intent details = shadowOf(again).getNextStartedActivity();
        assertEquals(CaseDetailsActivity.class.getName(), details.getComponent().getClassName());
        CaseDetailsActivity page = Robolectric.buildActivity(CaseDetailsActivity.class, details).setup().get();
        TextView product = page.findViewById(R.id.tvAircraftType);
        FactoryCheckTest.waitFor(() -> product.getText().toString().contains("H717A"));
        assertEquals(page.getString(R.string.aircraft_type) + "H717A", product.getText().toString());
    }
}
