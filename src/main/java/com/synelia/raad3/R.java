package com.synelia.raad3;

public final class R {
    private R() {}

    public static final class color {
        public static final int colorAccent = 2131034157;
        public static final int colorAqua = 2131034158;
        public static final int colorAquaDark = 2131034159;
        public static final int colorBitterSweet = 2131034160;
        public static final int colorBitterSweetDark = 2131034161;
        public static final int colorBlueDark1 = 2131034162;
        public static final int colorBlueJeans = 2131034163;
        public static final int colorBlueJeansDark = 2131034164;
        public static final int colorFlower = 2131034165;
        public static final int colorFlowerDark = 2131034166;
        public static final int colorGrapeFruit = 2131034167;
        public static final int colorGrapeFruitDark = 2131034168;
        public static final int colorGrass = 2131034169;
        public static final int colorGrassDark = 2131034170;
        public static final int colorLavander = 2131034171;
        public static final int colorLavanderDark = 2131034172;
        public static final int colorMint = 2131034173;
        public static final int colorMintDark = 2131034174;
        public static final int colorPinkRose = 2131034175;
        public static final int colorPinkRoseDark = 2131034176;
        public static final int colorPrimary = 2131034177;
        public static final int colorPrimaryDark = 2131034178;
        public static final int colorWhite = 2131034179;
        public static final int colorWhitee = 2131034180;
        public static final int color_Black = 2131034181;
        public static final int colortaksbar1 = 2131034182;
        public static final int p23 = 2131034719;
        public static final int volom = 2131034742;
        private color() {}
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131099729;
        public static final int activity_vertical_margin = 2131099730;
        public static final int fab_margin = 2131099794;
        private dimen() {}
    }

    public static final class drawable {
        public static final int appic = 2131165298;
        public static final int back = 2131165301;
        public static final int backlink = 2131165302;
        public static final int backripp1 = 2131165303;
        public static final int buttbcg = 2131165312;
        public static final int call_24dp = 2131165313;
        public static final int dback = 2131165314;
        public static final int de = 2131165315;
        public static final int door = 2131165321;
        public static final int ic__device_hub = 2131165322;
        public static final int ic_account = 2131165323;
        public static final int ic_adb_black_24dp = 2131165324;
        public static final int ic_add_circle_outline_black_24dp = 2131165325;
        public static final int ic_alarm_black_24dp = 2131165326;
        public static final int ic_autorenew_black_24dp = 2131165327;
        public static final int ic_baseline_developer_board_24 = 2131165328;
        public static final int ic_battery_charging_full_black_24dp = 2131165329;
        public static final int ic_battery_unknown_black_24dp = 2131165330;
        public static final int ic_dashboard_black_24dp = 2131165332;
        public static final int ic_del = 2131165333;
        public static final int ic_delete = 2131165334;
        public static final int ic_delete45 = 2131165335;
        public static final int ic_delete_24dp = 2131165336;
        public static final int ic_delete_forever_black_24dp = 2131165337;
        public static final int ic_exit_to_app_black_24dp = 2131165338;
        public static final int ic_home_black_24dp = 2131165339;
        public static final int ic_launcher_background = 2131165341;
        public static final int ic_launcher_foreground = 2131165342;
        public static final int ic_lock_open_black_24dp = 2131165343;
        public static final int ic_lock_outline_black_24dp = 2131165344;
        public static final int ic_note_add_black_24dp = 2131165352;
        public static final int ic_notifications_black_24dp = 2131165353;
        public static final int ic_notifications_off_black_24dp = 2131165354;
        public static final int ic_phonelink_lock_black_24dp = 2131165355;
        public static final int ic_phonelink_ring_black_24dp = 2131165356;
        public static final int ic_power_settings_new_black_24dp = 2131165357;
        public static final int ic_touch_app_black_24dp = 2131165358;
        public static final int ic_touch_app_black_24dp2 = 2131165359;
        public static final int ic_touch_app_black_24dp3 = 2131165360;
        public static final int ic_visibility_black_24dp = 2131165361;
        public static final int ic_vpn_key_black_24dp = 2131165362;
        public static final int ic_watch_later_black_24dp = 2131165363;
        public static final int ic_youtube_searched_for_black_24dp = 2131165364;
        public static final int key_diss = 2131165365;
        public static final int key_diss2 = 2131165366;
        public static final int key_diss3 = 2131165367;
        public static final int key_diss4 = 2131165368;
        public static final int key_diss5 = 2131165369;
        public static final int klid = 2131165370;
        public static final int on_klid = 2131165439;
        public static final int raad_pwa23_logo = 2131165440;
        public static final int raad_pwa2_logo = 2131165441;
        public static final int volom = 2131165445;
        private drawable() {}
    }

