package com.drarevik.biz_player;

public final class R {
  private R() {}

  public static final class color {
    public static final int app_backround = 0x7f06001d;

    public static final int app_backround2 = 0x7f06001e;

    public static final int background_font_new = 0x7f060021;

    public static final int background_onfocus_onboarding = 0x7f060026;

    public static final int bad_connection_background = 0x7f060029;

    public static final int black_trans_75 = 0x7f06003a;

    public static final int blue = 0x7f06003b;

    public static final int blue_disabled = 0x7f06003c;

    public static final int blue_focused = 0x7f06003d;

    public static final int blue_selected_focused = 0x7f06003e;

    public static final int border_track_language = 0x7f06003f;

    public static final int bottom_sheet_background = 0x7f060040;

    public static final int bottom_sheet_background_inbox = 0x7f060041;

    public static final int bottom_sheet_email_check_background = 0x7f060042;

    public static final int bottom_sheet_registered_check_background = 0x7f060043;

    public static final int bottom_sheet_sort_background = 0x7f060044;

    public static final int button_grey = 0x7f060055;

    public static final int button_sort_color = 0x7f060058;

    public static final int card_background = 0x7f060059;

    public static final int card_background10 = 0x7f06005a;

    public static final int card_background2 = 0x7f06005b;

    public static final int card_background3 = 0x7f06005c;

    public static final int card_background4 = 0x7f06005d;

    public static final int card_background5 = 0x7f06005e;

    public static final int card_background6 = 0x7f06005f;

    public static final int card_background7 = 0x7f060060;

    public static final int card_background8 = 0x7f060061;

    public static final int card_background9 = 0x7f060062;

    public static final int colorAccent = 0x7f060068;

    public static final int colorBlack = 0x7f06006a;

    public static final int colorBlack1 = 0x7f06006b;

    public static final int colorBlack10 = 0x7f06006c;

    public static final int colorBlack11 = 0x7f06006d;

    public static final int colorBlack12 = 0x7f06006e;

    public static final int colorBlack13 = 0x7f06006f;

    public static final int colorBlack14 = 0x7f060070;

    public static final int colorBlack15 = 0x7f060071;

    public static final int colorBlack16 = 0x7f060072;

    public static final int colorBlack17 = 0x7f060073;

    public static final int colorBlack18 = 0x7f060074;

    public static final int colorBlack19 = 0x7f060075;

    public static final int colorBlack2 = 0x7f060076;

    public static final int colorBlack20 = 0x7f060077;

    public static final int colorBlack21 = 0x7f060078;

    public static final int colorBlack22 = 0x7f060079;

    public static final int colorBlack23 = 0x7f06007a;

    public static final int colorBlack24 = 0x7f06007b;

    public static final int colorBlack3 = 0x7f06007c;

    public static final int colorBlack4 = 0x7f06007d;

    public static final int colorBlack5 = 0x7f06007e;

    public static final int colorBlack6 = 0x7f06007f;

    public static final int colorBlack7 = 0x7f060080;

    public static final int colorBlack8 = 0x7f060081;

    public static final int colorBlack9 = 0x7f060082;

    public static final int colorBlue = 0x7f060085;

    public static final int colorGray = 0x7f060086;

    public static final int colorGray1 = 0x7f060087;

    public static final int colorGray10 = 0x7f060088;

    public static final int colorGray11 = 0x7f060089;

    public static final int colorGray12 = 0x7f06008a;

    public static final int colorGray13 = 0x7f06008b;

    public static final int colorGray14 = 0x7f06008c;

    public static final int colorGray15 = 0x7f06008d;

    public static final int colorGray16 = 0x7f06008e;

    public static final int colorGray17 = 0x7f06008f;

    public static final int colorGray18 = 0x7f060090;

    public static final int colorGray19 = 0x7f060091;

    public static final int colorGray2 = 0x7f060092;

    public static final int colorGray20 = 0x7f060093;

