package com.alretra.drone.activities.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.IntentFilter;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONObject;
import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.R;
import com.alretra.drone.activities.dialog.BuyExperienceMachineDialog;
import com.alretra.drone.utils.Constants;
import com.alretra.drone.utils.preference.PreferencesUtils;
import com.exo.standin.WebStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Model list: the trial-aircraft offer for the connected aircraft's serial number opens with the stand-in's prices. */
@RunWith(RobolectricTestRunner.class)
public class TrialPurchaseTest {
    private WebStandIn web;

    @Before
    public void setUp() {
        web = WebStandIn.start();
    }

    @After
    public void tearDown() {
        WebStandIn.stop();
    }

    private static JSONObject item(Object... kv) {
        JSONObject o = new JSONObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.put((String) kv[i], kv[i + 1]);
        }
        return o;
    }

    @Test
    public void trialOfferOpensWithStandInPrices() throws Exception {
        PreferencesUtils.getInstance().putString(Constants.ALRETRA_COUNTRY_NAME, "US");
        web.store().add("trial_offers", item("sku", "AL", "currency_type", "usd", "carefree_price", "99", "balance", "400"));
        web.store().add("products", item("sku", "AL", "name", "EXO Mini", "cny", "199", "usd", "29"));

        PreferencesUtils.getInstance().putString("DAY_TIPS", "" + java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH)); // today's fly tips shown: none opens over the test
        NewSelectTableActivity activity = Robolectric.buildActivity(NewSelectTableActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        AlretraDroneApplication app = (AlretraDroneApplication) activity.getApplication();
        app.drone.airBaseParameters.activationSN = "ALA070FFFFFFF01";
        NewSelectModelsFragment models = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof NewSelectModelsFragment) {
                models = (NewSelectModelsFragment) f;
            }
        }
        models.getProductBySn();

        Dialog dialog = null;
        for (int i = 0; i < 100 && !(dialog instanceof BuyExperienceMachineDialog); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            dialog = ShadowDialog.getLatestDialog();
        }
        assertTrue(dialog instanceof BuyExperienceMachineDialog);
        assertEquals("$ 99", ((TextView) dialog.findViewById(R.id.tvBuyExchangeAmount)).getText().toString());
        assertEquals("$ 400", ((TextView) dialog.findViewById(R.id.tvBuyFinalPaymentAmount)).getText().toString());
        boolean asked = false;
        for (WebStandIn.Request r : web.requests()) {
            asked |= r.path.equals("/index/api/getProductBySn.html") && "ALA070FFFFFFF01".equals(r.param("serial_number"));
        }
        assertTrue(asked);
    }
}
