/*
 * Holds eighteen int constants for mipmap images, taking each value from 0x7f030000 to 0x7f030011
 * once, under the 0x7f03 upper half that no other constant class here shares.
 */
package com.galtanix.master;

public final class MipmapRes {
    
    /**
     * ic_launcher is declared first but holds 0x0a, in the middle of the range; clone_master_icon
     * holds the lowest value, 0x00.
     */
    public static final int ic_launcher=0x7f03000a;
    public static final int clone_master_icon=0x7f030000;
    public static final int clone_master_icon_shadow=0x7f030001;
    public static final int cloning_robot_bg=0x7f030002;
    public static final int common_del_btn=0x7f030004;
    
    public static final int common_back_arrow=0x7f030003;
    public static final int common_right_arrow=0x7f030006;
    public static final int common_switch_off=0x7f030007;
    public static final int common_switch_on=0x7f030008;
    public static final int common_title_menu=0x7f030009;
    public static final int common_empty_content=0x7f030005;
    
    
    public static final int wc_icon_ori=0x7f030010;
    public static final int wc_icon_sub=0x7f030011;
    
    public static final int main_clone_add_btn=0x7f03000b;
    public static final int main_clone_add_btn_pressed=0x7f03000c;
    public static final int main_popmenu_about=0x7f03000d;
    public static final int main_popmenu_setting=0x7f03000e;
    public static final int main_popmenu_update=0x7f03000f;
}
