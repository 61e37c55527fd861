/*
 * Builds a map settings panel whose buttons switch the map type, request a location and open child
 * panels for the waypoint list and alternate landing planning. Every action is reported to the
 * hosting activity through RockMapTypeListener, and each map or location button first resets the
 * editor tool to NONE. Both child panels go into the same waypointListContentFrag container:
 * opening one hides llMapTypeRoot, and its onBack removes it and shows the root again.
 * isOpenWaypointh and isVerticalScreen are read only while the view is built, so their setters
 * must run before onCreateView to take effect.
 */
package com.alretra.drone.alretraDrone.view.waypoint;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.R;
import com.alretra.drone.databinding.H501mFragmentEditorMaptypeBinding;
import com.alretra.drone.drone.variables.AlternatePointPlanning;
import com.alretra.drone.alretraDrone.H501MBaseFragment;
import com.alretra.drone.alretraDrone.bean.Common;
import com.alretra.drone.alretraDrone.view.alternateLanding.AlternateLandingFragment501M;
import com.alretra.drone.utils.Constants;
import com.alretra.drone.utils.preference.PreferencesUtils;
import com.bridalor.drone.AlretraDrone;

public class EditMapTypeFragment extends H501MBaseFragment {

    private RockMapTypeListener listener;
    private AlretraDroneApplication app;
    private AlretraDrone drone;
    private EditWaypointListFragment501M editWaypointListFragment = null;
    private AlternateLandingFragment501M alternateLandingFragment501M=null;

    private H501mFragmentEditorMaptypeBinding mVBind;

    /**
     * Both flags default to false, so unless set beforehand the waypoint list entry is shown but
     * disabled.
     */
    private boolean isOpenWaypointh = false;
    private boolean isVerticalScreen = false;
    /**
     * Shared by every alternate landing panel this fragment opens; item clicks and clears go
     * straight to the host listener.
     */
    private AlternateLandingFragment501M.AlternateLandingListener alternateLandingListener=new AlternateLandingFragment501M.AlternateLandingListener() {
        @Override
        public void onItemClick(AlternatePointPlanning pointInfo) {
            listener.alternateLandingItemClick(pointInfo);
        }

        @Override
        public void onBack() {
            if(alternateLandingFragment501M!=null){
                // commitAllowingStateLoss lets the removal run even after the activity state was
                // saved, at the cost that it may be lost on restore.
                getChildFragmentManager().beginTransaction().remove(alternateLandingFragment501M).commitAllowingStateLoss();
                alternateLandingFragment501M=null;
            }
            mVBind.llMapTypeRoot.setVisibility(View.VISIBLE);
            mVBind.waypointListContentFrag.setVisibility(View.GONE);
        }

        @Override
        public void onClear() {
            listener.clearAlternateLanding();
        }
    };

    /**
     * Every call forwards the tool to the listener unchanged, whatever its value.
     */
    private void setTool(Common.EditorTools tool) {
        if (tool == Common.EditorTools.NONE) {
            listener.editorToolChanged(tool);
            return;
        }
        listener.editorToolChanged(tool);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflater comes from the container's context, so container must not be null, and the
        // host activity must implement RockMapTypeListener or the cast fails.
        mVBind = H501mFragmentEditorMaptypeBinding.inflate(LayoutInflater.from(container.getContext()), container, false);
        app = (AlretraDroneApplication) getActivity().getApplication();
        listener = (RockMapTypeListener) getActivity();
        drone = app.drone;
        initView();
        return mVBind.getRoot();
    }

