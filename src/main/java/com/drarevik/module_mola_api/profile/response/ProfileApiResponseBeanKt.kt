@file:JvmName("ProfileApiResponseBeanKt")

package com.drarevik.module_mola_api.profile.response

import com.drarevik.module_mola_api.profile.ProfileBean

/**
 * 将 [ProfileApiResponseBean] 转换为 [ProfileBean]
 */
fun ProfileApiResponseBean.toProfileBean() = ProfileBean(
    email,
    mobileNumber,
    displayName,
    registerLocation,
	if (user_id.isNullOrEmpty()) userId else user_id,
    status,
	accessToken?.let { it.tokenType + " " + it.accessToken },
    isReceive,
    accessToken?.refreshToken
)
