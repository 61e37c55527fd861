package com.alretra.drone.activities.bean

/** 促销活动查询的应答（首页只记录日志） */
class PromotingEventBean
