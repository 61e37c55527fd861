/*
 * Chart popup of the record being replayed (RecordActivity.clickItem: head, items, foot, date,
 * folder). The intent's "type" picks the chart: 0 attitude (pitch, roll, yaw), 1 motors (the four
 * motor values), 2 flight record (altitude and speed), all from the items that TrackUtil writes
 * each tick (its attitude and motor files are written by nobody). The x value is the item's index.
 */
package com.elnotix.widget

import android.view.View
import androidx.core.content.ContextCompat
import com.alretra.drone.R
import com.alretra.drone.databinding.DialogRecordLineChartBinding
import com.briverel.hubsanlib.base.BaseActivity
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.elnotix.file.FileRecord
import com.elnotix.ui.RecordActivity
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import lecho.lib.hellocharts.gesture.ZoomType
import lecho.lib.hellocharts.model.Axis
import lecho.lib.hellocharts.model.Line
import lecho.lib.hellocharts.model.LineChartData
import lecho.lib.hellocharts.model.PointValue
import lecho.lib.hellocharts.model.Viewport
import java.io.File

class RecordLineChartDialog : BaseActivity<BasePresenter, DialogRecordLineChartBinding>() {
    private val colors = intArrayOf(R.color.mediumspringgreen, R.color.orangered, R.color.deepskyblue, R.color.black_70)

    override fun initWidget() {
        // A missing "type" extra means 0, the attitude chart. Any value other than 0 or 1 shows
        // the flight record chart.
        val type = intent.getIntExtra("type", 0)
        mVBind.ivClose.setOnClickListener { finish() }
        mVBind.tvTitle.text = getString(
            when (type) {
                0 -> R.string.attitude_graph
                1 -> R.string.motor_graph
                else -> R.string.flight_record_graph
            }
        )
        mVBind.graphSpinners.text = mVBind.tvTitle.text
        val record = RecordActivity.clickItem ?: return
        // clickItem needs at least five elements: index 3 is the start time string and index 4 is
        // the flight folder. Anything shorter leaves the dialog without a chart.
        if (record.size < 5) return
        mVBind.tvStartTime.text = record[3] as String
        val dir = (record[4] as File).absolutePath
        // The files are read on the io scheduler and the chart is drawn on the main thread.
        // addSubscription ties the subscription to this screen.
        addSubscription(Observable.fromCallable { readSeries(type, dir) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { series -> showChart(series) })
    }

    /** 每条线一个点列表 */
    private fun readSeries(type: Int, dir: String): List<List<PointValue>> {
        val values: List<List<String>> = when (type) {
            // Attitude and motor values are stored as one comma-separated string per item, and
            // each position becomes its own line.
            0 -> FileRecord.getFileRecord().getFileJsonItem(dir).map { split(it.posture_PRY) }
            1 -> FileRecord.getFileRecord().getFileJsonItem(dir).map { split(it.motorValue) }
            else -> FileRecord.getFileRecord().getFileJsonItem(dir).map { listOf(it.alt ?: "", it.speed ?: "") }
        }
        // There is one line per column of the widest row. Each x is the item's index, and a value
        // that does not parse is skipped. Example: items "1,2,3" and "4,x,6" give line0
        // (0,1),(1,4), line1 (0,2), and line2 (0,3),(1,6).
        val lines = MutableList(values.maxOfOrNull { it.size } ?: 0) { ArrayList<PointValue>() }
        values.forEachIndexed { x, row ->
            row.forEachIndexed { i, v -> v.toFloatOrNull()?.let { lines[i].add(PointValue(x.toFloat(), it)) } }
        }
        return lines
    }

    private fun split(s: String?): List<String> = s?.split(",") ?: emptyList()

    private fun showChart(series: List<List<PointValue>>) {
        // The count shown is the number of points in the longest line, not the number of items.
        mVBind.tvMsgNum.text = (series.maxOfOrNull { it.size } ?: 0).toString()
        val data = LineChartData(series.mapIndexed { i, points ->
            Line(points).setColor(ContextCompat.getColor(this, colors[i % colors.size]))
                .setCubic(false).setStrokeWidth(1).setHasPoints(false)
        })
        data.axisXBottom = Axis().setHasLines(true).setTextSize(12)
        data.axisYLeft = Axis().setHasLines(true).setTextSize(12)
        mVBind.lineChart.isInteractive = true
        mVBind.lineChart.zoomType = ZoomType.HORIZONTAL
        mVBind.lineChart.lineChartData = data
        mVBind.lineChart.visibility = View.VISIBLE
        // Setting the current viewport to the maximum one shows the whole record, and horizontal
        // zoom starts from there.
        val v = Viewport(mVBind.lineChart.maximumViewport)
        mVBind.lineChart.currentViewport = v
    }

    override fun initPreData(): BasePresenter? {
        return null
    }
}
