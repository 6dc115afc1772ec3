package com.eltera.lib.map.baidu;

public final class R {
    public static final class string {
        public static final int app_name = 2131296373;
        public static final int app_dialog_cancel = 2131296369;
        public static final int app_dialog_confirm = 2131296370;
        public static final int app_dialog_message = 2131296371;
        public static final int app_dialog_title = 2131296372;
    }
}
