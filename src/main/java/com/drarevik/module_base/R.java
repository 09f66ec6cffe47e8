package com.drarevik.module_base;

public final class R {
    private R() {}

    public static final class anim {
        public static final int loading_rotate = 2130772001;
        public static final int push_bottom_in = 2130772009;
        public static final int push_bottom_out = 2130772010;
        public static final int slide_down = 2130772011;
        public static final int slide_in_left = 2130772012;
        public static final int slide_in_right = 2130772013;
        public static final int slide_out_left = 2130772014;
        public static final int slide_out_right = 2130772015;
        public static final int slide_up = 2130772016;

        private anim() {}
    }

    public static final class color {
        public static final int background_header_another_device = 2131099682;
        public static final int background_header_self_device = 2131099683;
        public static final int background_profile_onboard = 2131099687;
        public static final int background_side_menu = 2131099688;
        public static final int base_toolbar_color;
        public static final int bgLoadingDefault = 2131099691;
        public static final int bgLoadingVideoDetail = 2131099692;
        public static final int bg_black_opacity = 2131099693;
        public static final int bg_grey = 2131099694;
        public static final int bg_inbox_card_50 = 2131099695;
        public static final int bg_inbox_card_normal = 2131099696;
        public static final int bg_inbox_label_text_color = 2131099697;
        public static final int bg_inbox_notification_yellow = 2131099698;
        public static final int bg_item_browse = 2131099699;
        public static final int black_60_percent = 2131099700;
        public static final int black_70_percent = 2131099701;
        public static final int black_90_percent = 2131099702;
        public static final int black_95_percent = 2131099703;
        public static final int black_bar_bg = 2131099704;
        public static final int black_light_bg = 2131099705;
        public static final int blue_focused = 2131099709;
        public static final int blue_selected_focused = 2131099710;
        public static final int broken_white = 2131099723;
        public static final int btn_bg_disabled = 2131099728;
        public static final int btn_bg_enabled = 2131099729;
        public static final int btn_bg_focused = 2131099730;
        public static final int btn_bg_outline = 2131099731;
        public static final int btn_bg_selected_focused = 2131099732;
        public static final int colorBackgroundDefault = 2131099753;
        public static final int colorBlack = 2131099754;
        public static final int colorBlackOpacity90 = 2131099779;
        public static final int colorBlackOpacity92 = 2131099780;
        public static final int colorHubBorderIdle = 2131099808;
        public static final int colorInfoError = 2131099809;
        public static final int colorInfoSuccess = 2131099810;
        public static final int colorInfoWarning = 2131099811;
        public static final int colorLoadingBackground = 2131099812;
        public static final int colorMPSDefaultButton = 2131099813;
        public static final int colorObjectCard = 2131099814;
        public static final int colorObjectCardElevation = 2131099815;
        public static final int colorObjectDisabled = 2131099816;
        public static final int colorObjectPrimary = 2131099817;
        public static final int colorObjectSurface = 2131099818;
        public static final int colorObjectTextFields = 2131099819;
        public static final int colorPlBorderDefault = 2131099820;
        public static final int colorStateDisabled = 2131099828;
        public static final int colorStateEnabled = 2131099829;
        public static final int colorStateFocus = 2131099830;
        public static final int colorStateHover = 2131099831;
        public static final int colorStateSelected = 2131099832;
        public static final int colorTextDisabled = 2131099833;
        public static final int colorTextPrimary = 2131099834;
        public static final int colorTextWhite10 = 2131099835;
        public static final int colorTextWhite100 = 2131099836;
        public static final int colorTextWhite30 = 2131099837;
        public static final int colorTextWhite50 = 2131099838;
        public static final int colorTextWhite70 = 2131099839;
        public static final int colorTextWhite80 = 2131099840;
        public static final int colorTextWhite90 = 2131099841;
        public static final int colorTransparent = 2131099842;
        public static final int colorWhite = 2131099843;
        public static final int color_bg_OK = 2131099854;
        public static final int color_header_match_card = 2131099857;
        public static final int color_progress_bar = 2131099858;
        public static final int current_time_indicator = 2131099884;
        public static final int date_color_inbox = 2131099885;
        public static final int date_color_inbox_50 = 2131099886;
        public static final int disabled_text_color = 2131099930;
        public static final int filled_text_color = 2131099949;
        public static final int gray_bg = 2131099974;
        public static final int grey_bg_status_customer = 2131099977;
        public static final int inbox_desc_50 = 2131099981;
        public static final int inbox_title_50 = 2131099982;
        public static final int indicator_active_side_menu = 2131099983;
        public static final int indicator_idle_side_menu = 2131099984;
        public static final int item_schedule_color_opacity60 = 2131099988;
        public static final int item_schedule_color_opacity65 = 2131099989;
        public static final int item_schedule_color_opacity85 = 2131099990;
        public static final int item_time_color = 2131099991;
        public static final int label_text_color = 2131099993;
        public static final int red = 2131100546;
        public static final int section_landing_page_background = 2131100553;
        public static final int selected_text_color = 2131100556;
        public static final int text_active_side_menu = 2131100591;
        public static final int text_color_draw = 2131100593;
        public static final int text_color_empty = 2131100594;
        public static final int text_color_lose = 2131100595;
        public static final int text_color_win = 2131100596;
        public static final int text_error = 2131100597;
        public static final int text_expire_at = 2131100598;
        public static final int text_idle_side_menu = 2131100599;
        public static final int text_input_box_disabled = 2131100600;
        public static final int text_input_box_enabled = 2131100601;
        public static final int text_input_box_focused = 2131100602;
        public static final int text_originals_description = 2131100603;
        public static final int user_banned_des_text_color = 2131100620;
        public static final int user_banned_link_text_color = 2131100621;

        static {

            base_toolbar_color = 2131099690;
        }

        private color() {}
    }

    public static final class drawable {

        public static final int bg_page_default = 2131230936;

        private drawable() {}
    }

    public static final class font {
        public static final int opensans_bold = 2131296256;
        public static final int opensans_bold_italic = 2131296257;
        public static final int opensans_extra_bold = 2131296258;
        public static final int opensans_extra_bold_italic = 2131296259;
        public static final int opensans_light = 2131296260;
        public static final int opensans_light_italic = 2131296261;
        public static final int opensans_regular = 2131296262;
        public static final int opensans_regular_italic = 2131296263;
        public static final int opensans_semibold = 2131296264;
        public static final int opensans_semibold_italic = 2131296265;
        public static final int publicsans_bold = 2131296266;
        public static final int publicsans_regular = 2131296267;
        public static final int publicsans_semibold = 2131296268;
        public static final int publicsans_thin = 2131296269;

        private font() {}
    }

    public static final class id {

        public static final int loading_layout_progressbar = 2131427917;
        public static final int progress_bar_layout = 2131428129;

        private id() {}
    }

    public static final class layout {

        public static final int base_loading_layout = 2131623974;

        private layout() {}
    }

    public static final class mipmap {

        public static final int icn_loading = 2131689476;

        private mipmap() {}
    }

    public static final class style {
        public static final int FullScreenLightDialog = 2132017459;

        public static final int LoadingProgress = 2132017461;

        private style() {}
    }
}
