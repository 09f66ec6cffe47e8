/*
 * Sends each reminder request (list, look up by content id, delete, post) through
 * MolaHttpClient.apiService and returns the parsed response. Reminder state shared across screens
 * lives on AppViewModel and is reached through the companion. The list call replaces results with
 * only the items whose match_start, after passing through DataExt.exceptNull and
 * TimeUtils.getTimeLongMillis, is strictly later than the current time in milliseconds.
 */
package com.drarevik.module_mola_api.reminder

import androidx.lifecycle.LiveData
import com.drarevik.module_base.ext.DataExt
import com.drarevik.module_base.utils.TimeUtils
import com.drarevik.module_mola_api.AppViewModel
import com.drarevik.module_mola_api.MolaHttpClient

class ReminderRepository {

    /**获取预约列表*/
    suspend fun getReminderList(): ReminderListResponse = MolaHttpClient.apiService.getReminderList().apply {
        //过滤已经比赛开始的赛程
        results = results?.filter { TimeUtils.getTimeLongMillis(DataExt.exceptNull(it.match_start)) > TimeUtils.getTimeInMillisNow() }
    }

    /**根据内容id获取预约*/
    suspend fun getReminderById(contentId: String): ReminderResponse = MolaHttpClient.apiService.getReminderById(contentId)

    /**删除预约*/
    suspend fun deleteReminder(id: String): ReminderResponse = MolaHttpClient.apiService.deleteReminder(id)

    /**预约*/
    suspend fun postReminder(request: ReminderRequest): PostReminderResponse = MolaHttpClient.apiService.postReminder(request)

    companion object {

        // Assigns LiveData.value directly, so callers must be on the main thread; observers of
        // reminderLiveData then receive the new pair.
        fun setReminder(pair: Pair<String, Boolean>) {
            AppViewModel.appViewModelInstance.reminderLiveData.value = pair
        }

        /**
         * 全局预约集合
         */
        val reminderLiveData: LiveData<Pair<String, Boolean>>
            get() = AppViewModel.appViewModelInstance.reminderLiveData
    }
}
