package com.briverel.hubsanlib.commonwidget.dialog;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;

import com.briverel.hubsanlib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The single-button prompt as the flight screen builds it (its landing prompt): the caller's label and bar colour. */
@RunWith(RobolectricTestRunner.class)
public class CommonDialogTest {
    @Test
    public void singleButtonShowsCallersLabelAndColour() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CommonDialog dialog = new CommonDialog.Builder(activity).setSingleBtnLabel(true)
                .setMessage("Landed").setPositiveButton("OK", (d, w) -> d.dismiss())
                .setBarColor(0xFF00AAEF).createDialog();
        dialog.show();
        Button ok = dialog.findViewById(R.id.rightButton);
        assertEquals("OK", ok.getText().toString());
        assertEquals(View.VISIBLE, ok.getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.leftButton).getVisibility());
        assertEquals(0xFF00AAEF, ((ColorDrawable) ok.getBackground()).getColor());
    }
}
