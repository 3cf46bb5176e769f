package com.app.cmsed_nlpgroup;

public final class R {

    public static final class array {
        public static final int gender_arrays = 2130903040;
        public static final int item_arrays = 2130903041;
        public static final int session_arrays = 2130903042;

        private array() {
        }
    }

    public static final class color {
        public static final int bg_sp = 2131099681;
        public static final int bg_sp1 = 2131099682;
        public static final int bg_sp2 = 2131099683;
        public static final int bg_sp3 = 2131099684;
        public static final int black = 2131099685;
        public static final int black_smoke = 2131099686;
        public static final int blue = 2131099687;
        public static final int body_color = 2131099688;
        public static final int colorAccent = 2131099703;
        public static final int colorOnPrimary = 2131099704;
        public static final int colorPrimary = 2131099705;
        public static final int colorPrimaryDark = 2131099706;
        public static final int colorPrimaryVariant = 2131099707;
        public static final int color_button = 2131099708;
        public static final int colorbg = 2131099709;
        public static final int gold = 2131099767;
        public static final int green = 2131099768;
        public static final int ic_launcher_background = 2131099771;
        public static final int light_grey = 2131099772;
        public static final int lightgray = 2131099773;
        public static final int purple_200 = 2131100438;
        public static final int splash_color = 2131100445;
        public static final int teal_200 = 2131100452;
        public static final int teal_700 = 2131100453;
        public static final int text_red = 2131100454;
        public static final int text_red1 = 2131100455;
        public static final int white = 2131100483;

        private color() {
        }
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131165925;
        public static final int activity_vertical_margin = 2131165926;
        public static final int head1 = 2131165993;
        public static final int head2 = 2131165994;
        public static final int head3 = 2131165995;
        public static final int margin_10dp = 2131166394;
        public static final int margin_15dp = 2131166395;
        public static final int margin_1dp = 2131166396;
        public static final int margin_2dp = 2131166397;
        public static final int margin_3dp = 2131166398;
        public static final int margin_5dp = 2131166399;
        public static final int s_textsize = 2131166650;
        public static final int s_textsize13 = 2131166651;
        public static final int s_textsize15 = 2131166652;
        public static final int s_textsize17 = 2131166653;
        public static final int splash_title = 2131166654;
        public static final int text1 = 2131166655;
        public static final int text2 = 2131166656;
        public static final int text3 = 2131166657;
        public static final int text4 = 2131166658;

        private dimen() {
        }
    }

