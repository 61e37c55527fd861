/*
 * Checks that the device list shows the signed-in user's devices from the device server and that
 * adding a sample device grows the list. The test writes a user record and token into preferences,
 * then seeds one device in the server store with the same email. It opens the list, polls until
 * the adapter holds that one device, and reads its serial number by reflection. It then opens the
 * title bar's add dialog, picks the first sample and adds it. signIn and await are public static
 * so other tests reuse them.
 */
package com.alretra.drone.equipmentManage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alretra.drone.R;
import com.alretra.drone.alretraDrone.api.bean.UserInfoResponse;
import com.alretra.drone.equipmentManage.activity.EquipmentListActivity;
import com.alretra.drone.equipmentManage.dialog.AdDeviceDialog;
import com.alretra.drone.utils.preference.PreferencesUtils;
import com.briverel.hubsanlib.commonwidget.NormalTitleBar;
import com.exo.standin.WebStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/** Personal tab → device list: the signed-in user's devices from the device server; adding a sample device. */
@RunWith(RobolectricTestRunner.class)
public class EquipmentListTest {
    /**
     * Shared by the signed-in user and the seeded device record, so the device belongs to the user
     * who opens the list.
     */
    public static final String EMAIL = "pilot@example.com";
    private WebStandIn web;

    /** Signs the user in as LoginActivity stores it (USERBEAN). */
    public static void signIn() {
        UserInfoResponse user = new UserInfoResponse();
        user.setEmail(EMAIL);
        // The user is serialized with fastjson under USERBEAN; the token value only needs to be
        // present.
        PreferencesUtils.getInstance().putString("USERBEAN", JSON.toJSONString(user)).putString("TOKEN", "token");
    }

    /**
     * Polls at most 100 times, sleeping 50 ms and then running queued main-looper tasks, so about
     * 5 s in all. The sleep gives background threads time to post their results before the idle
     * delivers them. The final assert makes a condition that is never met fail the test instead of
     * returning quietly.
     */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Before
    public void setUp() {
        web = WebStandIn.start();
        signIn();
    }

    @After
    public void tearDown() {
        WebStandIn.stop();
    }

    @Test
    public void listShowsUsersDevicesAndAddsASampleDevice() throws Exception {
        // The true argument makes fastjson keep the keys in insertion order.
        JSONObject device = new JSONObject(true);
        device.put("serial_number", "AKA070FFFFFFF09");
        device.put("sku", "AK");
        device.put("name", "EXO Mini");
        device.put("email", EMAIL);
        web.store().add("devices", device);

        EquipmentListActivity activity = Robolectric.buildActivity(EquipmentListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.productList);
        // The list fills asynchronously from the server, so both the adapter and its single item
        // are awaited.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals("AKA070FFFFFFF09", findEquipment(list, 0));

        NormalTitleBar bar = activity.findViewById(R.id.ntbEquipment);
        // tvRight is private in NormalTitleBar, so it is reached by reflection; renaming that
        // field breaks this test.
        Field right = NormalTitleBar.class.getDeclaredField("tvRight");
        right.setAccessible(true);
        ((TextView) right.get(bar)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AdDeviceDialog);
        RecyclerView samples = dialog.findViewById(R.id.rvTestDevice);
        // Robolectric does no layout by itself; without measure and layout the list has no child
        // views and getChildAt(0) returns null.
        samples.measure(0, 0);
        samples.layout(0, 0, 1000, 2000);
        samples.getChildAt(0).performClick();
        dialog.findViewById(R.id.tvAddTestDevice).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // One device came from the server and one sample was added: 1 + 1 = 2.
        assertEquals(2, list.getAdapter().getItemCount());
    }

    private static String findEquipment(RecyclerView list, int position) throws Exception {
        // datas is private in EquipmentListActivity, and the view's context is the activity that
        // holds it. The getter is called reflectively, so the item's class need not be known here.
        Field datas = EquipmentListActivity.class.getDeclaredField("datas");
        datas.setAccessible(true);
        Object item = ((java.util.List<?>) datas.get(list.getContext())).get(position);
        return (String) item.getClass().getMethod("getSerial_number").invoke(item);
    }
}
