/*
 * Names each partner variant together with the string held in VALUE.
 */
package com.drarevik.module_mola_api.partnerHelper

enum class Variant(val VALUE: String) {
    PUBLIC("public"),
    FIRST_MEDIA("first_media"),
    MPS("mps"),
    TRV("Transvision"),
    VNT("vnt"),
    USEE("usee")
}
