/*
 * Pairs each of two MPS model keys with a fixed text VALUE.
 */
package com.drarevik.module_mola_api.partnerHelper

enum class MpsType(val VALUE: String) {
    PDBM11("Mola Polytron Streaming"),
    PDBM11ADL("MPS STB")
}
