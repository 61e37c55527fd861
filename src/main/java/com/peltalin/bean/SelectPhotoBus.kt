package com.peltalin.bean

/**
 * 选择素材页的事件：selectIndex 0 带素材列表，1 带已选数量，2 表示开始读取。
 */
class SelectPhotoBus(var selectIndex: Any, var photoList: Any, var type: Any)
