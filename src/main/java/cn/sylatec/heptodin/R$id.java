/*
 * Gives each view, menu-item and option name an int ID, so code can write R$id.login_username_edit
 * wherever the platform expects an int, as in findViewById. Each value follows the Android
 * resource ID layout 0xPPTTEEEE: 0x7F is the app's own package, 0x06 is the type slot these IDs
 * use, and the low 16 bits are the entry index, so abs__action_bar, 2131099692 = 0x7F06002C, is
 * entry 44. There are no methods and no mutable state, and a number only finds a view when some
 * view in the searched hierarchy carries it; otherwise findViewById returns null.
 */
package cn.sylatec.heptodin;

/**
 * Only compile-time constants: javac copies each literal into every class that reads it, so a
 * changed value here leaves those classes on the old number until they are recompiled too. Values
 * span 2131099648 (wrap_content, entry 0) to 2131099866 (action_edit, entry 218).
 */
public final class R$id {
    /**
     * Declaration order is not value order: abs__action_bar is 0x7F06002C while the next field,
     * abs__action_bar_container, is one lower at 0x7F06002B, so no field's neighbours should be
     * assumed to hold adjacent or larger numbers.
     */
    public static final int abs__action_bar = 2131099692;
    public static final int abs__action_bar_container = 2131099691;
    public static final int abs__action_bar_subtitle = 2131099675;
    public static final int abs__action_bar_title = 2131099674;
    public static final int abs__action_context_bar = 2131099693;
    /**
     * abs__action_menu_divider and abs__action_menu_presenter take entries 12 and 13 (2131099660,
     * 2131099661), far below the abs__ fields declared around them.
     */
    public static final int abs__action_menu_divider = 2131099660;
    public static final int abs__action_menu_presenter = 2131099661;
    public static final int abs__action_mode_bar = 2131099696;
    public static final int abs__action_mode_bar_stub = 2131099695;
    public static final int abs__action_mode_close_button = 2131099678;
    public static final int abs__activity_chooser_view_content = 2131099679;
    public static final int abs__expand_activities_button = 2131099680;
    public static final int abs__image = 2131099681;
    public static final int abs__default_activity_button = 2131099682;
    public static final int abs__list_item = 2131099683;
    public static final int abs__icon = 2131099684;
    public static final int abs__title = 2131099685;
    public static final int abs__titleDivider = 2131099686;
    public static final int abs__content = 2131099687;
    public static final int abs__checkbox = 2131099688;
    public static final int abs__shortcut = 2131099689;
    public static final int abs__radio = 2131099690;
    /**
     * The search group, abs__search_bar through abs__search_voice_btn, is one run of 11
     * consecutive values, 2131099698 to 2131099708 (entries 50 to 60).
     */
    public static final int abs__search_bar = 2131099698;
    public static final int abs__search_badge = 2131099699;
    public static final int abs__search_button = 2131099700;
    public static final int abs__search_edit_frame = 2131099701;
    public static final int abs__search_mag_icon = 2131099702;
    public static final int abs__search_plate = 2131099703;
    public static final int abs__search_src_text = 2131099704;
    public static final int abs__search_close_btn = 2131099705;
    public static final int abs__submit_area = 2131099706;
    public static final int abs__search_go_btn = 2131099707;
    public static final int abs__search_voice_btn = 2131099708;
    /**
     * From here to action_edit the values rise by exactly one per field, starting at 2131099709
     * (entry 61), with a single swap at survey_recommend_rewardView and survey_recommend_descView.
     */
    public static final int actionbar_back_btn = 2131099709;
    public static final int actionbar_title_view = 2131099710;
    public static final int actionbar_main_logo = 2131099711;
    public static final int actionbar_main_title = 2131099712;
    public static final int actionbar_back = 2131099713;
    public static final int actionbar_title = 2131099714;
    public static final int info_layout = 2131099715;
    public static final int info_infoWebView = 2131099716;
    public static final int login_register_btn = 2131099717;
    public static final int input = 2131099718;
    public static final int login_username_edit = 2131099719;
    public static final int login_password_edit = 2131099720;
    public static final int login_login_buttonView = 2131099721;
    public static final int menu_bar_parent = 2131099722;
    public static final int main_tabs_radio = 2131099723;
    public static final int tabs_radio = 2131099724;
    /**
     * radio_button1 to radio_button4 hold 2131099725 to 2131099728 in order; that adjacency comes
     * from the order entries were assigned, so treat each as its own name rather than computing
     * one from another.
     */
    public static final int radio_button1 = 2131099725;
    public static final int radio_button2 = 2131099726;
    public static final int radio_button3 = 2131099727;
    public static final int radio_button4 = 2131099728;
    public static final int main_content = 2131099729;
    public static final int survey_finish_titleView = 2131099730;
    public static final int textview1 = 2131099731;
    public static final int line = 2131099732;
    public static final int survey_complete_bt = 2131099733;
    public static final int layout3 = 2131099734;
    public static final int layout1 = 2131099735;
    public static final int survey_result_titleView = 2131099736;
    public static final int survey_result_joinNumView = 2131099737;
    public static final int layout2 = 2131099738;
    public static final int survey_result_timeView = 2131099739;
    public static final int survey_result_modeView = 2131099740;
    public static final int survey_result_usernameView = 2131099741;
    public static final int survey_result_nameView = 2131099742;
    public static final int survey_result_endtimeView = 2131099743;
    public static final int survey_result_rewardiew = 2131099744;
    public static final int article_info_titleView = 2131099745;
    public static final int article_info_resourceView = 2131099746;
    public static final int article_info_dateView = 2131099747;
    public static final int article_info_contentView = 2131099748;
    public static final int download_notification_filename = 2131099749;
    public static final int download_notification_filesize = 2131099750;
    public static final int download_notification_progress_bar = 2131099751;
    public static final int download_success_notification_title = 2131099752;
    public static final int my_survey_list_fragment_listview = 2131099753;
    public static final int empty_textview = 2131099754;
    public static final int empty_nonerecord = 2131099755;
    public static final int fragment_mysurvey_tab_tojoin = 2131099756;
    public static final int fragment_mysurvey_tab_tobedone = 2131099757;
    public static final int fragment_mysurvey_done = 2131099758;
    public static final int title_indicator = 2131099759;
    public static final int viewpager_mysurvey = 2131099760;
    /**
     * unjoin_viewStub (2131099761) and unjoin_viewStub_inflatedId (2131099762) are two distinct
     * IDs; when a ViewStub gets the first as its own ID and the second as its inflatedId, the view
     * created on inflation is found only by the second.
     */
    public static final int unjoin_viewStub = 2131099761;
    public static final int unjoin_viewStub_inflatedId = 2131099762;
    public static final int profile_avatar_layout = 2131099763;
    public static final int profile_avatar = 2131099764;
    public static final int profile_username = 2131099765;
    public static final int profile_name = 2131099766;
    public static final int profile_address = 2131099767;
    public static final int profile_hospital = 2131099768;
    public static final int profile_department = 2131099769;
    public static final int profile_title = 2131099770;
    public static final int profile_tel = 2131099771;
    public static final int profile_email = 2131099772;
    public static final int recommend_indicator = 2131099773;
    public static final int viewpager_survey_recommend = 2131099774;
    public static final int recommend_loading_view = 2131099775;
    public static final int survey_recommend_titleView = 2131099776;
    public static final int survey_recommend_imageview = 2131099777;
    public static final int survey_recommend_join_btn = 2131099778;
    /**
     * Values swap relative to declaration here: survey_recommend_rewardView is 2131099780 and the
     * following survey_recommend_descView is 2131099779.
     */
    public static final int survey_recommend_rewardView = 2131099780;
    public static final int survey_recommend_descView = 2131099779;
    public static final int report_listview = 2131099781;
    public static final int fragment_report_tab_exclusive = 2131099782;
    public static final int fragment_reprot_sudoku = 2131099783;
    public static final int viewpager_report = 2131099784;
    public static final int linearLayout = 2131099785;
    public static final int survey_list_item_imageView = 2131099786;
    public static final int survey_list_item_titleView = 2131099787;
    public static final int survey_list_item_rewardView = 2131099788;
    public static final int survey_list_item_countView = 2131099789;
    public static final int report_list_item_titleView = 2131099790;
    public static final int report_list_item_imageview = 2131099791;
    public static final int report_list_item_descView = 2131099792;
    public static final int progressBar = 2131099793;
    public static final int textView = 2131099794;
    public static final int loading_progressbar = 2131099795;
    public static final int loading_reload_view = 2131099796;
    public static final int loading_reload_button = 2131099797;
    public static final int loading_tv = 2131099798;
    public static final int logo = 2131099799;
    /**
     * title (2131099800), abs__title (2131099685) and actionbar_title (2131099714) are three
     * different numbers despite the similar names, so using the wrong one in findViewById finds a
     * different view or none.
     */
    public static final int title = 2131099800;
    public static final int menu_more_feedback = 2131099801;
    public static final int menu_more_recommendapps = 2131099802;
    public static final int menu_more_aboutus = 2131099803;
    public static final int menu_more_rating = 2131099804;
    public static final int menu_more_logout = 2131099805;
    public static final int pull_to_refresh_text = 2131099806;
    public static final int pull_to_refresh_progress = 2131099807;
    public static final int pull_to_refresh_image = 2131099808;
    public static final int recommend_list = 2131099809;
    public static final int recommend_list_actionbar = 2131099810;
    public static final int recommend_list_actionbar_backlayout = 2131099811;
    public static final int recommend_list_actionbar_back = 2131099812;
    public static final int recommend_list_actionbar_titleText = 2131099813;
    public static final int recommend_list_listview = 2131099814;
    public static final int recommend_list_item_imageview = 2131099815;
    public static final int recommend_list_item_downloadBtn = 2131099816;
    public static final int recommend_list_item_appnameView = 2131099817;
    public static final int recommend_list_item_descView = 2131099818;
    public static final int radio_group = 2131099819;
    public static final int indicator = 2131099820;
    /**
     * The umeng_common_ and umeng_fb_ fields form one consecutive run, 2131099821 to 2131099856
     * (entries 173 to 208).
     */
    public static final int umeng_common_app = 2131099821;
    public static final int umeng_common_appIcon = 2131099822;
    public static final int umeng_common_progress_text = 2131099823;
    public static final int umeng_common_notification_controller = 2131099824;
    public static final int umeng_common_rich_notification_continue = 2131099825;
    public static final int umeng_common_rich_notification_cancel = 2131099826;
    public static final int umeng_common_notification = 2131099827;
    public static final int umeng_common_title = 2131099828;
    public static final int umeng_common_description = 2131099829;
    public static final int umeng_common_progress_bar = 2131099830;
    public static final int umeng_fb_atomLinearLayout = 2131099831;
    public static final int umeng_fb_atom_left_margin = 2131099832;
    public static final int umeng_fb_bubble = 2131099833;
    public static final int umeng_fb_atomtxt = 2131099834;
    public static final int umeng_fb_stateOrTime = 2131099835;
    public static final int umeng_fb_atom_right_margin = 2131099836;
    public static final int umeng_fb_conversation_title = 2131099837;
    public static final int umeng_fb_bottom_sub = 2131099838;
    public static final int umeng_fb_editTxtFb = 2131099839;
    public static final int umeng_fb_btnSendFb = 2131099840;
    public static final int umeng_fb_imgBtn_submitFb = 2131099841;
    public static final int umeng_fb_new_reply_notifier = 2131099842;
    public static final int umeng_fb_feedbackpreview = 2131099843;
    public static final int umeng_fb_dev_reply = 2131099844;
    public static final int umeng_fb_state_or_date = 2131099845;
    public static final int umeng_fb_new_reply_alert_title = 2131099846;
    public static final int umeng_fb_new_dev_reply_box = 2131099847;
    public static final int umeng_fb_exitBtn = 2131099848;
    public static final int umeng_fb_see_detail_btn = 2131099849;
    public static final int umeng_fb_rootId = 2131099850;
    public static final int umeng_fb_goback_btn = 2131099851;
    public static final int umeng_fb_see_list_btn = 2131099852;
    public static final int umeng_fb_content = 2131099853;
    public static final int umeng_fb_age_spinner = 2131099854;
    public static final int umeng_fb_gender_spinner = 2131099855;
    public static final int umeng_fb_submit = 2131099856;
    /**
     * zoom_view_layout through zoom_control continue the run at 2131099857 to 2131099864; back and
     * save are plain names here, separate from actionbar_back (2131099713).
     */
    public static final int zoom_view_layout = 2131099857;
    public static final int back = 2131099858;
    public static final int save = 2131099859;
    public static final int loading_layout = 2131099860;
    public static final int loading_bar = 2131099861;
    public static final int zoom_view_main_layout = 2131099862;
    public static final int zoom_view = 2131099863;
    public static final int zoom_control = 2131099864;
    /**
     * action_more and action_edit close the one-per-field run; action_edit, 2131099866 =
     * 0x7F0600DA, is the largest value in this class.
     */
    public static final int action_more = 2131099865;
    public static final int action_edit = 2131099866;
    /**
     * normal through disableHome are declared late but hold the lowest values after wrap_content:
     * 2131099649 to 2131099657, entries 1 to 9.
     */
    public static final int normal = 2131099649;
    public static final int listMode = 2131099650;
    public static final int tabMode = 2131099651;
    public static final int useLogo = 2131099652;
    public static final int showHome = 2131099653;
    public static final int homeAsUp = 2131099654;
    public static final int showTitle = 2131099655;
    public static final int showCustom = 2131099656;
    public static final int disableHome = 2131099657;
    /**
     * abs__up (2131099659) is declared before abs__home yet is one higher than it (2131099658).
     */
    public static final int abs__up = 2131099659;
    public static final int abs__home = 2131099658;
    /**
     * wrap_content is entry 0, 2131099648 = 0x7F060000, the smallest value in this class.
     */
    public static final int wrap_content = 2131099648;
    public static final int abs__progress_circular = 2131099662;
    public static final int abs__progress_horizontal = 2131099663;
    /**
     * pullDownFromTop, pullUpFromBottom and both take consecutive entries 16 to 18.
     */
    public static final int pullDownFromTop = 2131099664;
    public static final int pullUpFromBottom = 2131099665;
    public static final int both = 2131099666;
    public static final int gridview = 2131099667;
    public static final int webview = 2131099668;
    /**
     * R$string also declares none, as 2131034238 = 0x7F05007E; this one is 2131099669 =
     * 0x7F060015, so the type byte (0x06 against 0x05) keeps them apart and passing R$id.none to
     * getString fails the string lookup.
     */
    public static final int none = 2131099669;
    public static final int triangle = 2131099670;
    public static final int underline = 2131099671;
    public static final int bottom = 2131099672;
    public static final int top = 2131099673;
    public static final int abs__imageButton = 2131099676;
    public static final int abs__textButton = 2131099677;
    /**
     * abs__split_action_bar fills entry 46 (2131099694), between abs__action_context_bar (entry
     * 45) and abs__action_mode_bar_stub (entry 47), which are declared near the top.
     */
    public static final int abs__split_action_bar = 2131099694;
    /**
     * edit_query is declared last yet holds entry 49 (2131099697), inside the abs__ range rather
     * than at the end.
     */
    public static final int edit_query = 2131099697;
}
