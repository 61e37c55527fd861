package com.briverel.hubsanlib.basemvp;

/**
 * MVP 中 Presenter 的基类型；BaseActivity/BaseFragment 以它为第一个泛型参数，
 * 无 Presenter 的页面用 BasePresenter 并返回 null
 */
public interface BasePresenter {
}
