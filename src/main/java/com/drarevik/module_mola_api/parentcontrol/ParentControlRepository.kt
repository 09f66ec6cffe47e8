/*
 * Wraps the parental-control API calls in suspend functions, each getting the service from
 * MolaHttpClient on every call. One fetches the rating list, one sends a chosen minimum age, and
 * the PIN calls set, verify or disable the PIN.
 */
package com.drarevik.module_mola_api.parentcontrol

import com.drarevik.module_mola_api.MolaHttpClient
import com.drarevik.module_mola_api.base.NormalResponseBean

class ParentControlRepository {

    suspend fun getAgeRatingData(): ParentControlBean {
        return MolaHttpClient.getApiService().getAgeRating()
    }

    /**
     * Whatever createAgeRating returns is not passed back to the caller.
     */
    suspend fun updateAgeRating(item: AgeRatingRequest) {
        MolaHttpClient.getApiService().createAgeRating(item)
    }

    /**
     * As with updateAgeRating, the caller gets nothing back from setParentPin.
     */
    suspend fun setPin(request: ParentPinRequest) {
        MolaHttpClient.getApiService().setParentPin(request)
    }

    suspend fun verifyPin(request: ParentPinRequest): ParentControlVerifyBean {
        return MolaHttpClient.getApiService().verifyParentPin(request)
    }

    suspend fun disablePin(): NormalResponseBean {
        return MolaHttpClient.getApiService().disablePin()
    }

}
