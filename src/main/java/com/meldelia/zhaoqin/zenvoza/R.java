package com.meldelia.zhaoqin.zenvoza;

public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int cgx_common_background=0x7f06000c;
        public static final int cgx_common_background_dark=0x7f060015;
        public static final int cgx_common_black=0x7f060001;
        public static final int cgx_common_blue=0x7f060004;
        public static final int cgx_common_blue_deep=0x7f060007;
        public static final int cgx_common_blue_kugou=0x7f06000a;
        public static final int cgx_common_blue_light=0x7f06001a;
        public static final int cgx_common_blue_lighter=0x7f060005;
        public static final int cgx_common_btn_pressed=0x7f060012;
        public static final int cgx_common_divider=0x7f060013;
        public static final int cgx_common_gray_darker=0x7f060016;
        public static final int cgx_common_gray_lighter=0x7f060017;
        public static final int cgx_common_gray_more_lighter=0x7f060018;
        public static final int cgx_common_gray_normal=0x7f06000d;
        public static final int cgx_common_gray_pressed=0x7f06000e;
        public static final int cgx_common_green=0x7f060003;
        public static final int cgx_common_green_light=0x7f060008;
        public static final int cgx_common_hint_color=0x7f06000b;
        public static final int cgx_common_orange=0x7f060006;
        public static final int cgx_common_red=0x7f060002;
        public static final int cgx_common_red_light=0x7f060009;
        public static final int cgx_common_translucence=0x7f060010;
        public static final int cgx_common_translucence_lighter=0x7f060011;
        public static final int cgx_common_transparent=0x7f06000f;
        public static final int cgx_common_white=0x7f060000;
        public static final int cgx_dialog_top_line=0x7f060014;
        public static final int cgx_titlebar_btn_pressed=0x7f060019;
    }
    public static final class dimen {
        public static final int cgx_common_item_height=0x7f070005;
        public static final int cgx_common_large=0x7f070001;
        public static final int cgx_common_larger=0x7f070000;
        public static final int cgx_common_little=0x7f070004;
        public static final int cgx_common_medium=0x7f070002;
        public static final int cgx_common_small=0x7f070003;
    }
    public static final class drawable {
        public static final int cgx_btn_blue_normal=0x7f020000;
        public static final int cgx_btn_blue_pressed=0x7f020001;
        public static final int cgx_close_default=0x7f020002;
        public static final int cgx_close_pressed=0x7f020003;
        public static final int cgx_common_dialog_title_background=0x7f020004;
        public static final int cgx_dialog_bg=0x7f020005;
        public static final int cgx_dialog_tiltle_button=0x7f020006;
        public static final int cgx_dialog_title_default_bg=0x7f020007;
        public static final int cgx_et_input=0x7f020008;
        public static final int cgx_img_close=0x7f020009;
        public static final int cgx_selector_bottom_right_filleted_corner_retangle=0x7f02000a;
        public static final int cgx_selector_btn_blue=0x7f02000b;
        public static final int cgx_selector_close_bg=0x7f02000c;
        public static final int cgx_selector_dialog_bottom_button=0x7f02000d;
        public static final int cgx_selector_titlebar_btn=0x7f02000e;
        public static final int cgx_titlebar_back=0x7f02000f;
        public static final int cgx_titlebar_helpicon=0x7f020010;
        public static final int icon=0x7f020011;
    }
    public static final class id {
        public static final int cgx_btn_pay=0x7f090002;
        public static final int cgx_common_dialog_bottom_bar=0x7f090007;
        public static final int cgx_common_dialog_btn_cancel=0x7f090008;
        public static final int cgx_common_dialog_btn_divider=0x7f090009;
        public static final int cgx_common_dialog_btn_ok=0x7f09000a;
        public static final int cgx_common_dialog_close_img=0x7f090005;
        public static final int cgx_common_dialog_content=0x7f090006;
        public static final int cgx_common_dialog_title_text=0x7f090004;
        public static final int cgx_common_diaog_title_bar=0x7f090003;
        public static final int cgx_common_layout=0x7f090011;
        public static final int cgx_common_list=0x7f09000f;
        public static final int cgx_common_title_bar=0x7f090010;
        public static final int cgx_custom_tipslayout=0x7f09000e;
        public static final int cgx_dialog_btn_diver=0x7f09000b;
        public static final int cgx_et_password=0x7f090016;
        public static final int cgx_et_username=0x7f090015;
        public static final int cgx_layer_back_image=0x7f090012;
        public static final int cgx_layer_right_image=0x7f090014;
        public static final int cgx_layer_title_text=0x7f090013;
        public static final int cgx_layout_common=0x7f09000d;
        public static final int cgx_tv_dialog_message=0x7f09000c;
        public static final int cgx_tv_goto_login=0x7f09001a;
        public static final int cgx_tv_goto_register=0x7f090018;
        public static final int cgx_tv_money=0x7f090019;
        public static final int cgx_tv_pay_intro=0x7f090001;
        public static final int cgx_tv_pay_money=0x7f090000;
        public static final int cgx_tv_use_test_account=0x7f090017;
        public static final int imageView=0x7f09001b;
        public static final int progress_horizontal=0x7f09001d;
        public static final int text=0x7f09001c;
    }
    public static final class layout {
        public static final int cgx_activity_debug_pay=0x7f030000;
        public static final int cgx_common_dialog=0x7f030001;
        public static final int cgx_common_dialog_bottom_bar=0x7f030002;
        public static final int cgx_common_dialog_text=0x7f030003;
        public static final int cgx_common_listview=0x7f030004;
        public static final int cgx_common_title_bar=0x7f030005;
        public static final int cgx_dialog_debug_login=0x7f030006;
        public static final int cgx_dialog_debug_pay=0x7f030007;
        public static final int cgx_dialog_debug_register=0x7f030008;
        public static final int notification=0x7f030009;
    }
    public static final class raw {
        public static final int cgx_sdk_version=0x7f040000;
    }
    public static final class string {
        public static final int Cancle=0x7f05000d;
        public static final int DigCornerSucc=0x7f05002a;
        public static final int DownLoadError=0x7f050010;
        public static final int EscortArrival=0x7f050034;
        public static final int FoodAfternoon=0x7f05002b;
        public static final int FoodAndEscort=0x7f05002c;
        public static final int GOTOSDKExitMsg=0x7f05000b;
        public static final int GardenHarvest=0x7f050033;
        public static final int GoToSDKExitTitle=0x7f05000a;
        public static final int NO=0x7f05000f;
        public static final int NoSdCard=0x7f050006;
        public static final int NotEnoughSpace1=0x7f050007;
        public static final int NotEnoughSpace2=0x7f050008;
        public static final int PleaseCheckNet=0x7f050011;
        public static final int PleaseWait=0x7f050001;
        public static final int RapineRecive=0x7f05002f;
        public static final int SociatyBattleApply=0x7f05002d;
        public static final int SociatyBattleOpen=0x7f05002e;
        public static final int SociatyBossOpen=0x7f050031;
        public static final int Sure=0x7f05000c;
        public static final int SureToExitMsg=0x7f050009;
        public static final int SureToExitTitle=0x7f050005;
        public static final int Tishi=0x7f050020;
        public static final int TowerOpen=0x7f050030;
        public static final int UpdateText=0x7f050003;
        public static final int UpdateTextEnd=0x7f050004;
        public static final int UpdateTitle=0x7f050002;
        public static final int WorldBossOpen=0x7f050032;
        public static final int YES=0x7f05000e;
        public static final int alypay_result_4000=0x7f050015;
        public static final int alypay_result_4001=0x7f050016;
        public static final int alypay_result_4003=0x7f050017;
        public static final int alypay_result_4004=0x7f050018;
        public static final int alypay_result_4005=0x7f050019;
        public static final int alypay_result_4006=0x7f05001a;
        public static final int alypay_result_4010=0x7f05001b;
        public static final int alypay_result_6000=0x7f05001c;
        public static final int alypay_result_6001=0x7f05001d;
        public static final int alypay_result_6002=0x7f05001e;
        public static final int alypay_result_9000=0x7f050014;
        public static final int app_name=0x7f050000;
        public static final int cangetfreecard=0x7f050023;
        public static final int cangetmiji=0x7f050024;
        public static final int cgx_comfirm_dialog_title=0x7f050038;
        public static final int cgx_dialog_cancel=0x7f050036;
        public static final int cgx_dialog_ensure=0x7f050035;
        public static final int cgx_goto_login=0x7f05003e;
        public static final int cgx_goto_register=0x7f05003d;
        public static final int cgx_input_password=0x7f05003c;
        public static final int cgx_input_username=0x7f05003b;
        public static final int cgx_password=0x7f05003a;
        public static final int cgx_pay_title=0x7f050040;
        public static final int cgx_use_test_account=0x7f05003f;
        public static final int cgx_username=0x7f050039;
        public static final int cgx_warm_hint_1=0x7f050037;
        public static final int confirm_install=0x7f050013;
        public static final int confirm_install_hint=0x7f050012;
        public static final int goodmorning=0x7f050026;
        public static final int goodmorningtips=0x7f050027;
        public static final int imageisnotrightformedtips=0x7f050028;
        public static final int installAli=0x7f05001f;
        public static final int paying=0x7f050021;
        public static final int rectoolong=0x7f050029;
        public static final int tilineilifull=0x7f050022;
        public static final int twodaynologin=0x7f050025;
        public static final int yuanbao=0x7f050041;
    }
    public static final class style {
        public static final int CgxSDK=0x7f080000;
        public static final int CgxSDK_Divider=0x7f080002;
        public static final int CgxSDK_Divider_Horizontal=0x7f080003;
        public static final int CgxSDK_Divider_Vertical=0x7f080004;
        public static final int CgxSdkDialog=0x7f080001;
    }
}
