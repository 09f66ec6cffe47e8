/*
 * Update-check reply where every field is nullable and only update can be reassigned.
 */
package com.drarevik.module_mola_api.sysinfo

data class CheckUpdateResponse(val platform: String?, var update: String?, val version: String?)
