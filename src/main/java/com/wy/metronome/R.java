package com.wy.metronome;

public final class R {
    private R() {}

    public static final class color {
        public static final int black = 2131034145;
        public static final int colorPrimaryDark = 2131034162;
        public static final int ic_launcher_background = 2131034222;
        public static final int purple_200 = 2131034753;
        public static final int purple_500 = 2131034754;
        public static final int purple_700 = 2131034755;
        public static final int teal_200 = 2131034768;
        public static final int teal_700 = 2131034769;
        public static final int white = 2131034772;

        private color() {}
    }

    public static final class drawable {
        public static final int alertprivacybg = 2131165306;
        public static final int alertprivacycontextbg = 2131165307;
        public static final int alertprivacyyesbg = 2131165308;
        public static final int btn_circular_black = 2131165315;
        public static final int edumain_smallbg_1 = 2131165344;
        public static final int email = 2131165345;
        public static final int ic_launcher_background = 2131165352;
        public static final int ic_launcher_foreground = 2131165353;
        public static final int jiepai_mute = 2131165362;
        public static final int jiepai_sound = 2131165363;
        public static final int jiepaiqi_0 = 2131165364;
        public static final int jiepaiqi_1 = 2131165365;
        public static final int jiepaiqi_pause = 2131165366;
        public static final int jiepaiqi_play = 2131165367;
        public static final int privacy = 2131165439;
        public static final int setting = 2131165440;
        public static final int shape_blackbg_alaph50 = 2131165441;
        public static final int shape_radius_alph = 2131165442;
        public static final int shape_radius_alphcbcbcb = 2131165443;
        public static final int shape_radius_cbcbcb = 2131165444;

        private drawable() {}
    }

    public static final class id {
        public static final int adView = 2131230790;
        public static final int altUseragreement = 2131230798;
        public static final int altprivacyagree = 2131230799;
        public static final int altprivacyout = 2131230800;
        public static final int altprivacypermission = 2131230801;
        public static final int altprivacytext = 2131230802;
        public static final int altprivacytitle = 2131230803;
        public static final int altprivacyword = 2131230804;
        public static final int banner_admob = 2131230817;
        public static final int banner_parent = 2131230818;
        public static final int close_banner = 2131230857;
        public static final int content_scroll = 2131230866;
        public static final int feedback = 2131230922;
        public static final int feedback_layout = 2131230923;
        public static final int jia = 2131230970;
        public static final int jian = 2131230971;
        public static final int jiepaiqi_control = 2131230972;
        public static final int jipailayout = 2131230973;
        public static final int knob = 2131230976;
        public static final int layout_privacy = 2131230979;
        public static final int modle_container = 2131231019;
        public static final int numberpicker_layout = 2131231071;
        public static final int numberpicker_left = 2131231072;
        public static final int numberpicker_right = 2131231073;
        public static final int paizitext = 2131231081;
        public static final int privacy = 2131231098;
        public static final int privacy_layout = 2131231099;
        public static final int raplayout = 2131231103;
        public static final int setting = 2131231151;
        public static final int tv = 2131231236;
        public static final int tv_content = 2131231237;
        public static final int tv_title = 2131231238;

        private id() {}
    }

    public static final class layout {
        public static final int activity_main = 2131427356;
        public static final int activity_metronome = 2131427357;
        public static final int ad_banner_layout = 2131427358;
        public static final int dialog_getpremission = 2131427378;
        public static final int dialog_xieyi_yinsi_style = 2131427379;
        public static final int popwindow_contant = 2131427437;

        private layout() {}
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131558400;
        public static final int ic_launcher_foreground = 2131558401;
        public static final int ic_launcher_round = 2131558402;

        private mipmap() {}
    }

    public static final class string {
        public static final int PrivacyPolicy = 2131689472;
        public static final int app_name = 2131689501;
        public static final int beats = 2131689503;
        public static final int privacyagree = 2131689654;
        public static final int privacyout = 2131689655;
        public static final int privacypolicyandPermission = 2131689656;
        public static final int privacytext = 2131689657;
        public static final int privacyword = 2131689658;

        private string() {}
    }

    public static final class style {
        public static final int AlertNoActionBar = 2131755010;
        public static final int AppBaseTheme = 2131755018;
        public static final int AppTheme = 2131755019;
        public static final int CustomDialogStyle = 2131755295;
        public static final int MyDialog = 2131755316;
        public static final int Theme_Metronome = 2131755624;

        private style() {}
    }

    public static final class xml {
        public static final int backup_rules = 2131886080;
        public static final int data_extraction_rules = 2131886081;
        public static final int file_paths_csj = 2131886082;

        private xml() {}
    }
}
