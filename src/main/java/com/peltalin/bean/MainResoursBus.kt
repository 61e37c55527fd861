package com.peltalin.bean

/**
 * 剪辑主页的事件：selectIndex 1 重新加载，3 删除当前素材，4 收藏（objct 为 "0"/"1"）。
 */
class MainResoursBus(var selectIndex: Any, var type: Any, var objct: Any)
