/*
 * Activity that builds its layout in code: one text giving the aircraft and repeater certification
 * states, read once when the page is created, and an OK button that finishes the page.
 */
package com.alretra.drone.dialogs

import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R

/**
 * 设备认证提示：飞机和中继都未通过设备认证时打开，显示各自的认证状态。
 */
class EquipmentCertificationDialog : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no drone or no certification data, cert is null, and the == true checks then show
        // both as not certified.
        val cert = (application as AlretraDroneApplication).drone?.airRelayEquipmentCertification
        val root = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        root.addView(TextView(this).apply {
            id = R.id.equipmentCertificationText
            text = getString(
                R.string.equipment_certification_status,
                getString(if (cert?.isAirEquipmentCertification == true) R.string.equipment_certified else R.string.equipment_not_certified),
                getString(if (cert?.isRepeaterEquipmentCertification == true) R.string.equipment_certified else R.string.equipment_not_certified)
            )
        })
        root.addView(Button(this).apply {
            text = getString(R.string.ok)
            setOnClickListener { finish() }
        })
        setContentView(root)
    }
}
