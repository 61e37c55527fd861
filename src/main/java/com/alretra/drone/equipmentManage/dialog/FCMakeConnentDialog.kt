/*
 * Shows a row of twelve small images that light up one by one every half second and then start
 * over, as an ongoing progress display. initWidget first adds the twelve hidden images. It then
 * subscribes to an RxJava interval observed on the main thread, whose count decides how many
 * images are visible. The subscription goes to the base dialog through addSubscription, and an
 * error or completion dismisses the dialog.
 */
package com.alretra.drone.equipmentManage.dialog

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import com.briverel.hubsanlib.base.BaseDialog
import com.alretra.drone.R
import com.alretra.drone.databinding.DialogFcmakeConnentBinding
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * @describe : 飞控配对中提示Diaog界面
 */
class FCMakeConnentDialog @JvmOverloads constructor(activity: FragmentActivity, style: Int = R.style.dialog_style) : BaseDialog<DialogFcmakeConnentBinding>(activity, style) {

    override fun initViewBinding(): DialogFcmakeConnentBinding {
        return DialogFcmakeConnentBinding.inflate(layoutInflater)
    }

    override fun initWidget() {
        // This must run before subscribing, because onNext reads children 0 to 11 of
        // llProcessView.
        addProcessView()
        Observable.interval(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Any?> {
                override fun onSubscribe(d: Disposable) {
                    addSubscription(d)
                }

                override fun onNext(aveNumber: Any) {
                    // interval emits Long counts starting at 0; this Any-typed callback converts
                    // the value and forwards it to the Long overload.
                    onNext((aveNumber as Number).toLong())
                }

                // 按计数依次点亮进度块，满 12 个后重新开始
                private fun onNext(aveNumber: Long) {
                    for (i in 0..11) {
                        // Child i is visible when count mod 12 is greater than i. Count 5 shows
                        // children 0 to 4, and count 12 wraps to 0 and hides them all, so one full
                        // cycle takes six seconds.
                        binding.llProcessView.getChildAt(i).visibility = if ((aveNumber % 12).toInt() <= i) View.INVISIBLE else View.VISIBLE
                    }
                }

                override fun onError(e: Throwable) {
                    dismiss()
                }

                override fun onComplete() {
                    dismiss()
                }
            })
    }

    private fun addProcessView() {
        for (i in 0..11) {
            val img = ImageView(activity)
            img.setImageResource(R.drawable.activation_activate)
            val layoutParams = LinearLayout.LayoutParams(
                activity.resources.getDimensionPixelSize(R.dimen.dp8),
                activity.resources.getDimensionPixelSize(R.dimen.dp10)
            )
            layoutParams.setMargins(activity.resources.getDimensionPixelSize(R.dimen.dp3), 0, 0, 0)
            // Images start hidden so nothing shows before the first tick.
            img.visibility = View.INVISIBLE
            binding.llProcessView.addView(img, layoutParams)
        }
    }

    companion object {
        private const val POLL_TIME = 12000
    }

}
