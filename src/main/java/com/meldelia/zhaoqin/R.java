package com.meldelia.zhaoqin;

public final class R {
	public static final class drawable {
		public static final int icon=0x7f020011;
	}

    public static final class layout {
        public static final int notification=0x7f030009;
        
    }
    public static final class string {
    	public static final int app_name=0x7f050000;
    	public static final int UpdateTitle=0x7f050002;
    	public static final int UpdateText=0x7f050003;
    	public static final int UpdateTextEnd=0x7f050004;
    	public static final int SureToExitTitle=0x7f050005;
    	public static final int NoSdCard=0x7f050006;
    	public static final int NotEnoughSpace1=0x7f050007;
    	public static final int NotEnoughSpace2=0x7f050008;
    	public static final int SureToExitMsg=0x7f050009;
    	public static final int GoToSDKExitTitle=0x7f05000a;
    	public static final int GOTOSDKExitMsg=0x7f05000b;
    	public static final int Sure=0x7f05000c;
    	public static final int Cancle=0x7f05000d;
    	public static final int DownLoadError=0x7f050010;
    	public static final int PleaseCheckNet=0x7f050011;
    	public static final int YES=0x7f05000e;
    	public static final int NO=0x7f05000f;
    	public static final int PleaseWait=0x7f050001;
    	public static final int alypay_result_9000=0x7f050014;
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
    	public static final int Tishi=0x7f050020;
    	public static final int confirm_install_hint=0x7f050012;
    	public static final int confirm_install=0x7f050013;
    	public static final int installAli=0x7f05001f;
    	public static final int paying=0x7f050021;
    	public static final int tilineilifull=0x7f050022;
    	public static final int cangetfreecard=0x7f050023;
    	public static final int cangetmiji=0x7f050024;
    	public static final int twodaynologin=0x7f050025;
    	public static final int goodmorning=0x7f050026;
    	public static final int goodmorningtips=0x7f050027;
    	public static final int imageisnotrightformedtips=0x7f050028;
    	public static final int rectoolong=0x7f050029;
    	public static final int DigCornerSucc=0x7f05002a;
    	public static final int FoodAfternoon=0x7f05002b;
    	public static final int FoodAndEscort=0x7f05002c;
    	public static final int SociatyBattleApply=0x7f05002d;
    	public static final int SociatyBattleOpen=0x7f05002e;
    	public static final int RapineRecive=0x7f05002f;
    	public static final int TowerOpen=0x7f050030;
    	public static final int SociatyBossOpen=0x7f050031;
    	public static final int WorldBossOpen=0x7f050032;
    	public static final int GardenHarvest=0x7f050033;
    	public static final int EscortArrival=0x7f050034;
    }
	
	public static final class id{
    	public static final int text=0x7f09001c;
    	public static final int progress_horizontal=0x7f09001d;
    	public static final int imageView=0x7f09001b;
    }
}
