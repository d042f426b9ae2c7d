package com.brilevia.mrsmokebdg;

public final class R {
    private R() {}

    public static final class color {
        public static int app_bg = 2131034141;
        public static int app_border = 2131034142;
        public static int app_surface = 2131034143;
        public static int app_surface_elevated = 2131034144;
        public static int bg_dark = 2131034149;
        public static int black = 2131034150;
        public static int deposit_coral = 2131034176;
        public static int deposit_coral_end = 2131034177;
        public static int glass_stroke = 2131034224;
        public static int glass_stroke_bright = 2131034225;
        public static int glass_stroke_cyan = 2131034226;
        public static int glass_stroke_gold = 2131034227;
        public static int glass_surface = 2131034228;
        public static int glass_surface_modal = 2131034229;
        public static int glass_surface_subtle = 2131034230;
        public static int neon_amber = 2131034887;
        public static int neon_cyan = 2131034888;
        public static int neon_emerald = 2131034889;
        public static int neon_rose = 2131034890;
        public static int neon_violet = 2131034891;
        public static int primary_accent = 2131034894;
        public static int primary_accent_dark = 2131034895;
        public static int primary_gold = 2131034898;
        public static int primary_gold_bright = 2131034899;
        public static int primary_gold_dark = 2131034900;
        public static int purple_200 = 2131034907;
        public static int purple_500 = 2131034908;
        public static int purple_700 = 2131034909;
        public static int spinner_tint = 2131034916;
        public static int spinner_track = 2131034917;
        public static int teal_200 = 2131034924;
        public static int teal_700 = 2131034925;
        public static int text_gold = 2131034926;
        public static int text_muted = 2131034927;
        public static int text_primary = 2131034928;
        public static int text_secondary = 2131034929;
        public static int white = 2131034932;
        public static int withdraw_orange = 2131034933;

        private color() {}
    }

    public static final class drawable {
        public static int bg_ambient_glow = 2131165306;
        public static int bg_glass_badge = 2131165307;
        public static int bg_glass_card = 2131165308;
        public static int bg_glass_inset = 2131165309;
        public static int bg_pulse_circle = 2131165310;
        public static int bg_top_banner_gradient = 2131165311;
        public static int ic_banner_hack_active = 2131165347;
        public static int ic_banner_lock = 2131165348;
        public static int ic_cloud_off = 2131165357;
        public static int ic_launcher_background = 2131165359;
        public static int ic_launcher_foreground = 2131165360;
        public static int ic_maintenance = 2131165364;
        public static int ic_system_update = 2131165370;

        private drawable() {}
    }

    public static final class id {
        public static int btnBannerAction = 2131230810;
        public static int btnRefreshAppOff = 2131230811;
        public static int btnRetry = 2131230812;
        public static int btnUpdateLater = 2131230813;
        public static int btnUpdateNow = 2131230814;
        public static int cardTopBanner = 2131230817;
        public static int iconBannerFrame = 2131230919;
        public static int imgBannerStatus = 2131230926;
        public static int imgLogo = 2131230927;
        public static int layoutAppOff = 2131230938;
        public static int layoutBannerText = 2131230939;
        public static int layoutError = 2131230940;
        public static int layoutLoading = 2131230941;
        public static int layoutTopBannerContent = 2131230942;
        public static int layoutUpdate = 2131230943;
        public static int loadingProgress = 2131230953;
        public static int logoCard = 2131230954;
        public static int progressUpdate = 2131231061;
        public static int swipeRefreshLayout = 2131231130;
        public static int tvAppOffMessage = 2131231180;
        public static int tvBannerSubtitle = 2131231181;
        public static int tvBannerTitle = 2131231182;
        public static int tvLoadingTitle = 2131231183;
        public static int tvPleaseWait = 2131231184;
        public static int tvUpdateChangelog = 2131231185;
        public static int tvUpdateStatus = 2131231186;
        public static int tvUpdateVersion = 2131231187;
        public static int viewPulseRing = 2131231193;
        public static int webView = 2131231201;

        private id() {}
    }

    public static final class layout {
        public static int activity_main = 2131427356;

        private layout() {}
    }

    public static final class mipmap {
        public static int ic_launcher = 2131558400;
        public static int ic_launcher_foreground = 2131558401;
        public static int ic_launcher_round = 2131558402;

        private mipmap() {}
    }

    public static final class raw {
        public static int home = 2131689473;
        public static int login = 2131689474;
        public static int register = 2131689475;

        private raw() {}
    }

    public static final class string {
        public static int app_name = 2131755036;
        public static int config_url = 2131755192;
        public static int gcm_defaultSenderId = 2131755078;
        public static int google_api_key = 2131755079;
        public static int google_app_id = 2131755080;
        public static int google_crash_reporting_api_key = 2131755081;
        public static int google_storage_bucket = 2131755082;
        public static int home_url = 2131755193;
        public static int project_id = 2131755191;
        public static int register_url = 2131755194;

        private string() {}
    }

    public static final class style {
        public static int Theme_MrSmoke1 = 2131821172;

        private style() {}
    }

    public static final class xml {
        public static int backup_rules = 2131951616;
        public static int data_extraction_rules = 2131951617;
        public static int network_security_config = 2131951618;
        public static int provider_paths = 2131951619;

        private xml() {}
    }
}
