/*
 * Links the course page to its presenter: each Presenter call takes a parameter map, and the
 * result comes back through the View method of the same name, or as text through showErrorView
 * when the request fails.
 */
package com.telbelix.contract

import android.content.Context
import com.alretra.drone.activities.bean.FlySchPages
import com.alretra.drone.activities.bean.FlySchVideo
import com.alretra.drone.activities.bean.FlySchVideoCategory
import com.briverel.hubsanlib.basemvp.BasePresenter

/**
 * 飞行学校课程页与其 presenter 之间的约定：课程分类，和按分类、标签取的视频分页。
 */
interface CourseFlySchoolContract {
    interface View {
        /**
         * The presenter reads this before every request and sends nothing when it returns null.
         */
        fun getContext(): Context?
        fun onCourseFlySchool(categories: List<FlySchVideoCategory>?)
        fun onCourseFsSource(flySchPages: FlySchPages<List<FlySchVideo>>?)
        fun showMessage(message: String?, method: String?)
        fun showErrorView(msg: String?)
    }

    interface Presenter : BasePresenter {
        fun onCourseFlySchool(params: Map<String, Any>)
        fun onCourseFsSource(params: Map<String, Any>)
    }
}
