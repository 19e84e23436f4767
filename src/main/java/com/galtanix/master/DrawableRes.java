/*
 * Holds eighty-six int constants for drawables, each a compile-time constant that Java copies into
 * every class that reads it, so a changed value reaches those classes only after they are
 * recompiled. The values run without a gap from 0x7f020000 to 0x7f020055, one per declaration in
 * the order written. Every value shares the upper half 0x7f02, which IdRes, LayoutRes, MipmapRes
 * and StringRes do not use, so no drawable constant can equal a constant from those classes.
 */
package com.galtanix.master;

/**
 * Being final it cannot be extended, and because every member is static, an object made with
 * Java's implicit public no-argument constructor holds nothing.
 */
public final class DrawableRes {
    
    /**
     * The low half of each value equals the entry's position in this list counting from zero, so
     * inserting or removing a constant while keeping that pattern would shift every value after
     * it.
     */
    public static final int abc_ab_share_pack_mtrl_alpha=0x7f020000;
    public static final int abc_btn_borderless_material=0x7f020001;
    public static final int abc_btn_check_material=0x7f020002;
    public static final int abc_btn_check_to_on_mtrl_000=0x7f020003;
    public static final int abc_btn_check_to_on_mtrl_015=0x7f020004;
    public static final int abc_btn_default_mtrl_shape=0x7f020005;
    public static final int abc_btn_radio_material=0x7f020006;
    public static final int abc_btn_radio_to_on_mtrl_000=0x7f020007;
    public static final int abc_btn_radio_to_on_mtrl_015=0x7f020008;
    public static final int abc_btn_rating_star_off_mtrl_alpha=0x7f020009;
    public static final int abc_btn_rating_star_on_mtrl_alpha=0x7f02000a;
    public static final int abc_btn_switch_to_on_mtrl_00001=0x7f02000b;
    public static final int abc_btn_switch_to_on_mtrl_00012=0x7f02000c;
    public static final int abc_cab_background_internal_bg=0x7f02000d;
    public static final int abc_cab_background_top_material=0x7f02000e;
    public static final int abc_cab_background_top_mtrl_alpha=0x7f02000f;
    public static final int abc_dialog_material_background_dark=0x7f020010;
    public static final int abc_dialog_material_background_light=0x7f020011;
    public static final int abc_edit_text_material=0x7f020012;
    public static final int abc_ic_ab_back_mtrl_am_alpha=0x7f020013;
    public static final int abc_ic_clear_mtrl_alpha=0x7f020014;
    public static final int abc_ic_commit_search_api_mtrl_alpha=0x7f020015;
    public static final int abc_ic_go_search_api_mtrl_alpha=0x7f020016;
    public static final int abc_ic_menu_copy_mtrl_am_alpha=0x7f020017;
    public static final int abc_ic_menu_cut_mtrl_alpha=0x7f020018;
    public static final int abc_ic_menu_moreoverflow_mtrl_alpha=0x7f020019;
    public static final int abc_ic_menu_paste_mtrl_am_alpha=0x7f02001a;
    public static final int abc_ic_menu_selectall_mtrl_alpha=0x7f02001b;
    public static final int abc_ic_menu_share_mtrl_alpha=0x7f02001c;
    public static final int abc_ic_search_api_mtrl_alpha=0x7f02001d;
    public static final int abc_ic_voice_search_api_mtrl_alpha=0x7f02001e;
    public static final int abc_item_background_holo_dark=0x7f02001f;
    public static final int abc_item_background_holo_light=0x7f020020;
    public static final int abc_list_divider_mtrl_alpha=0x7f020021;
    public static final int abc_list_focused_holo=0x7f020022;
    public static final int abc_list_longpressed_holo=0x7f020023;
    public static final int abc_list_pressed_holo_dark=0x7f020024;
    public static final int abc_list_pressed_holo_light=0x7f020025;
    public static final int abc_list_selector_background_transition_holo_dark=0x7f020026;
    public static final int abc_list_selector_background_transition_holo_light=0x7f020027;
    public static final int abc_list_selector_disabled_holo_dark=0x7f020028;
    public static final int abc_list_selector_disabled_holo_light=0x7f020029;
    public static final int abc_list_selector_holo_dark=0x7f02002a;
    public static final int abc_list_selector_holo_light=0x7f02002b;
    public static final int abc_menu_hardkey_panel_mtrl_mult=0x7f02002c;
    public static final int abc_popup_background_mtrl_mult=0x7f02002d;
    public static final int abc_ratingbar_full_material=0x7f02002e;
    public static final int abc_spinner_mtrl_am_alpha=0x7f02002f;
    public static final int abc_spinner_textfield_background_material=0x7f020030;
    public static final int abc_switch_thumb_material=0x7f020031;
    public static final int abc_switch_track_mtrl_alpha=0x7f020032;
    public static final int abc_tab_indicator_material=0x7f020033;
    public static final int abc_tab_indicator_mtrl_alpha=0x7f020034;
    public static final int abc_text_cursor_mtrl_alpha=0x7f020035;
    public static final int abc_textfield_activated_mtrl_alpha=0x7f020036;
    public static final int abc_textfield_default_mtrl_alpha=0x7f020037;
    public static final int abc_textfield_search_activated_mtrl_alpha=0x7f020038;
    public static final int abc_textfield_search_default_mtrl_alpha=0x7f020039;
    public static final int abc_textfield_search_material=0x7f02003a;
    /**
     * The names switch here from the abc_ prefix to the clone and common groups, but the numbering
     * carries on unbroken. clone_btn_selector is the sixtieth entry and holds 0x3b, which is 59,
     * right after abc_textfield_search_material's 0x3a.
     */
    public static final int clone_btn_selector=0x7f02003b;
    public static final int clone_btn_shape_normal=0x7f02003c;
    public static final int clone_btn_shape_pressed=0x7f02003d;
    public static final int clone_gv_list_item_selector=0x7f02003e;
    public static final int clone_lv_list_item_selector=0x7f02003f;
    public static final int clone_titlebar_item_selector=0x7f020040;
    public static final int cloned_tag_icon=0x7f020041;
    public static final int common_dialog_bottom_bg=0x7f020042;
    public static final int common_dialog_title_bg=0x7f020043;
    public static final int common_item_bg=0x7f020044;
    public static final int common_item_bg_selected=0x7f020045;
    public static final int common_popup_bg=0x7f020046;
    public static final int main_add_btn_selector=0x7f020047;
    public static final int notify_dialog_btn_selector=0x7f020048;
    /**
     * The ten digit constants are consecutive, so repack_percent_num_0 plus a digit d from 0 to 9
     * gives the constant for d. For d = 7 that is 0x7f020049 + 7 = 0x7f020050, the value of
     * repack_percent_num_7. A d of 10 does not fail but lands on wc_chat_bg1 at 0x7f020053.
     */
    public static final int repack_percent_num_0=0x7f020049;
    public static final int repack_percent_num_1=0x7f02004a;
    public static final int repack_percent_num_2=0x7f02004b;
    public static final int repack_percent_num_3=0x7f02004c;
    public static final int repack_percent_num_4=0x7f02004d;
    public static final int repack_percent_num_5=0x7f02004e;
    public static final int repack_percent_num_6=0x7f02004f;
    public static final int repack_percent_num_7=0x7f020050;
    public static final int repack_percent_num_8=0x7f020051;
    public static final int repack_percent_num_9=0x7f020052;
    /**
     * wc_chat_bg1 and wc_chat_bg2 differ by exactly one, 0x53 and 0x54, continuing the same
     * single-step run.
     */
    public static final int wc_chat_bg1=0x7f020053;
    public static final int wc_chat_bg2=0x7f020054;
    /**
     * This is the last entry and holds the highest value, 0x7f020055. A constant appended after it
     * would continue the run only if it took 0x7f020056.
     */
    public static final int notification_template_icon_bg=0x7f020055;
}
