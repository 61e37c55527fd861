/*
 * Lists stored alternate landing points grouped by batch, and lets the user open a batch, go back,
 * or delete every stored point. initWidget wires the click handlers, builds the adapter over
 * alternatePointPlanning, then calls initData, which reads the points from the database and groups
 * them into that same list. Item clicks, back and clear are passed to an AlternateLandingListener.
 * That listener is dereferenced with !!, so setAlternateLandingBackListener must be called before
 * any click. Clearing asks for confirmation, then deletes through the dao, empties the list and
 * notifies the listener.
 */
package com.alretra.drone.alretraDrone.view.alternateLanding

import android.database.sqlite.SQLiteDatabase
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.briverel.hubsanlib.base.BaseFragment
import com.briverel.hubsanlib.baseadapter.rv.RvCommonAdapter
import com.briverel.hubsanlib.baseadapter.rv.RvMultiItemTypeAdapter
import com.briverel.hubsanlib.baseadapter.rv.RvViewHolder
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.data.DBHelper
import com.alretra.drone.databinding.FragmentAlternateLanding501mBinding
import com.alretra.drone.dialogs.CustomDialog
import com.alretra.drone.drone.variables.AlternatePoint
import com.alretra.drone.drone.variables.AlternatePointPlanning

class AlternateLandingFragment501M : BaseFragment<BasePresenter, FragmentAlternateLanding501mBinding>(), View.OnClickListener {
    var app: AlretraDroneApplication? = null
    private var listener: AlternateLandingListener? = null
    private var mRvAdapter: RvCommonAdapter<AlternatePointPlanning>? = null

    /**
     * Raw points as read from the database; initData replaces this list as a whole.
     */
    private var alternatePoint: List<AlternatePoint> = ArrayList()
    /**
     * One entry per batch, in batch order. The adapter renders this same list, so every change
     * must be followed by notifyDataSetChanged.
     */
    private val alternatePointPlanning: MutableList<AlternatePointPlanning> = ArrayList()
    fun setAlternateLandingBackListener(alternateLandingFragmentListener: AlternateLandingListener) {
        listener = alternateLandingFragmentListener
    }

    /**
     * initAdapter must run before initData, because initData calls notifyDataSetChanged on
     * mRvAdapter with !!.
     */
    override fun initWidget() {
        app = activity?.application as AlretraDroneApplication

        mVBind.imgWaypointListBack.setOnClickListener(this)
        mVBind.tvClearAlternatePlanning.setOnClickListener(this)
        initAdapter()
        initData()
    }

    override fun initPresenter(): BasePresenter? {
        return null
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.imgWaypointListBack -> listener!!.onBack()
            R.id.tvClearAlternatePlanning -> {
                // The confirmation dialog only appears when at least one batch is listed; on an
                // empty list the tap does nothing.
                if (alternatePointPlanning.size > 0) {
                    cleanAllDig()
                }
            }
        }
    }

    private fun initAdapter() {
        mVBind.rvAlternateLanding?.layoutManager = LinearLayoutManager(activity)
        val mAdapter: RvCommonAdapter<AlternatePointPlanning> = object : RvCommonAdapter<AlternatePointPlanning>(
            context as FragmentActivity?, alternatePointPlanning, R.layout.item_alternate_landing_list
        ) {
            override fun convert(holder: RvViewHolder, alternatePointPlanning: AlternatePointPlanning, position: Int) {
                // Row numbers are shown starting at 1, so index 0 displays "1".
                holder.setText(R.id.tvPostion, "${position + 1}")
                holder.setText(R.id.tvNum, "${alternatePointPlanning.alternatePoints.size} point")
                holder.setText(R.id.tvTime, alternatePointPlanning.time)
            }
        }
        mRvAdapter = mAdapter
        mAdapter.setOnItemClickListener(onItemClickListener)
        mVBind.rvAlternateLanding?.adapter = mRvAdapter
    }

    private val onItemClickListener: RvMultiItemTypeAdapter.OnItemClickListener = object : RvMultiItemTypeAdapter.OnItemClickListener {
        override fun onItemClick(view: View, holder: RecyclerView.ViewHolder, position: Int) {
            // The position indexes alternatePointPlanning directly, because the adapter shows that
            // list in the same order.
            listener!!.onItemClick(alternatePointPlanning[position])
        }

        override fun onItemLongClick(view: View, holder: RecyclerView.ViewHolder, position: Int): Boolean {
            return false
        }
    }

    private fun initData() {
        val db: SQLiteDatabase = DBHelper(activity).writableDatabase
        try {
            alternatePoint = app!!.dao.getAlternatePointLists(app!!.dao.getAlternatePointCursor(db))
        } finally {
            db.close()
        }

        if (alternatePoint.isNotEmpty()) {
            // Group the stored points into one planning entry per batch
            val batchNum: Int = alternatePoint[alternatePoint.size - 1].alternate_batch + 1
            for (i in 0 until batchNum) {
                val planning = AlternatePointPlanning()
                planning.alternatePoints = ArrayList()
                for (j in alternatePoint.indices) {
                    if (alternatePoint[j].alternate_batch == i) {
                        // Every matching point overwrites the time, so a batch shows the time of
                        // its last point in read order.
                        planning.time = alternatePoint[j].alternate_time
                        planning.alternatePoints.add(alternatePoint[j])
                    }
                }
                alternatePointPlanning.add(planning)
            }
            mRvAdapter!!.notifyDataSetChanged()
        }
    }

    private fun cleanAllDig() {
        val builder = CustomDialog.Builder(activity)
        builder
            .setMessage(R.string.h501m_clean_all_waypoint)
            .setTitle(R.string.delete_waypoint_title)
        builder.setPositiveButton(R.string.ok) { dialog, which ->
            deleteAll()
            dialog.dismiss()
        }

        builder.setNegativeButton(R.string.cancel) { dialog, which -> dialog.dismiss() }
        val mAlertDialog = builder.create()
        mAlertDialog.show(activity)
        builder.setCancelable(true)
    }

    private fun deleteAll() {
        // Stored points are deleted first; only then are the in-memory list and the view emptied,
        // and the listener is told last.
        app!!.dao.deleteAlternatePoint()
        alternatePointPlanning.clear()
        mRvAdapter!!.notifyDataSetChanged()
        listener!!.onClear()
    }

    interface AlternateLandingListener {
        fun onItemClick(alternatePointPlanning: AlternatePointPlanning)
        fun onBack()
        fun onClear()
    }
}