    public static final int colorGray21 = 0x7f060094;

    public static final int colorGray3 = 0x7f060095;

    public static final int colorGray4 = 0x7f060096;

    public static final int colorGray5 = 0x7f060097;

    public static final int colorGray6 = 0x7f060098;

    public static final int colorGray7 = 0x7f060099;

    public static final int colorGray8 = 0x7f06009a;

    public static final int colorGray9 = 0x7f06009b;

    public static final int colorGreen = 0x7f06009c;

    public static final int colorGreen2 = 0x7f06009d;

    public static final int colorGreen3 = 0x7f06009e;

    public static final int colorGreen4 = 0x7f06009f;

    public static final int colorPrimary = 0x7f0600ad;

    public static final int colorPrimaryDark = 0x7f0600ae;

    public static final int colorRed = 0x7f0600af;

    public static final int colorRed2 = 0x7f0600b0;

    public static final int colorRed3 = 0x7f0600b1;

    public static final int colorRed4 = 0x7f0600b2;

    public static final int colorRed5 = 0x7f0600b3;

    public static final int colorTextWhite100 = 0x7f0600bc;

    public static final int colorTransparent = 0x7f0600c2;

    public static final int colorWhite = 0x7f0600c3;

    public static final int colorWhite2 = 0x7f0600c4;

    public static final int colorWhite4 = 0x7f0600c5;

    public static final int colorYellow = 0x7f0600c6;

    public static final int colorYellow1 = 0x7f0600c7;

    public static final int colorYellow2 = 0x7f0600c8;

    public static final int colorYellow3 = 0x7f0600c9;

    public static final int colorYellow4 = 0x7f0600ca;

    public static final int colorYellow5 = 0x7f0600cb;

    public static final int colorYellow6 = 0x7f0600cc;

    public static final int colorYellow7 = 0x7f0600cd;

    public static final int color_channel_even = 0x7f0600cf;

    public static final int color_channel_odd = 0x7f0600d0;

    public static final int current_device = 0x7f0600eb;

    public static final int date_picker_background = 0x7f0600ef;

    public static final int disabledyellowSubsciption = 0x7f06011b;

    public static final int divider_color = 0x7f06011c;

    public static final int ebony_clay = 0x7f06011d;

    public static final int edittext_background = 0x7f06011e;

    public static final int edittext_background2 = 0x7f06011f;

    public static final int error = 0x7f060120;

    public static final int facebook_blue = 0x7f06012b;

    public static final int filled_grey = 0x7f06012c;

    public static final int filled_text_color = 0x7f06012d;

    public static final int filter_background = 0x7f06012e;

    public static final int filter_background2 = 0x7f06012f;

    public static final int font_app_version = 0x7f060130;

    public static final int font_best_seller_ribbon = 0x7f060131;

    public static final int font_black = 0x7f060132;

    public static final int font_card = 0x7f060133;

    public static final int font_content_more = 0x7f060134;

    public static final int font_error = 0x7f060135;

    public static final int font_green = 0x7f060136;

    public static final int font_grey = 0x7f060137;

    public static final int font_grey10 = 0x7f060138;

    public static final int font_grey2 = 0x7f060139;

    public static final int font_grey3 = 0x7f06013a;

    public static final int font_grey4 = 0x7f06013b;

    public static final int font_grey5 = 0x7f06013c;

    public static final int font_grey6 = 0x7f06013d;

    public static final int font_grey7 = 0x7f06013e;

    public static final int font_grey8 = 0x7f06013f;

    public static final int font_grey9 = 0x7f060140;

    public static final int font_grey_disabled = 0x7f060141;

    public static final int font_logout = 0x7f060142;

    public static final int font_offwhite = 0x7f060143;

    public static final int green = 0x7f060147;

    public static final int green_active = 0x7f060148;

    public static final int home_background = 0x7f06014c;

    public static final int input_background = 0x7f060151;

    public static final int input_background_disabled = 0x7f060152;

