/*
 * Holds 198 int constants for view and layout identifiers, grouped loosely by screen or widget
 * name. Together they cover every value from 0x7f0d0000 to 0x7f0d00c5 exactly once, so no two
 * constants here compare equal and each value maps back to one name. Declaration order differs
 * from value order: the first block is sorted by name, while later blocks follow their screen but
 * jump back and forth in value. As with any static final int set from a literal, readers get the
 * value copied in at compile time and must be rebuilt if it changes.
 */
package com.galtanix.master;

/**
 * Final, so it cannot be extended, and since every member is static, an instance made with Java's
 * implicit public constructor holds nothing.
 */
public final class IdRes {
    /**
     * The first block, down to wrap_content, fills 0x7f0d0000 to 0x7f0d004f, eighty values, and is
     * ordered by name in character-code order. That is why Pacman, starting with an upper-case
     * letter, comes before every lower-case name while holding 0x0016.
     */
    public static final int Pacman=0x7f0d0016;
    public static final int action_bar=0x7f0d0041;
    public static final int action_bar_activity_content=0x7f0d0000;
    public static final int action_bar_container=0x7f0d0040;
    public static final int action_bar_root=0x7f0d003c;
    public static final int action_bar_spinner=0x7f0d0001;
    public static final int action_bar_subtitle=0x7f0d0025;
    public static final int action_bar_title=0x7f0d0024;
    public static final int action_context_bar=0x7f0d0042;
    public static final int action_menu_divider=0x7f0d0002;
    public static final int action_menu_presenter=0x7f0d0003;
    public static final int action_mode_bar=0x7f0d003e;
    public static final int action_mode_bar_stub=0x7f0d003d;
    public static final int action_mode_close_button=0x7f0d0026;
    public static final int activity_chooser_view_content=0x7f0d0027;
    public static final int alertTitle=0x7f0d0031;
    public static final int always=0x7f0d0017;
    public static final int beginning=0x7f0d0013;
    public static final int buttonPanel=0x7f0d0037;
    public static final int checkbox=0x7f0d0039;
    public static final int collapseActionView=0x7f0d0018;
    public static final int contentPanel=0x7f0d0032;
    public static final int custom=0x7f0d0036;
    public static final int customPanel=0x7f0d0035;
    public static final int decor_content_parent=0x7f0d003f;
    public static final int default_activity_button=0x7f0d002a;
    public static final int dialog=0x7f0d001c;
    public static final int disableHome=0x7f0d000c;
    public static final int dropdown=0x7f0d001d;
    public static final int edit_query=0x7f0d0043;
    public static final int end=0x7f0d0014;
    public static final int expand_activities_button=0x7f0d0028;
    public static final int expanded_menu=0x7f0d0038;
    public static final int home=0x7f0d0004;
    public static final int homeAsUp=0x7f0d000d;
    public static final int icon=0x7f0d002c;
    public static final int ifRoom=0x7f0d0019;
    public static final int image=0x7f0d0029;
    public static final int listMode=0x7f0d0009;
    public static final int list_item=0x7f0d002b;
    public static final int middle=0x7f0d0015;
    public static final int multiply=0x7f0d001f;
    public static final int never=0x7f0d001a;
    public static final int none=0x7f0d000e;
    public static final int normal=0x7f0d000a;
    public static final int parentPanel=0x7f0d002e;
    public static final int progress_circular=0x7f0d0005;
    public static final int progress_horizontal=0x7f0d0006;
    public static final int radio=0x7f0d003b;
    public static final int screen=0x7f0d0020;
    public static final int scrollView=0x7f0d0033;
    public static final int search_badge=0x7f0d0045;
    public static final int search_bar=0x7f0d0044;
    public static final int search_button=0x7f0d0046;
    public static final int search_close_btn=0x7f0d004b;
    public static final int search_edit_frame=0x7f0d0047;
    public static final int search_go_btn=0x7f0d004d;
    public static final int search_mag_icon=0x7f0d0048;
    public static final int search_plate=0x7f0d0049;
    public static final int search_src_text=0x7f0d004a;
    public static final int search_voice_btn=0x7f0d004e;
    public static final int select_dialog_listview=0x7f0d004f;
    public static final int shortcut=0x7f0d003a;
    public static final int showCustom=0x7f0d000f;
    public static final int showHome=0x7f0d0010;
    public static final int showTitle=0x7f0d0011;
    public static final int split_action_bar=0x7f0d0007;
    public static final int src_atop=0x7f0d0021;
    public static final int src_in=0x7f0d0022;
    public static final int src_over=0x7f0d0023;
    public static final int submit_area=0x7f0d004c;
    public static final int tabMode=0x7f0d000b;
    public static final int textSpacerNoButtons=0x7f0d0034;
    public static final int title=0x7f0d002d;
    public static final int title_template=0x7f0d0030;
    public static final int topPanel=0x7f0d002f;
    public static final int up=0x7f0d0008;
    public static final int useLogo=0x7f0d0012;
    public static final int withText=0x7f0d001b;
    public static final int wrap_content=0x7f0d001e;
    
