/*
 * Shows one picture full screen in a zoomable view; a tap on the picture closes it.
 */
package com.alretra.drone.widgets;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.WindowManager;

import com.alretra.drone.R;
import com.alretra.drone.databinding.BigPicDialogBinding;

/**
 * The picture is set once in the constructor; show(Activity) is the entry point that also sizes
 * the window.
 */
public class ShowBigPicDialog extends Dialog {

    public ShowBigPicDialog(Context context, Bitmap bitmap) {
        super(context, R.style.home_Dialog);
        BigPicDialogBinding binding = BigPicDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.showPic.setImageBitmap(bitmap);
        // A tap anywhere on the photo closes the dialog; the tap position is not used.
        binding.showPic.setOnPhotoTapListener((view, x, y) -> dismiss());
    }

    public void show(Activity activity) {
        // Nothing is shown once the activity is finishing.
        if (activity.isFinishing()) {
            return;
        }
        show();
        // The size is set after show(), when the window is in use, so the dialog covers the whole
        // screen.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }
}
