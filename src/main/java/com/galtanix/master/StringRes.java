/*
 * Holds sixty-four int constants for text strings, using every value from 0x7f070000 to 0x7f07003f
 * exactly once. All share the 0x7f07 upper half, which keeps them apart from the identifier,
 * layout, drawable and mipmap constants. Each is a compile-time constant, so a changed value
 * reaches readers only when they are recompiled.
 */
package com.galtanix.master;

public final class StringRes {
    
    /**
     * app_name is declared first but holds 0x18, after the abc_ block, which runs 0x00 to 0x10 in
     * declaration order.
     */
    public static final int app_name=0x7f070018;
    public static final int abc_action_bar_home_description=0x7f070000;
    public static final int abc_action_bar_up_description=0x7f070001;
    public static final int abc_action_menu_overflow_description=0x7f070002;
    public static final int abc_action_mode_done=0x7f070003;
    public static final int abc_activity_chooser_view_see_all=0x7f070004;
    public static final int abc_activitychooserview_choose_application=0x7f070005;
    public static final int abc_searchview_description_clear=0x7f070006;
    public static final int abc_searchview_description_query=0x7f070007;
    public static final int abc_searchview_description_search=0x7f070008;
    public static final int abc_searchview_description_submit=0x7f070009;
    public static final int abc_searchview_description_voice=0x7f07000a;
    public static final int abc_shareactionprovider_share_with=0x7f07000b;
    public static final int abc_shareactionprovider_share_with_application=0x7f07000c;
    public static final int abc_action_bar_home_description_format=0x7f07000d;
    public static final int abc_action_bar_home_subtitle_description_format=0x7f07000e;
    public static final int abc_search_hint=0x7f07000f;
    public static final int abc_toolbar_collapse_description=0x7f070010;
    
    /**
     * From here the values fill 0x11 to 0x3f out of declaration order. For example,
     * clone_app_list_title is 0x1c, while the next line, opt_progress_dialog_cancel, is 0x2b.
     */
    public static final int clone_app_list_title=0x7f07001c;
    public static final int opt_progress_dialog_cancel=0x7f07002b;
    public static final int opt_progress_dialog_ok=0x7f07002c;
    public static final int clone_app_empty_hint=0x7f07001b;
    public static final int app_version=0x7f07001a;
    
    public static final int about_app_introduce1=0x7f070014;
    public static final int about_app_introduce2=0x7f070015;
    public static final int about_app_feedback=0x7f070012;
    public static final int about_app_qq=0x7f070017;
    public static final int about_app_help=0x7f070013;
    public static final int about_app_contact=0x7f070011;
    public static final int about_app_permission=0x7f070016;
    public static final int status_bar_notification_info_overflow=0x7f070036;
    
    public static final int clone_page_title_txt=0x7f07001d;
    /**
     * The three hints are consecutive, 0x24 to 0x26, so cm_clone_hint_1 plus n − 1 gives hint n
     * for n from 1 to 3. For n = 3 that is 0x24 + 2 = 0x26.
     */
    public static final int cm_clone_hint_1=0x7f070024;
    public static final int cm_clone_hint_2=0x7f070025;
    public static final int cm_clone_hint_3=0x7f070026;
    
    public static final int cm_clone_dialog_title=0x7f070022;
    public static final int cm_clone_dialog_progress_msg=0x7f070021;
    public static final int cm_clone_dialog_ok=0x7f070020;
    public static final int cm_clone_dialog_cancel=0x7f07001e;
    public static final int cm_clone_dialog_close=0x7f07001f;
    public static final int cm_clone_err_5=0x7f070023;
    
    public static final int splash_company_info=0x7f070035;
    public static final int splash_app_name=0x7f070034;
    
    
    public static final int user_guide_title=0x7f070038;
    public static final int user_guide_para1=0x7f070037;
    
    public static final int setting_accessibility_service_name=0x7f070033;
    public static final int setting_accessibility_auto_install=0x7f070030;
    public static final int setting_accessibility_auto_install_desc=0x7f070031;
    public static final int setting_accessibility_auto_install_hint=0x7f070032;

    public static final int wc_clone_dialog_title=0x7f07003a;
    public static final int wc_clone_dialog_progress_msg=0x7f070039;
    

    public static final int wc_clone_hint_1=0x7f07003b;
    public static final int app_toast_err_hint=0x7f070019;


    public static final int repack_progress_failed=0x7f07002e;
    public static final int repack_progress_doing=0x7f07002d;
    public static final int repack_progress_percent=0x7f07002f;


    /**
     * welcome_txt1 to welcome_txt3 are also consecutive, 0x3d to 0x3f, with welcome_btn_name just
     * below at 0x3c. welcome_txt3 holds the highest value in the class.
     */
    public static final int welcome_txt1=0x7f07003d;
    public static final int welcome_txt2=0x7f07003e;
    public static final int welcome_txt3=0x7f07003f;
    public static final int welcome_btn_name=0x7f07003c;


    /**
     * These names match two IdRes constants but not their values, which lie in the 0x7f0d range
     * there. Declared as about, update, checking and setting, they map to 0x27, 0x2a, 0x28 and
     * 0x29.
     */
    public static final int main_menu_item_about=0x7f070027;
    public static final int main_menu_item_update=0x7f07002a;
    public static final int main_menu_item_checking_update=0x7f070028;
    public static final int main_menu_item_setting=0x7f070029;
}
