package com.melvetro.fbzj.nearme.gamecenter;

public final class R {

    public static final class style {
        public static final int Theme_Dialog_Custom = 0x7f060000;
    }

    public static final class string {
        public static final int action_settings = 0x7f070004;
        public static final int app_name = 0x7f070000;
        public static final int test_text = 0x7f070001;
        public static final int title_activity_permission = 0x7f070002;
        public static final int hello_world = 0x7f070003;
    }

    public static final class layout {
        public static final int activity_main = 0x7f030000;
        public static final int activity_permission = 0x7f030001;
        public static final int activity_test = 0x7f030002;
    }

    public static final class id {
        public static final int webView = 0x7f080000;
        public static final int navigation = 0x7f080001;
        public static final int editUrl = 0x7f080002;
        public static final int btnGo = 0x7f080003;
    }

    public static final class drawable {
        public static final int back = 0x7f020000;
        public static final int bee_bg_tips = 0x7f020001;
        public static final int bee_coin = 0x7f020002;
        public static final int bg_square_gray = 0x7f020003;
        public static final int big_frame_bg = 0x7f020004;
        public static final int binding = 0x7f020005;
        public static final int button1_press = 0x7f020006;
        public static final int button2_normal = 0x7f020007;
        public static final int button2_press = 0x7f020008;
        public static final int button_big_normal = 0x7f020009;
        public static final int button_big_press = 0x7f02000a;
        public static final int button_normal = 0x7f02000b;
        public static final int button_press = 0x7f02000c;
        public static final int button_small_2_normal = 0x7f02000d;
        public static final int cancel = 0x7f02000e;
        public static final int change_pwd_bt_label = 0x7f02000f;
        public static final int check_small = 0x7f020010;
        public static final int check_small_checked = 0x7f020011;
        public static final int checkbox = 0x7f020012;
        public static final int checkbox_hidpwd = 0x7f020013;
        public static final int checkbox_showpwd = 0x7f020014;
        public static final int choose = 0x7f020015;
        public static final int close = 0x7f020016;
        public static final int defence = 0x7f020017;
        public static final int drop_down = 0x7f020018;
        public static final int float_bar_split = 0x7f020019;
        public static final int float_logout = 0x7f02001a;
        public static final int floatbar_bg = 0x7f02001b;
        public static final int floatbar_icon = 0x7f02001c;
        public static final int get_verify_code = 0x7f02001d;
        public static final int grey_bg = 0x7f02001e;
        public static final int hide = 0x7f02001f;
        public static final int ic_close = 0x7f020020;
        public static final int ic_launcher = 0x7f020021;
        public static final int input_bg = 0x7f020022;
        public static final int input_big = 0x7f020023;
        public static final int input_middle = 0x7f020024;
        public static final int input_small = 0x7f020025;
        public static final int line_h = 0x7f020026;
        public static final int line_v = 0x7f020027;
        public static final int loading = 0x7f020028;
        public static final int loading_dialog_bg = 0x7f020029;
        public static final int loading_dialog_dark_bg = 0x7f02002a;
        public static final int loading_dialog_icon = 0x7f02002b;
        public static final int login_bg_shape = 0x7f02002c;
        public static final int login_bt_label = 0x7f02002d;
        public static final int login_button_drawable = 0x7f02002e;
        public static final int login_listview_item_drawable = 0x7f02002f;
        public static final int money = 0x7f020030;
        public static final int notification_bg = 0x7f020031;
        public static final int pay_button_drawable = 0x7f020032;
        public static final int pay_not_finished = 0x7f020033;
        public static final int pay_radio_button = 0x7f020034;
        public static final int recharge_center = 0x7f020035;
        public static final int register_bg_shape = 0x7f020036;
        public static final int register_bt_label = 0x7f020037;
        public static final int register_button = 0x7f020038;
        public static final int register_button_drawable = 0x7f020039;
        public static final int register_button_label = 0x7f02003a;
        public static final int register_button_label_upgrade = 0x7f02003b;
        public static final int register_checkbox_drawable = 0x7f02003c;
        public static final int register_tab_button_normal = 0x7f02003d;
        public static final int register_tab_button_press = 0x7f02003e;
        public static final int security = 0x7f02003f;
        public static final int security_button_drawable = 0x7f020040;
        public static final int service = 0x7f020041;
        public static final int showpwd_checkbox_drawable = 0x7f020042;
        public static final int title_bg = 0x7f020043;
        public static final int title_bg_shape = 0x7f020044;
        public static final int title_big_bg = 0x7f020045;
        public static final int title_logout = 0x7f020046;
        public static final int whole_frame_bg = 0x7f020047;
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 0x7f050000;
        public static final int activity_vertical_margin = 0x7f050001;
    }

    public static final class attr {
    }

    public static final class anim {
        public static final int loading_animation = 0x7f040000;
    }
}
