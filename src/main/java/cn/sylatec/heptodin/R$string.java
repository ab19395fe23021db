/*
 * Gives each string resource an int ID, type byte 0x05, to pass to getString, setText or similar
 * calls that fetch the text. Fields named like addresses or API paths, such as about_url or
 * api_profile, hold only these IDs; the text itself lives in the packaged resources. Fields are
 * sorted by name, uppercase first, but the values follow another order: hello is 2131034112 =
 * 0x7F050000, entry 0, and the largest, UMNewReplyHint, is 2131034275 = 0x7F0500A3, entry 163,
 * across 164 fields.
 */
package cn.sylatec.heptodin;

/**
 * Compile-time constants only: each literal is copied into the classes that read it, so a change
 * here needs those classes recompiled.
 */
public final class R$string {
    /**
     * The UM-prefixed fields form one run of 28 values, 2131034248 to 2131034275 (entries 136 to
     * 163), at the top of the range; UMEmptyFbNotAllowed is the lowest of them at 0x7F050088.
     */
    public static final int UMContentTooLong = 2131034249;
    public static final int UMDeleteFeedback = 2131034270;
    public static final int UMDeleteMsg = 2131034272;
    public static final int UMDeleteThread = 2131034268;
    public static final int UMEmptyFbNotAllowed = 2131034248;
    public static final int UMFbList_ListItem_State_Fail = 2131034253;
    public static final int UMFbList_ListItem_State_ReSend = 2131034250;
    public static final int UMFbList_ListItem_State_Resending = 2131034252;
    public static final int UMFbList_ListItem_State_Sending = 2131034251;
    public static final int UMFb_Atom_State_Fail = 2131034254;
    public static final int UMFb_Atom_State_Resending = 2131034256;
    public static final int UMFb_Atom_State_Sending = 2131034255;
    public static final int UMFeedbackContent = 2131034261;
    public static final int UMFeedbackConversationTitle = 2131034259;
    public static final int UMFeedbackGoBack = 2131034263;
    public static final int UMFeedbackGotIt = 2131034264;
    public static final int UMFeedbackListTitle = 2131034258;
    public static final int UMFeedbackSeeDetail = 2131034265;
    public static final int UMFeedbackSummit = 2131034262;
    public static final int UMFeedbackTitle = 2131034260;
    public static final int UMFeedbackUmengTitle = 2131034257;
    public static final int UMNewReplyAlertTitle = 2131034267;
    public static final int UMNewReplyFlick = 2131034273;
    public static final int UMNewReplyHint = 2131034275;
    public static final int UMNewReplyTitle = 2131034274;
    public static final int UMResendFeedback = 2131034271;
    public static final int UMViewFeedback = 2131034269;
    public static final int UMViewThread = 2131034266;
    /**
     * about_url is 2131034166 (entry 54); getString must be called with it to obtain the address,
     * since the int itself is not text.
     */
    public static final int about_url = 2131034166;
    /**
     * The abs__ fields use 15 consecutive values, 2131034131 to 2131034145 (entries 19 to 33), in
     * an order unrelated to their sorted names.
     */
    public static final int abs__action_bar_home_description = 2131034131;
    public static final int abs__action_bar_up_description = 2131034132;
    public static final int abs__action_menu_overflow_description = 2131034133;
    public static final int abs__action_mode_done = 2131034134;
    public static final int abs__activity_chooser_view_dialog_title_default = 2131034136;
    public static final int abs__activity_chooser_view_see_all = 2131034135;
    public static final int abs__activitychooserview_choose_application = 2131034138;
    public static final int abs__searchview_description_clear = 2131034143;
    public static final int abs__searchview_description_query = 2131034142;
    public static final int abs__searchview_description_search = 2131034141;
    public static final int abs__searchview_description_submit = 2131034144;
    public static final int abs__searchview_description_voice = 2131034145;
    public static final int abs__share_action_provider_share_with = 2131034137;
    public static final int abs__shareactionprovider_share_with = 2131034139;
    public static final int abs__shareactionprovider_share_with_application = 2131034140;
    public static final int actionbar_menu_moreitem = 2131034215;
    /**
     * The api_ fields are scattered rather than consecutive: api_get_picture is 2131034152,
     * api_info through api_push_news are 2131034156 to 2131034158, and api_edit_info,
     * api_recommend and api_profile are 2131034170 to 2131034172.
     */
    public static final int api_batch_get_infos = 2131034157;
    public static final int api_edit_info = 2131034170;
    public static final int api_get_picture = 2131034152;
    public static final int api_info = 2131034156;
    public static final int api_profile = 2131034172;
    public static final int api_push_news = 2131034158;
    public static final int api_recommend = 2131034171;
    public static final int app_name = 2131034113;
    public static final int app_recommend = 2131034159;
    public static final int auth_register_text = 2131034114;
    /**
     * Sorted as text, avatars_image_120 comes before 48 and 64, yet the values ascend with the
     * number: 48 is 2131034124, 64 is 2131034125, 120 is 2131034126.
     */
    public static final int avatars_image_120 = 2131034126;
    public static final int avatars_image_48 = 2131034124;
    public static final int avatars_image_64 = 2131034125;
    public static final int cancel = 2131034161;
    public static final int channel_name = 2131034165;
    public static final int choose_file = 2131034236;
    public static final int click_again_to_exit = 2131034173;
    public static final int donepage_account = 2131034199;
    public static final int donepage_endtime = 2131034193;
    public static final int donepage_people_count = 2131034196;
    public static final int donepage_realname = 2131034200;
    public static final int donepage_rewardcount = 2131034201;
    public static final int donepage_rewardinfo = 2131034194;
    public static final int donepage_rewardtype = 2131034198;
    public static final int donepage_surveyinfo = 2131034195;
    public static final int donepage_time = 2131034197;
    public static final int download_error = 2131034163;
    public static final int download_success = 2131034164;
    public static final int downloading = 2131034160;
    public static final int edit = 2131034237;
    public static final int footer_loadmore = 2131034213;
    public static final int footer_theend = 2131034214;
    public static final int get_password_text = 2131034115;
    public static final int hello = 2131034112;
    public static final int image_url = 2131034127;
    public static final int info_ad_list = 2131034151;
    public static final int joinbt_complete = 2131034190;
    public static final int joinbt_moveon = 2131034191;
    public static final int joinbt_takein = 2131034192;
    public static final int listview_loading_fail = 2131034234;
    public static final int loading = 2131034239;
    public static final int market_rating_url = 2131034227;
    public static final int menu_aboutus = 2131034218;
    public static final int menu_feedback = 2131034216;
    public static final int menu_logout = 2131034220;
    public static final int menu_rating = 2131034219;
    public static final int menu_recommendapps = 2131034217;
    public static final int module_loading_fail = 2131034232;
    public static final int module_loading_reload = 2131034233;
    public static final int need_relogin = 2131034228;
    public static final int network_error_try_again = 2131034162;
    public static final int news_info = 2131034169;
    public static final int news_list = 2131034168;
    /**
     * none here is 2131034238 = 0x7F05007E, unrelated to R$id.none (2131099669); only this one is
     * valid for getString.
     */
    public static final int none = 2131034238;
    public static final int none_record = 2131034235;
    public static final int people_count_listview = 2131034230;
    public static final int profile_address = 2131034203;
    public static final int profile_department = 2131034205;
    public static final int profile_email = 2131034208;
    public static final int profile_hospital = 2131034204;
    public static final int profile_name = 2131034202;
    public static final int profile_tel = 2131034207;
    public static final int profile_title = 2131034206;
    /**
     * By value the order is pull 2131034146, release 2131034147, refreshing 2131034148, tap
     * 2131034149, so refreshing and release are swapped relative to the sorted declaration.
     */
    public static final int pull_to_refresh_pull_label = 2131034146;
    public static final int pull_to_refresh_refreshing_label = 2131034148;
    public static final int pull_to_refresh_release_label = 2131034147;
    public static final int pull_to_refresh_tap_label = 2131034149;
    public static final int recommendpage_reward = 2131034185;
    public static final int recommendpage_reward_votetime = 2131034186;
    public static final int refuse_word1 = 2131034211;
    public static final int refuse_word2 = 2131034212;
    public static final int register_url = 2131034121;
    public static final int reward_listview = 2131034229;
    public static final int share_idxyer = 2131034154;
    public static final int share_url = 2131034153;
    /**
     * snsapi_user_by_id (2131034128) and snsapi_user_by_name (2131034129) come before
     * snsapi_user_by_emailusername (2131034130) in value, the reverse of their sorted position.
     */
    public static final int snsapi_user_by_emailusername = 2131034130;
    public static final int snsapi_user_by_id = 2131034128;
    public static final int snsapi_user_by_name = 2131034129;
    public static final int source = 2131034231;
    /**
     * sso_login, sso_logout, sso_reg, sso_register and sso_get_password_url take 2131034116 to
     * 2131034120; sso_add_username and sso_account_active follow register_url (2131034121) at
     * 2131034122 and 2131034123.
     */
    public static final int sso_account_active = 2131034123;
    public static final int sso_add_username = 2131034122;
    public static final int sso_get_password_url = 2131034120;
    public static final int sso_login = 2131034116;
    public static final int sso_logout = 2131034117;
    public static final int sso_reg = 2131034118;
    public static final int sso_register = 2131034119;
    /**
     * state_notin, state_ondoing and state_complete hold 2131034187, 2131034188 and 2131034189, so
     * by value notin comes first and complete last, unlike the sorted names; the joinbt_ fields
     * follow directly at 2131034190 to 2131034192.
     */
    public static final int state_complete = 2131034189;
    public static final int state_notin = 2131034187;
    public static final int state_ondoing = 2131034188;
    public static final int survey_finish_text_1 = 2131034223;
    public static final int survey_finish_text_2 = 2131034224;
    public static final int survey_my_list = 2131034167;
    public static final int tab_mysurvey_done = 2131034180;
    public static final int tab_mysurvey_tobedone = 2131034179;
    public static final int tab_mysurvey_tojoin = 2131034178;
    /**
     * tab_name_tab1 to tab_name_tab4 are consecutive, 2131034174 to 2131034177, followed directly
     * by the three tab_mysurvey_ fields at 2131034178 to 2131034180.
     */
    public static final int tab_name_tab1 = 2131034174;
    public static final int tab_name_tab2 = 2131034175;
    public static final int tab_name_tab3 = 2131034176;
    public static final int tab_name_tab4 = 2131034177;
    public static final int tab_report_exclusive = 2131034209;
    public static final int tab_report_sudoku = 2131034210;
    public static final int title_about = 2131034184;
    public static final int title_done = 2131034182;
    public static final int title_report = 2131034183;
    public static final int title_survey_complete = 2131034222;
    public static final int title_survey_ongoing = 2131034221;
    public static final int title_survey_tobedone = 2131034181;
    public static final int track_share = 2131034155;
    /**
     * The umeng_common_ fields fill 2131034240 to 2131034247 (entries 128 to 135), just below the
     * UM run.
     */
    public static final int umeng_common_action_cancel = 2131034244;
    public static final int umeng_common_action_continue = 2131034243;
    public static final int umeng_common_action_info_exist = 2131034240;
    public static final int umeng_common_action_pause = 2131034242;
    public static final int umeng_common_download_failed = 2131034247;
    public static final int umeng_common_download_notification_prefix = 2131034245;
    public static final int umeng_common_info_interrupt = 2131034241;
    public static final int umeng_common_network_break_alert = 2131034246;
    public static final int url_recomend = 2131034150;
    public static final int webview_loadfail = 2131034225;
    /**
     * webview_loading (2131034226) is one above webview_loadfail (2131034225) and is the last
     * field declared, though not the largest value.
     */
    public static final int webview_loading = 2131034226;
}
