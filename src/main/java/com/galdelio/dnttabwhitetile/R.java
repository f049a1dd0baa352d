package com.galdelio.dnttabwhitetile;

public final class R {
    public static final class anim {
        public static final int pushin=0x7f040000;
        public static final int right=0x7f040001;
    }
    public static final class attr {
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f060000;
        public static final int activity_vertical_margin=0x7f060001;
    }
    public static final class drawable {
        public static final int ic_launcher=0x7f020000;
        public static final int ring=0x7f020001;
        public static final int skip=0x7f020002;
        public static final int splash=0x7f020003;
    }
    public static final class id {
        public static final int action_settings=0x7f0a0016;
        public static final int again=0x7f0a000b;
        public static final int back=0x7f0a000a;
        public static final int bottomadd=0x7f0a0002;
        public static final int button=0x7f0a0015;
        public static final int fulladd=0x7f0a0003;
        public static final int game=0x7f0a0001;
        public static final int imageskip=0x7f0a0004;
        public static final int previous=0x7f0a0008;
        public static final int relativelayout=0x7f0a0000;
        public static final int score=0x7f0a0006;
        public static final int share=0x7f0a0009;
        public static final int textView1=0x7f0a0005;
        public static final int type=0x7f0a0007;
        public static final int type1=0x7f0a000c;
        public static final int type1r=0x7f0a0010;
        public static final int type2=0x7f0a000d;
        public static final int type2r=0x7f0a0011;
        public static final int type3=0x7f0a000e;
        public static final int type3r=0x7f0a0012;
        public static final int type4=0x7f0a000f;
        public static final int type4r=0x7f0a0013;
        public static final int webView=0x7f0a0014;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int addvertise=0x7f030001;
        public static final int fullscreenadd=0x7f030002;
        public static final int gameresult=0x7f030003;
        public static final int menu=0x7f030004;
        public static final int menuscreenlayout=0x7f030005;
        public static final int splash=0x7f030006;
        public static final int start=0x7f030007;
        public static final int webview=0x7f030008;
    }
    public static final class menu {
        public static final int main=0x7f090000;
    }
    public static final class raw {
        public static final int gameover=0x7f050000;
        public static final int note1=0x7f050001;
        public static final int note10=0x7f050002;
        public static final int note11=0x7f050003;
        public static final int note12=0x7f050004;
        public static final int note13=0x7f050005;
        public static final int note14=0x7f050006;
        public static final int note15=0x7f050007;
        public static final int note16=0x7f050008;
        public static final int note17=0x7f050009;
        public static final int note18=0x7f05000a;
        public static final int note19=0x7f05000b;
        public static final int note2=0x7f05000c;
        public static final int note20=0x7f05000d;
        public static final int note21=0x7f05000e;
        public static final int note22=0x7f05000f;
        public static final int note3=0x7f050010;
        public static final int note4=0x7f050011;
        public static final int note5=0x7f050012;
        public static final int note6=0x7f050013;
        public static final int note7=0x7f050014;
        public static final int note8=0x7f050015;
        public static final int note9=0x7f050016;
    }
    public static final class string {
        public static final int action_settings=0x7f070001;
        public static final int app_name=0x7f070000;
        public static final int hello_world=0x7f070002;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f080000;
        public static final int AppTheme=0x7f080001;
    }
}
