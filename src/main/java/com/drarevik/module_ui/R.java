package com.drarevik.module_ui;

public final class R {
    private R() {}

    public static final class attr {
        public static final int mola_drawable_left_button = 2130969476;

        public static final int mola_drawable_left_button_disabled = 2130969477;

        public static final int mola_drawable_left_button_selected = 2130969478;

        public static final int mola_drawable_right_button = 2130969479;

        public static final int mola_drawable_right_button_disabled = 2130969480;

        public static final int mola_drawable_right_button_selected = 2130969481;

        public static final int mola_enable_button = 2130969482;

        public static final int mola_state_button = 2130969494;

        public static final int mola_text_button = 2130969496;

        public static final int mola_text_color_button = 2130969497;

        public static final int mola_tint_color_left_button_disabled = 2130969498;

        public static final int mola_tint_color_left_button_selected = 2130969499;

        public static final int mola_tint_color_right_button_disabled = 2130969500;

        public static final int mola_tint_color_right_button_selected = 2130969501;

        public static final int mola_type_button = 2130969502;

        public static final int mola_type_size_button = 2130969503;

        public static final int view_loading_button_text = 2130970018;

        public static final int view_loading_description = 2130970019;

        public static final int view_loading_image = 2130970020;

        public static final int view_loading_title = 2130970021;

        private attr() {}
    }

    public static final class color {
        public static final int background_header_another_device = 2131099682;

        public static final int background_header_self_device = 2131099683;

        public static final int background_profile_onboard = 2131099687;

        public static final int background_side_menu = 2131099688;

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

        public static final int colorAccent = 2131099752;

        public static final int colorBackgroundDefault = 2131099753;

        public static final int colorBlack = 2131099754;

        public static final int colorBlackOpacity90 = 2131099779;

        public static final int colorBlackOpacity92 = 2131099780;

        public static final int colorHubBorderIdle = 2131099808;

        public static final int colorInfoError = 2131099809;

        public static final int colorInfoSuccess = 2131099810;

        public static final int colorInfoWarning = 2131099811;

        public static final int colorMPSDefaultButton = 2131099813;

        public static final int colorObjectCard = 2131099814;

        public static final int colorObjectCardElevation = 2131099815;

        public static final int colorObjectDisabled = 2131099816;

        public static final int colorObjectPrimary = 2131099817;

        public static final int colorObjectSurface = 2131099818;

        public static final int colorObjectTextFields = 2131099819;

        public static final int colorPlBorderDefault = 2131099820;

        public static final int colorPrimary = 2131099821;

        public static final int colorPrimaryDark = 2131099822;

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

        private color() {}
    }

    public static final class dimen {
        public static final int _1000px = 2131165184;

        public static final int _100px = 2131165185;

        public static final int _102px = 2131165186;

        public static final int _105px = 2131165187;

        public static final int _106px = 2131165188;

        public static final int _107px = 2131165189;

        public static final int _10px = 2131165190;

        public static final int _1107px = 2131165191;

        public static final int _110px = 2131165192;

        public static final int _112px = 2131165193;

        public static final int _114px = 2131165194;

        public static final int _1172px = 2131165195;

        public static final int _1200px = 2131165196;

        public static final int _120px = 2131165197;

        public static final int _1242px = 2131165199;

        public static final int _1229px = 2131165198;

        public static final int _124px = 2131165200;

        public static final int _1280px = 2131165201;

        public static final int _128px = 2131165202;

        public static final int _1316px = 2131165207;

        public static final int _12px = 2131165203;

        public static final int _12px_sp = 2131165204;

        public static final int _1300px = 2131165205;

        public static final int _130px = 2131165206;

        public static final int _131px = 2131165208;

        public static final int _136px = 2131165209;

        public static final int _138px = 2131165210;

        public static final int _13px = 2131165211;

        public static final int _140px = 2131165212;

        public static final int _145px = 2131165213;

        public static final int _146px = 2131165214;

        public static final int _147px = 2131165215;

        public static final int _148px = 2131165216;

        public static final int _14px = 2131165217;

        public static final int _14px_minus = 2131165218;

        public static final int _14px_sp = 2131165219;

        public static final int _1500px = 2131165220;

        public static final int _154px = 2131165221;

        public static final int _156px = 2131165222;

        public static final int _158px = 2131165223;

        public static final int _15px = 2131165224;

        public static final int _160px = 2131165225;

        public static final int _161px = 2131165226;

        public static final int _163px = 2131165227;

        public static final int _1652px = 2131165228;

        public static final int _168px = 2131165229;

        public static final int _169px = 2131165230;

        public static final int _16px = 2131165231;

        public static final int _16px_sp = 2131165232;

        public static final int _170px = 2131165233;

        public static final int _1788px = 2131165235;