    public static final int input_background_new = 0x7f060153;

    public static final int jaguar = 0x7f060158;

    public static final int limed_spruce = 0x7f06018f;

    public static final int line_grey = 0x7f060190;

    public static final int line_live = 0x7f060191;

    public static final int live_background = 0x7f060192;

    public static final int login_btn_background = 0x7f060193;

    public static final int message_button_background = 0x7f06033a;

    public static final int mine_shaft = 0x7f06033b;

    public static final int navigationbar_color = 0x7f06036f;

    public static final int oslo_gray = 0x7f060373;

    public static final int otp_background = 0x7f060374;

    public static final int popular_border_dark = 0x7f060375;

    public static final int popular_border_light = 0x7f060376;

    public static final int profile_card_background = 0x7f06037f;

    public static final int radio_separator = 0x7f060380;

    public static final int red = 0x7f060382;

    public static final int selected_button_color = 0x7f06038a;

    public static final int selected_controller_video = 0x7f06038b;

    public static final int send_report_btn = 0x7f06038d;

    public static final int separator_background = 0x7f06038e;

    public static final int shadow_onboarding = 0x7f06038f;

    public static final int share_botton_bacground = 0x7f060390;

    public static final int short_background = 0x7f060391;

    public static final int sidebar_background = 0x7f060392;

    public static final int snackbar_background = 0x7f060393;

    public static final int standings_background = 0x7f060394;

    public static final int standings_background_70 = 0x7f060395;

    public static final int standings_background_80 = 0x7f060396;

    public static final int statusbar_color = 0x7f060397;

    public static final int subcription_card = 0x7f060398;

    public static final int subs_card_container = 0x7f060399;

    public static final int subs_card_min_opacity = 0x7f06039a;

    public static final int subs_layout_background = 0x7f06039b;

    public static final int subs_promo_font = 0x7f06039c;

    public static final int subs_recommended_background = 0x7f06039d;

    public static final int subs_status_background = 0x7f06039e;

    public static final int subs_tab_active_color = 0x7f06039f;

    public static final int subs_tab_background = 0x7f0603a0;

    public static final int subs_tab_text = 0x7f0603a1;

    public static final int subs_title_rounded_corner = 0x7f0603a2;

    public static final int success_message = 0x7f0603a3;

    public static final int sunset_orange = 0x7f0603a4;

    public static final int tab_background = 0x7f0603ab;

    public static final int text_badge = 0x7f0603b0;

    public static final int toolbar_color = 0x7f0603bc;

    public static final int transparent = 0x7f0603bf;

    public static final int transparent_background_black_20 = 0x7f0603c0;

    public static final int transparent_background_black_50 = 0x7f0603c1;

    public static final int transparent_background_black_65 = 0x7f0603c2;

    public static final int transparent_background_black_70 = 0x7f0603c3;

    public static final int transparent_white = 0x7f0603c4;

    public static final int true_black = 0x7f0603c5;

    public static final int true_black_trans_65 = 0x7f0603c6;

    public static final int true_red = 0x7f0603c7;

    public static final int true_white = 0x7f0603c8;

    public static final int update_blue_color = 0x7f0603c9;

    public static final int update_feature_color = 0x7f0603ca;

    public static final int update_gray_color = 0x7f0603cb;

    public static final int user_id_copied_background = 0x7f0603ce;

    public static final int white70 = 0x7f0603cf;

    public static final int white_10_opacity = 0x7f0603d0;

    public static final int white_40_opacity = 0x7f0603d1;

    public static final int yellowSubsciption = 0x7f0603d2;

    private color() {}
  }

  public static final class dimen {
    public static final int _1000px = 0x7f070000;

    public static final int _100px = 0x7f070001;

    public static final int _102px = 0x7f070002;

    public static final int _105px = 0x7f070003;

    public static final int _106px = 0x7f070004;

    public static final int _107px = 0x7f070005;

    public static final int _10px = 0x7f070006;

