package com.galverix.fkcz;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int icon=0x7f020000;
    }
    public static final class id {
        public static final int bmapView=0x7f050001;
        public static final int imageID=0x7f050000;
    }
    public static final class layout {
        public static final int activity_transition=0x7f030000;
        public static final int main=0x7f030001;
        public static final int map=0x7f030002;
    }
    public static final class string {
        public static final int app_name=0x7f040000;
        public static final int hello_world=0x7f040002;
        public static final int title_activity_transition=0x7f040001;
    }
}