    public static final class id {
        public static final int appbar = 2131296338;
        public static final int applayout = 2131296339;
        public static final int back_btn = 2131296347;
        public static final int bamstext_view = 2131296348;
        public static final int bamstextview = 2131296349;
        public static final int bhmsstext_view = 2131296355;
        public static final int bhmstextview = 2131296356;
        public static final int bnystext_view = 2131296358;
        public static final int bnystextview = 2131296359;
        public static final int bottom_navigation = 2131296361;
        public static final int btn_apply = 2131296366;
        public static final int btn_fb = 2131296367;
        public static final int btn_insta = 2131296368;
        public static final int btn_logout = 2131296369;
        public static final int btn_no = 2131296370;
        public static final int btn_ok = 2131296371;
        public static final int btn_qrcode = 2131296372;
        public static final int btn_qrcode2 = 2131296373;
        public static final int btn_save = 2131296374;
        public static final int btn_twitter = 2131296375;
        public static final int btncancel = 2131296376;
        public static final int button = 2131296377;
        public static final int card_course = 2131296382;
        public static final int card_marquee1 = 2131296383;
        public static final int card_marquee2 = 2131296384;
        public static final int card_view1 = 2131296385;
        public static final int cmsedtext_view = 2131296404;
        public static final int cmsedtextview = 2131296405;
        public static final int coursetextview = 2131296420;
        public static final int custom_dialog_layout_design_user_input = 2131296425;
        public static final int dialogTitle = 2131296440;
        public static final int dnystext_view = 2131296449;
        public static final int dnystextview = 2131296450;
        public static final int drawer_layout = 2131296459;
        public static final int edit_pin = 2131296466;
        public static final int groupradio = 2131296508;
        public static final int home = 2131296513;
        public static final int hosdescr = 2131296517;
        public static final int hosdescr1 = 2131296518;
        public static final int hosdescr10 = 2131296519;
        public static final int hosdescr100 = 2131296520;
        public static final int hosdescr101 = 2131296521;
        public static final int hosdescr102 = 2131296522;
        public static final int hosdescr103 = 2131296523;
        public static final int hosdescr104 = 2131296524;
        public static final int hosdescr11 = 2131296525;
        public static final int hosdescr111 = 2131296526;
        public static final int hosdescr112 = 2131296527;
        public static final int hosdescr113 = 2131296528;
        public static final int hosdescr114 = 2131296529;
        public static final int hosdescr121 = 2131296530;
        public static final int hosdescr1212 = 2131296531;
        public static final int hosdescr122 = 2131296532;
        public static final int hosdescr123 = 2131296533;
        public static final int hosdescr131 = 2131296534;
        public static final int hosdescr132 = 2131296535;
        public static final int hosdescr133 = 2131296536;
        public static final int hosdescr134 = 2131296537;
        public static final int hosdescr135 = 2131296538;
        public static final int hosdescr141 = 2131296539;
        public static final int hosdescr15 = 2131296540;
        public static final int hosdescr151 = 2131296541;
        public static final int hosdescr1712 = 2131296542;
        public static final int hosdescr18 = 2131296543;
        public static final int hosdescr19 = 2131296544;
        public static final int hosdescr1911 = 2131296545;
        public static final int hosdescr1912 = 2131296546;
        public static final int hosdescr2 = 2131296547;
        public static final int hosdescr3 = 2131296548;
        public static final int hosdescr4 = 2131296549;
        public static final int hosdescr41 = 2131296550;
        public static final int hosdescr5 = 2131296551;
        public static final int hosdescr6 = 2131296552;
        public static final int hosdescr7 = 2131296553;
        public static final int hosdescr71 = 2131296554;
        public static final int hosdescr72 = 2131296555;
        public static final int hosdescr73 = 2131296556;
        public static final int hosdescr8 = 2131296557;
        public static final int hosdescr9 = 2131296558;
        public static final int hospitalTextView = 2131296559;
        public static final int hospitalview = 2131296560;
        public static final int imageView = 2131296568;
        public static final int imageView1 = 2131296569;
        public static final int imageView114 = 2131296570;
        public static final int imageView14 = 2131296571;
        public static final int imageView2 = 2131296572;
        public static final int imageView3 = 2131296573;
        public static final int img_photo = 2131296579;
        public static final int img_photo2 = 2131296580;
        public static final int img_photo3 = 2131296581;
        public static final int img_photo4 = 2131296582;
        public static final int item_doctor = 2131296590;
        public static final int item_image = 2131296591;
        public static final int l_gold_ask = 2131296595;
        public static final int l_gold_bid = 2131296596;
        public static final int l_gold_h_l = 2131296597;
        public static final int l_gold_spot_ask = 2131296598;
        public static final int l_gold_spot_bid = 2131296599;
        public static final int l_gold_spot_h_l = 2131296600;
        public static final int l_inr_spot_ask = 2131296601;
        public static final int l_inr_spot_bid = 2131296602;
        public static final int l_inr_spot_h_l = 2131296603;
        public static final int l_retail = 2131296604;
        public static final int l_rtgs = 2131296605;
        public static final int l_sil_ask = 2131296606;
        public static final int l_sil_bid = 2131296607;
        public static final int l_sil_h_l = 2131296608;
        public static final int l_sil_retail = 2131296609;
        public static final int l_sil_rtgs = 2131296610;
        public static final int l_sil_spot_ask = 2131296611;
        public static final int l_sil_spot_bid = 2131296612;
        public static final int l_silver_spot_h_l = 2131296613;
        public static final int left_item = 2131296621;
        public static final int linear1 = 2131296627;
        public static final int linear2 = 2131296628;
        public static final int linear3 = 2131296629;
        public static final int linearLa = 2131296630;
        public static final int linearLayout1 = 2131296631;
        public static final int linearLayout2 = 2131296632;
        public static final int linearLayout3 = 2131296633;
        public static final int linearLayout4 = 2131296634;
        public static final int linearLayout5 = 2131296635;
        public static final int linear_accname = 2131296636;
        public static final int linear_accname2 = 2131296637;
        public static final int linear_bottom = 2131296638;
        public static final int linear_g_retail = 2131296639;
        public static final int linear_g_rtgs = 2131296640;
        public static final int linear_metal = 2131296641;
        public static final int linear_rate = 2131296642;
        public static final int linear_s_retail = 2131296643;
        public static final int linear_s_rtgs = 2131296644;
        public static final int list = 2131296645;
        public static final int ll = 2131296648;
        public static final int ll1 = 2131296649;
        public static final int ll_job = 2131296650;
        public static final int ll_live = 2131296651;
        public static final int ll_student = 2131296652;
        public static final int login_btn = 2131296653;
        public static final int main_fragment = 2131296655;
        public static final int mobile_edt = 2131296686;
        public static final int mobile_num_txt = 2131296687;
        public static final int myimage = 2131296719;
        public static final int nav_admitcard = 2131296720;
        public static final int nav_courses = 2131296721;
        public static final int nav_hospital = 2131296722;
        public static final int nav_idcard = 2131296723;
        public static final int nav_intership = 2131296724;
        public static final int nav_job = 2131296725;
        public static final int nav_live = 2131296726;
        public static final int nav_logout = 2131296727;
        public static final int nav_medicine = 2131296728;
        public static final int nav_notice = 2131296729;
        public static final int nav_payment = 2131296730;
        public static final int nav_pdf = 2131296731;
        public static final int nav_result = 2131296732;
        public static final int nav_share = 2131296733;
        public static final int nav_tutorial = 2131296734;
        public static final int ngotextview = 2131296745;
        public static final int nlpcare = 2131296746;
        public static final int nv = 2131296755;
        public static final int otp_edt = 2131296773;
        public static final int progress_horizontal = 2131296793;
        public static final int radia_down = 2131296794;
        public static final int radia_up = 2131296795;
        public static final int recycle = 2131296799;
        public static final int register_btn = 2131296800;
        public static final int resend_otp = 2131296802;
        public static final int rl_admit = 2131296808;
        public static final int rl_admit_card = 2131296809;
        public static final int rl_course = 2131296810;
        public static final int rl_courses = 2131296811;
        public static final int rl_hospital = 2131296812;
        public static final int rl_id_card = 2131296813;
        public static final int rl_lecture1 = 2131296814;
        public static final int rl_lecture2 = 2131296815;
        public static final int rl_lecture3 = 2131296816;
        public static final int rl_lecture4 = 2131296817;
        public static final int rl_live = 2131296818;
        public static final int rl_medicine = 2131296819;
        public static final int rl_notice_board = 2131296820;
        public static final int rl_payment = 2131296821;
        public static final int rl_profile = 2131296822;
        public static final int rl_result = 2131296823;
        public static final int rl_study = 2131296824;
        public static final int rl_tutorial = 2131296825;
        public static final int scanner = 2131296834;
        public static final int sign_up_btn = 2131296860;
        public static final int spinner_gender = 2131296872;
        public static final int spinner_item = 2131296873;
        public static final int spinner_session = 2131296874;
        public static final int surfaceView = 2131296899;
        public static final int textView = 2131296921;
        public static final int textView04 = 2131296922;
        public static final int thumbnail = 2131296935;
        public static final int thumbnail1 = 2131296936;
        public static final int thumbnail1ll = 2131296937;
        public static final int thumbnail1lll = 2131296938;
        public static final int toolbar = 2131296944;
        public static final int toolbar_right = 2131296945;
        public static final int toolbar_title = 2131296946;
        public static final int top_l = 2131296949;
        public static final int top_view = 2131296950;
        public static final int txtBarcodeValue = 2131296963;
        public static final int txt_accname = 2131296964;
        public static final int txt_accname2 = 2131296965;
        public static final int txt_accnumber = 2131296966;
        public static final int txt_accnumber2 = 2131296967;
        public static final int txt_address = 2131296968;
        public static final int txt_amount = 2131296969;
        public static final int txt_bankname = 2131296970;
        public static final int txt_bankname2 = 2131296971;
        public static final int txt_branch = 2131296972;
        public static final int txt_branchname = 2131296973;
        public static final int txt_branchname2 = 2131296974;
        public static final int txt_city = 2131296975;
        public static final int txt_course = 2131296976;
        public static final int txt_date = 2131296977;
        public static final int txt_dob = 2131296978;
        public static final int txt_email = 2131296979;
        public static final int txt_fathername = 2131296980;
        public static final int txt_fname = 2131296981;
        public static final int txt_g_retail = 2131296982;
        public static final int txt_g_rtgs = 2131296983;
        public static final int txt_gold_ask = 2131296984;
        public static final int txt_gold_bid = 2131296985;
        public static final int txt_gold_h = 2131296986;
        public static final int txt_gold_l = 2131296987;
        public static final int txt_gold_retail = 2131296988;
        public static final int txt_gold_retail_badla = 2131296989;
        public static final int txt_gold_rtgs = 2131296990;
        public static final int txt_gold_rtgs_badla = 2131296991;
        public static final int txt_gold_spot_ask = 2131296992;
        public static final int txt_gold_spot_bid = 2131296993;
        public static final int txt_gold_spot_h = 2131296994;
        public static final int txt_gold_spot_l = 2131296995;
        public static final int txt_gsting = 2131296996;
        public static final int txt_head1 = 2131296997;
        public static final int txt_head2 = 2131296998;
        public static final int txt_idesc = 2131296999;
        public static final int txt_idesc1 = 2131297000;
        public static final int txt_idesc2 = 2131297001;
        public static final int txt_idesc3 = 2131297002;
        public static final int txt_ifsc = 2131297003;
        public static final int txt_ifsc2 = 2131297004;
        public static final int txt_inr_spot_ask = 2131297005;
        public static final int txt_inr_spot_bid = 2131297006;
        public static final int txt_inr_spot_h = 2131297007;
        public static final int txt_inr_spot_l = 2131297008;
        public static final int txt_marquee1 = 2131297009;
        public static final int txt_marquee2 = 2131297010;
        public static final int txt_mobile = 2131297011;
        public static final int txt_mobile1 = 2131297012;
        public static final int txt_mobile2 = 2131297013;
        public static final int txt_msg = 2131297014;
        public static final int txt_number1 = 2131297015;
        public static final int txt_number2 = 2131297016;
        public static final int txt_number3 = 2131297017;
        public static final int txt_number4 = 2131297018;
        public static final int txt_number5 = 2131297019;
        public static final int txt_number6 = 2131297020;
        public static final int txt_number7 = 2131297021;
        public static final int txt_number8 = 2131297022;
        public static final int txt_passing = 2131297023;
        public static final int txt_password = 2131297024;
        public static final int txt_pincode = 2131297025;
        public static final int txt_profile = 2131297026;
        public static final int txt_quali = 2131297027;
        public static final int txt_qualification = 2131297028;
        public static final int txt_remark = 2131297029;
        public static final int txt_s_retail = 2131297030;
        public static final int txt_s_rtgs = 2131297031;
        public static final int txt_sil_ask = 2131297032;
        public static final int txt_sil_bid = 2131297033;
        public static final int txt_sil_h = 2131297034;
        public static final int txt_sil_l = 2131297035;
        public static final int txt_sil_retail = 2131297036;
        public static final int txt_sil_retail_badla = 2131297037;
        public static final int txt_sil_rtgs = 2131297038;
        public static final int txt_sil_rtgs_badla = 2131297039;
        public static final int txt_sil_spot_ask = 2131297040;
        public static final int txt_sil_spot_bid = 2131297041;
        public static final int txt_sil_spot_h = 2131297042;
        public static final int txt_sil_spot_l = 2131297043;
        public static final int txt_sname = 2131297044;
        public static final int txt_state = 2131297045;
        public static final int txt_upi = 2131297046;
        public static final int txt_username = 2131297047;
        public static final int value123 = 2131297056;
        public static final int verify_btn = 2131297057;
        public static final int view = 2131297059;
        public static final int viewPager = 2131297060;
        public static final int webView = 2131297070;
        public static final int brochures = 2131297071;
        public static final int message = 2131297072;
        public static final int contact = 2131297073;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_add_contactus = 2131492892;
        public static final int activity_bams = 2131492893;
        public static final int activity_bhms = 2131492894;
        public static final int activity_bnys = 2131492895;
        public static final int activity_cmsed = 2131492896;
        public static final int activity_course = 2131492897;
        public static final int activity_dnys = 2131492898;
        public static final int activity_hospital = 2131492899;
        public static final int activity_imagezoom = 2131492900;
        public static final int activity_login = 2131492901;
        public static final int activity_main = 2131492902;
        public static final int activity_main_dashboard = 2131492903;
        public static final int activity_mcx_live_rate = 2131492904;
        public static final int activity_notification = 2131492905;
        public static final int activity_pdf = 2131492906;
        public static final int activity_pin = 2131492907;
        public static final int activity_profile = 2131492908;
        public static final int activity_register = 2131492909;
        public static final int activity_scanner_barcode = 2131492910;
        public static final int activity_splash_screen = 2131492911;
        public static final int activity_web = 2131492912;
        public static final int alertview_update = 2131492913;
        public static final int custom_layout = 2131492915;
        public static final int dialog = 2131492931;
        public static final int fragment_bank = 2131492933;
        public static final int fragment_contact = 2131492934;
        public static final int fragment_home = 2131492935;
        public static final int fragment_jwellery = 2131492936;
        public static final int fragment_message = 2131492937;
        public static final int nav_header_main = 2131492991;
        public static final int popup_item = 2131492998;
        public static final int popup_layout = 2131492999;
        public static final int popup_login = 2131493000;
        public static final int single_alert = 2131493005;
        public static final int singlebrochures = 2131493006;