    public static final class id {
        public static final int G_charge = 2131230725;
        public static final int aa0 = 2131230735;
        public static final int alertText = 2131230793;
        public static final int allenable = 2131230798;
        public static final int atmoment = 2131230807;
        public static final int atmoment2 = 2131230808;
        public static final int atmoment3 = 2131230809;
        public static final int atmoment4 = 2131230810;
        public static final int atmoment5 = 2131230811;
        public static final int atmoment6 = 2131230812;
        public static final int b1 = 2131230817;
        public static final int b2 = 2131230818;
        public static final int b_charge = 2131230819;
        public static final int badd = 2131230820;
        public static final int baghimande = 2131230821;
        public static final int bcan = 2131230824;
        public static final int benter = 2131230827;
        public static final int bsave = 2131230835;
        public static final int butsave = 2131230836;
        public static final int button = 2131230837;
        public static final int button1 = 2131230838;
        public static final int button2 = 2131230839;
        public static final int button3 = 2131230840;
        public static final int button4 = 2131230841;
        public static final int button5 = 2131230842;
        public static final int button6 = 2131230843;
        public static final int button7 = 2131230844;
        public static final int buttonBack = 2131230845;
        public static final int buttonSend = 2131230847;
        public static final int call = 2131230849;
        public static final int cancel = 2131230852;
        public static final int close = 2131230871;
        public static final int cn = 2131230873;
        public static final int conret = 2131230877;
        public static final int dd = 2131230893;
        public static final int door = 2131230913;
        public static final int editName = 2131230927;
        public static final int editText = 2131230928;
        public static final int editnew = 2131230930;
        public static final int editpre = 2131230931;
        public static final int etname = 2131230938;
        public static final int etphone = 2131230939;
        public static final int exit = 2131230940;
        public static final int fab = 2131230944;
        public static final int gh = 2131230962;
        public static final int imageView = 2131230984;
        public static final int link = 2131231003;
        public static final int namev = 2131231063;
        public static final int np = 2131231082;
        public static final int numRe = 2131231083;
        public static final int off = 2131231084;
        public static final int off2 = 2131231085;
        public static final int off3 = 2131231086;
        public static final int off4 = 2131231087;
        public static final int off5 = 2131231088;
        public static final int off6 = 2131231089;
        public static final int ok = 2131231090;
        public static final int on = 2131231091;
        public static final int on2 = 2131231092;
        public static final int on3 = 2131231093;
        public static final int on4 = 2131231094;
        public static final int on5 = 2131231095;
        public static final int on6 = 2131231096;
        public static final int phn = 2131231112;
        public static final int radioButtonPart1 = 2131231120;
        public static final int radioButtonPart2 = 2131231121;
        public static final int radioButtonPart3 = 2131231122;
        public static final int radioButtonPart4 = 2131231123;
        public static final int radioButtonPart5 = 2131231124;
        public static final int radioButtonPart6 = 2131231125;
        public static final int radioButtonPart7 = 2131231126;
        public static final int radioButtonPart8 = 2131231127;
        public static final int radioGroup3 = 2131231128;
        public static final int rrr = 2131231138;
        public static final int rv = 2131231139;
        public static final int sabtename = 2131231140;
        public static final int setpass = 2131231164;
        public static final int site_Link = 2131231172;
        public static final int snd = 2131231180;
        public static final int spinner = 2131231184;
        public static final int spinner2 = 2131231185;
        public static final int text = 2131231221;
        public static final int textView = 2131231228;
        public static final int textView2 = 2131231229;
        public static final int textView3 = 2131231230;
        public static final int textView4 = 2131231231;
        public static final int textView5 = 2131231232;
        public static final int txtv = 2131231258;
        public static final int v_chpp = 2131231264;
        public static final int v_chrr = 2131231265;
        public static final int volom = 2131231277;
        private id() {}
    }