    private void initView() {
        // Stored codes are 1 normal, 2 satellite and 3 night, matching the values sent to
        // listener.maptype below; the default 0 or any other value leaves all three buttons
        // unselected.
        int selectMapType = PreferencesUtils.getInstance().getInt(Constants.H517A_MAP_MODE, 0);
        switch (selectMapType) {
            case 1:
                mVBind.alretraMapNormal.setSelected(true);
                mVBind.alretraMapNight.setSelected(false);
                mVBind.alretraMapSatellite.setSelected(false);
                break;
            case 2:
                mVBind.alretraMapNormal.setSelected(false);
                mVBind.alretraMapNight.setSelected(false);
                mVBind.alretraMapSatellite.setSelected(true);
                break;
            case 3:
                mVBind.alretraMapNormal.setSelected(false);
                mVBind.alretraMapNight.setSelected(true);
                mVBind.alretraMapSatellite.setSelected(false);
                break;
        }
        // The three map buttons act as a radio group: each click selects itself, clears the other
        // two and reports its code.
        mVBind.alretraMapNormal.setOnClickListener(v -> {
            mVBind.alretraMapNormal.setSelected(true);
            mVBind.alretraMapNight.setSelected(false);
            mVBind.alretraMapSatellite.setSelected(false);
            setTool(Common.EditorTools.NONE);
            listener.maptype(1);
        });
        mVBind.alretraMapNight.setOnClickListener(v -> {
            mVBind.alretraMapNormal.setSelected(false);
            mVBind.alretraMapNight.setSelected(true);
            mVBind.alretraMapSatellite.setSelected(false);
            setTool(Common.EditorTools.NONE);
            listener.maptype(3);
        });
        mVBind.alretraMapSatellite.setOnClickListener(v -> {
            mVBind.alretraMapNormal.setSelected(false);
            mVBind.alretraMapNight.setSelected(false);
            mVBind.alretraMapSatellite.setSelected(true);
            setTool(Common.EditorTools.NONE);
            listener.maptype(2);
        });
        // alretraMapAir reports location type 2, and alretraMapMy below reports type 1.
        mVBind.alretraMapAir.setOnClickListener(v -> {
            setTool(Common.EditorTools.NONE);
            listener.findLocationClick(2);
        });
        mVBind.alretraMapMy.setOnClickListener(v -> {
            setTool(Common.EditorTools.NONE);
            listener.findLocationClick(1);
        });
        // In vertical layout the waypoint list entry is hidden and gets no click listener;
        // otherwise it is shown, and it is disabled at 60% opacity unless isOpenWaypointh was set.
        if(isVerticalScreen)
        {
            mVBind.llWaypointList.setVisibility(View.GONE);
        }else
        {
            mVBind.llWaypointList.setVisibility(View.VISIBLE);
            if(isOpenWaypointh){
                mVBind.llWaypointList.setEnabled(true);
                mVBind.llWaypointList.setAlpha(1);
            }else {
                mVBind.llWaypointList.setEnabled(false);
                mVBind.llWaypointList.setAlpha(0.6f);
            }
            mVBind.llWaypointList.setOnClickListener(v -> {
                // Any previous waypoint list panel is removed before a new one is created, so only
                // one is attached at a time.
                if(editWaypointListFragment!=null)
                {
                    getChildFragmentManager().beginTransaction().remove(editWaypointListFragment).commitAllowingStateLoss();
                    editWaypointListFragment=null;
                }
                editWaypointListFragment = new EditWaypointListFragment501M();
                editWaypointListFragment.setListener(new EditWaypointListFragment501M.RockWaypointListListener() {
                    @Override
                    public void onBack() {
                        if(editWaypointListFragment!=null){
                            getChildFragmentManager().beginTransaction().remove(editWaypointListFragment).commitAllowingStateLoss();
                            editWaypointListFragment=null;
                        }
                        mVBind.llMapTypeRoot.setVisibility(View.VISIBLE);
                        mVBind.waypointListContentFrag.setVisibility(View.GONE);
                    }
                });
                // replace swaps out whichever child, waypoint list or alternate landing, currently
                // fills the shared container.
                getChildFragmentManager().beginTransaction().replace(R.id.waypointListContentFrag, editWaypointListFragment).commitAllowingStateLoss();

                mVBind.llMapTypeRoot.setVisibility(View.GONE);
                mVBind.waypointListContentFrag.setVisibility(View.VISIBLE);
            });
        }
        mVBind.llAlternateLanding.setOnClickListener(v -> {//备降点规划
            if(alternateLandingFragment501M!=null){
                getChildFragmentManager().beginTransaction().remove(alternateLandingFragment501M).commitAllowingStateLoss();
                alternateLandingFragment501M=null;
            }
            // A fresh panel is created on each click and given the shared
            // alternateLandingListener.
            alternateLandingFragment501M = new AlternateLandingFragment501M();
            alternateLandingFragment501M.setAlternateLandingBackListener(alternateLandingListener);
            getChildFragmentManager().beginTransaction().replace(R.id.waypointListContentFrag,alternateLandingFragment501M).commitAllowingStateLoss();
            mVBind.llMapTypeRoot.setVisibility(View.GONE);
            mVBind.waypointListContentFrag.setVisibility(View.VISIBLE);
        });
        // An empty click listener makes the root clickable, so taps on the panel are consumed here
        // and do not reach views behind it.
        mVBind.getRoot().setOnClickListener(v -> {});
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public interface RockMapTypeListener {

        void clearAlternateLanding();
        void alternateLandingItemClick(AlternatePointPlanning pointInfo);
        void editorToolChanged(Common.EditorTools tool);

        void maptype(int maptype);

        void findLocationClick(int locationType);
    }
    public boolean isOpenWaypointh() {
        return isOpenWaypointh;
    }

    public void setOpenWaypointh(boolean openWaypointh) {
        isOpenWaypointh = openWaypointh;
    }
    public boolean isVerticalScreen() {
        return isVerticalScreen;
    }

    public void setVerticalScreen(boolean verticalScreen) {
        isVerticalScreen = verticalScreen;
    }
}
