package com.alretra.drone.alretraDrone

/**
 * 飞行界面 MVP 的 presenter 基接口
 */
interface BasePresenter
