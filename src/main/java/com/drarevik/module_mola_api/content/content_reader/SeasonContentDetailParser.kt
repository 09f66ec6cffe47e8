/*
 * An empty subclass that lets asSeason() return this instance instead of null.
 */
package com.drarevik.module_mola_api.content.content_reader

import com.drarevik.module_mola_api.content.ContentBean

class SeasonContentDetailParser(c: ContentBean) : BaseContentDetailParser(c)
