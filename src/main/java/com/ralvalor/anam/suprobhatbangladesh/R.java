package com.ralvalor.anam.suprobhatbangladesh;

public final class R {
    public static final class anim {
        public static final int slide_in_right=0x7f040000;
        public static final int slide_out_left=0x7f040001;
    }
    public static final class attr {
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f050000;
        public static final int activity_vertical_margin=0x7f050001;
    }
    public static final class drawable {
        public static final int back=0x7f020000;
        public static final int fav=0x7f020001;
        public static final int header=0x7f020002;
        public static final int home=0x7f020003;
        public static final int ic_launcher=0x7f020004;
        public static final int icon144=0x7f020005;
        public static final int iconback=0x7f020006;
        public static final int more=0x7f020007;
        public static final int refreash=0x7f020008;
        public static final int rowbg=0x7f020009;
        public static final int search=0x7f02000a;
        public static final int share=0x7f02000b;
        public static final int splashscreen=0x7f02000c;
        public static final int taja_khobor=0x7f02000d;
    }
    public static final class id {
        public static final int CheckBox01=0x7f090029;
        public static final int RootView=0x7f09001c;
        public static final int action_settings=0x7f09002a;
        public static final int adView=0x7f09000e;
        public static final int back=0x7f090010;
        public static final int banner=0x7f09000a;
        public static final int catagory=0x7f090019;
        public static final int catagory_container=0x7f09001a;
        public static final int datebtn=0x7f090015;
        public static final int deletebtn=0x7f090011;
        public static final int detailsnews=0x7f09000d;
        public static final int detailsnewsimg=0x7f09000c;
        public static final int easy=0x7f090021;
        public static final int edate=0x7f090001;
        public static final int fav=0x7f090003;
        public static final int favcheck=0x7f09001d;
        public static final int favheader=0x7f09000f;
        public static final int hard=0x7f090024;
        public static final int header=0x7f090000;
        public static final int headerview=0x7f090005;
        public static final int home=0x7f090002;
        public static final int homeadd=0x7f090023;
        public static final int inforelativeview=0x7f090012;
        public static final int lineardetailsnews=0x7f09000b;
        public static final int listMainView=0x7f09001b;
        public static final int listNewsReporter=0x7f090027;
        public static final int listNewsTitle=0x7f090026;
        public static final int listfavView=0x7f090014;
        public static final int medium=0x7f090022;
        public static final int mytaja=0x7f090018;
        public static final int pubdate=0x7f090008;
        public static final int recent=0x7f090016;
        public static final int reporter=0x7f090007;
        public static final int rowTextView=0x7f090028;
        public static final int scrollView1=0x7f090009;
        public static final int share=0x7f090004;
        public static final int tajaTitle=0x7f090017;
        public static final int textView1=0x7f09001e;
        public static final int textView2=0x7f090020;
        public static final int textView3=0x7f09001f;
        public static final int textinfo=0x7f090013;
        public static final int thumbImage=0x7f090025;
        public static final int title=0x7f090006;
    }
    public static final class layout {
        public static final int activity_details=0x7f030000;
        public static final int activity_favoriate=0x7f030001;
        public static final int activity_home=0x7f030002;
        public static final int activity_splash=0x7f030003;
        public static final int facnews_row=0x7f030004;
        public static final int level=0x7f030005;
        public static final int new_row=0x7f030006;
        public static final int simplerow=0x7f030007;
    }
    public static final class menu {
        public static final int details=0x7f080000;
        public static final int main=0x7f080001;
    }
    public static final class string {
        public static final int action_settings=0x7f060001;
        public static final int app_name=0x7f060000;
        public static final int bdate=0x7f060004;
        public static final int edate=0x7f060005;
        public static final int hello_world=0x7f060002;
        public static final int image_button=0x7f060003;
        public static final int title_activity_details=0x7f060006;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f070000;
        public static final int AppTheme=0x7f070001;
    }
}
