package com.eltera.lib.share;

public final class R{
    public final static class string {
        public static final int app_name = 2131296373;
        public static final int share_cancel = 2131296722;
        public static final int share_failure = 2131296723;
        public static final int share_not_installed = 2131296724;
        public static final int share_qq = 2131296725;
        public static final int share_success = 2131296726;
        public static final int share_weixin = 2131296727;
        public static final int umeng_example_home_btn_plus = 2131296732;
        public static final int umeng_socialize_cancel_btn_str = 2131296733;
        public static final int umeng_socialize_content_hint = 2131296734;
        public static final int umeng_socialize_female = 2131296735;
        public static final int umeng_socialize_mail = 2131296736;
        public static final int umeng_socialize_male = 2131296737;
        public static final int umeng_socialize_send_btn_str = 2131296738;
        public static final int umeng_socialize_share = 2131296739;
        public static final int umeng_socialize_sharetodouban = 2131296740;
        public static final int umeng_socialize_sharetolinkin = 2131296741;
        public static final int umeng_socialize_sharetorenren = 2131296742;
        public static final int umeng_socialize_sharetosina = 2131296743;
        public static final int umeng_socialize_sharetotencent = 2131296744;
        public static final int umeng_socialize_sharetotwitter = 2131296745;
        public static final int umeng_socialize_sina = 2131296746;
        public static final int umeng_socialize_sms = 2131296747;
        public static final int umeng_socialize_text_add_custom_platform = 2131296748;
        public static final int umeng_socialize_text_alipay_key = 2131296749;
        public static final int umeng_socialize_text_dingding_key = 2131296750;
        public static final int umeng_socialize_text_douban_key = 2131296751;
        public static final int umeng_socialize_text_dropbox_key = 2131296752;
        public static final int umeng_socialize_text_evernote_key = 2131296753;
        public static final int umeng_socialize_text_facebook_key = 2131296754;
        public static final int umeng_socialize_text_facebookmessager_key = 2131296755;
        public static final int umeng_socialize_text_flickr_key = 2131296756;
        public static final int umeng_socialize_text_foursquare_key = 2131296757;
        public static final int umeng_socialize_text_googleplus_key = 2131296758;
        public static final int umeng_socialize_text_instagram_key = 2131296759;
        public static final int umeng_socialize_text_kakao_key = 2131296760;
        public static final int umeng_socialize_text_laiwangdynamic_key = 2131296761;
        public static final int umeng_socialize_text_line_key = 2131296762;
        public static final int umeng_socialize_text_linkedin_key = 2131296763;
        public static final int umeng_socialize_text_more_key = 2131296764;
        public static final int umeng_socialize_text_pinterest_key = 2131296765;
        public static final int umeng_socialize_text_pocket_key = 2131296766;
        public static final int umeng_socialize_text_qq_key = 2131296767;
        public static final int umeng_socialize_text_qq_zone_key = 2131296768;
        public static final int umeng_socialize_text_renren_key = 2131296769;
        public static final int umeng_socialize_text_sina_key = 2131296770;
        public static final int umeng_socialize_text_tencent_key = 2131296771;
        public static final int umeng_socialize_text_tumblr_key = 2131296772;
        public static final int umeng_socialize_text_twitter_key = 2131296773;
        public static final int umeng_socialize_text_vkontakte_key = 2131296774;
        public static final int umeng_socialize_text_waitting_share = 2131296775;
        public static final int umeng_socialize_text_weixin_circle_key = 2131296776;
        public static final int umeng_socialize_text_weixin_fav_key = 2131296777;
        public static final int umeng_socialize_text_weixin_key = 2131296778;
        public static final int umeng_socialize_text_wenxin_fav = 2131296779;
        public static final int umeng_socialize_text_whatsapp_key = 2131296780;
        public static final int umeng_socialize_text_ydnote_key = 2131296781;
        public static final int umeng_socialize_text_yixin_key = 2131296782;
        public static final int umeng_socialize_text_yixincircle_key = 2131296783;
    }
    
