package com.briverel.hubsanlib.basemvp;

/**
 * MVP 中 View 的基类型
 */
public interface BaseView {
}
