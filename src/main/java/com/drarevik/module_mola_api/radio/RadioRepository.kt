/*
 * Fetches the radio list through the shared MolaHttpClient service, suspending until the call
 * returns.
 */
package com.drarevik.module_mola_api.radio

import com.drarevik.module_mola_api.MolaHttpClient

class RadioRepository {
    suspend fun getRadioList(): RadioBean = MolaHttpClient.apiService.getRadio()
}
