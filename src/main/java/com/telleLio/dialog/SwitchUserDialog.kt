/*
 * Lists the user folders under FileRecord.loginUserFilePath, plus an optional "old" entry, and
 * lets the user pick one. On confirm it posts the chosen name as a sticky RecordMessage with code
 * 4 on the RxBus. The init block stores the constructor values and calls initView. initView sizes
 * the window, builds a list of names and a list of picture files from the folders, and hands both
 * to InfoAdapter. The dialog and the adapter share selectIndex and email: tapping a row updates
 * both, so confirm sends the last tapped name, or the email passed in if no row was tapped.
 */
package com.telleLio.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.briverel.hubsanlib.commonutils.rx.RxBus
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.databinding.DialogSwitchUserBinding
import com.alretra.drone.utils.Utils
import com.alretra.drone.widgets.RoundImageView
import com.bridalor.application.AlretraApplication
import com.elnotix.bean.RecordMessage
import com.elnotix.file.FileRecord

import java.io.File

class SwitchUserDialog(context: Context, eamil: String, oldcount: Int) : Dialog(context, R.style.hintCount) {
    private var mVDBind: DialogSwitchUserBinding? = null
    internal var activity: Activity
    internal var context: Context
    internal var email: String
    internal var oldcount // 老版本数量
            : Int
    /**
     * Position of the row that shows the check icon; it stays 0 if the passed email matches no
     * folder and is not "old".
     */
    internal var selectIndex = 0
    fun initView() {
        mVDBind = DialogSwitchUserBinding.inflate(LayoutInflater.from(context))
        val view = if (mVDBind != null) mVDBind!!.root else null
        setContentView(view!!)
        val window = window
        window!!.decorView.setPadding(0, 0, 0, 0)
        val wl = window!!.attributes
        val dm = context.resources.displayMetrics //取得屏幕尺寸
        wl.width = (dm.widthPixels * 0.824).toInt() //宽度按屏幕大小的百分比设置
        wl.height = (dm.heightPixels * 0.52).toInt() //高度按屏幕大小的百分比设置
        window!!.attributes = wl
        window!!.setGravity(Gravity.CENTER)
        mVDBind?.switchUserCancel?.setOnClickListener { dismiss() }
        mVDBind?.switchUserConfirm?.setOnClickListener {
            dismiss()
            val message = RecordMessage(4, email)
            RxBus.getDefault().postSticky(message)
        }
        // The folder must exist and be readable, because listFiles returns null otherwise and the
        // !! below then throws.
        val infoFolderList = File(FileRecord.loginUserFilePath).listFiles()
        val userEmail: MutableList<String> = ArrayList()
        val picFile: MutableList<File> = ArrayList()
        for (i in infoFolderList!!.indices) {
            if (email == infoFolderList[i].name) {
                selectIndex = i
            }
            userEmail.add(infoFolderList[i].name)
            // picFile gains one entry per folder, so its positions line up with userEmail. An empty
            // folder gets a path inside it that does not exist, so its row keeps the inflated image.
            if (infoFolderList[i].listFiles().isNotEmpty()) {
                //取该用户文件夹里的第一个文件作为头像
                picFile.add(infoFolderList[i].listFiles()[0])
            } else {
                picFile.add(File(infoFolderList[i], "avatar"))
            }
        }
        // The "old" entry is always appended last, after every folder name.
        if (oldcount > 0) {
            userEmail.add("old")
        }
        // For example, with folders a and b and oldcount 3, userEmail is [a, b, old] and
        // selectIndex becomes 2.
        if (email == "old") {
            selectIndex = userEmail.size - 1
        }
        val adapter: InfoAdapter = InfoAdapter(userEmail, picFile)
        mVDBind?.userInfoList?.adapter = adapter
    }

    inner class ViewHolder {
        var user_real_item: RelativeLayout? = null
        var user_email_item: TextView? = null
        var user_check_item: ImageView? = null
        var user_photo_item: RoundImageView? = null
    }

    /**
     * getCount and getItem read only userEmail; getView reads picFile at the same position.
     */
    inner class InfoAdapter(var userEmail: List<String>, var picFile: List<File>) : BaseAdapter() {
        override fun getCount(): Int {
            return userEmail.size
        }

        override fun getItem(position: Int): Any {
            return userEmail[position]
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            var convertView = convertView
            // Every call inflates a fresh row, so the passed convertView is never reused.
            val holder = ViewHolder()
            convertView = View.inflate(context, R.layout.dialog_switch_user_item, null)
            holder.user_real_item = convertView.findViewById<View>(R.id.user_real_item) as RelativeLayout
            holder.user_email_item = convertView.findViewById<View>(R.id.user_email_item) as TextView
            holder.user_check_item = convertView.findViewById<View>(R.id.user_check_item) as ImageView
            holder.user_photo_item = convertView.findViewById<View>(R.id.user_photo_item) as RoundImageView
            // The tap stores the row's position and name in the dialog fields.
            // notifyDataSetChanged then redraws all rows, so the check icon shows only on the new
            // selection.
            holder.user_real_item!!.setOnClickListener {
                selectIndex = position
                email = userEmail[position]
                notifyDataSetChanged()
            }
            convertView!!.tag = holder
            if (selectIndex == position) {
                holder.user_check_item!!.visibility = View.VISIBLE
            } else {
                holder.user_check_item!!.visibility = View.GONE
            }
            if (userEmail[position] == "old") {
                val resources = context.resources
                val str: String = resources.getString(R.string.syn_record_old_version_name)
                holder.user_email_item!!.text = str
            } else {
                holder.user_email_item!!.text = userEmail[position]
            }
            val application = AlretraApplication.getApplication() as AlretraDroneApplication
            // A position past the end of picFile lands in the outer catch and gets the default
            // icon. For example, with folders a and b both holding files, the "old" row at
            // position 2 has no picture entry. If the file does not exist, the image is left as
            // inflated.
            try {
                if (Utils.fileIsExists(picFile[position].absolutePath)) {
                    try {
                        // A decode failure shows the default icon. A null bitmap leaves the image
                        // as inflated.
                        val bitmap = application.utils.getLoacalBitmap(picFile[position].absolutePath) // 从本地取图片
                        if (bitmap != null) holder.user_photo_item!!.setImageBitmap(bitmap)
                    } catch (e: Exception) {
                        holder.user_photo_item!!.setImageResource(R.drawable.h501m_center_user_icon)
                    }
                }
            } catch (e: Exception) {
                holder.user_photo_item!!.setImageResource(R.drawable.h501m_center_user_icon)
            }
            return convertView
        }
    }

    init {
        this.context = context
        activity = context as Activity
        // This becomes the initial selection name, so confirming without tapping a row posts this
        // value.
        email = eamil
        this.oldcount = oldcount
        initView()
    }
}
