/*
 * Holds the tag keys that SentryServer sets on each event's scope and then reads back to build the
 * message text. Renaming a key here changes both the tag name seen in Sentry and that lookup.
 */
package com.drarevik.module_mola_api.analyze.sentry

/**
 * Each key is set on every message, even when its value is blank.
 */
object SentryTag {
    /**
     * 用于用户信息标识。
     */
    val REGION = "region"

    /**
     * 用于给用户分配唯一标识符
     */
    val USER_ID = "user_id"

    /**
     * 影片id
     */
    val VIDEO_ID = "video_id"

    /**
     * 遇到问题的影片连结
     */
    val PLAYBACK_URL = "playback_url"

    /**
     * App的Package ID
     */
    val PACKAGE_ID = "package_id"

    /**
     * UTC时间
     */
    val TIME = "time"

    /**
     * 用户Email
     */
    val USER_EMAIL = "user_email"

    /**
     * 事件发出的名称
     */
    val EVENT_NAME = "event_name"

    /**
     * 发现该异常的操作系统或设备的类型
     */
    val PLATFORM_TYPE = "platform_type"


    /**
     * 进入首页时，需要加载内容的时间
     */
    val HOMEPAGE_LOADING_TIME_IN_SEC = "homepage_loading_time_in_sec"

    /**
     * 用户登入方式
     */
    val LOGIN_METHOD = "login_method"

    /**
     * 附加信息1(非必填)
     */
    val ADDITIONAL_INFO_1 = "additional_info_1"

    /**
     * 附加信息2(非必填)
     */
    val ADDITIONAL_INFO_2 = "additional_info_2"
}