    public final static class id {
        public static final int progress_bar_parent = 2131821486;
        public static final int root = 2131820832;
        public static final int socialize_image_view = 2131821471;
        public static final int socialize_text_view = 2131821472;
        public static final int umeng_back = 2131821482;
        public static final int umeng_del = 2131821494;
        public static final int umeng_image_edge = 2131821491;
        public static final int umeng_share_btn = 2131821483;
        public static final int umeng_share_icon = 2131821492;
        public static final int umeng_socialize_follow = 2131821484;
        public static final int umeng_socialize_follow_check = 2131821485;
        public static final int umeng_socialize_share_bottom_area = 2131821490;
        public static final int umeng_socialize_share_edittext = 2131821488;
        public static final int umeng_socialize_share_titlebar = 2131821487;
        public static final int umeng_socialize_share_word_num = 2131821489;
        public static final int umeng_socialize_titlebar = 2131821480;
        public static final int umeng_title = 2131821481;
        public static final int umeng_web_title = 2131821493;
        public static final int webView = 2131821146;
    }
    
    
    public final static class drawable {
        public static final int ic_share = 2130837802;
        public static final int retry_btn_default = 2130837954;
        public static final int retry_btn_press = 2130837955;
        public static final int retry_btn_selector = 2130837956;
        public static final int umeng_socialize_back_icon = 2130838019;
        public static final int umeng_socialize_btn_bg = 2130838020;
        public static final int umeng_socialize_copy = 2130838021;
        public static final int umeng_socialize_copyurl = 2130838022;
        public static final int umeng_socialize_delete = 2130838023;
        public static final int umeng_socialize_edit_bg = 2130838024;
        public static final int umeng_socialize_fav = 2130838025;
        public static final int umeng_socialize_menu_default = 2130838026;
        public static final int umeng_socialize_more = 2130838027;
        public static final int umeng_socialize_qq = 2130838028;
        public static final int umeng_socialize_qzone = 2130838029;
        public static final int umeng_socialize_share_music = 2130838030;
        public static final int umeng_socialize_share_video = 2130838031;
        public static final int umeng_socialize_share_web = 2130838032;
        public static final int umeng_socialize_sina = 2130838033;
        public static final int umeng_socialize_wechat = 2130838034;
        public static final int umeng_socialize_wxcircle = 2130838035;
        public static final int weibosdk_common_shadow_top = 2130838037;
        public static final int weibosdk_empty_failed = 2130838038;
    }

    public final static class style {
        public static final int Theme_UMDefault = 2131427635;
        public static final int Theme_UMDialog = 2131427636;
        public static final int umeng_socialize_action_bar_item_im = 2131427756;
        public static final int umeng_socialize_action_bar_item_tv = 2131427757;
        public static final int umeng_socialize_action_bar_itemlayout = 2131427758;
        public static final int umeng_socialize_divider = 2131427759;
        public static final int umeng_socialize_edit_padding = 2131427760;
        public static final int umeng_socialize_list_item = 2131427761;
        public static final int umeng_socialize_popup_dialog = 2131427762;
        public static final int ACPLDialog = 2131427490;
    }
    
    public final static class layout {
        public static final int socialize_share_menu_item = 2130968946;
        public static final int umeng_socialize_oauth_dialog = 2130968950;
        public static final int umeng_socialize_share = 2130968951;
    }
    
    public final static class dimen {
        public static final int alphabet_size = 2131361881;
        public static final int umeng_socialize_pad_window_height = 2131362005;
        public static final int umeng_socialize_pad_window_width = 2131362006;
    }
    
    public final static class color {
        public static final int umeng_socialize_color_group = 2131689699;
        public static final int umeng_socialize_comments_bg = 2131689700;
        public static final int umeng_socialize_divider = 2131689701;
        public static final int umeng_socialize_edit_bg = 2131689702;
        public static final int umeng_socialize_grid_divider_line = 2131689703;
        public static final int umeng_socialize_list_item_bgcolor = 2131689704;
        public static final int umeng_socialize_list_item_textcolor = 2131689705;
        public static final int umeng_socialize_shareactivity = 2131689706;
        public static final int umeng_socialize_shareactivitydefault = 2131689707;
        public static final int umeng_socialize_text_friends_list = 2131689708;
        public static final int umeng_socialize_text_share_content = 2131689709;
        public static final int umeng_socialize_text_time = 2131689710;
        public static final int umeng_socialize_text_title = 2131689711;
        public static final int umeng_socialize_text_ucenter = 2131689712;
        public static final int umeng_socialize_ucenter_bg = 2131689713;
        public static final int umeng_socialize_web_bg = 2131689714;
    }
}
