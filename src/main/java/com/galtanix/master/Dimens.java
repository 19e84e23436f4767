/*
 * Holds a flat table of named integer constants, one per dimension entry, so that other code can
 * refer to each entry by name rather than by number. The class has no methods and no mutable
 * state. Every member is a public static final int initialised with a literal, so the Java
 * compiler copies each value into any class that uses it at compile time. Changing a number here
 * therefore has no effect on those classes until they are recompiled. Across its 423 fields the
 * values are all distinct and together fill the unbroken run from 2131230720 to 2131231142. From
 * dp_0 to the end, the values rise by exactly one per field, in the order the names sort as text.
 */
package com.galtanix.master;

/**
 * Being final with only static members, the class cannot be subclassed, and its fields are read as
 * Dimens.name without an instance. The implicit public constructor still exists, but an instance
 * would carry no data. Because each field is a constant expression, it can also serve as a case
 * label in a switch statement.
 */
public final class Dimens {
    /**
     * The abc_ entries are listed in text order by name, but their values do not follow that
     * order. This first one holds 2131230732, while abc_alert_dialog_button_bar_height further
     * down holds 2131230720, the lowest value in the whole table. A field's value cannot be
     * inferred from its position in the list.
     */
    public static final int abc_action_bar_content_inset_material = 2131230732;
    /**
     * This field and the next hold 2131230721 and 2131230722. They are two of the twelve values
     * from 2131230720 to 2131230731, which are scattered through the abc_ and dialog_fixed_
     * entries rather than placed in name order.
     */
    public static final int abc_action_bar_default_height_material = 2131230721;
    public static final int abc_action_bar_default_padding_material = 2131230722;
    /**
     * The values 2131230732 to 2131230737 go to six names that are spread across this block:
     * content inset at 732, navigation padding at 733, overflow end padding at 734,
     * abc_switch_padding at 735, icon padding at 736 and overflow start padding at 737.
     */
    public static final int abc_action_bar_icon_vertical_padding_material = 2131230736;
    public static final int abc_action_bar_navigation_padding_start_material = 2131230733;
    public static final int abc_action_bar_overflow_padding_end_material = 2131230734;
    public static final int abc_action_bar_overflow_padding_start_material = 2131230737;
    public static final int abc_action_bar_progress_bar_size = 2131230723;
    /**
     * From here the abc_ values mostly climb by one per line, starting at 2131230738. The
     * exceptions are the entries that take one of the low values from 2131230720 to 2131230737.
     */
    public static final int abc_action_bar_stacked_max_height = 2131230738;
    public static final int abc_action_bar_stacked_tab_max_width = 2131230739;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131230740;
    public static final int abc_action_bar_subtitle_top_margin_material = 2131230741;
    public static final int abc_action_button_min_height_material = 2131230742;
    public static final int abc_action_button_min_width_material = 2131230743;
    public static final int abc_action_button_min_width_overflow_material = 2131230744;
    /**
     * Holds 2131230720, the smallest value in the table. Every other field is larger, so the
     * table's minimum sits here and not at the top of the class.
     */
    public static final int abc_alert_dialog_button_bar_height = 2131230720;
    public static final int abc_button_inset_horizontal_material = 2131230745;
    public static final int abc_button_inset_vertical_material = 2131230746;
    public static final int abc_button_padding_horizontal_material = 2131230747;
    public static final int abc_button_padding_vertical_material = 2131230748;
    /**
     * Unlike its neighbours, this name mixes camel case into snake case. Java identifiers are
     * case-sensitive, so any reference must spell it exactly as written here.
     */
    public static final int abc_config_prefDialogWidth = 2131230726;
    public static final int abc_control_corner_material = 2131230749;
    public static final int abc_control_inset_material = 2131230750;
    public static final int abc_control_padding_material = 2131230751;
    public static final int abc_dialog_list_padding_vertical_material = 2131230752;
    public static final int abc_dialog_min_width_major = 2131230753;
    public static final int abc_dialog_min_width_minor = 2131230754;
    public static final int abc_dialog_padding_material = 2131230755;
    public static final int abc_dialog_padding_top_material = 2131230756;
    /**
     * This constant is separate from disabled_alpha_material_dark further down, which holds its
     * own value, 2131230786. The two names differ only by the abc_ prefix, but swapping one for
     * the other resolves to a different entry.
     */
    public static final int abc_disabled_alpha_material_dark = 2131230757;
    public static final int abc_disabled_alpha_material_light = 2131230758;
    public static final int abc_dropdownitem_icon_width = 2131230759;
    public static final int abc_dropdownitem_text_padding_left = 2131230760;
    public static final int abc_dropdownitem_text_padding_right = 2131230761;
    public static final int abc_edit_text_inset_bottom_material = 2131230762;
    public static final int abc_edit_text_inset_horizontal_material = 2131230763;
    public static final int abc_edit_text_inset_top_material = 2131230764;
    public static final int abc_floating_window_z = 2131230765;
    public static final int abc_list_item_padding_horizontal_material = 2131230766;
    public static final int abc_panel_menu_list_width = 2131230767;
    public static final int abc_search_view_preferred_width = 2131230768;
    /**
     * Takes 2131230727, one of the scattered low values, so its neighbours
     * abc_search_view_preferred_width (2131230768) and abc_switch_padding (2131230735) do not
     * bracket it numerically.
     */
    public static final int abc_search_view_text_min_width = 2131230727;
    public static final int abc_switch_padding = 2131230735;
    /**
     * The abc_text_size_ values run from 2131230769 to 2131230783 in name order. The two
     * exceptions are the toolbar variants, which sit at 2131230724 (subtitle) and 2131230725
     * (title).
     */
    public static final int abc_text_size_body_1_material = 2131230769;
    public static final int abc_text_size_body_2_material = 2131230770;
    public static final int abc_text_size_button_material = 2131230771;
    public static final int abc_text_size_caption_material = 2131230772;
    public static final int abc_text_size_display_1_material = 2131230773;
    public static final int abc_text_size_display_2_material = 2131230774;
    public static final int abc_text_size_display_3_material = 2131230775;
    public static final int abc_text_size_display_4_material = 2131230776;
    public static final int abc_text_size_headline_material = 2131230777;
    public static final int abc_text_size_large_material = 2131230778;
    public static final int abc_text_size_medium_material = 2131230779;
    public static final int abc_text_size_menu_material = 2131230780;
    public static final int abc_text_size_small_material = 2131230781;
    public static final int abc_text_size_subhead_material = 2131230782;
    /**
     * Holds 2131230724 even though it sits between abc_text_size_subhead_material (2131230782) and
     * abc_text_size_title_material (2131230783). This is a concrete case where listing order and
     * value order disagree.
     */
    public static final int abc_text_size_subtitle_material_toolbar = 2131230724;
    public static final int abc_text_size_title_material = 2131230783;
    public static final int abc_text_size_title_material_toolbar = 2131230725;
    /**
     * The two activity_ margins take 2131230784 and 2131230785, continuing directly after the last
     * abc_ value, 2131230783.
     */
    public static final int activity_horizontal_margin = 2131230784;
    public static final int activity_vertical_margin = 2131230785;
    /**
     * The four dialog_fixed_ entries fill 2131230728 to 2131230731. They sit between
     * abc_search_view_text_min_width at 2131230727 and abc_action_bar_content_inset_material at
     * 2131230732, so the low run of values has no holes.
     */
    public static final int dialog_fixed_height_major = 2131230728;
    public static final int dialog_fixed_height_minor = 2131230729;
    public static final int dialog_fixed_width_major = 2131230730;
    public static final int dialog_fixed_width_minor = 2131230731;
    /**
     * These two values, 2131230786 and 2131230787, close the named group. dp_0 continues at
     * 2131230788.
     */
    public static final int disabled_alpha_material_dark = 2131230786;
    public static final int disabled_alpha_material_light = 2131230787;
    /**
     * The dp_ names sort as text, not as numbers. So dp_0 (2131230788) is followed by dp_1, dp_10
     * and dp_100 rather than dp_2. Each following line adds one, and dp_2 only arrives at
     * 2131230901.
     */
    public static final int dp_0 = 2131230788;
    public static final int dp_1 = 2131230789;
    /**
     * dp_10 holds 2131230790. Looking for dp_11 means skipping past the whole dp_100 to dp_109
     * range and dp_10_, because every name that starts with "dp_10" sorts before "dp_11".
     */
    public static final int dp_10 = 2131230790;
    public static final int dp_100 = 2131230791;
    public static final int dp_101 = 2131230792;
    public static final int dp_102 = 2131230793;
    public static final int dp_103 = 2131230794;
    public static final int dp_104 = 2131230795;
    public static final int dp_105 = 2131230796;
    public static final int dp_106 = 2131230797;
    public static final int dp_107 = 2131230798;
    public static final int dp_108 = 2131230799;
    public static final int dp_109 = 2131230800;
    /**
     * This name has a trailing underscore and is a separate constant from dp_10 (2131230790). It
     * sorts after dp_109 because the underscore character ranks above every digit. That gives it
     * 2131230801, one past dp_109 at 2131230800, and pushes dp_11 to 2131230802.
     */
    public static final int dp_10_ = 2131230801;
    /**
     * dp_11 at 2131230802 starts the next ten-block. It is followed by dp_110 to dp_119, and dp_12
     * arrives at 2131230813, eleven steps on.
     */
    public static final int dp_11 = 2131230802;
    public static final int dp_110 = 2131230803;
    public static final int dp_111 = 2131230804;
    public static final int dp_112 = 2131230805;
    public static final int dp_113 = 2131230806;
    public static final int dp_114 = 2131230807;
    public static final int dp_115 = 2131230808;
    public static final int dp_116 = 2131230809;
    public static final int dp_117 = 2131230810;
    public static final int dp_118 = 2131230811;
    public static final int dp_119 = 2131230812;
    public static final int dp_12 = 2131230813;
    public static final int dp_120 = 2131230814;
    public static final int dp_121 = 2131230815;
    public static final int dp_122 = 2131230816;
    public static final int dp_123 = 2131230817;
    public static final int dp_124 = 2131230818;
    public static final int dp_125 = 2131230819;
    public static final int dp_126 = 2131230820;
    public static final int dp_127 = 2131230821;
    public static final int dp_128 = 2131230822;
    public static final int dp_129 = 2131230823;
    public static final int dp_13 = 2131230824;
    public static final int dp_130 = 2131230825;
    public static final int dp_131 = 2131230826;
    public static final int dp_132 = 2131230827;
    public static final int dp_133 = 2131230828;
    public static final int dp_134 = 2131230829;
    public static final int dp_135 = 2131230830;
    public static final int dp_136 = 2131230831;
    public static final int dp_137 = 2131230832;
    public static final int dp_138 = 2131230833;
    public static final int dp_139 = 2131230834;
    public static final int dp_14 = 2131230835;
    public static final int dp_140 = 2131230836;
    public static final int dp_141 = 2131230837;
    public static final int dp_142 = 2131230838;
    public static final int dp_143 = 2131230839;
    public static final int dp_144 = 2131230840;
    public static final int dp_145 = 2131230841;
    public static final int dp_146 = 2131230842;
    public static final int dp_147 = 2131230843;
    public static final int dp_148 = 2131230844;
    public static final int dp_149 = 2131230845;
    public static final int dp_15 = 2131230846;
    public static final int dp_150 = 2131230847;
    public static final int dp_151 = 2131230848;
    public static final int dp_152 = 2131230849;
    public static final int dp_153 = 2131230850;
    public static final int dp_154 = 2131230851;
    public static final int dp_155 = 2131230852;
    public static final int dp_156 = 2131230853;
    public static final int dp_157 = 2131230854;
    public static final int dp_158 = 2131230855;
    public static final int dp_159 = 2131230856;
    /**
     * Each two-digit name from dp_11 to dp_29 is followed by its ten three-digit extensions, so
     * consecutive two-digit names sit eleven values apart. For example, dp_16 is 2131230857 and
     * dp_17 is 2131230868.
     */
    public static final int dp_16 = 2131230857;
    public static final int dp_160 = 2131230858;
    public static final int dp_161 = 2131230859;
    public static final int dp_162 = 2131230860;
    public static final int dp_163 = 2131230861;
    public static final int dp_164 = 2131230862;
    public static final int dp_165 = 2131230863;
    public static final int dp_166 = 2131230864;
    public static final int dp_167 = 2131230865;
    public static final int dp_168 = 2131230866;
    public static final int dp_169 = 2131230867;
    public static final int dp_17 = 2131230868;
    public static final int dp_170 = 2131230869;
    public static final int dp_171 = 2131230870;
    public static final int dp_172 = 2131230871;
    public static final int dp_173 = 2131230872;
    public static final int dp_174 = 2131230873;
    public static final int dp_175 = 2131230874;
    public static final int dp_176 = 2131230875;
    public static final int dp_177 = 2131230876;
    public static final int dp_178 = 2131230877;
    public static final int dp_179 = 2131230878;
    public static final int dp_18 = 2131230879;
    public static final int dp_180 = 2131230880;
    public static final int dp_181 = 2131230881;
    public static final int dp_182 = 2131230882;
    public static final int dp_183 = 2131230883;
    public static final int dp_184 = 2131230884;
    public static final int dp_185 = 2131230885;
    public static final int dp_186 = 2131230886;
    public static final int dp_187 = 2131230887;
    public static final int dp_188 = 2131230888;
    public static final int dp_189 = 2131230889;
    public static final int dp_19 = 2131230890;
    public static final int dp_190 = 2131230891;
    public static final int dp_191 = 2131230892;
    public static final int dp_192 = 2131230893;
    public static final int dp_193 = 2131230894;
    public static final int dp_194 = 2131230895;
    public static final int dp_195 = 2131230896;
    public static final int dp_196 = 2131230897;
    public static final int dp_197 = 2131230898;
    public static final int dp_198 = 2131230899;
    public static final int dp_199 = 2131230900;
    /**
     * dp_2 lands at 2131230901 because all 113 names from dp_1 through dp_199, including dp_10_,
     * sort before it. Counting from dp_1 at 2131230789, the step is 112.
     */
    public static final int dp_2 = 2131230901;
    public static final int dp_20 = 2131230902;
    public static final int dp_200 = 2131230903;
    public static final int dp_201 = 2131230904;
    public static final int dp_202 = 2131230905;
    public static final int dp_203 = 2131230906;
    public static final int dp_204 = 2131230907;
    public static final int dp_205 = 2131230908;
    public static final int dp_206 = 2131230909;
    public static final int dp_207 = 2131230910;
    public static final int dp_208 = 2131230911;
    public static final int dp_209 = 2131230912;
    public static final int dp_21 = 2131230913;
    public static final int dp_210 = 2131230914;
    public static final int dp_211 = 2131230915;
    public static final int dp_212 = 2131230916;
    public static final int dp_213 = 2131230917;
    public static final int dp_214 = 2131230918;
    public static final int dp_215 = 2131230919;
    public static final int dp_216 = 2131230920;
    public static final int dp_217 = 2131230921;
    public static final int dp_218 = 2131230922;
    public static final int dp_219 = 2131230923;
    public static final int dp_22 = 2131230924;
    public static final int dp_220 = 2131230925;
    public static final int dp_221 = 2131230926;
    public static final int dp_222 = 2131230927;
    public static final int dp_223 = 2131230928;
    public static final int dp_224 = 2131230929;
    public static final int dp_225 = 2131230930;
    public static final int dp_226 = 2131230931;
    public static final int dp_227 = 2131230932;
    public static final int dp_228 = 2131230933;
    public static final int dp_229 = 2131230934;
    public static final int dp_23 = 2131230935;
    public static final int dp_230 = 2131230936;
    public static final int dp_231 = 2131230937;
    public static final int dp_232 = 2131230938;
    public static final int dp_233 = 2131230939;
    public static final int dp_234 = 2131230940;
    public static final int dp_235 = 2131230941;
    public static final int dp_236 = 2131230942;
    public static final int dp_237 = 2131230943;
    public static final int dp_238 = 2131230944;
    public static final int dp_239 = 2131230945;
    public static final int dp_24 = 2131230946;
    public static final int dp_240 = 2131230947;
    public static final int dp_241 = 2131230948;
    public static final int dp_242 = 2131230949;
    public static final int dp_243 = 2131230950;
    public static final int dp_244 = 2131230951;
    public static final int dp_245 = 2131230952;
    public static final int dp_246 = 2131230953;
    public static final int dp_247 = 2131230954;
    public static final int dp_248 = 2131230955;
    public static final int dp_249 = 2131230956;
    public static final int dp_25 = 2131230957;
    public static final int dp_250 = 2131230958;
    public static final int dp_251 = 2131230959;
    public static final int dp_252 = 2131230960;
    public static final int dp_253 = 2131230961;
    public static final int dp_254 = 2131230962;
    public static final int dp_255 = 2131230963;
    public static final int dp_256 = 2131230964;
    public static final int dp_257 = 2131230965;
    public static final int dp_258 = 2131230966;
    public static final int dp_259 = 2131230967;
    public static final int dp_26 = 2131230968;
    public static final int dp_260 = 2131230969;
    public static final int dp_261 = 2131230970;
    public static final int dp_262 = 2131230971;
    public static final int dp_263 = 2131230972;
    public static final int dp_264 = 2131230973;
    public static final int dp_265 = 2131230974;
    public static final int dp_266 = 2131230975;
    public static final int dp_267 = 2131230976;
    public static final int dp_268 = 2131230977;
    public static final int dp_269 = 2131230978;
    public static final int dp_27 = 2131230979;
    public static final int dp_270 = 2131230980;
    public static final int dp_271 = 2131230981;
    public static final int dp_272 = 2131230982;
    public static final int dp_273 = 2131230983;
    public static final int dp_274 = 2131230984;
    public static final int dp_275 = 2131230985;
    public static final int dp_276 = 2131230986;
    public static final int dp_277 = 2131230987;
    public static final int dp_278 = 2131230988;
    public static final int dp_279 = 2131230989;
    public static final int dp_28 = 2131230990;
    public static final int dp_280 = 2131230991;
    public static final int dp_281 = 2131230992;
    public static final int dp_282 = 2131230993;
    public static final int dp_283 = 2131230994;
    public static final int dp_284 = 2131230995;
    public static final int dp_285 = 2131230996;
    public static final int dp_286 = 2131230997;
    public static final int dp_287 = 2131230998;
    public static final int dp_288 = 2131230999;
    public static final int dp_289 = 2131231000;
    public static final int dp_29 = 2131231001;
    public static final int dp_290 = 2131231002;
    public static final int dp_291 = 2131231003;
    public static final int dp_292 = 2131231004;
    public static final int dp_293 = 2131231005;
    public static final int dp_294 = 2131231006;
    public static final int dp_295 = 2131231007;
    public static final int dp_296 = 2131231008;
    public static final int dp_297 = 2131231009;
    public static final int dp_298 = 2131231010;
    public static final int dp_299 = 2131231011;
    /**
     * dp_3 at 2131231012 is followed only by dp_30 and dp_300 before dp_31. The three-digit names
     * beyond 300 do not start with "dp_30", so none of them fall between dp_3 and dp_31.
     */
    public static final int dp_3 = 2131231012;
    public static final int dp_30 = 2131231013;
    /**
     * dp_300 closes the run of consecutive three-digit names. After it, only dp_312, dp_326,
     * dp_327, dp_332, dp_347 and dp_382 appear, each placed among the two-digit names by text
     * order. A name such as dp_310 is not declared.
     */
    public static final int dp_300 = 2131231014;
    public static final int dp_31 = 2131231015;
    /**
     * dp_312 sorts after dp_31 and before dp_32, so it takes 2131231016, between dp_31
     * (2131231015) and dp_32 (2131231017).
     */
    public static final int dp_312 = 2131231016;
    public static final int dp_32 = 2131231017;
    /**
     * dp_326 and dp_327 follow dp_32, taking 2131231018 and 2131231019, before dp_33 at
     * 2131231020.
     */
    public static final int dp_326 = 2131231018;
    public static final int dp_327 = 2131231019;
    public static final int dp_33 = 2131231020;
    public static final int dp_332 = 2131231021;
    public static final int dp_34 = 2131231022;
    /**
     * dp_347 sits between dp_34 and dp_35 with 2131231023. dp_382, further on, sits between dp_38
     * and dp_39 in the same way, with 2131231028.
     */
    public static final int dp_347 = 2131231023;
    public static final int dp_35 = 2131231024;
    public static final int dp_36 = 2131231025;
    public static final int dp_37 = 2131231026;
    public static final int dp_38 = 2131231027;
    public static final int dp_382 = 2131231028;
    public static final int dp_39 = 2131231029;
    /**
     * From dp_4 onward, no name has three digits except those listed earlier, so dp_4 to dp_99
     * climb by one per line. dp_40 follows dp_4 directly at 2131231031.
     */
    public static final int dp_4 = 2131231030;
    public static final int dp_40 = 2131231031;
    public static final int dp_41 = 2131231032;
    public static final int dp_42 = 2131231033;
    public static final int dp_43 = 2131231034;
    public static final int dp_44 = 2131231035;
    public static final int dp_45 = 2131231036;
    public static final int dp_46 = 2131231037;
    public static final int dp_47 = 2131231038;
    public static final int dp_48 = 2131231039;
    public static final int dp_49 = 2131231040;
    public static final int dp_5 = 2131231041;
    public static final int dp_50 = 2131231042;
    public static final int dp_51 = 2131231043;
    public static final int dp_52 = 2131231044;
    public static final int dp_53 = 2131231045;
    public static final int dp_54 = 2131231046;
    public static final int dp_55 = 2131231047;
    public static final int dp_56 = 2131231048;
    public static final int dp_57 = 2131231049;
    public static final int dp_58 = 2131231050;
    public static final int dp_59 = 2131231051;
    public static final int dp_6 = 2131231052;
    public static final int dp_60 = 2131231053;
    public static final int dp_61 = 2131231054;
    public static final int dp_62 = 2131231055;
    public static final int dp_63 = 2131231056;
    public static final int dp_64 = 2131231057;
    public static final int dp_65 = 2131231058;
    public static final int dp_66 = 2131231059;
    public static final int dp_67 = 2131231060;
    public static final int dp_68 = 2131231061;
    public static final int dp_69 = 2131231062;
    public static final int dp_7 = 2131231063;
    public static final int dp_70 = 2131231064;
    public static final int dp_71 = 2131231065;
    public static final int dp_72 = 2131231066;
    public static final int dp_73 = 2131231067;
    public static final int dp_74 = 2131231068;
    public static final int dp_75 = 2131231069;
    public static final int dp_76 = 2131231070;
    public static final int dp_77 = 2131231071;
    public static final int dp_78 = 2131231072;
    public static final int dp_79 = 2131231073;
    public static final int dp_8 = 2131231074;
    public static final int dp_80 = 2131231075;
    public static final int dp_81 = 2131231076;
    public static final int dp_82 = 2131231077;
    public static final int dp_83 = 2131231078;
    public static final int dp_84 = 2131231079;
    public static final int dp_85 = 2131231080;
    public static final int dp_86 = 2131231081;
    public static final int dp_87 = 2131231082;
    public static final int dp_88 = 2131231083;
    public static final int dp_89 = 2131231084;
    /**
     * dp_9 at 2131231085 precedes dp_90 to dp_99, because "dp_9" is a prefix of each and sorts
     * first.
     */
    public static final int dp_9 = 2131231085;
    public static final int dp_90 = 2131231086;
    public static final int dp_91 = 2131231087;
    public static final int dp_92 = 2131231088;
    public static final int dp_93 = 2131231089;
    public static final int dp_94 = 2131231090;
    public static final int dp_95 = 2131231091;
    public static final int dp_96 = 2131231092;
    public static final int dp_97 = 2131231093;
    public static final int dp_98 = 2131231094;
    /**
     * dp_99 holds 2131231095, the last dp_ value. The notification_ entries continue the same
     * count.
     */
    public static final int dp_99 = 2131231095;
    /**
     * The three notification_ constants take 2131231096 to 2131231098. They sit between the dp_
     * and sp_ groups both by name and by value.
     */
    public static final int notification_large_icon_height = 2131231096;
    public static final int notification_large_icon_width = 2131231097;
    public static final int notification_subtext_size = 2131231098;
    /**
     * The sp_ names follow the same text-order rule as dp_. sp_0 holds 2131231099, sp_1 and sp_10
     * come next, and sp_2 only arrives at 2131231111.
     */
    public static final int sp_0 = 2131231099;
    public static final int sp_1 = 2131231100;
    /**
     * sp_10 holds 2131231101. With no three-digit sp_ names, the run sp_10 to sp_19 is contiguous
     * and sp_2 comes straight after sp_19 (2131231110).
     */
    public static final int sp_10 = 2131231101;
    public static final int sp_11 = 2131231102;
    public static final int sp_12 = 2131231103;
    public static final int sp_13 = 2131231104;
    public static final int sp_14 = 2131231105;
    public static final int sp_15 = 2131231106;
    public static final int sp_16 = 2131231107;
    public static final int sp_17 = 2131231108;
    public static final int sp_18 = 2131231109;
    public static final int sp_19 = 2131231110;
    public static final int sp_2 = 2131231111;
    public static final int sp_20 = 2131231112;
    public static final int sp_21 = 2131231113;
    public static final int sp_22 = 2131231114;
    public static final int sp_23 = 2131231115;
    public static final int sp_24 = 2131231116;
    public static final int sp_25 = 2131231117;
    public static final int sp_26 = 2131231118;
    public static final int sp_27 = 2131231119;
    public static final int sp_28 = 2131231120;
    public static final int sp_29 = 2131231121;
    public static final int sp_3 = 2131231122;
    public static final int sp_30 = 2131231123;
    public static final int sp_31 = 2131231124;
    public static final int sp_32 = 2131231125;
    public static final int sp_33 = 2131231126;
    public static final int sp_34 = 2131231127;
    public static final int sp_35 = 2131231128;
    public static final int sp_36 = 2131231129;
    public static final int sp_37 = 2131231130;
    public static final int sp_38 = 2131231131;
    public static final int sp_39 = 2131231132;
    public static final int sp_4 = 2131231133;
    /**
     * The names jump from sp_40 (2131231134) to sp_42 (2131231135). The values still step by one,
     * so a name's number cannot be used to compute its value.
     */
    public static final int sp_40 = 2131231134;
    public static final int sp_42 = 2131231135;
    public static final int sp_5 = 2131231136;
    public static final int sp_6 = 2131231137;
    /**
     * sp_62 sorts after sp_6 and before sp_7, so it takes 2131231138. sp_77 likewise falls between
     * sp_7 and sp_8, at 2131231140.
     */
    public static final int sp_62 = 2131231138;
    public static final int sp_7 = 2131231139;
    public static final int sp_77 = 2131231140;
    public static final int sp_8 = 2131231141;
    /**
     * sp_9 holds 2131231142, the largest value in the table. The sp_ group therefore ends the
     * class both by name and by number.
     */
    public static final int sp_9 = 2131231142;
}
