/*
 * Fallback helper that keeps every IVariantHelper default, so it never claims to be a partner.
 */
package com.drarevik.module_mola_api.partnerHelper

class PublicImplHelper : IVariantHelper