        public static final int _1716px = 2131165234;

        public static final int _179px = 2131165236;

        public static final int _17px = 2131165237;

        public static final int _180px = 2131165238;

        public static final int _185px = 2131165239;

        public static final int _189px = 2131165240;

        public static final int _18px = 2131165241;

        public static final int _18px_sp = 2131165242;

        public static final int _1920px = 2131165243;

        public static final int _194px = 2131165244;

        public static final int _196px = 2131165245;

        public static final int _197px = 2131165246;

        public static final int _19px = 2131165247;

        public static final int _1px = 2131165248;

        public static final int _200px = 2131165249;

        public static final int _202_7px = 2131165250;

        public static final int _204px = 2131165251;

        public static final int _205_15px = 2131165252;

        public static final int _205px = 2131165253;

        public static final int _20px = 2131165254;

        public static final int _20px_sp = 2131165255;

        public static final int _210px = 2131165256;

        public static final int _213px = 2131165257;

        public static final int _214px = 2131165258;

        public static final int _215px = 2131165259;

        public static final int _216px = 2131165260;

        public static final int _21px = 2131165261;

        public static final int _21px_sp = 2131165262;

        public static final int _220px = 2131165263;

        public static final int _223px = 2131165264;

        public static final int _224px = 2131165265;

        public static final int _22px = 2131165266;

        public static final int _22px_sp = 2131165267;

        public static final int _230px = 2131165268;

        public static final int _231px = 2131165269;

        public static final int _237px = 2131165270;

        public static final int _239px = 2131165271;

        public static final int _240px = 2131165272;

        public static final int _242px = 2131165273;

        public static final int _245px = 2131165274;

        public static final int _247px = 2131165275;

        public static final int _24px = 2131165276;

        public static final int _24px_sp = 2131165277;

        public static final int _250px = 2131165278;

        public static final int _251px = 2131165279;

        public static final int _255px = 2131165280;

        public static final int _256px = 2131165281;

        public static final int _25px = 2131165282;

        public static final int _25px_sp = 2131165283;

        public static final int _260_93px = 2131165284;

        public static final int _260px = 2131165285;

        public static final int _263px = 2131165286;

        public static final int _264px = 2131165287;

        public static final int _26px = 2131165288;

        public static final int _275px = 2131165289;

        public static final int _276px = 2131165290;

        public static final int _277px = 2131165291;

        public static final int _285px = 2131165292;

        public static final int _28px = 2131165293;

        public static final int _28px_sp = 2131165294;

        public static final int _290px = 2131165295;

        public static final int _294px = 2131165296;

        public static final int _298px = 2131165297;

        public static final int _299px = 2131165298;

        public static final int _29px = 2131165299;

        public static final int _2px = 2131165300;

        public static final int _300px = 2131165301;

        public static final int _309px = 2131165302;

        public static final int _30px = 2131165303;

        public static final int _30px_minus = 2131165304;

        public static final int _310px = 2131165305;

        public static final int _315px = 2131165306;

        public static final int _320px = 2131165307;

        public static final int _32px = 2131165308;

        public static final int _32px_sp = 2131165309;

        public static final int _334px = 2131165310;

        public static final int _338px = 2131165311;

        public static final int _33px = 2131165312;

        public static final int _342px = 2131165313;

        public static final int _345px = 2131165314;

        public static final int _34px = 2131165315;

        public static final int _350px = 2131165316;

        public static final int _35px = 2131165317;

        public static final int _360px = 2131165318;

        public static final int _362px = 2131165319;

        public static final int _363px = 2131165320;

        public static final int _364px = 2131165321;

        public static final int _36px = 2131165322;

        public static final int _36px_sp = 2131165323;

        public static final int _374px = 2131165324;

        public static final int _376px = 2131165325;

        public static final int _379px = 2131165326;

        public static final int _37px = 2131165327;

        public static final int _380px = 2131165328;

        public static final int _383_27px = 2131165329;

        public static final int _383px = 2131165330;

        public static final int _385px = 2131165331;

        public static final int _38px = 2131165332;

        public static final int _3px = 2131165333;

        public static final int _400px = 2131165334;

        public static final int _404px = 2131165335;

        public static final int _406px = 2131165336;

        public static final int _40px = 2131165337;

        public static final int _40px_sp = 2131165338;

        public static final int _412px = 2131165339;

        public static final int _417px = 2131165340;

        public static final int _41px = 2131165341;

        public static final int _425px = 2131165342;

        public static final int _427px = 2131165343;

        public static final int _42px = 2131165344;

        public static final int _430px = 2131165345;

        public static final int _435px = 2131165346;

        public static final int _439px = 2131165347;

        public static final int _43px = 2131165348;

        public static final int _442px = 2131165349;

