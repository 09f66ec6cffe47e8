/*
 * Loads the data a content detail screen needs and publishes each result to its own LiveData for
 * the UI to observe: recommended videos, a playback check built from the profile, subscription
 * history and continue-watch data, and the reminder id. Calls run through the request and
 * requestZip helpers, which take success, error and complete callbacks. It extends
 * BaseDetailViewModel and uses that class's mContentRepository and mDetailLiveData. The three
 * reminder methods share mReminderIdLiveData, and deleteReminder reads mDetailLiveData, so the
 * detail should be loaded before a delete for the stored reminder flag to be saved.
 */
package com.solvatra.viewModel

import androidx.lifecycle.MutableLiveData
import com.drarevik.module_base.ext.BaseViewModelExt.request
import com.drarevik.module_base.ext.BaseViewModelExt.requestZip
import com.drarevik.module_base.utils.TimeUtils
import com.drarevik.module_mola_api.RecommendVideosBean
import com.drarevik.module_mola_api.playback.PlaybackUrlRepository
import com.drarevik.module_mola_api.playback.response.ContinueWatchBean
import com.drarevik.module_mola_api.profile.ProfileRepository
import com.drarevik.module_mola_api.profile.response.ProfileApiResponseBean
import com.drarevik.module_mola_api.reminder.ReminderRepository
import com.drarevik.module_mola_api.reminder.ReminderRequest
import com.drarevik.module_mola_api.subscription.SubscriptionActiveBean
import com.drarevik.module_mola_api.subscription.SubscriptionRepository

class ContentDetailViewModel : BaseDetailViewModel() {


    /**
     * Each repository is created on first use, so a screen that never asks for reminders or
     * playback never builds those objects.
     */
    private val mSubscriptionRepository: SubscriptionRepository by lazy { SubscriptionRepository() }
    private val mProfileRepository: ProfileRepository by lazy { ProfileRepository() }
    private val mPlaybackUrlRepository: PlaybackUrlRepository by lazy { PlaybackUrlRepository() }
    private val mReminderRepository: ReminderRepository by lazy { ReminderRepository() }

    val mRecommendVideosLiveData = MutableLiveData<RecommendVideosBean>()
    val mProfileLiveData = MutableLiveData<ProfileApiResponseBean>()
    var mSubscriptionStatusLiveData = MutableLiveData<Boolean>()
    val mContinueWatchLiveData = MutableLiveData<ContinueWatchBean>()
    val mReminderIdLiveData = MutableLiveData<String?>()

    fun requestRecommendVideos(contentId: String) {
        request(
            { mContentRepository.getRecommendVideos(contentId) },
            {
                mRecommendVideosLiveData.value = it
            }, {})
    }

    fun requestPlaybackPermissions(contentId: String, contentType: String) {
        // The success callback gets the results in the same order as the blocks: index 0 is the
        // profile, 1 is the subscription history and 2 is continue-watch. Reordering the blocks
        // breaks the casts below.
        requestZip(
            blocks = *arrayOf<suspend () -> Any>(
                { mProfileRepository.getUserProfile() }, // 获取用户信息
                { mSubscriptionRepository.getSubscriptionHistory() }, // 获取用户订阅状态
                // p1: ContentId, Fetch if continueWatch exits
                { mPlaybackUrlRepository.requestContinueWatch(contentId) },
            ),
            success = {
                val profileBean = it[0] as ProfileApiResponseBean
                mProfileLiveData.value = profileBean

                val subscriptionBean = it[1] as SubscriptionActiveBean
                if ((profileBean.vip?.availableTo
                        ?: -1) >= TimeUtils.getTimeInMillisNow()
                ) {
                    // This branch runs when the VIP availableTo time, in milliseconds, is at or
                    // after now. A missing vip or date becomes -1, which fails the check.
                    mSubscriptionStatusLiveData.value = true
                    ProfileRepository.setSubscriptionStatus(true)
                } else if (!subscriptionBean.results.isNullOrEmpty()) {
                    // When the results are null or empty, neither the status LiveData nor the
                    // stored status is updated.
                    val list =
                        subscriptionBean.results!!.find { (it.status == "ACTIVE" || it.status == "CANCELLED") }
                    // The status is true only if a matching result has a non-null packageName
                    // without "Mobile Stream". A null packageName makes the comparison false.
                    val status =
                        list != null && list.packageName?.contains("Mobile Stream") == false
                    mSubscriptionStatusLiveData.value = status
                    ProfileRepository.setSubscriptionStatus(status)
                }
                mContinueWatchLiveData.value = it[2] as ContinueWatchBean
            }
        )
    }

    /**
     * Only the first result's _id is used. Null or empty results publish null, meaning no
     * reminder.
     */
    fun getReminderById(id: String) {
        request(block = { mReminderRepository.getReminderById(id) },
            success = {
                if (!it.results.isNullOrEmpty()) {
                    mReminderIdLiveData.value = it.results!![0]._id
                } else {
                    mReminderIdLiveData.value = null
                }
            })
    }

    /**
     * On success, the new reminder id is published and the stored flag for this contentId is set
     * to true.
     */
    fun addReminder(contentId: String, contentType: String) {
        request(block = {
            mReminderRepository.postReminder(ReminderRequest(contentId, contentType))
        }, success = {
            mReminderIdLiveData.value = it._id
            ReminderRepository.setReminder(Pair(contentId, true))
        })
    }

    fun deleteReminder(id: String) {
        // After success or failure, the stored reminder flag is set to whether a reminder id is
        // still kept, for the content currently in mDetailLiveData, not for the id passed in.
        // Nothing is stored if that contentId is
        // null.
        request(block = { mReminderRepository.deleteReminder(id) },
            success = {
                mReminderIdLiveData.value = null
            },
            error = {
                mReminderIdLiveData.value = if (it.errCode == 9528) {
                    // Error code 9528 clears the id just as success does. Any other error keeps
                    // the id, so the reminder is still treated as present.
                    null
                } else {
                    id
                }
            }, complete = {
                mDetailLiveData.value?.contentId?.let { it1 ->
                    ReminderRepository.setReminder(
                        Pair(
                            it1, mReminderIdLiveData.value != null
                        )
                    )
                }
            })

    }
}
