/*
 * Child of SelectConnectModel for the chosen connection mode: it holds the tutorial step
 * (ConnectAirFragment) for that mode in its own container, and forwards the removal of that step
 * and of its completion overlay.
 */
package com.lorbelix;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.alretra.drone.R;

public class OpenAirFragment extends Fragment {

    /**
     * 1 app, 2 bluetooth, 3 Wi-Fi, as SelectConnectModel passes them; 0 once it is being removed.
     */
    private int selectModel = 0;
    private ConnectAirFragment connectAirFragment;

    public void setSelectModel(int selectModel) {
        this.selectModel = selectModel;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout connectLay = new FrameLayout(inflater.getContext());
        connectLay.setId(R.id.instrucationConnectLay);
        return connectLay;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Fragment restored = getChildFragmentManager().findFragmentById(R.id.instrucationConnectLay);
        if (connectAirFragment == null && restored instanceof ConnectAirFragment) {
            connectAirFragment = (ConnectAirFragment) restored;
        }
        if (connectAirFragment == null) {
            connectAirFragment = new ConnectAirFragment();
            connectAirFragment.setSelectModel(selectModel);
            getChildFragmentManager().beginTransaction().add(R.id.instrucationConnectLay, connectAirFragment).commitAllowingStateLoss();
        }
    }

    public void removeConnectAir() {
        if (connectAirFragment != null) {
            getChildFragmentManager().beginTransaction().remove(connectAirFragment).commitAllowingStateLoss();
            connectAirFragment = null;
        }
    }

    public void removerOverSetting() {
        if (connectAirFragment != null) {
            connectAirFragment.removeOverSetting();
        }
    }
}
