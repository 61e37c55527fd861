package com.alretra.drone.alretraDrone

/**
 * 飞行界面 MVP 的 view 基接口，presenter 由 setPresenter 交给界面
 */
interface BaseView<T> {
    fun setPresenter(presenter: T)
}