        private layout() {
        }
    }

    public static final class menu {
        public static final int activity_main_drawer = 2131623936;
        public static final int bottom_navigation_menu = 2131623937;

        private menu() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131689472;
        public static final int ic_launcher_foreground = 2131689473;
        public static final int ic_launcher_round = 2131689474;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int app_name = 2131886108;
        public static final int balancce = 2131886110;
        public static final int bank = 2131886111;
        public static final int bhms_name = 2131886112;
        public static final int care = 2131886126;
        public static final int default_notification_channel_id = 2131886149;
        public static final int dnys_name = 2131886150;
        public static final int doctor = 2131886151;
        public static final int gender_prompt = 2131886158;
        public static final int hello_blank_fragment = 2131886159;
        public static final int home = 2131886161;
        public static final int item_prompt = 2131886163;
        public static final int navigation_drawer_close = 2131886265;
        public static final int navigation_drawer_open = 2131886266;
        public static final int pending_payment = 2131886272;
        public static final int restart = 2131886273;
        public static final int scanner = 2131886274;
        public static final int session_prompt = 2131886279;
        public static final int update_downloaded = 2131886291;

        private string() {
        }
    }

    public static final class style {
        public static final int AppTheme = 2131951627;
        public static final int AppTheme_AppBarOverlay = 2131951628;
        public static final int AppTheme_NoActionBar = 2131951629;
        public static final int AppTheme_PopupOverlay = 2131951630;
        public static final int Base_Theme_MMIERP = 2131951709;
        public static final int InvisibleFocusHolder = 2131951912;
        public static final int MenuItems = 2131951933;
        public static final int NavigationDrawerStyle = 2131951934;
        public static final int Theme_MMIERP = 2131952176;
        public static final int Widget_CardContent = 2131952442;
        public static final int Widget_CardContent_two = 2131952443;
        public static final int circleImageView = 2131952755;
        public static final int mySpinnerStyle = 2131952756;
        public static final int roundedImageViewRounded = 2131952757;

