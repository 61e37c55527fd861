/*
 * Shows one flight record as a line chart of pitch, roll and yaw against record index. initWidget
 * sets up the title bar and then calls initLogData, which takes the list held in
 * RecordActivity.clickItem and reads the record file on an IO thread. Back on the main thread it
 * fills the axis labels, then the three point lists, and then builds the chart from them. That
 * order matters because initLineChart reads the lists the two fill methods build. The x value of
 * every point and label is the item's index in recordItems.
 */
package com.elnotix.ui

import android.text.TextUtils
import android.view.View

import androidx.core.content.ContextCompat

import com.briverel.hubsanlib.base.BaseActivity
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonwidget.OnNoDoubleClickListener
import com.alretra.drone.R
import com.alretra.drone.databinding.ActivityRecordLineChartBinding
import com.elnotix.bean.RecordFoot
import com.elnotix.bean.RecordHead
import com.elnotix.bean.RecordItem
import com.elnotix.file.FileRecord

import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.util.ArrayList

import lecho.lib.hellocharts.gesture.ZoomType
import lecho.lib.hellocharts.model.Axis
import lecho.lib.hellocharts.model.AxisValue
import lecho.lib.hellocharts.model.Line
import lecho.lib.hellocharts.model.LineChartData
import lecho.lib.hellocharts.model.PointValue
import lecho.lib.hellocharts.model.ValueShape
import lecho.lib.hellocharts.model.Viewport

class RecordLineChartActivity : BaseActivity<BasePresenter, ActivityRecordLineChartBinding>() {
    var recordFile: File? = null
    var recordHead: RecordHead? = null
    var recordFoot: RecordFoot? = null
    var recordDate: String? = null
    /**
     * Pitch, roll and yaw points share the same x values; these lists are only ever appended to
     * and are passed to the chart lines by reference.
     */
    private val mPitchPointValues = ArrayList<PointValue>()
    private val mRollPointValues = ArrayList<PointValue>()
    private val mYawPointValues = ArrayList<PointValue>()
    private val mAxisXValues = ArrayList<AxisValue>()
    var recordlist: List<Any>? = null
    var recordItems: List<RecordItem>? = null
    override fun initWidget() {
        initTitle()
        initLogData()
    }