    public static final int _1107px = 0x7f070007;

    public static final int _110px = 0x7f070008;

    public static final int _112px = 0x7f070009;

    public static final int _114px = 0x7f07000a;

    public static final int _1172px = 0x7f07000b;

    public static final int _1200px = 0x7f07000c;

    public static final int _120px = 0x7f07000d;

    public static final int _1229px = 0x7f07000e;

    public static final int _1242px = 0x7f07000f;

    public static final int _124px = 0x7f070010;

    public static final int _1280px = 0x7f070011;

    public static final int _128px = 0x7f070012;

    public static final int _12px = 0x7f070013;

    public static final int _12px_sp = 0x7f070014;

    public static final int _1300px = 0x7f070015;

    public static final int _130px = 0x7f070016;

    public static final int _1316px = 0x7f070017;

    public static final int _131px = 0x7f070018;

    public static final int _136px = 0x7f070019;

    public static final int _138px = 0x7f07001a;

    public static final int _13px = 0x7f07001b;

    public static final int _140px = 0x7f07001c;

    public static final int _145px = 0x7f07001d;

    public static final int _146px = 0x7f07001e;

    public static final int _147px = 0x7f07001f;

    public static final int _148px = 0x7f070020;

    public static final int _14px = 0x7f070021;

    public static final int _14px_minus = 0x7f070022;

    public static final int _14px_sp = 0x7f070023;

    public static final int _1500px = 0x7f070024;

    public static final int _154px = 0x7f070025;

    public static final int _156px = 0x7f070026;

    public static final int _158px = 0x7f070027;

    public static final int _15px = 0x7f070028;

    public static final int _160px = 0x7f070029;

    public static final int _161px = 0x7f07002a;

    public static final int _163px = 0x7f07002b;

    public static final int _1652px = 0x7f07002c;

    public static final int _168px = 0x7f07002d;

    public static final int _169px = 0x7f07002e;

    public static final int _16px = 0x7f07002f;

    public static final int _16px_sp = 0x7f070030;

    public static final int _170px = 0x7f070031;

    public static final int _1716px = 0x7f070032;

    public static final int _1788px = 0x7f070033;

    public static final int _179px = 0x7f070034;

    public static final int _17px = 0x7f070035;

    public static final int _180px = 0x7f070036;

    public static final int _185px = 0x7f070037;

    public static final int _189px = 0x7f070038;

    public static final int _18px = 0x7f070039;

    public static final int _18px_sp = 0x7f07003a;

    public static final int _1920px = 0x7f07003b;

    public static final int _194px = 0x7f07003c;

    public static final int _196px = 0x7f07003d;

    public static final int _197px = 0x7f07003e;

    public static final int _19px = 0x7f07003f;

    public static final int _1px = 0x7f070040;

    public static final int _200px = 0x7f070041;

    public static final int _202_7px = 0x7f070042;

    public static final int _204px = 0x7f070043;

    public static final int _205_15px = 0x7f070044;

    public static final int _205px = 0x7f070045;

    public static final int _20px = 0x7f070046;

    public static final int _20px_sp = 0x7f070047;

    public static final int _210px = 0x7f070048;

    public static final int _213px = 0x7f070049;

    public static final int _214px = 0x7f07004a;

    public static final int _215px = 0x7f07004b;

    public static final int _216px = 0x7f07004c;

    public static final int _21px = 0x7f07004d;

    public static final int _21px_sp = 0x7f07004e;

    public static final int _220px = 0x7f07004f;

    public static final int _223px = 0x7f070050;

    public static final int _224px = 0x7f070051;

    public static final int _22px = 0x7f070052;

    public static final int _22px_sp = 0x7f070053;

    public static final int _230px = 0x7f070054;

    public static final int _231px = 0x7f070055;

    public static final int _237px = 0x7f070056;

    public static final int _239px = 0x7f070057;

    public static final int _240px = 0x7f070058;

