/*
 * Holds three app-wide settings whose reads and writes go through PreferenceDelegate, each given a
 * default value and its boxed Java class.
 */
package com.valrifen.cn.event

import com.valrifen.cn.bean.PicInfo
import preference.PreferenceDelegate

object AppConfig {
    var picInfo: PicInfo by PreferenceDelegate(PicInfo("", 0L), PicInfo::class.java, { null }, null)
    var isRemoveWaterMark: Boolean by PreferenceDelegate(false, Boolean::class.javaObjectType, { null }, null)
    var tipCount: Int by PreferenceDelegate(0, Int::class.javaObjectType, { null }, null)
}