        public static final int _449px = 2131165350;

        public static final int _44px = 2131165351;

        public static final int _457px = 2131165352;

        public static final int _45px = 2131165353;

        public static final int _460px = 2131165354;

        public static final int _46px = 2131165355;

        public static final int _470px = 2131165356;

        public static final int _476px = 2131165357;

        public static final int _47px = 2131165358;

        public static final int _480px = 2131165359;

        public static final int _48px = 2131165360;

        public static final int _48px_sp = 2131165361;

        public static final int _49px = 2131165362;

        public static final int _4px = 2131165363;

        public static final int _504px = 2131165364;

        public static final int _507px = 2131165365;

        public static final int _50px = 2131165366;

        public static final int _50px_sp = 2131165367;

        public static final int _512px = 2131165368;

        public static final int _51px = 2131165369;

        public static final int _529px = 2131165370;

        public static final int _52px = 2131165371;

        public static final int _535px = 2131165372;

        public static final int _53px = 2131165373;

        public static final int _540px = 2131165374;

        public static final int _54px = 2131165375;

        public static final int _554px = 2131165376;

        public static final int _55px = 2131165377;

        public static final int _56px = 2131165378;

        public static final int _583px = 2131165379;

        public static final int _586px = 2131165380;

        public static final int _588px = 2131165381;

        public static final int _58px = 2131165382;

        public static final int _58px_sp = 2131165383;

        public static final int _591px = 2131165384;

        public static final int _59px = 2131165385;

        public static final int _5px = 2131165386;

        public static final int _604px = 2131165387;

        public static final int _60px = 2131165388;

        public static final int _613px = 2131165389;

        public static final int _62px = 2131165390;

        public static final int _639px = 2131165391;

        public static final int _642px = 2131165392;

        public static final int _64px = 2131165393;

        public static final int _64px_sp = 2131165394;

        public static final int _654px = 2131165395;

        public static final int _65px = 2131165396;

        public static final int _664px = 2131165397;

        public static final int _66px = 2131165398;

        public static final int _670px = 2131165399;

        public static final int _68px = 2131165400;

        public static final int _6px = 2131165401;

        public static final int _7_38px = 2131165402;

        public static final int _700px = 2131165404;

        public static final int _70_93px = 2131165403;

        public static final int _70px = 2131165405;

        public static final int _725px = 2131165406;

        public static final int _72px = 2131165407;

        public static final int _733px = 2131165408;

        public static final int _74px = 2131165409;

        public static final int _75px = 2131165410;

        public static final int _762px = 2131165411;

        public static final int _765px = 2131165412;

        public static final int _76px = 2131165413;

        public static final int _77px = 2131165414;

        public static final int _78px = 2131165415;

        public static final int _8_5px = 2131165416;

        public static final int _800px = 2131165417;

        public static final int _802px = 2131165418;

        public static final int _80px = 2131165419;

        public static final int _815px = 2131165420;

        public static final int _820px = 2131165421;

        public static final int _82px = 2131165422;

        public static final int _831px = 2131165423;

        public static final int _844px = 2131165424;

        public static final int _84px = 2131165425;

        public static final int _850px = 2131165426;

        public static final int _854px = 2131165427;

        public static final int _860px = 2131165428;

        public static final int _86px = 2131165429;

        public static final int _878px = 2131165430;

        public static final int _87px = 2131165431;

        public static final int _88px = 2131165432;

        public static final int _8px = 2131165433;

        public static final int _900px = 2131165434;

        public static final int _90px = 2131165435;

        public static final int _92px = 2131165436;

        public static final int _940px = 2131165437;

        public static final int _94px = 2131165438;

        public static final int _96px = 2131165439;

        public static final int _97px = 2131165440;

        public static final int _98px = 2131165441;

        public static final int _99px = 2131165442;

        public static final int _9px = 2131165443;

        public static final int action_btn_height_inbox_detail = 2131165526;

        public static final int action_btn_width_inbox_detail = 2131165527;

        public static final int banner_height_inbox_detail = 2131165529;

        public static final int banner_width_inbox_detail = 2131165530;

        public static final int btn_sort_height_inbox = 2131165533;

        public static final int btn_sort_width_inbox = 2131165534;

        public static final int flex_smooth_scroll_extra_margin = 2131165652;

        public static final int img_empty_state_inbox_size = 2131165660;

        public static final int item_banner_height = 2131165661;

        public static final int item_banner_width = 2131165662;

        public static final int item_card_cornerRadius = 2131165663;

        public static final int item_card_strokeWidth = 2131165664;

        public static final int item_hub_cornerRadius = 2131165665;

        public static final int item_hub_height = 2131165666;

        public static final int item_hub_margin = 2131165667;

        public static final int item_hub_padding = 2131165668;

