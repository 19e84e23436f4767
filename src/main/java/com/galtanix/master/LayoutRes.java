/*
 * Holds fifty-one int constants for layouts, covering 0x7f040000 to 0x7f040032 exactly once each,
 * under the 0x7f04 upper half that no other constant class here uses. The abc_ entries are
 * declared in value order; the rest are grouped by screen and declared out of order.
 */
package com.galtanix.master;

/**
 * Final and all-static, so it is never subclassed. Its values are compile-time constants that Java
 * inlines into each class reading them, so those classes must be rebuilt after a change.
 */
public final class LayoutRes {
    /**
     * The abc_ block occupies the first twenty-five values, 0x00 to 0x18, one per line in order.
     */
    public static final int abc_action_bar_title_item=0x7f040000;
    public static final int abc_action_bar_up_container=0x7f040001;
    public static final int abc_action_bar_view_list_nav_layout=0x7f040002;
    public static final int abc_action_menu_item_layout=0x7f040003;
    public static final int abc_action_menu_layout=0x7f040004;
    public static final int abc_action_mode_bar=0x7f040005;
    public static final int abc_action_mode_close_item_material=0x7f040006;
    public static final int abc_activity_chooser_view=0x7f040007;
    public static final int abc_activity_chooser_view_list_item=0x7f040008;
    public static final int abc_alert_dialog_material=0x7f040009;
    public static final int abc_dialog_title_material=0x7f04000a;
    public static final int abc_expanded_menu_layout=0x7f04000b;
    public static final int abc_list_menu_item_checkbox=0x7f04000c;
    public static final int abc_list_menu_item_icon=0x7f04000d;
    public static final int abc_list_menu_item_layout=0x7f04000e;
    public static final int abc_list_menu_item_radio=0x7f04000f;
    public static final int abc_popup_menu_item_layout=0x7f040010;
    public static final int abc_screen_content_include=0x7f040011;
    public static final int abc_screen_simple=0x7f040012;
    public static final int abc_screen_simple_overlay_action_mode=0x7f040013;
    public static final int abc_screen_toolbar=0x7f040014;
    public static final int abc_search_dropdown_item_icons_2line=0x7f040015;
    public static final int abc_search_view=0x7f040016;
    public static final int abc_select_dialog_material=0x7f040017;
    public static final int abc_simple_dropdown_hint=0x7f040018; 
    
    /**
     * activity_setting is 0x1f, while activity_about, declared next, is 0x19, the first value
     * after the abc_ block. Position in this list says nothing about value.
     */
    public static final int activity_setting=0x7f04001f;
    public static final int activity_about=0x7f040019;
    public static final int activity_user_guide=0x7f040021;
    
    public static final int activity_clone_app_list=0x7f04001b;
    public static final int clone_app_list_item=0x7f040022;
    public static final int activity_agreement=0x7f04001a;
    public static final int activity_common_install_progress=0x7f04001c;
    
    public static final int notification_media_action=0x7f040027;
    public static final int notification_media_cancel_action=0x7f040028;
    public static final int notification_template_big_media=0x7f040029;
    public static final int notification_template_big_media_narrow=0x7f04002a;
    public static final int notification_template_lines=0x7f04002b;
    public static final int notification_template_media=0x7f04002c;
    public static final int notification_template_part_chronometer=0x7f04002d;
    public static final int notification_template_part_time=0x7f04002e;

    /**
     * activity_im_install_progress (0x1d) falls between activity_common_install_progress (0x1c)
     * and activity_main (0x1e) in value, though it is declared apart from both.
     */
    public static final int activity_im_install_progress=0x7f04001d;
    
    public static final int common_dialog=0x7f040026;
    public static final int cloned_app_list_item=0x7f040025;
    public static final int cloned_app_grid_item=0x7f040024;
    public static final int clone_main_menu_content=0x7f040023;


    public static final int activity_main=0x7f04001e;
    public static final int activity_splash=0x7f040020;

    /**
     * The last four run 0x2f to 0x32 in order and end the range, so the next free value is
     * 0x7f040033.
     */
    public static final int select_dialog_item_material=0x7f04002f;
    public static final int select_dialog_multichoice_material=0x7f040030;
    public static final int select_dialog_singlechoice_material=0x7f040031;
    public static final int support_simple_spinner_dropdown_item=0x7f040032;
}
