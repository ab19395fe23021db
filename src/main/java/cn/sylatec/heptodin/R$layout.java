/*
 * Gives each layout resource an int ID for inflation calls such as setContentView or
 * LayoutInflater.inflate. Values use type byte 0x03 and rise by one per field in declaration
 * order, from 2130903040 = 0x7F030000 (abs__action_bar_home, entry 0) to 2130903106 = 0x7F030042
 * (zoomview, entry 66), 67 entries in all. As compile-time constants, their literals are copied
 * into each class that uses them, so a changed value needs those classes rebuilt.
 */
package cn.sylatec.heptodin;

public final class R$layout {
    public static final int abs__action_bar_home = 2130903040;
    public static final int abs__action_bar_tab = 2130903041;
    public static final int abs__action_bar_tab_bar_view = 2130903042;
    public static final int abs__action_bar_title_item = 2130903043;
    public static final int abs__action_menu_item_layout = 2130903044;
    public static final int abs__action_menu_layout = 2130903045;
    public static final int abs__action_mode_bar = 2130903046;
    public static final int abs__action_mode_close_item = 2130903047;
    public static final int abs__activity_chooser_view = 2130903048;
    public static final int abs__activity_chooser_view_list_item = 2130903049;
    public static final int abs__dialog_title_holo = 2130903050;
    public static final int abs__list_menu_item_checkbox = 2130903051;
    public static final int abs__list_menu_item_icon = 2130903052;
    public static final int abs__list_menu_item_layout = 2130903053;
    public static final int abs__list_menu_item_radio = 2130903054;
    public static final int abs__popup_menu_item_layout = 2130903055;
    public static final int abs__screen_action_bar = 2130903056;
    public static final int abs__screen_action_bar_overlay = 2130903057;
    public static final int abs__screen_simple = 2130903058;
    public static final int abs__screen_simple_overlay_action_mode = 2130903059;
    public static final int abs__search_dropdown_item_icons_2line = 2130903060;
    public static final int abs__search_view = 2130903061;
    public static final int abs__simple_dropdown_hint = 2130903062;
    /**
     * actionbar_back also names a view ID in R$id (2131099713 = 0x7F060041); this field is
     * 2130903063 = 0x7F030017, a layout, and the two ints are not interchangeable even though the
     * names match.
     */
    public static final int actionbar_back = 2130903063;
    public static final int actionbar_main = 2130903064;
    public static final int actionbar_survey = 2130903065;
    public static final int activity_info = 2130903066;
    public static final int activity_loading = 2130903067;
    public static final int activity_login = 2130903068;
    public static final int activity_main = 2130903069;
    public static final int activity_survey_finish = 2130903070;
    public static final int activity_survey_result = 2130903071;
    public static final int article_info = 2130903072;
    public static final int download_notification = 2130903073;
    public static final int download_success_notification = 2130903074;
    public static final int fragment_my_survey_list = 2130903075;
    public static final int fragment_mysurvey_container = 2130903076;
    public static final int fragment_profile = 2130903077;
    public static final int fragment_recommend_container = 2130903078;
    public static final int fragment_recommend_detail = 2130903079;
    public static final int fragment_report = 2130903080;
    public static final int fragment_report_container = 2130903081;
    public static final int linar = 2130903082;
    public static final int listitem_mysurvey = 2130903083;
    public static final int listitem_report = 2130903084;
    public static final int listview_loadmore = 2130903085;
    public static final int loading_row = 2130903086;
    public static final int main = 2130903087;
    public static final int module_loading = 2130903088;
    public static final int module_refuse = 2130903089;
    public static final int popup_more = 2130903090;
    public static final int pull_to_refresh_header = 2130903091;
    /**
     * recommend_list is likewise both a layout here (2130903092, entry 52) and a view ID in R$id
     * (2131099809); the two share a name, not a value.
     */
    public static final int recommend_list = 2130903092;
    public static final int recommend_list_item = 2130903093;
    public static final int sherlock_spinner_dropdown_item = 2130903094;
    public static final int sherlock_spinner_item = 2130903095;
    public static final int title_underline_page_indicator_layout = 2130903096;
    public static final int umeng_common_download_notification = 2130903097;
    public static final int umeng_fb_atom = 2130903098;
    public static final int umeng_fb_conversation = 2130903099;
    public static final int umeng_fb_conversation_item = 2130903100;
    public static final int umeng_fb_conversations = 2130903101;
    public static final int umeng_fb_conversations_item = 2130903102;
    public static final int umeng_fb_list_item = 2130903103;
    public static final int umeng_fb_new_reply_alert_dialog = 2130903104;
    public static final int umeng_fb_send_feedback = 2130903105;
    /**
     * zoomview, entry 66, is the last and largest layout ID; the similarly named zoom_view in R$id
     * is a separate view ID.
     */
    public static final int zoomview = 2130903106;
}