        public static final int item_hub_width = 2131165669;

        public static final int item_landscape_height = 2131165670;

        public static final int item_landscape_width = 2131165671;

        public static final int item_originals_detail_width = 2131165672;

        public static final int item_originals_landscape_height = 2131165673;

        public static final int item_originals_landscape_width = 2131165674;

        public static final int item_originals_portrait23_height = 2131165675;

        public static final int item_originals_portrait23_width = 2131165676;

        public static final int item_originals_portrait_height = 2131165677;

        public static final int item_originals_portrait_width = 2131165678;

        public static final int item_portrait23_height = 2131165679;

        public static final int item_portrait23_width = 2131165680;

        public static final int item_portrait_height = 2131165681;

        public static final int item_portrait_width = 2131165682;

        public static final int item_root_marginBottom = 2131165683;

        public static final int item_root_marginEnd = 2131165684;

        public static final int item_root_marginTop = 2131165685;

        public static final int keyboard_text_size = 2131165689;

        public static final int list_originals_landscape_height = 2131165928;

        public static final int list_originals_portrait_height = 2131165929;

        public static final int logo_horizontal_slide_margin = 2131165930;

        public static final int padding_key_box = 2131166344;

        public static final int side_close_margin = 2131166349;

        public static final int sidebar_margin_content = 2131166350;

        private dimen() {}
    }

    public static final class drawable {
        public static final int bg_btn_box_disabled = 2131230919;

        public static final int bg_btn_box_focused = 2131230920;

        public static final int bg_btn_box_naked = 2131230921;

        public static final int bg_btn_box_outline = 2131230922;

        public static final int bg_btn_box_selected = 2131230923;

        public static final int bg_btn_box_selected_focused = 2131230924;

        public static final int bg_btn_box_standby = 2131230925;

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
        public static final int big_button = 2131427448;

        public static final int default_button = 2131427569;

        public static final int disabled_button = 2131427598;

        public static final int focused_button = 2131427703;

        public static final int iv_content = 2131427816;

        public static final int item_button = 2131427810;

        public static final int ll_content = 2131427908;

        public static final int mbv_loading_view = 2131427963;

        public static final int naked_button = 2131428054;

        public static final int normal_button = 2131428073;

        public static final int outline_button = 2131428091;

        public static final int primary_button = 2131428127;

        public static final int progress_bar = 2131428128;

        public static final int selected_button = 2131428216;

        public static final int small_button = 2131428232;

        public static final int tv_message = 2131428413;

        public static final int tv_title = 2131428494;

        public static final int wrapper_loading_view = 2131428571;

        private id() {}
    }

    public static final class layout {
        public static final int loading_view = 2131624159;

        private layout() {}
    }

    public static final class style {
        public static final int LoadingProgress = 2132017461;

        private style() {}
    }

    public static final class styleable {
        public static final int LoadingView_view_loading_button_text = 0;

        public static final int LoadingView_view_loading_description = 1;

        public static final int LoadingView_view_loading_image = 2;

        public static final int LoadingView_view_loading_title = 3;

        public static final int[] LoadingView = {
            2130970018, 2130970019, 2130970020, 2130970021
        };

        public static final int StyleMolaButtonView_mola_drawable_left_button = 0;

        public static final int StyleMolaButtonView_mola_drawable_left_button_disabled = 1;

        public static final int StyleMolaButtonView_mola_drawable_left_button_selected = 2;

        public static final int StyleMolaButtonView_mola_drawable_right_button = 3;

        public static final int StyleMolaButtonView_mola_drawable_right_button_disabled = 4;

        public static final int StyleMolaButtonView_mola_drawable_right_button_selected = 5;

        public static final int StyleMolaButtonView_mola_enable_button = 6;

        public static final int StyleMolaButtonView_mola_state_button = 7;

        public static final int StyleMolaButtonView_mola_text_button = 8;

        public static final int StyleMolaButtonView_mola_text_color_button = 9;

        public static final int StyleMolaButtonView_mola_tint_color_left_button_disabled = 10;

        public static final int StyleMolaButtonView_mola_tint_color_left_button_selected = 11;

        public static final int StyleMolaButtonView_mola_tint_color_right_button_disabled = 12;

        public static final int StyleMolaButtonView_mola_tint_color_right_button_selected = 13;

        public static final int StyleMolaButtonView_mola_type_button = 14;

        public static final int StyleMolaButtonView_mola_type_size_button = 15;

        public static final int[] StyleMolaButtonView = {
            2130969476, 2130969477, 2130969478, 2130969479,
            2130969480, 2130969481, 2130969482, 2130969494,
            2130969496, 2130969497, 2130969498, 2130969499,
            2130969500, 2130969501, 2130969502, 2130969503
        };

        private styleable() {}
    }
}