    /**
     * From here the values continue from 0x7f0d0050 upward with no overlap with the first block,
     * but not in declaration order. clone_app_list_header and clone_app_list_back take 0x55 and
     * 0x56, while app_about_back, declared further down, takes 0x50.
     */
    public static final int clone_app_list_header=0x7f0d0055;
    public static final int clone_app_list_back=0x7f0d0056;
    /**
     * user_guide_back and user_guide_content sit far from their neighbours at 0xa4 and 0xa5,
     * between splash_comp_desc (0xa3) and item_app_icon (0xa6).
     */
    public static final int user_guide_back=0x7f0d00a4;
    public static final int user_guide_content=0x7f0d00a5;
    public static final int app_about_back=0x7f0d0050;
    public static final int app_about_version=0x7f0d0051;
    public static final int app_about_user_guide=0x7f0d0052;
    public static final int app_about_contact=0x7f0d0053;
    public static final int clone_app_list=0x7f0d0058;
    public static final int clone_all_list=0x7f0d0057;
    public static final int clone_empty_linear=0x7f0d0059;
    public static final int clone_loading_view=0x7f0d005a;
    public static final int agreement_agree_btn=0x7f0d0054;
    public static final int clone_progress_header=0x7f0d005b;
    public static final int clone_progress_back=0x7f0d005c;
    public static final int clone_progress_app_anim=0x7f0d005d;
    public static final int clone_progress_arc_progress=0x7f0d005e;
    public static final int clone_progress_hint=0x7f0d005f;
    /**
     * The nums, tens and ones identifiers are consecutive at 0x60, 0x61 and 0x62, and the
     * im_clone_progress set repeats the pattern at 0x77 to 0x79. The im_ names are different
     * values, so the two progress groups never share an identifier.
     */
    public static final int clone_progress_imageView_nums=0x7f0d0060;
    public static final int clone_progress_imageView_tens=0x7f0d0061;
    public static final int clone_progress_imageView_ones=0x7f0d0062;
    public static final int clone_progress_textView_symbol=0x7f0d0063;
    public static final int clone_progress_hint_err_detail=0x7f0d0064;
    /**
     * Declaration order runs backwards here: cloning_bg is 0x67, icon_cloning is 0x66 and
     * app_cloning is 0x65. clone_progress_app, declared further down, is 0x6d, below the 0x6e to
     * 0x71 entries declared before it.
     */
    public static final int clone_progress_app_cloning_bg=0x7f0d0067;
    public static final int clone_progress_app_icon_cloning=0x7f0d0066;
    public static final int clone_progress_app_cloning=0x7f0d0065;
    public static final int clone_progress_app_icon_container=0x7f0d0068;
    public static final int clone_progress_app_sub=0x7f0d0069;
    public static final int clone_progress_app_sub_main=0x7f0d006a;
    public static final int clone_progress_app_icon_sub=0x7f0d006b;
    public static final int clone_progress_app_name_sub=0x7f0d006c;
    public static final int clone_progress_app_main=0x7f0d006e;
    public static final int clone_progress_app_icon=0x7f0d006f;
    public static final int clone_progress_app_icon_tag=0x7f0d0070;
    public static final int clone_progress_app_name=0x7f0d0071;
    public static final int clone_progress_app=0x7f0d006d;
    /**
     * The parallel_wc_ group spans 0x7b to 0x85 without gaps. parallel_wc_app_chat_sub, declared
     * seventh, holds the highest value 0x85, and parallel_wc_app, declared last, holds 0x81.
     */
    public static final int parallel_wc_app_icon_container=0x7f0d007b;
    public static final int parallel_wc_app_sub=0x7f0d007c;
    public static final int parallel_wc_app_sub_main=0x7f0d007d;
    public static final int parallel_wc_app_icon_sub=0x7f0d007e;
    public static final int parallel_wc_app_name_sub=0x7f0d007f;
    public static final int parallel_wc_app_chat=0x7f0d0080;
    public static final int parallel_wc_app_chat_sub=0x7f0d0085;
    public static final int parallel_wc_app_main=0x7f0d0082;
    public static final int parallel_wc_app_icon=0x7f0d0083;
    public static final int parallel_wc_app_name=0x7f0d0084;
    public static final int parallel_wc_app=0x7f0d0081;
    public static final int im_clone_progress_app_anim=0x7f0d0074;
    public static final int im_clone_progress_arc_progress=0x7f0d0075;
    public static final int im_clone_progress_hint=0x7f0d0076;
    public static final int im_clone_progress_imageView_nums=0x7f0d0077;
    public static final int im_clone_progress_imageView_tens=0x7f0d0078;
    public static final int im_clone_progress_imageView_ones=0x7f0d0079;
    public static final int im_clone_progress_textView_symbol=0x7f0d007a;
    public static final int im_clone_progress_header=0x7f0d0072;
    public static final int im_clone_progress_back=0x7f0d0073;


