package com.tnkfactory.ad.pub;

public final class R {
    private R() {}

    public static final class attr {
        public static int placement_id = 2130969814;

        private attr() {}
    }

    public static final class drawable {
        public static int btn_close_shape = 2131231052;
        public static int btn_close_timer = 2131231053;
        public static int btn_pause = 2131231102;
        public static int btn_play = 2131231103;
        public static int btn_video_play = 2131231145;
        public static int btn_video_volume = 2131231146;
        public static int btn_vol_off = 2131231147;
        public static int btn_vol_on = 2131231148;

        private drawable() {}
    }

    public static final class string {
        public static int app_name = 2132082842;

        private string() {}
    }

    public static final class styleable {
        public static int[] AdView = {2130969814};
        public static int AdView_placement_id = 0;

        private styleable() {}
    }
}