    public static final int _242px = 0x7f070059;

    public static final int _245px = 0x7f07005a;

    public static final int _247px = 0x7f07005b;

    public static final int _24px = 0x7f07005c;

    public static final int _24px_sp = 0x7f07005d;

    public static final int _250px = 0x7f07005e;

    public static final int _251px = 0x7f07005f;

    public static final int _255px = 0x7f070060;

    public static final int _256px = 0x7f070061;

    public static final int _25px = 0x7f070062;

    public static final int _25px_sp = 0x7f070063;

    public static final int _260_93px = 0x7f070064;

    public static final int _260px = 0x7f070065;

    public static final int _263px = 0x7f070066;

    public static final int _264px = 0x7f070067;

    public static final int _26px = 0x7f070068;

    public static final int _275px = 0x7f070069;

    public static final int _276px = 0x7f07006a;

    public static final int _277px = 0x7f07006b;

    public static final int _285px = 0x7f07006c;

    public static final int _28px = 0x7f07006d;

    public static final int _28px_sp = 0x7f07006e;

    public static final int _290px = 0x7f07006f;

    public static final int _294px = 0x7f070070;

    public static final int _298px = 0x7f070071;

    public static final int _299px = 0x7f070072;

    public static final int _29px = 0x7f070073;

    public static final int _2px = 0x7f070074;

    public static final int _300px = 0x7f070075;

    public static final int _309px = 0x7f070076;

    public static final int _30px = 0x7f070077;

    public static final int _30px_minus = 0x7f070078;

    public static final int _310px = 0x7f070079;

    public static final int _315px = 0x7f07007a;

    public static final int _320px = 0x7f07007b;

    public static final int _32px = 0x7f07007c;

    public static final int _32px_sp = 0x7f07007d;

    public static final int _334px = 0x7f07007e;

    public static final int _338px = 0x7f07007f;

    public static final int _33px = 0x7f070080;

    public static final int _342px = 0x7f070081;

    public static final int _345px = 0x7f070082;

    public static final int _34px = 0x7f070083;

    public static final int _350px = 0x7f070084;

    public static final int _35px = 0x7f070085;

    public static final int _360px = 0x7f070086;

    public static final int _362px = 0x7f070087;

    public static final int _363px = 0x7f070088;

    public static final int _364px = 0x7f070089;

    public static final int _36px = 0x7f07008a;

    public static final int _36px_sp = 0x7f07008b;

    public static final int _374px = 0x7f07008c;

    public static final int _376px = 0x7f07008d;

    public static final int _379px = 0x7f07008e;

    public static final int _37px = 0x7f07008f;

    public static final int _380px = 0x7f070090;

    public static final int _383_27px = 0x7f070091;

    public static final int _383px = 0x7f070092;

    public static final int _385px = 0x7f070093;

    public static final int _38px = 0x7f070094;

    public static final int _3px = 0x7f070095;

    public static final int _400px = 0x7f070096;

    public static final int _404px = 0x7f070097;

    public static final int _406px = 0x7f070098;

    public static final int _40px = 0x7f070099;

    public static final int _40px_sp = 0x7f07009a;

    public static final int _412px = 0x7f07009b;

    public static final int _417px = 0x7f07009c;

    public static final int _41px = 0x7f07009d;

    public static final int _425px = 0x7f07009e;

    public static final int _427px = 0x7f07009f;

    public static final int _42px = 0x7f0700a0;

    public static final int _430px = 0x7f0700a1;

    public static final int _435px = 0x7f0700a2;

    public static final int _439px = 0x7f0700a3;

    public static final int _43px = 0x7f0700a4;

    public static final int _442px = 0x7f0700a5;

    public static final int _449px = 0x7f0700a6;

    public static final int _44px = 0x7f0700a7;

    public static final int _457px = 0x7f0700a8;

    public static final int _45px = 0x7f0700a9;

    public static final int _460px = 0x7f0700aa;