    public static final int main_top=0x7f0d0087;
    public static final int main_top_bg=0x7f0d0086;
    public static final int main_titlebar=0x7f0d0088;
    public static final int main_titlebar_menu_button=0x7f0d0089;
    public static final int main_common_add=0x7f0d008b;
    public static final int main_common_add_btn=0x7f0d008c;
    public static final int main_top_part=0x7f0d008d;
    public static final int main_recommend_txt=0x7f0d008e;
    /**
     * Each of the three recommended-app rows takes four consecutive values, for row, icon, name
     * and button. A field of row N therefore equals the same field of row 1 plus 4 × (N − 1). For
     * N = 3 the icon is 0x90 + 8 = 0x98, the value of main_recommend_app_3_icon.
     */
    public static final int main_recommend_app_1=0x7f0d008f;
    public static final int main_recommend_app_1_icon=0x7f0d0090;
    public static final int main_recommend_app_1_name=0x7f0d0091;
    public static final int main_recommend_app_1_btn=0x7f0d0092;
    public static final int main_recommend_app_2=0x7f0d0093;
    public static final int main_recommend_app_2_icon=0x7f0d0094;
    public static final int main_recommend_app_2_name=0x7f0d0095;
    public static final int main_recommend_app_2_btn=0x7f0d0096;
    public static final int main_recommend_app_3=0x7f0d0097;
    public static final int main_recommend_app_3_icon=0x7f0d0098;
    public static final int main_recommend_app_3_name=0x7f0d0099;
    public static final int main_recommend_app_3_btn=0x7f0d009a;
    public static final int main_clone_add=0x7f0d009b;
    public static final int main_cloned_ll=0x7f0d009c;
    public static final int main_cloned_lv=0x7f0d009d;
    public static final int main_cloned_gv=0x7f0d009e;
    public static final int main_cloned_ll_empty=0x7f0d009f;
    /**
     * rec_loading_view is declared among the main_ entries but holds 0x8a, filling the gap between
     * main_titlebar_menu_button (0x89) and main_common_add (0x8b).
     */
    public static final int rec_loading_view=0x7f0d008a;
    public static final int main_loading_view=0x7f0d00a0;
    /**
     * These share names with two StringRes constants but not values: here setting is 0x7f0d00a9
     * and about is 0x7f0d00aa, while StringRes uses the 0x7f07 range. The class name in a
     * reference decides which value is read.
     */
    public static final int main_menu_item_setting=0x7f0d00a9;
    public static final int main_menu_item_about=0x7f0d00aa;
    public static final int setting_back=0x7f0d00a1;
    public static final int setting_accessibility_auto_switch=0x7f0d00a2;
    public static final int splash_comp_desc=0x7f0d00a3;

    /**
     * common_ll_content, at 0xb0, is declared first but sits inside the dialog group, which runs
     * 0xab to 0xb8 with dialog_content at 0xaf and dialog_txt_content at 0xb1.
     */
    public static final int common_ll_content=0x7f0d00b0;
    public static final int dialog_main=0x7f0d00ab;
    public static final int dialog_title=0x7f0d00ac;
    public static final int dialog_title_image=0x7f0d00ad;
    public static final int dialog_title_text=0x7f0d00ae;
    public static final int dialog_custom=0x7f0d00b2;
    public static final int dialog_bottom=0x7f0d00b3;
    public static final int dialog_bottom_content=0x7f0d00b4;
    public static final int dialog_back=0x7f0d00b5;
    public static final int dialog_back_text=0x7f0d00b6;
    public static final int dialog_confirm=0x7f0d00b7;
    public static final int dialog_confirm_text=0x7f0d00b8;
    public static final int dialog_content=0x7f0d00af;
    public static final int dialog_txt_content=0x7f0d00b1;

    public static final int item_app_icon=0x7f0d00a6;
    public static final int item_app_name=0x7f0d00a7;
    public static final int item_app_descriptor=0x7f0d00a8;
    
    /**
     * The final block holds the highest values, 0xb9 to 0xc5, with end_padder at 0xc5 as the top
     * of the class's range. A new identifier continuing the run would take 0x7f0d00c6.
     */
    public static final int status_bar_latest_event_content=0x7f0d00bb;
    public static final int action0=0x7f0d00b9;
    public static final int end_padder=0x7f0d00c5;
    public static final int cancel_action=0x7f0d00ba;
    public static final int chronometer=0x7f0d00c0;
    public static final int time=0x7f0d00bf;
    public static final int line1=0x7f0d00be;
    public static final int text2=0x7f0d00c1;
    public static final int line3=0x7f0d00c2;
    public static final int text=0x7f0d00c3;
    public static final int info=0x7f0d00c4;
    public static final int action_divider=0x7f0d00bd;
    public static final int media_actions=0x7f0d00bc;
}