    public static final class layout {
        public static final int activity_control_returns = 2131427356;
        public static final int activity_enter_pass = 2131427357;
        public static final int activity_go__charge = 2131427358;
        public static final int activity_importnumber = 2131427359;
        public static final int activity_main = 2131427360;
        public static final int activity_part = 2131427361;
        public static final int activity_password = 2131427362;
        public static final int activity_set_up_date = 2131427363;
        public static final int activity_splash_main = 2131427364;
        public static final int addtasks = 2131427365;
        public static final int alert = 2131427366;
        public static final int baghimandeh = 2131427367;
        public static final int changefieldname = 2131427368;
        public static final int dialog = 2131427385;
        public static final int fieldsign = 2131427386;
        public static final int object_contact = 2131427441;
        private layout() {}
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131558400;
        public static final int ic_launcher_foreground = 2131558401;
        public static final int ic_launcher_round = 2131558402;
        private mipmap() {}
    }

    public static final class string {
        public static final int app_name = 2131689500;
        public static final int bake_password = 2131689502;
        public static final int call_device = 2131689509;
        public static final int cancel_l = 2131689510;
        public static final int change_name = 2131689511;
        public static final int change_out = 2131689512;
        public static final int charging_device = 2131689516;
        public static final int close = 2131689518;
        public static final int code = 2131689519;
        public static final int delete_password = 2131689520;
        public static final int deleted_item = 2131689521;
        public static final int exit_device = 2131689524;
        public static final int false_bake_password = 2131689528;
        public static final int false_password = 2131689529;
        public static final int hand_delete = 2131689530;
        public static final int import_name = 2131689533;
        public static final int import_password = 2131689534;
        public static final int load_command = 2131689536;
        public static final int log_in_program = 2131689537;
        public static final int momentary_out = 2131689569;
        public static final int name_device_ = 2131689626;
        public static final int new_password = 2131689627;
        public static final int no_register = 2131689628;
        public static final int not_number = 2131689629;
        public static final int off_all_out = 2131689630;
        public static final int off_device = 2131689631;
        public static final int off_out = 2131689632;
        public static final int ok_delete_password = 2131689633;
        public static final int ok_password = 2131689634;
        public static final int ok_save_password = 2131689635;
        public static final int on_device = 2131689636;
        public static final int on_out = 2131689637;
        public static final int open_door = 2131689638;
        public static final int out_1 = 2131689639;
        public static final int out_2 = 2131689640;
        public static final int out_3 = 2131689641;
        public static final int out_4 = 2131689642;
        public static final int out_5 = 2131689643;
        public static final int out_6 = 2131689644;
        public static final int out_control = 2131689645;
        public static final int out_status = 2131689646;
        public static final int password_charge = 2131689647;
        public static final int please_selection = 2131689653;
        public static final int register = 2131689654;
        public static final int remain_charge = 2131689655;
        public static final int save_password = 2131689656;
        public static final int select = 2131689658;
        public static final int selected_device = 2131689659;
        public static final int send_charge = 2131689660;
        public static final int send_password = 2131689661;
        public static final int setting_password = 2131689662;
        public static final int silent = 2131689663;
        public static final int status_device = 2131689665;
        public static final int version = 2131689666;
        public static final int want_call_select = 2131689667;
        public static final int want_delete = 2131689668;
        public static final int want_device_status = 2131689669;
        public static final int want_exit_device = 2131689670;
        public static final int want_off = 2131689671;
        public static final int want_off_all_out = 2131689672;
        public static final int want_on = 2131689673;
        public static final int want_open_door = 2131689674;
        public static final int want_out_status = 2131689675;
        public static final int want_password = 2131689676;
        public static final int want_remain_charge = 2131689677;
        public static final int want_silent = 2131689678;
        public static final int www_crown = 2131689679;
        public static final int www_pars = 2131689680;
        public static final int yes = 2131689681;
        private string() {}
    }

    public static final class style {
        public static final int AppDialogTheme = 2131755015;
        public static final int AppTheme = 2131755016;
        public static final int AppTheme_AppBarOverlay = 2131755017;
        public static final int AppTheme_NoActionBar = 2131755018;
        public static final int AppTheme_PopupOverlay = 2131755019;
        public static final int DialogActivity = 2131755286;
        public static final int SelectableItemBackground = 2131755337;
        public static final int SelectableItemTheme = 2131755338;
        private style() {}
    }
}
