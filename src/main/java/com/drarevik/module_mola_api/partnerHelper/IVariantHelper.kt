package com.drarevik.module_mola_api.partnerHelper

/**
 * Marker type with no members. PartnerHelper keeps whichever helper matched through this type.
 */
interface IVariantHelper
