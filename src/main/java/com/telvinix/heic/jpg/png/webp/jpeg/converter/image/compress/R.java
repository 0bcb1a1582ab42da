package com.telvinix.heic.jpg.png.webp.jpeg.converter.image.compress;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int activity_slide_from_left = 2130771980;
        public static final int activity_slide_from_right = 2130771981;
        public static final int activity_slide_to_left = 2130771982;
        public static final int activity_slide_to_right = 2130771983;

        private anim() {
        }
    }

    public static final class color {
        public static final int black = 2131034145;
        public static final int colorPrimary = 2131034165;
        public static final int consent_button_normal_color = 2131034177;
        public static final int consent_button_press_color = 2131034178;
        public static final int consent_button_stroke_color = 2131034179;
        public static final int consent_material_blue = 2131034180;
        public static final int consent_text_color = 2131034181;
        public static final int consent_text_color_light = 2131034182;
        public static final int dialog_bg_color = 2131034221;
        public static final int dialog_button_press_color = 2131034222;
        public static final int dialog_button_text_color = 2131034223;
        public static final int dialog_button_text_select_color = 2131034224;
        public static final int dialog_header_color = 2131034225;
        public static final int dialog_message_color = 2131034226;
        public static final int exit_dialog_bg_color = 2131034233;
        public static final int exit_dialog_cancel_button_color = 2131034234;
        public static final int exit_dialog_cancel_button_press_color = 2131034235;
        public static final int exit_dialog_cancel_button_text_color = 2131034236;
        public static final int exit_dialog_continue_button_color = 2131034237;
        public static final int exit_dialog_continue_button_press_color = 2131034238;
        public static final int exit_dialog_continue_button_stroke_color = 2131034239;
        public static final int exit_dialog_continue_button_text_color = 2131034240;
        public static final int exit_dialog_header_bg_color = 2131034241;
        public static final int exit_dialog_header_text_color = 2131034242;
        public static final int exit_dialog_message_text_color = 2131034243;
        public static final int ic_launcher_background = 2131034248;
        public static final int purple_200 = 2131034736;
        public static final int purple_500 = 2131034737;
        public static final int purple_700 = 2131034738;
        public static final int rate_dialog_header_color = 2131034740;
        public static final int teal_200 = 2131034753;
        public static final int teal_700 = 2131034754;
        public static final int transparent = 2131034760;
        public static final int white = 2131034761;

        private color() {
        }
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131100390;
        public static final int activity_vertical_margin = 2131100391;
        public static final int ad_banner_height = 2131100392;
        public static final int ad_big_media_height = 2131100393;
        public static final int ad_button_height = 2131100394;
        public static final int ad_icon_size = 2131100395;
        public static final int ad_rectangle_height = 2131100396;
        public static final int ad_tag_text_size = 2131100397;
        public static final int eu_dialog_button_height = 2131100464;
        public static final int eu_dialog_button_margin_left = 2131100465;
        public static final int eu_dialog_button_margin_right = 2131100466;
        public static final int eu_dialog_margin_left = 2131100467;
        public static final int eu_dialog_margin_right = 2131100468;
        public static final int folder_column_width = 2131100472;
        public static final int item_margin = 2131100480;
        public static final int item_margin_half = 2131100481;
        public static final int margin_mini = 2131100644;
        public static final int margin_normal = 2131100645;
        public static final int margin_small = 2131100646;
        public static final int normalPadding = 2131100881;
        public static final int picture_column_width = 2131100897;
        public static final int text_size_normal = 2131100918;
        public static final int text_size_small = 2131100919;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int ad_border_small = 2131165270;
        public static final int all_corner_round_white_rate = 2131165274;
        public static final int all_cornerround_drawable = 2131165275;
        public static final int app_icon = 2131165276;
        public static final int back = 2131165279;
        public static final int big_native_background = 2131165280;
        public static final int button_background_ad_small = 2131165289;
        public static final int consent_button_normal = 2131165311;
        public static final int consent_button_press = 2131165312;
        public static final int consent_button_selector = 2131165313;
        public static final int dialog_button_text_selector = 2131165319;
        public static final int exit_cancel_button_normal = 2131165320;
        public static final int exit_cancel_button_press = 2131165321;
        public static final int exit_cancel_button_selector = 2131165322;
        public static final int exit_continue_button_normal = 2131165323;
        public static final int exit_continue_button_press = 2131165324;
        public static final int exit_continue_button_selector = 2131165325;
        public static final int history = 2131165328;
        public static final int ic_delete = 2131165336;
        public static final int ic_exit_icon = 2131165337;
        public static final int ic_launcher_background = 2131165339;
        public static final int ic_launcher_foreground = 2131165340;
        public static final int ic_no_internet = 2131165348;
        public static final int ic_share = 2131165349;
        public static final int image = 2131165351;
        public static final int image_compressor = 2131165352;
        public static final int image_converter = 2131165353;
        public static final int license = 2131165354;
        public static final int next = 2131165384;
        public static final int privacy = 2131165405;
        public static final int rate = 2131165406;
        public static final int setting = 2131165407;
        public static final int share = 2131165408;
        public static final int splash_text = 2131165409;
        public static final int start = 2131165410;

        private drawable() {
        }
    }

    public static final class font {
        public static final int bold = 2131230720;
        public static final int reg = 2131230721;

        private font() {
        }
    }

    public static final class id {
        public static final int HEIF_JPEG = 2131296261;
        public static final int HEIF_PNG = 2131296262;
        public static final int HEIF_WEBP = 2131296263;
        public static final int ad_app_icon = 2131296330;
        public static final int ad_body = 2131296331;
        public static final int ad_call_to_action = 2131296332;
        public static final int ad_headline = 2131296333;
        public static final int ad_layout = 2131296334;
        public static final int ad_layout_1 = 2131296335;
        public static final int ad_layout_banner = 2131296336;
        public static final int ad_layout_rectangle_banner = 2131296337;
        public static final int ad_layout_rectangle_banner_1 = 2131296338;
        public static final int ad_media = 2131296339;
        public static final int ads = 2131296343;
        public static final int ads_lay = 2131296344;
        public static final int animation_view = 2131296352;
        public static final int app_main_layout = 2131296355;
        public static final int app_rel_header = 2131296356;
        public static final int app_rel_main = 2131296357;
        public static final int back = 2131296367;
        public static final int background = 2131296368;
        public static final int btn_exit = 2131296386;
        public static final int btn_rate_now = 2131296387;
        public static final int c1 = 2131296389;
        public static final int cardclick = 2131296393;
        public static final int compress_img = 2131296419;
        public static final int compressed = 2131296420;
        public static final int compressedSizeTextView = 2131296421;
        public static final int convert = 2131296429;
        public static final int converted = 2131296430;
        public static final int cv_converted_image = 2131296438;
        public static final int dialog_conform_btn_no = 2131296453;
        public static final int dialog_conform_btn_yes = 2131296454;
        public static final int dialog_conform_header_layout = 2131296455;
        public static final int dialog_conform_main_layout = 2131296456;
        public static final int dialog_conform_message_layout = 2131296457;
        public static final int dialog_conform_txt_header = 2131296458;
        public static final int dialog_conform_txt_message = 2131296459;
        public static final int dialog_exit_img_logo = 2131296460;
        public static final int dialog_exit_message_layout = 2131296461;
        public static final int dialog_exit_rel_buttons = 2131296462;
        public static final int dialog_exit_rel_header = 2131296463;
        public static final int dialog_exit_rel_main = 2131296464;
        public static final int dialog_exit_txt_cancel = 2131296465;
        public static final int dialog_exit_txt_continue = 2131296466;
        public static final int dialog_exit_txt_header = 2131296467;
        public static final int dialog_exit_txt_message = 2131296468;
        public static final int dltBtn = 2131296477;
        public static final int eu_dialog_img_app_icon = 2131296503;
        public static final int eu_dialog_lbl_continue = 2131296504;
        public static final int eu_dialog_lbl_exit = 2131296505;
        public static final int eu_dialog_lbl_irrelevant = 2131296506;
        public static final int eu_dialog_lbl_learn_more = 2131296507;
        public static final int eu_dialog_lbl_remove_ads = 2131296508;
        public static final int eu_dialog_rel_continue = 2131296509;
        public static final int eu_dialog_rel_exit = 2131296510;
        public static final int eu_dialog_rel_irrelevant = 2131296511;
        public static final int eu_dialog_rel_remove_ads = 2131296512;
        public static final int eu_dialog_txt_app_name = 2131296513;
        public static final int eu_dialog_txt_ask_continue = 2131296514;
        public static final int eu_dialog_txt_care = 2131296515;
        public static final int eu_dialog_txt_desc = 2131296516;
        public static final int history = 2131296555;
        public static final int history_recyclerview = 2131296556;
        public static final int imagepath = 2131296569;
        public static final int imagesize = 2131296570;
        public static final int img = 2131296571;
        public static final int img_compressor = 2131296572;
        public static final int img_converter = 2131296573;
        public static final int img_license = 2131296574;
        public static final int img_name = 2131296575;
        public static final int img_preview = 2131296576;
        public static final int img_privacy_policy = 2131296577;
        public static final int img_rate = 2131296578;
        public static final int img_share_app = 2131296579;
        public static final int iv_app_version = 2131296587;
        public static final int iv_back = 2131296588;
        public static final int iv_setting = 2131296589;
        public static final int l1 = 2131296592;
        public static final int l2 = 2131296593;
        public static final int l3 = 2131296594;
        public static final int ll_eu_consent = 2131296606;
        public static final int ll_img_name = 2131296607;
        public static final int lottie = 2131296608;
        public static final int native_ad_layout = 2131296668;
        public static final int native_ad_layout_1 = 2131296669;
        public static final int noImages = 2131296682;
        public static final int originalSize = 2131296697;
        public static final int original_img = 2131296698;
        public static final int pick = 2131296716;
        public static final int rating_bar = 2131296725;
        public static final int rel_ad_layout = 2131296728;
        public static final int rel_ads = 2131296729;
        public static final int rel_top_heading = 2131296730;
        public static final int resultImage = 2131296732;
        public static final int rl_ad = 2131296739;
        public static final int rl_ad_title = 2131296740;
        public static final int rl_ads = 2131296741;
        public static final int rl_ads_1 = 2131296742;
        public static final int save = 2131296745;
        public static final int savedimagepreview = 2131296748;
        public static final int selected_path = 2131296769;
        public static final int setimage = 2131296771;
        public static final int share = 2131296772;
        public static final int shareBtn = 2131296773;
        public static final int tertiary = 2131296828;
        public static final int title = 2131296850;
        public static final int webView = 2131296880;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_base = 2131492892;
        public static final int activity_compress_history = 2131492893;
        public static final int activity_converted_img_view = 2131492894;
        public static final int activity_converter = 2131492895;
        public static final int activity_history = 2131492896;
        public static final int activity_history_main = 2131492897;
        public static final int activity_home = 2131492898;
        public static final int activity_image_compressor = 2131492899;
        public static final int activity_image_converter_main = 2131492900;
        public static final int activity_image_preview = 2131492901;
        public static final int activity_privacy_policy = 2131492902;
        public static final int activity_rate_exit = 2131492903;
        public static final int activity_setting = 2131492904;
        public static final int activity_splash = 2131492905;
        public static final int admob_native_ad_medium_new_template = 2131492907;
        public static final int compress_history_adapter_layout = 2131492910;
        public static final int dialog_exit = 2131492927;
        public static final int dialog_nointernet = 2131492928;
        public static final int dialog_rate = 2131492929;
        public static final int eu_consent_custom = 2131492931;
        public static final int history_adapter_layout = 2131492932;
        public static final int layout_banner_recbanner_native = 2131492935;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131558400;
        public static final int ic_launcher_adaptive_back = 2131558401;
        public static final int ic_launcher_adaptive_fore = 2131558402;
        public static final int ic_launcher_foreground = 2131558403;
        public static final int ic_launcher_round = 2131558404;

        private mipmap() {
        }
    }

    public static final class raw {
        public static final int notices = 2131689503;

        private raw() {
        }
    }

    public static final class string {
        public static final int action_remove_ads = 2131755035;
        public static final int ad_mob_app_id = 2131755036;
        public static final int app_name = 2131755038;
        public static final int app_name_icon = 2131755039;
        public static final int eu_consent_change_setting = 2131755075;
        public static final int eu_consent_no = 2131755076;
        public static final int eu_consent_question = 2131755077;
        public static final int eu_consent_text = 2131755078;
        public static final int eu_consent_title = 2131755079;
        public static final int eu_consent_yes = 2131755080;
        public static final int exit = 2131755081;
        public static final int gcm_defaultSenderId = 2131755089;
        public static final int google_api_key = 2131755090;
        public static final int google_app_id = 2131755091;
        public static final int google_crash_reporting_api_key = 2131755092;
        public static final int google_storage_bucket = 2131755093;
        public static final int learn_more = 2131755098;
        public static final int no = 2131755173;
        public static final int privacy_policy = 2131755200;
        public static final int project_id = 2131755201;
        public static final int yes = 2131755212;

        private string() {
        }
    }

    public static final class style {
        public static final int SplashScreenTheme = 2131820926;
        public static final int Theme_HEICConverter = 2131821086;
        public static final int TransparentBackground = 2131821264;

        private style() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 2131951616;
        public static final int data_extraction_rules = 2131951617;
        public static final int file_paths = 2131951618;

        private xml() {
        }
    }
}