        private style() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 2132082688;
        public static final int data_extraction_rules = 2132082689;
        public static final int file_paths = 2132082690;

        private xml() {
        }
    }

    private R() {
    }

    public static final class drawable {
        public static final int active_dot = 2131230840;
        public static final int address1 = 2131230841;
        public static final int appicon = 2131230842;
        public static final int back_24 = 2131230845;
        public static final int bg_logo = 2131230846;
        public static final int bg_view = 2131230847;
        public static final int bottom_navigation_selector = 2131230848;
        public static final int cmsed = 2131230857;
        public static final int contact1 = 2131230877;
        public static final int default_gradient = 2131230878;
        public static final int goldenback = 2131230884;
        public static final int ic_admit = 2131230887;
        public static final int ic_bank = 2131230889;
        public static final int ic_baseline_exposure_24 = 2131230890;
        public static final int ic_board = 2131230891;
        public static final int ic_buil = 2131230892;
        public static final int ic_call = 2131230893;
        public static final int ic_camera = 2131230900;
        public static final int ic_contact = 2131230903;
        public static final int ic_course = 2131230904;
        public static final int ic_fb = 2131230905;
        public static final int ic_home = 2131230906;
        public static final int ic_hospital = 2131230907;
        public static final int ic_icard = 2131230908;
        public static final int ic_idcard = 2131230909;
        public static final int ic_idcard2 = 2131230910;
        public static final int ic_insta = 2131230911;
        public static final int ic_instagram = 2131230912;
        public static final int ic_intership = 2131230913;
        public static final int ic_jewellery = 2131230914;
        public static final int ic_job = 2131230915;
        public static final int ic_launcher_background = 2131230917;
        public static final int ic_launcher_foreground = 2131230918;
        public static final int ic_live = 2131230919;
        public static final int ic_liverate = 2131230920;
        public static final int ic_medican = 2131230924;
        public static final int ic_medicine = 2131230925;
        public static final int ic_message = 2131230926;
        public static final int ic_ngo = 2131230931;
        public static final int ic_ngo1 = 2131230932;
        public static final int ic_path = 2131230933;
        public static final int ic_pathlogy = 2131230934;
        public static final int ic_pathology = 2131230935;
        public static final int ic_payment = 2131230936;
        public static final int ic_pdf = 2131230937;
        public static final int ic_profile = 2131230938;
        public static final int ic_report = 2131230939;
        public static final int ic_result = 2131230940;
        public static final int ic_student = 2131230942;
        public static final int ic_subject = 2131230943;
        public static final int ic_sylabus = 2131230944;
        public static final int ic_test = 2131230945;
        public static final int ic_tutorial = 2131230946;
        public static final int ic_twitter = 2131230947;
        public static final int ic_user = 2131230948;
        public static final int icon_admit = 2131230949;
        public static final int icon_camera = 2131230950;
        public static final int icon_card = 2131230951;
        public static final int icon_course = 2131230952;
        public static final int icon_doctor = 2131230953;
        public static final int icon_hospital = 2131230954;
        public static final int icon_job = 2131230955;
        public static final int icon_live = 2131230956;
        public static final int icon_medicine = 2131230957;
        public static final int icon_notice = 2131230958;
        public static final int icon_payment = 2131230959;
        public static final int icon_pdf = 2131230960;
        public static final int icon_profile = 2131230961;
        public static final int icon_result = 2131230962;
        public static final int icon_studymaterial = 2131230963;
        public static final int icon_tutorial = 2131230964;
        public static final int logout = 2131230966;
        public static final int nonactive_dot = 2131231026;
        public static final int plus = 2131231040;
        public static final int popup_background = 2131231041;
        public static final int selector = 2131231042;
        public static final int splash = 2131231043;
        public static final int transparent_background = 2131231047;

        private drawable() {
        }
    }
}
