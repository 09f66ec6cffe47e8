package com.drarevik.module_db;

public final class R {
    private R() {
    }
}
