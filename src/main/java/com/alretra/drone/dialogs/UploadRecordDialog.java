/*
 * Shows a full-screen dialog that lists upload records, or a no-data message when there are none.
 * The constructor stores the record list, the upload listener and the drone. onCreate inflates the
 * binding and stretches the window to the screen size, then init sizes the inner panel, chooses
 * between the list and the empty view, and wires up the adapter and the buttons. Upload events
 * from rows go to the UploadRecordListener given to the constructor, while confirm and cancel go
 * to the listener set through setClicklistener. Use show(Activity) so the window flags are
 * handled.
 */
package com.alretra.drone.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.briverel.hubsanlib.commonutils.DisplayUtil;
import com.alretra.drone.R;
import com.alretra.drone.adapters.UploadRecordAdapter;
import com.alretra.drone.databinding.DialogUploadRecordBinding;
import com.alretra.drone.widgets.swipe.OnDeleteListioner;
import com.bridalor.drone.AlretraDrone;

import java.util.ArrayList;
import java.util.List;

public class UploadRecordDialog extends Dialog {
    private Context context;
    private String title;
    private UploadRecordAdapter mAdapter;
    /**
     * Starts as an empty list so that init can call size() even when the constructor receives
     * null.
     */
    private List<Object> fileRecord = new ArrayList<>();
    private OnCommonClickListenerInterface clickListenerInterface;
    private DialogUploadRecordBinding mVDBind = null;
    private UploadRecordListener uploadRecordListener;
    private AlretraDrone drone;

    public UploadRecordDialog(Context context, String title, List<Object> fileRecord, UploadRecordListener uploadRecordListener, AlretraDrone drone) {
        super(context, R.style.dialog_style);
        this.context = context;
        this.title = title;
        this.uploadRecordListener = uploadRecordListener;
        this.drone = drone;
        // A null argument keeps the empty default; a non-null list is stored as given and shared
        // with the caller.
        if (fileRecord != null) {
            this.fileRecord = fileRecord;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding only exists from this point on, so init must run after setContentView;
        // before onCreate, mVDBind is null.
        mVDBind = DialogUploadRecordBinding.inflate(LayoutInflater.from(context));
        setContentView(mVDBind.getRoot());

        Window window = this.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        // The window covers the whole screen, and the visible panel inside it gets its own size in
        // init.
        lp.height = DisplayUtil.getScreenHeight(context);
        lp.width = DisplayUtil.getScreenWidth(context);
        lp.gravity = Gravity.CENTER;
        window.setWindowAnimations(R.style.animTranslateCenter);
        window.setAttributes(lp);
        init();
    }

    private void init() {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Integer math gives 4/5 of the width and 3/5 of the height; for example, 1080x1920 gives
        // 864x1152.
        mVDBind.llDialog.getLayoutParams().width = dm.widthPixels * 4 / 5;
        mVDBind.llDialog.getLayoutParams().height = dm.heightPixels * 3 / 5;
        mVDBind.llDialog.requestLayout();
        mVDBind.alretraCommonTitle.setText(title);
        // The choice between list and empty view is made once, from the list size at init time;
        // later changes to the list do not switch it.
        if (fileRecord.size() > 0) {
            mVDBind.tvNoData.setVisibility(View.GONE);
            mVDBind.recordFlyList.setVisibility(View.VISIBLE);
        } else {
            mVDBind.tvNoData.setVisibility(View.VISIBLE);
            mVDBind.recordFlyList.setVisibility(View.GONE);
        }

        mVDBind.recordFlyList.setDeleteListioner(new onMyDeleteListioner());
        // The adapter is created only once; if init runs again, the existing adapter receives the
        // current list through setPathRecordValue.
        if (mAdapter == null) {
            mAdapter = new UploadRecordAdapter(drone, context, fileRecord, new UploadRecordAdapter.UploadRecordListener() {
                @Override
                public void onUploadRecordListener(View view, List<Object> mediaPathFileList) {
                    // Passes row events from the adapter straight on to the listener given to the
                    // constructor.
                    UploadRecordDialog.this.uploadRecordListener.onUploadRecordListener(view, mediaPathFileList);
                }
            });
        } else {
            mAdapter.setPathRecordValue(fileRecord);
        }
        mVDBind.recordFlyList.setAdapter(mAdapter);
        mVDBind.alretraCommonConfirm.setOnClickListener(new clickListener());
        mVDBind.alretraCommonCancel.setOnClickListener(new clickListener());
    }

    /**
     * Every delete callback is empty and isCandelete returns false, so the list treats each row as
     * not deletable.
     */
    private class onMyDeleteListioner implements OnDeleteListioner {
        @Override
        public void onDelete(int type, int position) {

        }

        @Override
        public void onDeleteItem(int type, Object id) {
        }

        @Override
        public boolean isCandelete(int position) {
            return false;
        }

        @Override
        public void openDelete(boolean isOpen, int position) {
        }
    }

    /**
     * Both buttons share one instance type and dispatch on the view id; confirm always passes an
     * empty string as the path.
     */
    private class clickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.alretraCommonConfirm:
                    clickListenerInterface.doConfirm("");
                    break;

                case R.id.alretraCommonCancel:
                    clickListenerInterface.doCancel();
                    break;
            }
        }
    }

    /**
     * Set this before the user can tap confirm or cancel, because onClick calls the field
     * directly.
     */
    public void setClicklistener(OnCommonClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    /**
     * FLAG_NOT_FOCUSABLE is set before super.show() and cleared right after. updateViewLayout then
     * pushes the changed attributes for the attached decor view through the activity's
     * WindowManager.
     */
    public void show(Activity activity) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        super.show();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        ((WindowManager) activity.getSystemService(activity.WINDOW_SERVICE)).updateViewLayout(getWindow().getDecorView(), getWindow().getAttributes());
    }

    /**
     * doConfirm takes a file path string, which this dialog always passes as "".
     */
    public interface OnCommonClickListenerInterface {
        void doConfirm(String filePath);

        void doCancel();
    }

    /**
     * Receives the clicked view and the list that the adapter reports for that upload.
     */
    public interface UploadRecordListener {
        void onUploadRecordListener(View view, List<Object> mediaPathFileList);
    }
}
