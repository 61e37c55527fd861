package com.elnotix.ui

/**
 * 回放页保留的用户行为日志临时对象（当前回放不读写它的内容）。
 */
class UserBehaviorLogTemp2
