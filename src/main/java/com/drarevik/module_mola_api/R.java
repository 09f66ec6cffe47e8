package com.drarevik.module_mola_api;

public final class R {
    private R() {}

    public static final class string {
        public static final int error_content_not_found = 2131952361;
        public static final int friday = 2131952354;
        public static final int monday = 2131952355;
        public static final int saturday = 2131952356;
        public static final int sunday = 2131952357;
        public static final int thursday = 2131952358;
        public static final int tuesday = 2131952359;
        public static final int wednesday = 2131952360;

        private string() {}
    }
}
