/*
 * Adds nothing to the base; this type lets asSeries() match.
 */
package com.drarevik.module_mola_api.content.content_reader

import com.drarevik.module_mola_api.content.ContentBean

class SeriesContentDetailParser(c: ContentBean) : BaseContentDetailParser(c)