    public static final int _46px = 0x7f0700ab;

    public static final int _470px = 0x7f0700ac;

    public static final int _476px = 0x7f0700ad;

    public static final int _47px = 0x7f0700ae;

    public static final int _480px = 0x7f0700af;

    public static final int _48px = 0x7f0700b0;

    public static final int _48px_sp = 0x7f0700b1;

    public static final int _49px = 0x7f0700b2;

    public static final int _4px = 0x7f0700b3;

    public static final int _504px = 0x7f0700b4;

    public static final int _507px = 0x7f0700b5;

    public static final int _50px = 0x7f0700b6;

    public static final int _50px_sp = 0x7f0700b7;

    public static final int _512px = 0x7f0700b8;

    public static final int _51px = 0x7f0700b9;

    public static final int _529px = 0x7f0700ba;

    public static final int _52px = 0x7f0700bb;

    public static final int _535px = 0x7f0700bc;

    public static final int _53px = 0x7f0700bd;

    public static final int _540px = 0x7f0700be;

    public static final int _54px = 0x7f0700bf;

    public static final int _554px = 0x7f0700c0;

    public static final int _55px = 0x7f0700c1;

    public static final int _56px = 0x7f0700c2;

    public static final int _583px = 0x7f0700c3;

    public static final int _586px = 0x7f0700c4;

    public static final int _588px = 0x7f0700c5;

    public static final int _58px = 0x7f0700c6;

    public static final int _58px_sp = 0x7f0700c7;

    public static final int _591px = 0x7f0700c8;

    public static final int _59px = 0x7f0700c9;

    public static final int _5px = 0x7f0700ca;

    public static final int _604px = 0x7f0700cb;

    public static final int _60px = 0x7f0700cc;

    public static final int _613px = 0x7f0700cd;

    public static final int _62px = 0x7f0700ce;

    public static final int _639px = 0x7f0700cf;

    public static final int _642px = 0x7f0700d0;

    public static final int _64px = 0x7f0700d1;

    public static final int _64px_sp = 0x7f0700d2;

    public static final int _654px = 0x7f0700d3;

    public static final int _65px = 0x7f0700d4;

    public static final int _664px = 0x7f0700d5;

    public static final int _66px = 0x7f0700d6;

    public static final int _670px = 0x7f0700d7;

    public static final int _68px = 0x7f0700d8;

    public static final int _6px = 0x7f0700d9;

    public static final int _700px = 0x7f0700dc;

    public static final int _70_93px = 0x7f0700db;

    public static final int _70px = 0x7f0700dd;

    public static final int _725px = 0x7f0700de;

    public static final int _72px = 0x7f0700df;

    public static final int _733px = 0x7f0700e0;

    public static final int _74px = 0x7f0700e1;

    public static final int _75px = 0x7f0700e2;

    public static final int _762px = 0x7f0700e3;

    public static final int _765px = 0x7f0700e4;

    public static final int _76px = 0x7f0700e5;

    public static final int _77px = 0x7f0700e6;

    public static final int _78px = 0x7f0700e7;

    public static final int _7_38px = 0x7f0700da;

    public static final int _800px = 0x7f0700e9;

    public static final int _802px = 0x7f0700ea;

    public static final int _80px = 0x7f0700eb;

    public static final int _815px = 0x7f0700ec;

    public static final int _820px = 0x7f0700ed;

    public static final int _82px = 0x7f0700ee;

    public static final int _831px = 0x7f0700ef;

    public static final int _844px = 0x7f0700f0;

    public static final int _84px = 0x7f0700f1;

    public static final int _850px = 0x7f0700f2;

    public static final int _854px = 0x7f0700f3;

    public static final int _860px = 0x7f0700f4;

    public static final int _86px = 0x7f0700f5;

    public static final int _878px = 0x7f0700f6;

    public static final int _87px = 0x7f0700f7;

    public static final int _88px = 0x7f0700f8;

    public static final int _8_5px = 0x7f0700e8;

