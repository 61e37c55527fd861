/*
 * Lists the saved airlines read from the database and lets the user load, delete or clear them.
 * Each row shows a 1-based index, date, formatted length and waypoint count from the shared data
 * list. Every refresh goes through the runnable posted on a main-looper handler: it rebuilds data
 * with dataupdate and notifies the adapter. Creation, single deletes, clear-all and ALRETRA_AIRLINE
 * drone events all post it. Tapping a row imports that airline's waypoints into the H501M mission.
 * The drone listener added in onCreateView is removed in onDestroy.
 */
package com.alretra.drone.alretraDrone.view.waypoint;

import android.content.Context;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.briverel.hubsanlib.commonutils.LogX;
import com.briverel.hubsanlib.commonutils.TimeUtil;
import com.briverel.hubsanlib.commonutils.language.LocaleLibUtil;
import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.R;
import com.alretra.drone.data.DBHelper;
import com.alretra.drone.dialogs.CustomDialog;
import com.alretra.drone.drone.variables.AirLine;
import com.alretra.drone.drone.variables.mission.waypoints.Waypoint;
import com.alretra.drone.alretraDrone.H501MBaseFragment;
import com.alretra.drone.alretraDrone.variables.mission.waypoints.Waypointh501m;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneInterfaces;
import com.bridalor.drone.bean.CommonNotify;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EditWaypointListFragment501M extends H501MBaseFragment implements
        AlretraDroneInterfaces.OnDroneListener ,View.OnClickListener{

    /**
     * Backed by the shared data list, so rebuilding that list and notifying the adapter is enough
     * to redraw rows.
     */
    private ListView listView;
    private SimpleAdapter adapter;
    private AlretraDroneApplication app;
    private DateFormat df ;
    private AlretraDrone drone;
    /**
     * Message code that handleMessage accepts but takes no action on.
     */
    private static final int TM_ENABLE = 2;
    private AirLine currentAirline;

    private long delay = 200; // 间隔时间, 毫秒
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Row maps keyed "index", "_time", "distance", "num" and "airlineid"; the last one is not
     * shown but drives loading and deleting.
     */
    private List<Map<String, Object>> data = new ArrayList<Map<String, Object>>();
    /**
     * Host callback invoked when the back image is tapped; null means the tap does nothing.
     */
    private RockWaypointListListener listener = null;

    public RockWaypointListListener getListener() {
        return listener;
    }

    public void setListener(RockWaypointListListener listener) {
        this.listener = listener;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.h501m_fragment_editor_waypointlist,
                container, false);
        listView = (ListView) view.findViewById(R.id.list_waypoints);
        ImageView imgWaypointListBack = (ImageView) view
                .findViewById(R.id.imgWaypointListBack);
        imgWaypointListBack.setOnClickListener(this);

        TextView hisCleanBtn = (TextView) view
                .findViewById(R.id.hisClean);
        hisCleanBtn.setOnClickListener(this);

        app = (AlretraDroneApplication)getActivity().getApplication();
        drone = app.drone;
        df = DateFormat.getTimeInstance(DateFormat.SHORT,
                LocaleLibUtil.getSysLanguage());
        // Runs before the drone listener is registered, so the adapter exists before any airline
        // event can post a refresh.
        showData();
        // Registration is paired with removeDroneListener in onDestroy.
        drone.events.addDroneListener(this);

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Returns true for every message, after the base class sees it.
        super.handleMessage(msg);
        switch (msg.what) {
            case TM_ENABLE:
                break;
        }
        return true;
    }

    private void showData() {
        // Posting rather than calling means the reload runs after this method has built and set
        // the adapter, so the later notifyDataSetChanged reaches it.
        handler.post(runnable);
            // 生成动态数组，并且转载数据
        adapter = new SimpleAdapter(getActivity(), data, R.layout.alretra_fragment_editor_waypointlist_item,
                new String[] { "index", "_time", "distance", "num" }, new int[] { R.id.txt_waypiontitem, R.id.txt_time,
                R.id.txt_distance, R.id.txt_num });
            // 添加并且显示
        listView.setAdapter(adapter);
            // 添加点击
        listView.setOnItemClickListener(itemlistener);
        listView.setOnItemLongClickListener(longclicklistener);
    }

    // 刷新航线数据
    private Runnable runnable = new Runnable() {
        // Runs on the main looper, so the database read in dataupdate and the adapter notify
        // happen on the UI thread. Reload failures are only printed, and the adapter is still
        // notified with whatever data holds.
        public void run() {
            try {
                dataupdate();
            } catch (Exception e) {
                e.printStackTrace();
            }
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
        }
    };

    // 点击的响应方法
    private AdapterView.OnItemClickListener itemlistener = new AdapterView.OnItemClickListener() {
        private SQLiteDatabase db;
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long rowId) {
            db = new DBHelper(getActivity())
                    .getWritableDatabase();
            // Parsing through toString accepts whatever numeric type dataupdate stored under
            // "airlineid".
            int id = Integer.parseInt(data.get(position).get("airlineid")
                    .toString());
            // Records the selected airline app-wide; deleteItem and deleteAll later reset it to -1
            // when the list empties.
            app.getCurrentAirline().setAirline_id(id);
            List<Waypoint> points = app.getDao().listWaypoint(
                    app.getDao().Airline2WayPoints(id));
            db.close();

            List<Waypointh501m> waypointsh501m = new ArrayList<Waypointh501m>();
            // Converts each stored waypoint into a Waypointh501m with coordinate, altitude, speed
            // and the wait time's valueInMeters, keeping database order.
            for(int i=0;i<points.size();i++){
                waypointsh501m.add(new Waypointh501m(app.getH501mMission(),
                        points.get(i).getCoordinate(),
                        points.get(i).getAltitude(),
                        points.get(i).getSpeed(),
                        points.get(i).getWaitTime().valueInMeters()));
            }

            //AlretraDrone camera to disable, disable shooting of gimbal pitch
            app.getCameraFocus().disable();
            //AlretraDrone follow mode to disable;
            app.getLocalLatLon().setFocusLat(0.0);
            app.getLocalLatLon().setFocusLon(0.0);
            //Show history
            drone.commonButtonStatus.setWaypointHistory(true);
            // Import happens only after camera focus and the follow coordinates are cleared;
            // camera focus and guide are disabled again afterwards.
            app.getH501mMission().imporMission(waypointsh501m);
            app.getCameraFocus().disable();
            app.getMGuide().disable();
        }
    };

    private AdapterView.OnItemLongClickListener longclicklistener = new AdapterView.OnItemLongClickListener() {
        @Override
        public boolean onItemLongClick(AdapterView<?> parent, View view,
                                       final int position, long rowId) {
            CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
            builder.setMessage(R.string.delete_waypoint_message);
            builder.setTitle(R.string.delete_waypoint_title);
            builder.setPositiveButton(R.string.ok,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            deleteItem(position);
                            dialog.dismiss();
                        }
                    });
            builder.setNegativeButton(R.string.cancel,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
            // 创建并显示对话框
            builder.create().show(getActivity());
            // 设置可取消
            builder.setCancelable(true);
            // Returning true consumes the long press so the item click does not also fire.
            return true;
        }
    };

    /**
     * 删除一条航线
     */
    private void deleteItem(int p) {
        // The id is read before data.remove, because removing first would shift the indexes.
        int id = Integer.parseInt(data.get(p).get("airlineid").toString());
        // Waypoints for the airline are deleted before the airline row itself, the same order
        // deleteAll uses.
        app.getDao().deleteWaypointsbyAirlineid(id);
        app.getDao().deleteAirlineByid(id);
        // Removing locally updates the list at once; the posted runnable then reloads it from the
        // database anyway.
        data.remove(p);
        handler.post(runnable);
        adapter = buildListAdapter(getActivity(), data);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // With no rows left, the app's current airline id is reset to -1.
        if (data.size() == 0) {
            app.getCurrentAirline().setAirline_id(-1);
        }
    }

    /**
     * 删除所有的航线
     */
    private void deleteAll() {
        // Reads ids from data in order without changing the list, so indexes stay valid through
        // the loop.
        for (int i = 0; i < data.size(); i++) {
            LogX.e("=============" + i);
            int id = Integer.parseInt(data.get(i).get("airlineid").toString());
            app.getDao().deleteWaypointsbyAirlineid(id);
            app.getDao().deleteAirlineByid(id);
        }
        // After clear the list is empty, so the check below always resets the current airline id.
        data.clear();
        handler.post(runnable);
        adapter = buildListAdapter(getActivity(), data);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        if (data.size() == 0) {
            app.getCurrentAirline().setAirline_id(-1);
        }
        // Broadcasts the clear to other drone listeners; this fragment's own onDroneEvent reacts
        // only to ALRETRA_AIRLINE.
        drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_CLEAN_WAYPOINT_HISTORY, CommonNotify.DEFAUL);
    }

    /**
     * 当航点数据改变之後，更新UI显示的data数组
     */
    public void dataupdate(){
        Date date = new Date();
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(date.getYear(), date.getMonth(), date.getDate());
        c = Calendar.getInstance();

        // A detached fragment has no context for DBHelper, so it returns early and leaves data
        // unchanged.
        if (null == getActivity()) {
            return;
        }
        SQLiteDatabase db = new DBHelper(getActivity()).getWritableDatabase();
        List<AirLine> airlines = app.getDao().listAirline(
                app.getDao().getAirLines(db));
        // Rebuilt from scratch in DAO order, so the displayed index is the list position plus one,
        // e.g. the third airline shows 3.
        data.clear();
        for (int i = 0; i < airlines.size(); i++) {
            AirLine airLine = airlines.get(i);
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("_time", TimeUtil.strFormatData(TimeUtil.dateFormat,
                    airLine.getAirling_date()));
            map.put("distance",
                    getDistanceString(airLine.getAirline_length()));
            // The count is followed by fixed English text, e.g. 5 gives "5 waypoints".
            map.put("num", airLine.getAirline_num() + " waypoints");
            map.put("airlineid", airLine.getAirline_id());
            map.put("index", i + 1);
            data.add(map);
        }
        db.close();
    }
    /**
     * Formats a length in metres, switching to km above 1000 m
     */
    private String getDistanceString(double d) {
        // Only strictly over 1000 switches to km. 1234.56 becomes "1.2 km" after half-up rounding
        // to one place, while exactly 1000 gives "1000.0 m".
        if (d > 1000) {
            return new BigDecimal((d / 1000)).setScale(
                    1, BigDecimal.ROUND_HALF_UP).toString()
                    + " km";
        } else {
            return new BigDecimal(d)
                    .setScale(1, BigDecimal.ROUND_HALF_UP)
                    .toString() + " m";
        }
    }

    public SimpleAdapter buildListAdapter(Context context,
                                          List<Map<String, Object>> data) {
        // Uses the same key-to-view mapping as showData, so both adapters draw rows identically
        // over the same data list.
        return new SimpleAdapter(context, data,
                R.layout.alretra_fragment_editor_waypointlist_item,
                new String[] { "index", "_time", "distance", "num" },
                new int[] { R.id.txt_waypiontitem, R.id.txt_time,
                        R.id.txt_distance, R.id.txt_num });
    }

    @Override
    public void onDroneEvent(AlretraDroneInterfaces.DroneEventsType event, AlretraDrone drone, Object object) {
        switch(event){
            case ALRETRA_AIRLINE:
                // Posting to the main-looper handler moves the reload onto the UI thread whatever
                // thread delivers the event.
                handler.post(runnable);
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        drone.events.removeDroneListener(this);
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.imgWaypointListBack:
                if(null != listener){
                    listener.onBack();
                }
                break;
            case R.id.hisClean:
                // The confirm dialog is shown only when there is at least one row to delete.
                if(data.size()>0)
                cleanAllDig();
                break;
        }
    }

    public void cleanAllDig(){
        CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
        builder.setMessage(R.string.h501m_clean_all_waypoint);
        builder.setTitle(R.string.delete_waypoint_title);
        builder.setPositiveButton(R.string.ok,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        deleteAll();
                        dialog.dismiss();
                    }
                });
        builder.setNegativeButton(R.string.cancel,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        // 创建并显示对话框
        builder.create().show(getActivity());
        // 设置可取消
        builder.setCancelable(true);
    }

    /**
     * Implemented by the host to leave this list; only onBack exists.
     */
    public interface RockWaypointListListener {
        public void onBack();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
