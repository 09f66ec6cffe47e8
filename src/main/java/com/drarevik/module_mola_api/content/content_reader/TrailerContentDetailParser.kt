/*
 * An empty subclass, so asTrailer() succeeds only on instances built from it.
 */
package com.drarevik.module_mola_api.content.content_reader

import com.drarevik.module_mola_api.content.ContentBean

class TrailerContentDetailParser(c: ContentBean) : BaseContentDetailParser(c)