    public static final int _8px = 0x7f0700f9;

    public static final int _900px = 0x7f0700fa;

    public static final int _90px = 0x7f0700fb;

    public static final int _92px = 0x7f0700fc;

    public static final int _940px = 0x7f0700fd;

    public static final int _94px = 0x7f0700fe;

    public static final int _96px = 0x7f0700ff;

    public static final int _97px = 0x7f070100;

    public static final int _98px = 0x7f070101;

    public static final int _99px = 0x7f070102;

    public static final int _9px = 0x7f070103;

    public static final int action_btn_height_inbox_detail = 0x7f070156;

    public static final int action_btn_width_inbox_detail = 0x7f070157;

    public static final int banner_height_inbox_detail = 0x7f070159;

    public static final int banner_width_inbox_detail = 0x7f07015a;

    public static final int btn_sort_height_inbox = 0x7f07015d;

    public static final int btn_sort_width_inbox = 0x7f07015e;

    public static final int flex_smooth_scroll_extra_margin = 0x7f0701d4;

    public static final int img_empty_state_inbox_size = 0x7f0701dc;

    public static final int item_banner_height = 0x7f0701dd;

    public static final int item_banner_width = 0x7f0701de;

    public static final int item_card_cornerRadius = 0x7f0701df;

    public static final int item_card_strokeWidth = 0x7f0701e0;

    public static final int item_hub_cornerRadius = 0x7f0701e1;

    public static final int item_hub_height = 0x7f0701e2;

    public static final int item_hub_margin = 0x7f0701e3;

    public static final int item_hub_padding = 0x7f0701e4;

    public static final int item_hub_width = 0x7f0701e5;

    public static final int item_landscape_height = 0x7f0701e6;

    public static final int item_landscape_width = 0x7f0701e7;

    public static final int item_originals_detail_width = 0x7f0701e8;

    public static final int item_originals_landscape_height = 0x7f0701e9;

    public static final int item_originals_landscape_width = 0x7f0701ea;

    public static final int item_originals_portrait23_height = 0x7f0701eb;

    public static final int item_originals_portrait23_width = 0x7f0701ec;

    public static final int item_originals_portrait_height = 0x7f0701ed;

    public static final int item_originals_portrait_width = 0x7f0701ee;

    public static final int item_portrait23_height = 0x7f0701ef;

    public static final int item_portrait23_width = 0x7f0701f0;

    public static final int item_portrait_height = 0x7f0701f1;

    public static final int item_portrait_width = 0x7f0701f2;

    public static final int item_root_marginBottom = 0x7f0701f3;

    public static final int item_root_marginEnd = 0x7f0701f4;

    public static final int item_root_marginTop = 0x7f0701f5;

    public static final int keyboard_text_size = 0x7f0701f9;

    public static final int list_originals_landscape_height = 0x7f0702e8;

    public static final int list_originals_portrait_height = 0x7f0702e9;

    public static final int logo_horizontal_slide_margin = 0x7f0702ea;

    public static final int padding_key_box = 0x7f070488;

    public static final int side_close_margin = 0x7f07048d;

    public static final int sidebar_margin_content = 0x7f07048e;

    private dimen() {}
  }

  public static final class drawable {
    public static final int bg_player_info = 0x7f0800da;

    public static final int exo_styled_controls_pause = 0x7f080161;

    public static final int exo_styled_controls_play = 0x7f080162;

    public static final int ic_audio_player = 0x7f080173;

    public static final int ic_caption_player = 0x7f080179;

    public static final int ic_settings_player = 0x7f0801a3;

    public static final int ic_zoom_in = 0x7f0801a9;

    public static final int ic_zoom_out = 0x7f0801aa;

    private drawable() {}
  }

  public static final class font {
    public static final int opensans_bold = 0x7f090000;

    public static final int opensans_bold_italic = 0x7f090001;

    public static final int opensans_extra_bold = 0x7f090002;

