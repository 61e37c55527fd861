/*
 * Binds a list of SelectPhotoBean items to a grid of square cells, where tapping a cell toggles
 * that item's membership in the shared CutUtil.selectedResourcesSet. getView lays out each cell
 * and loads its thumbnail. It then draws the check mark or the selection order from the shared
 * set, and installs a click handler that adds or removes the bean. After every successful toggle,
 * the handler posts a sticky SelectPhotoBus carrying the new selection count through RxBus. The
 * display mode from CutUtil.getSelectPhotoManagerTag decides whether selected cells show a pressed
 * checkbox (mode 1) or their 1-based order in the set.
 */
package com.peltalin.adapter

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.peltalin.bean.SelectPhotoBean
import com.peltalin.bean.SelectPhotoBus
import com.peltalin.util.AlxImageLoader
import com.peltalin.util.CutUtil
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.rx.RxBus
import com.alretra.drone.R

class SelectAdapter (private val mActivity: Activity, var allPhotoList: ArrayList<SelectPhotoBean>) :
    BaseAdapter() {
    var selectIndex:Int = 0
    /**
     * The cap is fixed to the list size at construction, so replacing allPhotoList later does not
     * change it.
     */
    private val maxSelectedPhotoCount:Int = allPhotoList.size
    private val alxImageLoader:AlxImageLoader
    private val screenWidth: Int
    private val destWidth: Int
    private val destHeight: Int

    init {
        alxImageLoader = AlxImageLoader(mActivity)
        screenWidth = getScreenWidth(mActivity)
        var padding = 2
        // Each cell is a third of the screen width after subtracting padding*10, so a 1080 px wide
        // screen gives (1080 - 20) / 3 = 353 px per side.
        destWidth = (screenWidth - (padding*10)) /3
        destHeight = (screenWidth - (padding*10)) / 3
    }

    // 以下判断是否已经填满
    fun isFullInSelectedPhotoArrayList(): Boolean {
        // An empty list gives a cap of 0, which counts as full, so nothing can be added. With 5
        // photos, the fifth selection makes this true and blocks further adds.
        return this.maxSelectedPhotoCount <= 0 || CutUtil.selectedResourcesSet.size >= this.maxSelectedPhotoCount
    }

    fun getSelectedPhotoSize(): Int {
        return CutUtil.selectedResourcesSet.size
    }

    override fun getCount(): Int {
        return allPhotoList.size
    }

    override fun getItem(position: Int): Any {
        return allPhotoList[position]
    }

    override fun getItemId(position: Int): Long {
        return allPhotoList.size.toLong()
    }

    inner class ViewHolder {

        var cutPhoto: ImageView? = null
        var cutVideoTime:TextView? = null
        var cutCollectImage:ImageView? = null
        var cutSelect: TextView? = null
        var cutRLPhoto: RelativeLayout? = null
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {

        var holder: ViewHolder
        var view = convertView
        // The mode is read once per bind, and the click lambda captures this value rather than
        // re-reading it on tap.
        val showType = CutUtil.getSelectPhotoManagerTag()
        if (null == view) {
            holder = ViewHolder()
            view = LayoutInflater.from(mActivity).inflate(
                R.layout.alretra_new_cut_select_photo_adapter, parent, false
            )
            holder.cutRLPhoto = view.findViewById<View>(R.id.cutRLPhoto) as RelativeLayout
            holder.cutPhoto = view.findViewById<View>(R.id.cutPhoto) as ImageView
            holder.cutSelect = view.findViewById<View>(R.id.cutSelect) as TextView
            holder.cutVideoTime = view.findViewById<View>(R.id.cutVideoTime) as TextView
            holder.cutCollectImage = view.findViewById<View>(R.id.cutCollectImage) as ImageView

            view.tag = holder
        } else {
            holder = view.tag as ViewHolder
        }
        // Every cell is resized to the computed square whenever layout params exist, whether the
        // view is fresh or recycled.
        if (holder.cutPhoto!!.layoutParams != null) {
            val layoutParams = holder.cutPhoto!!.layoutParams as RelativeLayout.LayoutParams
            layoutParams.width = destWidth
            layoutParams.height = destHeight
            holder.cutPhoto!!.layoutParams = layoutParams
        }
        // The checkbox is reset to the unchecked look first, so a recycled view never keeps the
        // previous item's state.
        holder.cutSelect!!.visibility = View.VISIBLE
        holder.cutSelect!!.setBackgroundResource(R.drawable.alretra_tv_new_post_checkbox_normal)

        try {
            val bean = allPhotoList[position]
            holder.cutSelect!!.visibility = View.VISIBLE

            // The bean last bound to this ImageView is kept in its tag, so the thumbnail and video
            // time are reloaded only when a recycled view now shows a different item.
            if (allPhotoList[position] != holder.cutPhoto!!.getTag(R.id.cutPhoto)) {

                holder.cutPhoto!!.setTag(R.id.cutPhoto,allPhotoList[position])
                //显示视频时间轴数据
                if (bean.type == 1) {
                    holder.cutVideoTime?.text = bean.videoTime
                } else {
                    holder.cutVideoTime?.text = ""
                }
                alxImageLoader.setAsyncBitmapFromSD(bean.path, holder.cutPhoto )
            }

            //设置勾选动画状态
            if (checkIsExistedToList(bean!!)) {
                if (showType == 1) {
                    holder.cutSelect!!.setBackgroundResource(R.drawable.alretra_tv_new_post_checkbox_pressed)
                } else {
                    // The shown number is the bean's position in the set's iteration order plus
                    // one, so the first selected item reads 1.
                    val indexOf = CutUtil.selectedResourcesSet.indexOf(bean)
                    holder.cutSelect!!.text = (indexOf + 1).toString()
                    holder.cutSelect!!.setBackgroundResource(R.drawable.alretra_cut_image_size_bg_normal)
                }
            } else {
                if (showType != 1) {
                    holder.cutSelect!!.text = ""
                }
                holder.cutSelect!!.setBackgroundResource(R.drawable.alretra_tv_new_post_checkbox_normal)
            }
            //设置图片View点击事件
            holder.cutRLPhoto!!.setTag(R.id.cutRLPhoto,bean!!)

            // The handler reads the bean from the tag set just above instead of capturing it, so
            // it always acts on the item currently bound to this cell.
            holder.cutRLPhoto!!.setOnClickListener { v: View ->
            val tagBean:SelectPhotoBean = v.getTag(R.id.cutRLPhoto) as SelectPhotoBean
            val cutSelect = v.findViewById<View>(R.id.cutSelect) as TextView
            if (checkIsExistedToList(tagBean)) { //如果已存在，表示此时是要取消勾选
                removeSelectedPhoto(tagBean)
                if (showType != 1) {
                    cutSelect.text = ""
                }
                cutSelect.setBackgroundResource(R.drawable.alretra_tv_new_post_checkbox_normal)
                val selectedPhotoSize = getSelectedPhotoSize()
                // The sticky event lets later subscribers also receive the latest selection count,
                // which here is the size after removal.
                RxBus.getDefault().postSticky(
                    SelectPhotoBus(
                        1,
                        selectedPhotoSize, 0
                    )
                )
            } else { //如果不存在，表示此时是要绑定勾选事件
                // The click is ignored when the cap is reached, so no event is posted and the cell
                // stays unchecked.
                if (isFullInSelectedPhotoArrayList()) {
                    return@setOnClickListener
                }
                addSelectedPhoto(tagBean)
                // In numbered mode, a newly added item gets no number until the cell is bound
                // again.
                if (showType == 1) cutSelect.setBackgroundResource(R.drawable.alretra_tv_new_post_checkbox_pressed) 
                val selectedPhotoSize = getSelectedPhotoSize()
                RxBus.getDefault().postSticky(
                    SelectPhotoBus(
                        1,
                        selectedPhotoSize, 0
                    )
                )
            }

        }

        } catch (e: Exception) {
            e.printStackTrace()
            // Any failure while binding is logged, and the inflated view is still returned,
            // possibly partly filled.
            LogX.e("适配器：$e")
        }
        return view
    }


    //检查是否已选
    private fun checkIsExistedToList(selectPhoto: SelectPhotoBean): Boolean {
        // The empty check returns the same result that contains would, just earlier.
        return if (CutUtil.selectedResourcesSet.size == 0) {
            false
        } else CutUtil.selectedResourcesSet.contains(selectPhoto)
    }
    /**
     * 移除已选照片
     */
    private fun removeSelectedPhoto(bean: SelectPhotoBean) {
        CutUtil.selectedResourcesSet.remove(bean)
    }

    /**
     * 添加已选照片
     */
    private fun addSelectedPhoto(bean: SelectPhotoBean){
        CutUtil.selectedResourcesSet.add(bean)
    }
    companion object{

        // 获取屏幕宽度
        fun getScreenWidth(activity: Activity): Int {
            val outMetrics = DisplayMetrics()
            // The width is the default display's widthPixels, which is what sizes the cells above.
            activity.getWindowManager().getDefaultDisplay().getMetrics(outMetrics)
            return outMetrics.widthPixels
        }

        fun getDrawable(context: Context?, res: Int): Drawable? {
            // A null context or negative resource id yields null instead of a lookup.
            if (context != null && res >= 0) {
                return context.getResources().getDrawable(res, null)
            }
            return null
        }

    }


}
