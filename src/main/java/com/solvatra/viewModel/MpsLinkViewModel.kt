/*
 * Polls for an MPS link every 8 seconds on a Timer and posts each response to
 * mMpsLinkResponseLiveData, and unlinking a device restarts that polling. taskGenerateQR and
 * stopTimer both lock the view model, and each tick takes the same lock before requesting. A tick
 * only requests while its own timer is still the current one, so a replaced or stopped timer
 * cannot start another request.
 */
package com.solvatra.viewModel

import androidx.lifecycle.MutableLiveData
import com.drarevik.module_base.base.BaseViewModel
import com.drarevik.module_base.ext.BaseViewModelExt.request
import com.drarevik.module_mola_api.profile.ProfileRepository
import com.drarevik.module_mola_api.profile.request.UnlinkDeviceRequest
import com.drarevik.module_mola_api.profile.response.MpsLinkResponse
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.Job

class MpsLinkViewModel : BaseViewModel() {
    /**
     * Only the latest getMpsLink job is kept here, so stopTimer cancels that one request, not
     * earlier ones.
     */
    var mMpsLinkJob: Job? = null

    private var taskQRTimer: Timer? = null
    private val mProfileRepository by lazy {
        ProfileRepository()
    }

    val mMpsLinkResponseLiveData = MutableLiveData<MpsLinkResponse>()
    /**
     * Milliseconds between polls, also used as the schedule period.
     */
    private val interval = 8000

    @Synchronized
    fun taskGenerateQR() {
        // Cancelling first leaves at most one timer started here.
        stopTimer()
        taskQRTimer = Timer().apply {
            scheduleAtFixedRate(object : TimerTask() {
                override fun run() {
                    //轮询生成二维码
                    synchronized(this@MpsLinkViewModel) {
                        // A tick from a timer that stopTimer cancelled or replaced sees a
                        // different taskQRTimer and skips the request.
                        if (taskQRTimer === this@apply) getMpsLink()
                    }
                }

            }, 0, interval.toLong())

        }
    }

    @Synchronized
    fun stopTimer() {
        try {
            taskQRTimer?.cancel()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Clearing the field makes any pending tick of the old timer fail its identity check.
        taskQRTimer = null
        mMpsLinkJob?.cancel()

    }

    //获取二维码
    private fun getMpsLink() {
        mMpsLinkJob = request(
            { mProfileRepository.getMpsLink() },
            {
                mMpsLinkResponseLiveData.value = it
            }
        )
    }

    // 解绑设备
    fun unlinkDevice(unlinkDeviceRequest: UnlinkDeviceRequest) {
        request(
            {
                mProfileRepository.unlinkDevice(unlinkDeviceRequest)
            },
            {
                // On success polling restarts, and its first request runs at once because the
                // delay is 0.
                taskGenerateQR()
            }
        )
    }

}
