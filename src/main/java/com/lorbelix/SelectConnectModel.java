/*
 * Shows the connection-mode choices and hosts a child OpenAirFragment inside the
 * instrucationOpenLay container. initWidget wires five buttons to one shared click listener and
 * then opens the child right away with mode 3, so the Enter buttons only take effect once
 * removeOpenAir has cleared that child. Back and Exit go to the host activity through
 * OnSelectModelListener, which onAttach obtains by casting the host. removeOpenAir tears the child
 * down and reports Back. removeConnectAir and removerOverSetting forward to the child only while
 * one exists.
 */
package com.lorbelix;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.View;

import com.briverel.hubsanlib.base.BaseFragment;
import com.briverel.hubsanlib.basemvp.BasePresenter;
import com.briverel.hubsanlib.commonutils.language.LocaleLibUtil;
import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.R;
import com.alretra.drone.databinding.AlretraInstructionsSelectConnectModelBinding;
import com.bridalor.application.AlretraApplication;
import com.bridalor.drone.AlretraDrone;
import com.tandong.swichlayout.SwitchLayout;

public class SelectConnectModel extends BaseFragment<BasePresenter, AlretraInstructionsSelectConnectModelBinding> {


    private String airName;
    private AlretraDroneApplication app;
    private OnSelectModelListener onSelectModelListener;
    private AlretraDrone drone;

    @Override
    protected void initWidget() {
        // The application singleton is cast to the app's own application class so the shared drone
        // instance can be reached; airName below is read from that drone's base parameters.
        app = (AlretraDroneApplication)AlretraApplication.getApplication();
        drone = app.drone;
        ((AlretraInstructionsSelectConnectModelBinding) mVBind).instrucationSelectBack.setOnClickListener(onClickListener);
        ((AlretraInstructionsSelectConnectModelBinding) mVBind).instrucationSelectExit.setOnClickListener(onClickListener);
        ((AlretraInstructionsSelectConnectModelBinding) mVBind).instructionEnterApp.setOnClickListener(onClickListener);
        ((AlretraInstructionsSelectConnectModelBinding) mVBind).instructionEnterBle.setOnClickListener(onClickListener);
        ((AlretraInstructionsSelectConnectModelBinding) mVBind).instructionEnterWifi.setOnClickListener(onClickListener);

        // When LocaleLibUtil.isContraryLanguage() is true, the prompt text is forced to left
        // gravity instead of the gravity set in the layout.
        if (LocaleLibUtil.isContraryLanguage()) {
            ((AlretraInstructionsSelectConnectModelBinding) mVBind).selectConnText.setGravity(Gravity.LEFT);
        }
        airName = drone.airBaseParameters.getAirSelectMode();

        // Opens the child immediately with mode 3, the same value the instructionEnterWifi button
        // passes, so the screen starts with the child shown.
        addOpenAir(3);
    }

    /**
     * A single listener serves every button by switching on the view id. instructionEnterApp,
     * instructionEnterBle and instructionEnterWifi pass modes 1, 2 and 3 to addOpenAir.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.instrucationSelectBack:
                    onSelectModelListener.OnSelectModelBack();
                    break;
                case R.id.instrucationSelectExit:
                    onSelectModelListener.OnSelectModelExit();
                    break;
                case R.id.instructionEnterApp:
                    addOpenAir(1);
                    break;
                case R.id.instructionEnterWifi:
                    addOpenAir(3);
                    break;
                case R.id.instructionEnterBle:
                    addOpenAir(2);
                    break;
                default:
                    break;
            }
        }
    };

    private OpenAirFragment openAirFragment;

    /**
     * Acts only when no child exists, so a second call while one is shown is ignored along with
     * its mode. The container slides in from the right over 400 ms. The add uses
     * commitAllowingStateLoss, so it does not throw if it runs after the fragment state has been
     * saved.
     */
    private void addOpenAir(int selectModel) {
        if (openAirFragment==null){
            openAirFragment = new OpenAirFragment();
            openAirFragment.setSelectModel(selectModel);
            SwitchLayout.getSlideFromRight(((AlretraInstructionsSelectConnectModelBinding) mVBind).instrucationOpenLay,null, 400);
            getChildFragmentManager().beginTransaction().add(R.id.instrucationOpenLay, openAirFragment).commitAllowingStateLoss();
        }
    }

    /**
     * Sets the child's mode to 0 before removing it, and slides the container out to the left.
     * Clearing the reference lets a later addOpenAir create a fresh child. The host is then told
     * Back, exactly as the Back button would.
     */
    public void removeOpenAir() {
        if (openAirFragment!=null){
            openAirFragment.setSelectModel(0);
            SwitchLayout.getSlideFromLeft(((AlretraInstructionsSelectConnectModelBinding) mVBind).instrucationOpenLay,null, 400);
            getChildFragmentManager().beginTransaction().remove(openAirFragment).commitAllowingStateLoss();
            openAirFragment = null;
            onSelectModelListener.OnSelectModelBack();
        }
    }

    public void removeConnectAir() {
        if (openAirFragment!=null){
            openAirFragment.removeConnectAir();
        }
    }

    public void removerOverSetting() {
        if (openAirFragment!=null){
            openAirFragment.removerOverSetting();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * This screen works without a presenter, so none is created.
     */
    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement OnSelectModelListener; otherwise this cast throws
        // ClassCastException during attach.
        onSelectModelListener = (OnSelectModelListener) context;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Below API 23 the listener is also assigned from this Activity overload, using the same
        // cast requirement.
        if (Build.VERSION.SDK_INT<23){
            onSelectModelListener = (OnSelectModelListener) activity;
        }
    }

    /**
     * Callbacks the host activity implements; OnSelectModelBack also fires after removeOpenAir
     * removes the child.
     */
    public interface OnSelectModelListener {
        void OnSelectModelBack();
        void OnSelectModelExit();
    }
}