    public static final int opensans_extra_bold_italic = 0x7f090003;

    public static final int opensans_light = 0x7f090004;

    public static final int opensans_light_italic = 0x7f090005;

    public static final int opensans_regular = 0x7f090006;

    public static final int opensans_regular_italic = 0x7f090007;

    public static final int opensans_semibold = 0x7f090008;

    public static final int opensans_semibold_italic = 0x7f090009;

    public static final int publicsans_bold = 0x7f09000a;

    public static final int publicsans_regular = 0x7f09000b;

    public static final int publicsans_semibold = 0x7f09000c;

    public static final int publicsans_thin = 0x7f09000d;

    private font() {}
  }

  public static final class id {
    public static final int bt_language_close = 0x7f0b0090;

    public static final int debug_player_fragment = 0x7f0b00ec;

    public static final int exo_controller = 0x7f0b0136;

    public static final int exo_progress = 0x7f0b014e;

    public static final int graph_player = 0x7f0b0186;

    public static final int ib_audio = 0x7f0b01b3;

    public static final int ib_caption = 0x7f0b01b4;

    public static final int ib_setting = 0x7f0b01b6;

    public static final int ib_zoom = 0x7f0b01b7;

    public static final int iv_track_tick = 0x7f0b0209;

    public static final int play_pause_iv = 0x7f0b0312;

    public static final int player_controller_title = 0x7f0b0317;

    public static final int player_debug_navation = 0x7f0b0318;

    public static final int player_fragment = 0x7f0b0319;

    public static final int rv_audios = 0x7f0b0345;

    public static final int rv_data_controller = 0x7f0b0348;

    public static final int rv_subtitles = 0x7f0b035d;

    public static final int tv_audio_selected = 0x7f0b03ea;

    public static final int tv_player_settings_title = 0x7f0b045b;

    public static final int tv_settings_selected = 0x7f0b0472;

    public static final int tv_subtitle_audios = 0x7f0b0487;

    public static final int tv_subtitle_subtitles = 0x7f0b0488;

    public static final int tv_subtitles_selected = 0x7f0b0489;

    public static final int tv_track_item = 0x7f0b049f;

    public static final int tv_zoom_selected = 0x7f0b04af;

    public static final int wrapper_button_controller = 0x7f0b04d5;

    public static final int wrapper_player_bar = 0x7f0b04e5;

    public static final int wrapper_player_settings = 0x7f0b04e6;

    private id() {}
  }

  public static final class layout {
    public static final int item_player_settings = 0x7f0e0092;

    public static final int player_controller = 0x7f0e0120;

    public static final int player_item_track_view = 0x7f0e0122;

    public static final int player_track_select = 0x7f0e0123;

    private layout() {}
  }

  public static final class mipmap {
    public static final int player_btn_close = 0x7f0f0008;

    public static final int player_btn_pause = 0x7f0f0009;

    public static final int player_btn_play = 0x7f0f000a;

    public static final int player_ic_subtitle = 0x7f0f000b;

    public static final int player_icon_forward = 0x7f0f000c;

    public static final int player_icon_rewind = 0x7f0f000d;

    public static final int player_track_tick = 0x7f0f000e;

    private mipmap() {}
  }

  public static final class navigation {
    public static final int player_debug_navation = 0x7f100000;

    public static final int player_navation = 0x7f100001;

    private navigation() {}
  }

  public static final class string {
    public static final int all_audio = 0x7f130026;

    public static final int all_settings = 0x7f13007b;

    public static final int all_subtitles = 0x7f130081;

    public static final int audio = 0x7f130097;

    public static final int auto = 0x7f130098;

    public static final int off = 0x7f1301f3;

    public static final int player_app_name = 0x7f13021e;

    public static final int player_fill_on_screen = 0x7f130222;

    public static final int player_fit_on_screen = 0x7f130223;

    public static final int subtitles = 0x7f1302ae;

    private string() {}
  }
}
