/*
 * Shows one recorded flight log. It takes the clicked record list shared by RecordActivity and
 * keeps the abnormal-record list in step with the head's drop and power-off flags. It then parses
 * the log file on io threads into flight attitude, motor value, 4G info and item lists. The first
 * three lists each also yield a list of their non-null dtime strings. The item result hides the
 * loading layout, stores the items back into the shared list, reads the id-to-index map from the
 * intent and starts the map fragment, whose async callback goes to this activity. A separate
 * request by serial number fills two text views with the last-use and last-flight-time entries.
 */
package com.elnotix.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import com.google.android.gms.location.LocationListener
import com.google.android.gms.maps.LocationSource
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.briverel.hubsanlib.basemvp.network.OkHttpUtil
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.activities.home.CommActivity
import com.alretra.drone.databinding.LayoutTestShowViewBinding
import com.alretra.drone.equipmentManage.bean.AbnormalList
import com.bridalor.application.AlretraApplication
import com.elnotix.bean.Log4GInfoBean
import com.elnotix.bean.RecordFlightAttitude
import com.elnotix.bean.RecordFoot
import com.elnotix.bean.RecordHead
import com.elnotix.bean.RecordItem
import com.elnotix.bean.RecordMotorValue
import com.elnotix.bean.SerializableIDMap
import com.elnotix.file.FileRecord
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class FormatRecordShowActivity: CommActivity() ,
    OnMapReadyCallback, FileRecordShareFragment.OnShareTool, View.OnClickListener,View.OnLongClickListener ,LocationSource, LocationSource.OnLocationChangedListener,
    LocationListener {

    /**
     * Mixed entries. Those that are lists carry their RecordHead at index 0, which initLogData
     * reads to decide whether to remove them.
     */
    private var mFileRecordAbnormal = java.util.ArrayList<Any>()

    /**
     * Taken from index 0 of the shared clicked-record list.
     */
    private var recordHead: RecordHead? = null //头内容
    private lateinit var recordFoot: RecordFoot //尾内容
    private lateinit var recordDate: String //日志名称和时间
    private var recordFile: File? = null //文件
    private var recordlist: List<Any>? = null //日志所有的内容

    /**
     * Filled on the main thread once the matching background parse delivers, and null until then.
     */
    private var recordFlightAttitude: List<RecordFlightAttitude>?=null
    private var recordMotorValue: List<RecordMotorValue>?=null

    private var mVDBind: LayoutTestShowViewBinding? = null

    /**
     * Read from the INDEX_INFO extra only after the item parse finishes, so it stays null before
     * that.
     */
    private var idIndexMap : MutableMap<Int, Int>? = null
    private var recordItems : List<RecordItem>? = null
    /**
     * Must be assigned before the item parse delivers, because that callback dereferences it with
     * !! to create the fragment and request the map.
     */
    private var recordGoogleShowMap : SupportMapFragment?=null

    private var recordLog4GInfo: List<Log4GInfoBean>? = null


    /**
     * Each list holds only the non-null dtime values of its source list, in list order. It is
     * cleared before every refill, so a second delivery does not append duplicates.
     */
    private var dtimesMotorValue = java.util.ArrayList<String>()
    private var dtimesLog4GInfo = java.util.ArrayList<String>()
    private var dtimesFlightAttitude = java.util.ArrayList<String>()

    private lateinit var app: AlretraDroneApplication
    /**
     * Kept so that the map fragment's onCreate, called later from the item callback, receives this
     * state.
     */
    private var savedInstanceState: Bundle?=null


    /**
     * Clears both text views first, so they stay empty when the request fails (onFailure does
     * nothing) or when the reply lacks data.
     */
    private fun getLastTimeMsg(sn: String) {
        mVDBind?.lastusemsgKT?.setText("")
        mVDBind?.lastflytimemsgKT?.setText("")
        val params = HashMap<String, Any>()
        params["serial_number"] = sn
        OkHttpUtil.getInstance().getBody(
            "https://downloads.example/index/api/getDroneLog.html",
            params,
            object : Callback {
                override fun onFailure(call: Call, e: IOException) {

                }

                override fun onResponse(call: Call, response: Response) {
                    // The body is read here on the HTTP callback thread, and only the parsed
                    // result touches views, on the UI thread.
                    val re: String = response.body!!.string()
                    try {
                        runOnUiThread(Runnable {
                            try {
                                val type = object :
                                    TypeToken<BaseResponseBean<AbnormalList>>() {}.type
                                val baseBean: BaseResponseBean<AbnormalList>? = Gson().fromJson(re, type)
                                // A reply that Gson maps to null, or one with no data, leaves both
                                // views blank.
                                if (null == baseBean || null == baseBean.data) {
                                    mVDBind?.lastusemsgKT?.setText("")
                                    mVDBind?.lastflytimemsgKT?.setText("")
                                    return@Runnable
                                }
                                if (null != baseBean.data?.lastusemsg) {
                                    mVDBind?.lastusemsgKT?.apply {
                                        // Shows the addtime without its record suffix, then two
                                        // spaces, then the email. A null addtime throws at !! and
                                        // is caught below, leaving the view as cleared.
                                        this.setText( getFallRecordTime(baseBean.data?.lastusemsg?.addtime!!)+ "  " + baseBean.data?.lastusemsg?.email)
                                    }
                                } else {
                                    mVDBind?.lastusemsgKT?.setText("")
                                }
                                if (null != baseBean.data?.lastflytimemsg) {
                                    mVDBind?.lastflytimemsgKT?.apply {
                                        this.setText( getFallRecordTime(baseBean.data?.lastflytimemsg?.addtime!!)+ "  " + baseBean.data?.lastflytimemsg?.email)
                                    }
                                } else {
                                    mVDBind?.lastflytimemsgKT?.setText("")
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        })
                    } catch (e: IOException) {
                        e.printStackTrace()
                        mVDBind?.lastusemsgKT?.setText("")
                        mVDBind?.lastflytimemsgKT?.setText("")
                    }
                }
            })
    }

    /**
     * Removes ".alretraRecord" wherever it occurs, so "flight01.alretraRecord" becomes "flight01".
     * An empty input returns "" directly.
     */
    private fun getFallRecordTime(time:String):String{
        if (TextUtils.isEmpty(time)){
            return ""
        }
        return time.replace(".alretraRecord","")
    }

    private fun initLogData() {
        try {

            /** 设置Debug模式信息 */
            setIsDebugModel()


            // The shared list must hold at least five entries: head, items (replaced later), foot,
            // date string and File. A shorter list or a wrong type throws and is caught at the
            // end, so nothing loads.
            recordlist =  RecordActivity.clickItem as MutableList<Any>?
                recordHead =  recordlist!![0] as RecordHead
                recordFoot =  recordlist!![2] as RecordFoot
                recordDate =  recordlist!![3] as String
                recordFile =   recordlist!![4] as File

            // Walk backwards so removing an entry does not shift the ones still to be checked
            for(i in mFileRecordAbnormal.size - 1 downTo 0){
                if(mFileRecordAbnormal.get(i) is List<*>){
                    val head = (mFileRecordAbnormal.get(i) as List<*>)[0] as RecordHead
                    // An entry is removed when both its drop and power-off flags equal the string
                    // "0".
                    if(head.isDrop.equals("0") && head.isPowOff.equals("0")){
                        mFileRecordAbnormal.removeAt(i)
                    }
                }
            }

            // The current record is appended as one whole list only when its own head has both
            // flags "0". Otherwise the abnormal list keeps just the entries that survived the
            // loop.
            if(recordHead!!.isDrop.equals("0") && recordHead!!.isPowOff.equals("0")){
                mFileRecordAbnormal.add(recordlist!!)
            }

            // Each of the four parses runs independently on an io thread and delivers on the main
            // thread, so their results can arrive in any order.
            addSubscription(Observable.create(ObservableOnSubscribe<Any> { e ->
                val datas = FileRecord.getFileRecord().getFileJsonFlightAttitude(recordFile!!.absolutePath)

                e.onNext(datas)
                e.onComplete()
            })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { e ->
                    recordFlightAttitude= e as List<RecordFlightAttitude>
                    // Cleared first so the list mirrors only this delivery. Entries with a null
                    // dtime are skipped, so indexes here need not match those in
                    // recordFlightAttitude.
                    dtimesFlightAttitude.clear()
                    try{
                        for (i in 0 until recordFlightAttitude!!.size){
                            if(recordFlightAttitude!!.get(i).dtime != null){
                                dtimesFlightAttitude.add(recordFlightAttitude!!.get(i).dtime)
                            }
                        }
                    }catch(e:Exception){
                        e.printStackTrace()
                        LogX.e("===>Exception:${e}")
                    }
                })

            addSubscription(Observable.create(ObservableOnSubscribe<Any> { e ->
                val datas = FileRecord.getFileRecord().getFileJsonMotorValue(recordFile!!.absolutePath)

                e.onNext(datas)
                e.onComplete()
            })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { e ->
                    recordMotorValue = e as List<RecordMotorValue>
                    dtimesMotorValue.clear()
                    try{
                    // Same filtering as for flight attitude, so dtimesMotorValue can be shorter
                    // than recordMotorValue.
                    for (i in 0 until recordMotorValue!!.size){
                        if(recordMotorValue!!.get(i).dtime!=null){
                            dtimesMotorValue.add(recordMotorValue!![i].dtime)
                        }
                    }
                    } catch(e:Exception){
                        e.printStackTrace()
                        LogX.e("===>Exception:${e}")
                    }
                })

            addSubscription(Observable.create(ObservableOnSubscribe<Any> { e ->
                val datas = FileRecord.getFileRecord().getFileJson4GLogValue(recordFile!!.absolutePath)
                e.onNext(datas)
                e.onComplete()
            })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { e ->
                    recordLog4GInfo = e as List<Log4GInfoBean>
                    dtimesLog4GInfo.clear()
                    try{
                        // Same filtering applied to the 4G info list.
                        for (i in 0 until recordLog4GInfo!!.size){
                            if(recordLog4GInfo!![i].dtime != null){
                                dtimesLog4GInfo.add(recordLog4GInfo!!.get(i).dtime)
                            }
                        }
                    } catch(e:Exception){
                        e.printStackTrace()
                        LogX.e("===>Exception:${e}")
                    }
                })

            addSubscription(Observable.create(ObservableOnSubscribe<Any> { e ->
                val datas = FileRecord.getFileRecord().getFileJsonItem(recordFile!!.absolutePath)

                e.onNext(datas)
                e.onComplete()
            })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { e ->
                    recordItems = e as List<RecordItem>
                    // Only the item parse ends the loading state and opens the map, so map setup
                    // waits for this parse alone.
                    findViewById<FrameLayout>(R.id.alretraBleDialogLay)!!.visibility = View.GONE
                    // Index 1 is overwritten only when the shared list has at least two entries,
                    // so later reads of that list get the parsed items.
                    if(null != RecordActivity.clickItem&&RecordActivity.clickItem.size>1){
                        RecordActivity.clickItem!![1] = recordItems
                    }

                    // The intent must carry a SerializableIDMap under INDEX_INFO. A missing extra
                    // throws inside this callback, which the outer try does not cover.
                    idIndexMap = (intent!!.extras!!.get("INDEX_INFO") as SerializableIDMap).map
                    findViewById<FrameLayout>(R.id.gmapLayout)?.visibility = View.VISIBLE
                    app = AlretraApplication.getApplication() as AlretraDroneApplication
                    // onCreate runs before getMapAsync, and the map then reports back through this
                    // activity's onMapReady.
                    recordGoogleShowMap!!.onCreate(savedInstanceState)
                    recordGoogleShowMap!!.getMapAsync(this@FormatRecordShowActivity)
                    // initView runs last, after the items, index map and map request are in place.
                    initView()
                })
        } catch (t: Exception) {
            // Only failures while reading the shared list and setting up the subscriptions reach
            // here. Errors raised later inside the callbacks do not.
            t.printStackTrace()
        }

    }
}
