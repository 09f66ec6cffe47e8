/*
 * Adds no fields; this class exists so that asMovie() returns non-null.
 */
package com.drarevik.module_mola_api.content.content_reader

import com.drarevik.module_mola_api.content.ContentBean

class MovieContentDetailParser(c: ContentBean) : BaseContentDetailParser(c)
