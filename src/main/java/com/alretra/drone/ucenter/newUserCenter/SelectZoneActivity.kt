/*
 * Shows the zones read from a raw resource file and returns the one the user picks. The zone whose
 * code came in as the "code" intent extra is highlighted at start. Tapping a row moves the
 * highlight, stores that zone in chooseZone and turns the save button on. Save puts chooseZone in
 * a bundle under "chooseZone" and ends the screen with an OK result.
 */
package com.alretra.drone.ucenter.newUserCenter

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import androidx.core.content.ContextCompat
import com.briverel.hubsanlib.base.BaseActivity
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.alretra.drone.R
import com.alretra.drone.databinding.ActivitySelectZoneBinding
import com.alretra.drone.alretraDrone.api.bean.ZoneBean
import com.alretra.drone.alretraDrone.hutils.FileUtils
import com.alretra.drone.ucenter.newUserCenter.adapter.ZoneListAdapter

class SelectZoneActivity : BaseActivity<BasePresenter, ActivitySelectZoneBinding>() {
    var code: String? = ""
    lateinit var chooseZone: ZoneBean
    override fun initPreData(): BasePresenter? {
        return null
    }

    override fun initWidget() {
        mVBind.normalHeadLayout.headTitle.text = getString(R.string.h_select_zone)
        code = intent.getStringExtra("code")
        val raw = resources.openRawResource(R.raw.coutrycode)
        var zones = FileUtils.getZoneDatas(raw)
        // Preselects the zone whose code equals the incoming extra. If several match, the last one
        // wins; if none match, chooseZone stays unset until a row is tapped.
        for (zone in zones) {
            if (code == zone!!.code) {
                chooseZone = zone
            }
        }
        val adapter = ZoneListAdapter(this@SelectZoneActivity, zones)
        mVBind.zoneList.adapter = adapter
        mVBind.zoneList.onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
            adapter.setCurrent(zones.get(position)!!.getCode())
            chooseZone = zones.get(position)!!
            adapter.notifyDataSetChanged()
            // Save starts disabled (see below) and is enabled only here, so the user must tap a
            // row before anything can be saved.
            mVBind.normalHeadLayout.headSave.isEnabled = true
            mVBind.normalHeadLayout.headSave.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.color_535f75
                )
            )
        }
        // The adapter highlights by code string, so the incoming code is marked before any tap.
        adapter.setCurrent(code)
        mVBind.normalHeadLayout.headBack.setOnClickListener {
            finish()
        }
        mVBind.normalHeadLayout.headSave.visibility = View.VISIBLE
        mVBind.normalHeadLayout.headSave.isEnabled = false
        mVBind.normalHeadLayout.headSave.setTextColor(
            ContextCompat.getColor(
                this@SelectZoneActivity,
                R.color.air_line_color
            )
        )
        mVBind.normalHeadLayout.headSave.text = getString(R.string.save)
        mVBind.normalHeadLayout.headSave.setOnClickListener {
                val bundle = Bundle()
                bundle.putParcelable("chooseZone", chooseZone)
                setResultOk(bundle)
            //内容保存
        }
    }
}