    private fun initTitle() {
        mVBind.ntbEquipment.setNtbWhiteBg(false)
        mVBind.ntbEquipment.setTitleText(getString(R.string.record_fly_record_text))
        mVBind.ntbEquipment.setOnBackListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                finish();
            }
        })
        mVBind.ntbEquipment.setRightTitleVisibility(false)
        mVBind.ntbEquipment.setRightTitle("")
        mVBind.ntbEquipment.setOnRightTextListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
            }
        })
    }

    private fun initLogData() {
        try {
            // clickItem is expected to hold the head at index 0, the foot at 2, the date string at
            // 3 and the record File at 4; index 1 is not read. A null list or a wrong type throws
            // here, is caught below and leaves the chart unshown.
            recordlist = RecordActivity.clickItem as MutableList<Any>?
            recordHead = recordlist!![0] as RecordHead
            recordFoot = recordlist!![2] as RecordFoot
            recordDate = recordlist!![3] as String
            recordFile = recordlist!![4] as File
            // read the record file off the main thread, then draw the chart
            addSubscription(Observable.create(ObservableOnSubscribe<Any> { e ->
                e.onNext(FileRecord.getFileRecord()
                    .getFileJsonItem(recordFile!!.absolutePath))
                e.onComplete()
            })
                .subscribeOn(Schedulers.io())
                .observeOn(
                    AndroidSchedulers.mainThread()
                )
                .subscribe({ o ->
                    recordItems = o as List<RecordItem>
                    // Labels must be built before initLineChart, since the x axis takes
                    // mAxisXValues as its values.
                    getAxisXLables()
                    getAxisPoints()
                    initLineChart()
                }, { t -> t.printStackTrace() }))

        } catch (e: Exception) {
            // Only failures while reading clickItem and starting the subscription reach this
            // catch; the file read and the chart work run later, inside the subscription.
            e.printStackTrace()
        }
    }

    private fun initLineChart() {
        val lineList: MutableList<Line> = ArrayList()
        val pitchLine = getLine(R.color.mediumspringgreen, mPitchPointValues)
        val rollLine = getLine(R.color.orangered, mRollPointValues)
        val yawLine = getLine(R.color.deepskyblue, mYawPointValues)
        lineList.add(pitchLine)
        lineList.add(rollLine)
        lineList.add(yawLine)
        val data = LineChartData()
        data.lines = lineList
        val axisX =
            Axis().setHasTiltedLabels(true).setTextColor(ContextCompat.getColor(this,R.color.black_70))
                .setName("").setTextSize(12)
                .setMaxLabelChars(7)
                .setValues(mAxisXValues)
                .setHasLines(true)
        data.axisXBottom = axisX
        val axisY =
            Axis().setName("").setTextSize(12).setHasTiltedLabels(true).setTextColor(ContextCompat.getColor(this,R.color.black_70)).setMaxLabelChars(7)
                .setHasLines(true)
        data.axisYLeft = axisY

        mVBind.lineChart.isInteractive = true
        mVBind.lineChart.zoomType = ZoomType.HORIZONTAL
        // Integer division of the item count by 7: 70 items give a zoom limit of 10, and fewer
        // than 7 items give 0.
        mVBind.lineChart.maxZoom = (recordItems!!.size/7).toFloat()
        mVBind.lineChart.lineChartData = data
        mVBind.lineChart.visibility = View.VISIBLE


        // show the first 7 points initially
        val v = Viewport(mVBind.lineChart.maximumViewport)
        // The viewport keeps the maximum viewport's top and bottom and narrows x to 0..7; because
        // points sit at integer x values, indices 0 through 7 fall inside it.
        v.left = 0f
        v.right = 7f
        mVBind.lineChart.currentViewport = v

    }

    /**
     * All three lines share this style of straight segments, circle markers and a value label on
     * every point; only the colour differs.
     */
    private fun getLine(colorid: Int, mPointValues: List<PointValue>): Line {
        val line = Line(mPointValues).setColor(ContextCompat.getColor(
            this,
            colorid)).setShape(ValueShape.CIRCLE)
            .setCubic(false)
            .setStrokeWidth(1)
            .setFilled(false)
            .setHasLabels(true)
            .setHasLabelsOnlyForSelected(false)
            .setHasLines(true)
            .setHasPoints(true)
        return line
    }

    private fun getAxisXLables() {
        for (i in recordItems!!.indices) {
            // The label's x value is the item index, which matches the x of that item's points.
            val axisValue = AxisValue(i.toFloat())
            // Labels longer than 8 characters are cut to their first 9, so a label of exactly 9
            // characters stays whole and a 12-character systime loses its last 3.
            val str: String = if (recordItems!![i].systime.length > 8) recordItems!![i].systime.substring(
                0,
                9
            ) else recordItems!![i].systime
            axisValue.setLabel(str)
            mAxisXValues.add(axisValue)
        }
    }

    private fun getAxisPoints() {

        for (i in recordItems!!.indices) {
            // Items with an empty posture_PRY get no points, so the lines skip that index while
            // its axis label remains.
            if (!TextUtils.isEmpty(recordItems!![i].posture_PRY)) {
                val index = i
                // posture_PRY is "pitch,roll,yaw"
                val datas = recordItems!![i].posture_PRY.split(",").toTypedArray()
                // Each non-empty posture_PRY needs at least three comma-separated numbers; a
                // shorter or non-numeric value throws inside the subscriber.
                mPitchPointValues.add(PointValue(index.toFloat(), datas[0].toFloat()))
                mRollPointValues.add(PointValue(index.toFloat(), datas[1].toFloat()))
                mYawPointValues.add(PointValue(index.toFloat(), datas[2].toFloat()))
            }
        }
    }

    /**
     * Returns no presenter, because this screen does all its work in the activity itself.
     */
    override fun initPreData(): BasePresenter? {
        return null;
    }
}
