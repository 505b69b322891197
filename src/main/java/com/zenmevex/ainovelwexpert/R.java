package com.zenmevex.ainovelwexpert;

/**
 * The app's resource ids, one nested class a type, each field keeping its first-commit value;
 * res/values/public.xml pins the same values in the compiled resources.
 */
public final class R {

    /**
     * Attribute IDs for CircleProgressView and IndicatorSeekBar. Each ID packs package, type and
     * entry: 2130903040 is 0x7F030000, so package 0x7F, type 0x03, entry 0. The fields are not final,
     * so they are not compile-time constants and cannot be switch case labels.
     */
    public static final class attr {
        /**
         * These six values must equal R$styleable.CircleProgressView in the same order; element 0
         * there is 2130903040, this field.
         */
        public static int CircleProgressView_circle_color = 2130903040;
        public static int CircleProgressView_circle_width = 2130903041;
        public static int CircleProgressView_max = 2130903042;
        public static int CircleProgressView_progress = 2130903043;
        public static int CircleProgressView_progress_color = 2130903044;
        public static int CircleProgressView_start_angle = 2130903045;
        /**
         * Numbering jumps from 2130903045 to 2130903590 (0x7F030226, entry 550), so never derive one
         * attribute ID from another by adding an offset.
         */
        public static int isb_clear_default_padding = 2130903590;
        public static int isb_indicator_color = 2130903591;
        public static int isb_indicator_content_layout = 2130903592;
        public static int isb_indicator_text_color = 2130903593;
        public static int isb_indicator_text_size = 2130903594;
        public static int isb_indicator_top_content_layout = 2130903595;
        public static int isb_max = 2130903596;
        public static int isb_min = 2130903597;
        public static int isb_only_thumb_draggable = 2130903598;
        public static int isb_progress = 2130903599;
        public static int isb_progress_value_float = 2130903600;
        public static int isb_r2l = 2130903601;
        public static int isb_seek_smoothly = 2130903602;
        public static int isb_show_indicator = 2130903603;
        public static int isb_show_thumb_text = 2130903604;
        public static int isb_show_tick_marks_type = 2130903605;
        public static int isb_show_tick_texts = 2130903606;
        public static int isb_thumb_adjust_auto = 2130903607;
        public static int isb_thumb_color = 2130903608;
        public static int isb_thumb_drawable = 2130903609;
        public static int isb_thumb_size = 2130903610;
        public static int isb_thumb_text_color = 2130903611;
        public static int isb_tick_marks_color = 2130903612;
        public static int isb_tick_marks_drawable = 2130903613;
        public static int isb_tick_marks_ends_hide = 2130903614;
        public static int isb_tick_marks_size = 2130903615;
        public static int isb_tick_marks_swept_hide = 2130903616;
        public static int isb_tick_texts_array = 2130903617;
        public static int isb_tick_texts_color = 2130903618;
        public static int isb_tick_texts_size = 2130903619;
        public static int isb_tick_texts_typeface = 2130903620;
        public static int isb_ticks_count = 2130903621;
        public static int isb_track_background_color = 2130903622;
        public static int isb_track_background_size = 2130903623;
        public static int isb_track_progress_color = 2130903624;
        public static int isb_track_progress_size = 2130903625;
        public static int isb_track_rounded_corners = 2130903626;
        public static int isb_user_seekable = 2130903627;

        /**
         * No instances; the class only holds static fields.
         */
        private attr() {}
    }

    /**
     * These are resource IDs, not ARGB colors. Resolve them through Resources or
     * ContextCompat.getColor first, because a method that takes a color int would draw the ID number
     * itself as the color. The type byte is 0x05: 2131034159 is 0x7F05002F, entry 47.
     */
    public static final class color {
        /**
         * Entries are numbered in ASCII order of their names. That is why color2659C07A (2131034170)
         * sits between color262324 and color2C2A33: '6' (54) sorts before 'C' (67).
         */
        public static int color000000 = 2131034159;
        public static int color00000000 = 2131034160;
        public static int color08C77B = 2131034161;
        public static int color141B16 = 2131034162;
        public static int color171613 = 2131034163;
        public static int color1A1920 = 2131034164;
        public static int color1C1C18 = 2131034165;
        public static int color212121 = 2131034166;
        public static int color222230 = 2131034167;
        public static int color232524 = 2131034168;
        public static int color262324 = 2131034169;
        /**
         * Nothing here ties a field name to the color it names. Only the resource holds the color, so
         * reading a value off the name is unreliable.
         */
        public static int color2659C07A = 2131034170;
        public static int color2C2A33 = 2131034171;
        public static int color342E44 = 2131034172;
        public static int color35A755 = 2131034173;
        public static int color37302B = 2131034174;
        public static int color42C984 = 2131034175;
        public static int color474948 = 2131034176;
        public static int color515450 = 2131034177;
        public static int color59C07A = 2131034178;
        public static int color5D3616 = 2131034179;
        public static int color61675D = 2131034180;
        public static int color62440D = 2131034181;
        public static int color6661675D = 2131034182;
        public static int color666666 = 2131034183;
        public static int color767887 = 2131034184;
        public static int color777C97 = 2131034185;
        public static int color787877 = 2131034186;
        public static int color7B8FA5 = 2131034187;
        public static int color7C4A17 = 2131034188;
        public static int color80F5CF99 = 2131034189;
        public static int color87DB4D = 2131034190;
        public static int color9A9B9A = 2131034191;
        public static int color9B9B9A = 2131034192;
        public static int color9D9EA2 = 2131034193;
        public static int colorA39F90 = 2131034194;
        public static int colorA8ABA8 = 2131034195;
        public static int colorA9ABBD = 2131034196;
        public static int colorAAADBE = 2131034197;
        public static int colorC0C0C2 = 2131034198;
        public static int colorC0C1C3 = 2131034199;
        public static int colorC2E4CD = 2131034200;
        public static int colorC7C7C7 = 2131034201;
        public static int colorC7C8C4 = 2131034202;
        public static int colorCECECE = 2131034203;
        public static int colorE1EEFF = 2131034204;
        public static int colorE6E9F0 = 2131034205;
        public static int colorE9EAF1 = 2131034206;
        public static int colorEBEBEB = 2131034207;
        public static int colorEDEEF0 = 2131034208;
        public static int colorEEEEEE = 2131034209;
        public static int colorEEF5FF = 2131034210;
        public static int colorEF3B3B = 2131034211;
        public static int colorEFF1F5 = 2131034212;
        public static int colorF0F7FF = 2131034213;
        public static int colorF1FFF5 = 2131034214;
        public static int colorF2E1C6 = 2131034215;
        public static int colorF2F2F2 = 2131034216;
        public static int colorF2FAF5 = 2131034217;
        public static int colorF3F2F1 = 2131034218;
        public static int colorF48A38 = 2131034219;
        public static int colorF4F5F9 = 2131034220;
        public static int colorF5C78B = 2131034221;
        public static int colorF5CF99 = 2131034222;
        public static int colorF5F5F5 = 2131034223;
        public static int colorF7D19F = 2131034224;
        public static int colorF7F7F7 = 2131034225;
        public static int colorF8B988 = 2131034226;
        public static int colorF8F8F8 = 2131034227;
        public static int colorFAE5C5 = 2131034228;
        public static int colorFAEDD5 = 2131034229;
        public static int colorFAFAFA = 2131034230;
        public static int colorFBE9D0 = 2131034231;
        public static int colorFCE19F = 2131034232;
        public static int colorFDD877 = 2131034233;
        public static int colorFDE8AF = 2131034234;
        public static int colorFEE7C7 = 2131034235;
        public static int colorFF2827 = 2131034236;
        public static int colorFFD50F = 2131034237;
        public static int colorFFE0AA = 2131034238;
        public static int colorFFF5ED = 2131034239;
        public static int colorFFF5EE = 2131034240;
        public static int colorFFFFFF = 2131034241;

        private color() {}
    }

    /**
     * Drawable IDs, type 0x07: 2131165327 is 0x7F07008F, entry 143. Pass them to getDrawable,
     * setImageResource or setBackgroundResource, not to methods that expect a Drawable object or a
     * color int.
     */
    public static final class drawable {
        public static int circle_color_08c77b = 2131165327;
        public static int circle_color_59c07a = 2131165328;
        public static int circle_color_f48a38 = 2131165329;
        public static int circle_color_f8f8f8 = 2131165330;
        public static int circle_color_ffd50f = 2131165331;
        public static int copy_bottom = 2131165332;
        public static int copy_top = 2131165333;
        public static int corner_bottom_sixteen_color_6661675d = 2131165334;
        public static int corner_bottom_sixteen_color_f5c78b = 2131165335;
        public static int corner_bottom_sixteen_color_fff = 2131165336;
        /**
         * ASCII ordering groups names by prefix. corner_eight_474948 precedes
         * corner_eight_color_59c07a ('4' before 'c'). All corner_eight_* entries precede
         * corner_eighteen_*, because '_' (95) sorts before 'e' (101).
         */
        public static int corner_eight_474948 = 2131165337;
        public static int corner_eight_color_59c07a = 2131165338;
        public static int corner_eight_color_f7f7f7 = 2131165339;
        public static int corner_eight_color_f8f8f8 = 2131165340;
        public static int corner_eight_color_fff = 2131165341;
        public static int corner_eight_gradient_87db4d_42c984 = 2131165342;
        public static int corner_eight_solid_f2faf5_stroke_59c07a = 2131165343;
        public static int corner_eight_solid_fff5ed_stroke_f48a38 = 2131165344;
        public static int corner_eight_solid_fff_stroke_59c07a = 2131165345;
        public static int corner_eight_solid_fff_stroke_cecece = 2131165346;
        public static int corner_eight_solid_fff_stroke_e6e9f0 = 2131165347;
        public static int corner_eight_solid_fff_stroke_f3f2f1 = 2131165348;
        /**
         * corner_eight_solid_fff_stroke_f3f2f1 is 2131165348 and
         * corner_eighteen_gradient_87db4d_42c984 2131165349. They are adjacent only because of name
         * order, and adding a name between them would renumber everything after.
         */
        public static int corner_eighteen_gradient_87db4d_42c984 = 2131165349;
        public static int corner_eighteen_solid_fff_stroke_59c07a = 2131165350;
        public static int corner_fifteen_color_59c07a = 2131165351;
        public static int corner_fifteen_solid_fff_stroke_59c07a = 2131165352;
        public static int corner_five_color342e44 = 2131165353;
        public static int corner_four_color_59c07a = 2131165354;
        public static int corner_four_color_f7f7f7 = 2131165355;
        public static int corner_four_color_f8f8f8 = 2131165356;
        public static int corner_four_solid_f1fff5_stroke_59c07a = 2131165357;
        public static int corner_four_stroke_e9eaf1 = 2131165358;
        public static int corner_fourteen_gradient_fdd877_f48a38 = 2131165359;
        public static int corner_six_color_f2e1c6 = 2131165360;
        public static int corner_six_color_fafafa = 2131165361;
        public static int corner_six_gradient_87db4d_42c984 = 2131165362;
        public static int corner_six_solid_fff_stroke_59c07a = 2131165363;
        public static int corner_sixteen_color_474948 = 2131165364;
        public static int corner_sixteen_color_f2faf5 = 2131165365;
        public static int corner_sixteen_color_f8f8f8 = 2131165366;
        public static int corner_sixteen_gradient_262324_37302b = 2131165367;
        public static int corner_sixteen_gradient_42c984_87db4d = 2131165368;
        public static int corner_sixteen_gradient_f7d19f_faedd5 = 2131165369;
        public static int corner_sixteen_solid_fff5ed_stroke_f48a38 = 2131165370;
        public static int corner_soild_fff_twelve_color_ef3b3b = 2131165371;
        public static int corner_ten_color_59c07a = 2131165372;
        public static int corner_top_left_eight_fff = 2131165373;
        public static int corner_top_twenty_solid_f7f7f7 = 2131165374;
        public static int corner_top_twenty_solid_fff = 2131165375;
        public static int corner_twelve_color_f5f5f5 = 2131165376;
        public static int corner_twelve_color_fff = 2131165377;
        public static int corner_twelve_solid_fff_stroke_f48a38 = 2131165378;
        public static int corner_twelve_stroke_59c07a = 2131165379;
        public static int corner_twenty_color_fff = 2131165380;
        public static int corner_twenty_gradient_87db4d_42c984 = 2131165381;
        public static int corner_twenty_gradient_fdd877_f48a38 = 2131165382;
        public static int corner_twenty_gradient_fde8af_f8b988 = 2131165383;
        public static int corner_twenty_six_gradient_fdd877_f48a38 = 2131165384;
        public static int corner_twenty_three_gradient_fdd877_f48a38 = 2131165385;
        public static int corner_twenty_two_gradient_f7d19f_faedd5 = 2131165386;
        public static int corner_twenty_two_gradient_fae5c5_ffe0aa = 2131165387;
        public static int corner_two_color_1c1c18 = 2131165388;
        public static int corner_two_color_f5cf99 = 2131165389;
        /**
         * Numbers jump here: corner_two_color_f5cf99 is 2131165389 and drawable_seek_bar_thumb
         * 2131165395. Code must never depend on adjacency.
         */
        public static int drawable_seek_bar_thumb = 2131165395;
        public static int gradient_bg_yellow = 2131165396;
        public static int icon_check_default = 2131165415;
        public static int icon_check_selected = 2131165416;
        public static int isb_indicator_rounded_corners = 2131165417;
        public static int isb_indicator_square_corners = 2131165418;
        public static int login_protocol = 2131165419;
        /**
         * Another gap: login_protocol is 2131165419 and press_background_button 2131165493, 74 apart.
         */
        public static int press_background_button = 2131165493;
        public static int selector_add = 2131165494;
        public static int selector_background_radio_button_channel = 2131165495;
        public static int selector_background_radio_button_novel_optimize = 2131165496;
        public static int selector_background_radio_button_vip = 2131165497;
        public static int selector_minus = 2131165498;
        public static int selector_pay_type = 2131165499;
        /**
         * selector_pay_type is 2131165499 and this one 2131165501, skipping one number.
         */
        public static int selector_text_color_check_box_channel = 2131165501;
        public static int selector_text_color_radio_button_channel = 2131165502;
        public static int selector_text_color_radio_button_novel_optimize = 2131165503;
        public static int selector_tick_marks_drawable = 2131165504;
        public static int selector_vip_agree = 2131165505;
        public static int selector_vip_pay_type_selected = 2131165506;
        public static int selector_vip_pay_type_unselected = 2131165507;
        public static int vip_dialog_button = 2131165512;

        /** Named in the code but in no first-commit holder: pinned after the last entry. */
        public static int vip_pay_off_bg = 0x7f070149;
        public static int vip_pay_on_bg = 0x7f07014a;

        private drawable() {}
    }

    /**
     * View and element IDs for findViewById and layouts. Type byte 0x08: 2131230793 is 0x7F080049,
     * entry 73. Like every holder here, the fields are plain non-final ints, so nothing separates a
     * view ID from a layout, drawable or string ID. Passing the wrong kind compiles and only names the
     * wrong resource at run time.
     */
    public static final class id {
        /**
         * Entries are numbered in ASCII order of their names, so the numbers shift whenever an entry
         * is added or removed ahead of them. Keep code on the field names. A number stored in files,
         * preferences or server data can point at a different view in a later build.
         */
        public static int ali_pay_layout = 2131230793;
        /**
         * Numbers are not contiguous: ali_pay_layout is 2131230793 and base_left 2131230826, 33 apart.
         * No ID may be computed from another by adding an offset.
         */
        public static int base_left = 2131230826;
        public static int base_nav = 2131230827;
        public static int base_parent = 2131230828;
        public static int base_right = 2131230829;
        public static int base_title = 2131230830;
        public static int base_title_background = 2131230831;
        public static int base_title_bar = 2131230832;
        public static int bottom_tab_view = 2131230838;
        public static int btn_agree = 2131230842;
        public static int btn_ai_write_core = 2131230843;
        public static int btn_ai_write_introduction = 2131230844;
        public static int btn_ai_write_name = 2131230845;
        public static int btn_ai_write_roles = 2131230846;
        public static int btn_become_vip = 2131230847;
        public static int btn_confirm = 2131230848;
        public static int btn_create = 2131230849;
        public static int btn_disagree = 2131230850;
        public static int btn_download = 2131230851;
        public static int btn_login = 2131230852;
        public static int btn_login_out = 2131230853;
        public static int btn_no_data_create = 2131230854;
        public static int btn_open_vip = 2131230855;
        public static int btn_order = 2131230856;
        public static int btn_outline = 2131230857;
        public static int btn_pay = 2131230858;
        public static int btn_quit = 2131230859;
        public static int btn_re_load = 2131230860;
        public static int btn_start_continue_write_next = 2131230861;
        public static int btn_start_create = 2131230862;
        public static int btn_vip_up = 2131230863;
        public static int char_tab_layout = 2131230873;
        /**
         * Uppercase letters (ASCII 65–90) sort before '_' (95), which sorts before lowercase letters.
         * The order is therefore checkBox, checkBoxLayout, checkBox_ali_pay.
         */
        public static int checkBox = 2131230874;
        public static int checkBoxLayout = 2131230875;
        public static int checkBox_ali_pay = 2131230876;
        /**
         * Each _checked variant has its own view ID, separate from its plain counterpart:
         * checkBox_channel_female is 2131230877 and checkBox_channel_female_checked 2131230878.
         */
        public static int checkBox_channel_female = 2131230877;
        public static int checkBox_channel_female_checked = 2131230878;
        public static int checkBox_channel_male = 2131230879;
        public static int checkBox_channel_male_checked = 2131230880;
        public static int checkBox_channel_other = 2131230881;
        public static int checkBox_channel_other_checked = 2131230882;
        public static int checkBox_normal_vip = 2131230883;
        public static int checkBox_super_vip = 2131230884;
        public static int checkBox_wx_pay = 2131230885;
        public static int circular_bubble = 2131230890;
        public static int cl_main_view = 2131230891;
        public static int condition_layout = 2131230900;
        public static int content_layout = 2131230907;
        public static int custom = 2131230913;
        public static int divider = 2131230936;
        public static int divider_bottom = 2131230937;
        public static int divider_end = 2131230938;
        public static int divider_novel_type = 2131230939;
        public static int divider_start = 2131230940;
        public static int divider_top = 2131230941;
        public static int ed_custom = 2131230952;
        public static int ed_custom_content = 2131230953;
        public static int ed_custom_title = 2131230954;
        public static int ed_duration_num = 2131230955;
        public static int ed_episode_num = 2131230956;
        public static int ed_input_text = 2131230957;
        public static int ed_inspiration_num = 2131230958;
        public static int ed_novel_author = 2131230959;
        public static int ed_novel_chapter_num = 2131230960;
        public static int ed_novel_core = 2131230961;
        public static int ed_novel_end6 = 2131230962;
        public static int ed_novel_introduction = 2131230963;
        public static int ed_novel_item3 = 2131230964;
        public static int ed_novel_keywords = 2131230965;
        public static int ed_novel_name = 2131230966;
        public static int ed_novel_requirement = 2131230967;
        public static int ed_novel_roles = 2131230968;
        public static int ed_novel_surname = 2131230969;
        public static int ed_novel_total_volume_num = 2131230970;
        public static int ed_novel_words = 2131230971;
        public static int ed_script_introduction = 2131230972;
        public static int ed_script_name = 2131230973;
        public static int ed_script_requirement = 2131230974;
        public static int ed_script_roles = 2131230975;
        public static int ed_words = 2131230976;
        public static int ed_worldview_num = 2131230977;
        public static int empty_base = 2131230983;
        public static int empty_base_fm = 2131230984;
        /**
         * The same rule puts camelCase names ahead of snake_case ones with the same start.
         * etReportContact precedes et_login_identify_code, and likewise llBottom, rlLeftBack and
         * rvFiles.
         */
        public static int etReportContact = 2131230989;
        public static int etReportContent = 2131230990;
        public static int et_login_identify_code = 2131230991;
        public static int et_login_phone = 2131230992;
        public static int file_tab_view = 2131230997;
        public static int filter_layout = 2131231002;
        public static int fix_background = 2131231008;
        public static int fl_container = 2131231010;
        public static int fmVip = 2131231013;
        public static int fun_layout = 2131231017;
        public static int group_edit = 2131231025;
        public static int group_no_data = 2131231026;
        public static int group_normal = 2131231027;
        public static int group_top_layout = 2131231028;
        public static int group_wechat = 2131231029;
        public static int home_background = 2131231038;
        public static int home_grid_recyclerView = 2131231039;
        public static int home_recyclerView = 2131231040;
        /**
         * home_title also names a string, R$string.home_title = 2131689543. The two fields share a
         * name but are different resources with different numbers.
         */
        public static int home_title = 2131231041;
        /**
         * Numeric suffixes sort as text, so imageView7 (2131231055) comes after imageView61
         * (2131231054). The suffix says nothing about the ID.
         */
        public static int imageView11 = 2131231050;
        public static int imageView34 = 2131231051;
        public static int imageView39 = 2131231052;
        public static int imageView55 = 2131231053;
        public static int imageView61 = 2131231054;
        public static int imageView7 = 2131231055;
        public static int imageView8 = 2131231056;
        public static int image_wechat = 2131231057;
        public static int indicator_arrow = 2131231059;
        public static int indicator_container = 2131231060;
        /**
         * This isb_progress is a view ID (2131231066). It is neither the attribute R$attr.isb_progress
         * (2130903599) nor the index R$styleable.IndicatorSeekBar_isb_progress (9). All three are int,
         * so swapping them compiles.
         */
        public static int isb_progress = 2131231066;
        public static int ivCover = 2131231069;
        public static int ivDeleteIcon = 2131231070;
        public static int ivLeftBtnIcon = 2131231071;
        public static int ivSelect = 2131231072;
        public static int ivShow = 2131231073;
        public static int iv_add = 2131231074;
        public static int iv_add_chapter = 2131231075;
        public static int iv_add_duration = 2131231076;
        public static int iv_add_episode = 2131231077;
        public static int iv_add_volume = 2131231078;
        public static int iv_add_words = 2131231079;
        public static int iv_arr = 2131231080;
        public static int iv_back = 2131231081;
        public static int iv_background = 2131231082;
        public static int iv_become_vip_tips = 2131231083;
        public static int iv_channel_female = 2131231084;
        public static int iv_channel_male = 2131231085;
        public static int iv_channel_one = 2131231086;
        public static int iv_channel_other = 2131231087;
        public static int iv_channel_two = 2131231088;
        public static int iv_checkBox_normal_vip = 2131231089;
        public static int iv_checkBox_super_vip = 2131231090;
        public static int iv_delete = 2131231091;
        public static int iv_delete_novel_core = 2131231092;
        public static int iv_delete_novel_introduction = 2131231093;
        public static int iv_delete_novel_keywords = 2131231094;
        public static int iv_delete_novel_name = 2131231095;
        public static int iv_delete_novel_requirement = 2131231096;
        public static int iv_delete_novel_roles = 2131231097;
        public static int iv_delete_script_introduction = 2131231098;
        public static int iv_delete_script_name = 2131231099;
        public static int iv_delete_script_requirement = 2131231100;
        public static int iv_delete_script_roles = 2131231101;
        public static int iv_file = 2131231102;
        public static int iv_first_person = 2131231103;
        public static int iv_icon = 2131231104;
        public static int iv_left_image = 2131231105;
        public static int iv_minus_chapter = 2131231106;
        public static int iv_minus_duration = 2131231107;
        public static int iv_minus_episode = 2131231108;
        public static int iv_minus_volume = 2131231109;
        public static int iv_minus_words = 2131231110;
        public static int iv_more = 2131231111;
        public static int iv_name = 2131231112;
        public static int iv_no_data = 2131231113;
        /**
         * iv_novel_end1 to iv_novel_end6 run 2131231114–2131231119. They are consecutive only because
         * no other name sorts between them, so a loop adding 0..5 to the first ID breaks once such a
         * name appears. List the fields explicitly.
         */
        public static int iv_novel_end1 = 2131231114;
        public static int iv_novel_end2 = 2131231115;
        public static int iv_novel_end3 = 2131231116;
        public static int iv_novel_end4 = 2131231117;
        public static int iv_novel_end5 = 2131231118;
        public static int iv_novel_end6 = 2131231119;
        public static int iv_novel_item1 = 2131231120;
        public static int iv_novel_item2 = 2131231121;
        public static int iv_novel_item3 = 2131231122;
        public static int iv_order = 2131231123;
        public static int iv_qq = 2131231124;
        public static int iv_recommend_pay = 2131231125;
        public static int iv_super_vip_logo1 = 2131231126;
        public static int iv_super_vip_logo2_title = 2131231127;
        public static int iv_tab_file_library = 2131231128;
        public static int iv_tab_home = 2131231129;
        public static int iv_tab_my = 2131231130;
        public static int iv_tab_vip = 2131231131;
        public static int iv_third_person = 2131231132;
        public static int iv_type = 2131231133;
        public static int iv_vip_logo1 = 2131231134;
        public static int iv_vip_status = 2131231135;
        public static int iv_vip_up = 2131231136;
        public static int language_layout = 2131231140;
        public static int linearLayout = 2131231148;
        public static int llBottom = 2131231151;
        public static int ll_item_root = 2131231152;
        public static int ll_space1 = 2131231153;
        public static int ll_space2 = 2131231154;
        public static int mainViewPager = 2131231162;
        public static int monospace = 2131231194;
        public static int no_data_layout = 2131231236;
        public static int no_data_view = 2131231237;
        public static int none = 2131231238;
        public static int normal = 2131231239;
        public static int novel_cover = 2131231243;
        public static int novel_label_arrow = 2131231244;
        public static int novel_setting_arrow = 2131231245;
        public static int novel_type_arrow = 2131231246;
        public static int oval = 2131231272;
        public static int pay_type_layout = 2131231282;
        public static int progress_bar = 2131231295;
        public static int radio_button_channel_female = 2131231299;
        public static int radio_button_channel_male = 2131231300;
        public static int radio_button_channel_one = 2131231301;
        public static int radio_button_channel_other = 2131231302;
        public static int radio_button_channel_two = 2131231303;
        public static int radio_button_continue_write = 2131231304;
        public static int radio_button_expansion = 2131231305;
        public static int radio_button_first_person = 2131231306;
        public static int radio_button_imitative = 2131231307;
        public static int radio_button_rewrite = 2131231308;
        public static int radio_button_third_person = 2131231309;
        public static int radio_group_optimize_type = 2131231310;
        public static int rectangle = 2131231312;
        public static int recyclerView = 2131231314;
        public static int recyclerView_all = 2131231315;
        public static int recyclerView_chapter = 2131231316;
        public static int recyclerView_char_types = 2131231317;
        public static int recyclerView_content = 2131231318;
        public static int recyclerView_disassemble_requirement = 2131231319;
        public static int recyclerView_file = 2131231320;
        public static int recyclerView_item = 2131231321;
        public static int recyclerView_language = 2131231322;
        public static int recyclerView_novel = 2131231323;
        public static int recyclerView_novel_cover = 2131231324;
        public static int recyclerView_novel_item = 2131231325;
        public static int recyclerView_script_cover = 2131231326;
        public static int recyclerView_style = 2131231327;
        public static int recyclerView_title = 2131231328;
        public static int recyclerView_vip_types = 2131231329;
        public static int recyclerView_words = 2131231330;
        public static int rlLeftBack = 2131231338;
        public static int rl_root_view = 2131231339;
        public static int rl_tab_file_library = 2131231340;
        public static int rl_tab_home = 2131231341;
        public static int rl_tab_my = 2131231342;
        public static int rl_tab_vip = 2131231343;
        public static int root_view = 2131231344;
        public static int rounded_rectangle = 2131231346;
        public static int rvFiles = 2131231348;
        public static int rvMy = 2131231349;
        public static int rvReportImages = 2131231350;
        public static int sans = 2131231352;
        public static int script_setting_arrow = 2131231358;
        public static int script_type_arrow = 2131231359;
        public static int scroll_view = 2131231364;
        public static int seek_bar_optimize = 2131231377;
        public static int seek_bar_words = 2131231378;
        public static int serif = 2131231382;
        public static int show_file_layout = 2131231387;
        public static int square = 2131231401;
        public static int style_layout = 2131231414;
        public static int super_vip_background_layout = 2131231417;
        public static int swipe_refresh_layout = 2131231418;
        /**
         * textView7 (2131231450) follows textView53 for the same text-ordering reason as imageView7.
         */
        public static int textView = 2131231440;
        public static int textView29 = 2131231441;
        public static int textView30 = 2131231442;
        public static int textView31 = 2131231443;
        public static int textView32 = 2131231444;
        public static int textView34 = 2131231445;
        public static int textView35 = 2131231446;
        public static int textView36 = 2131231447;
        public static int textView51 = 2131231448;
        public static int textView53 = 2131231449;
        public static int textView7 = 2131231450;
        public static int tips_layout = 2131231463;
        public static int title_layout = 2131231466;
        public static int tvDuration = 2131231480;
        public static int tvLeftBtmText = 2131231481;
        public static int tvReport = 2131231482;
        public static int tvRightBtmText = 2131231483;
        public static int tv_agree = 2131231485;
        public static int tv_ali_pay = 2131231486;
        public static int tv_app_intro = 2131231487;
        public static int tv_app_version = 2131231488;
        public static int tv_cancel = 2131231489;
        public static int tv_chapter_name = 2131231490;
        public static int tv_checkBox_super_vip = 2131231491;
        public static int tv_clear = 2131231492;
        public static int tv_condition = 2131231493;
        public static int tv_confirm = 2131231494;
        public static int tv_contact_type = 2131231495;
        public static int tv_content = 2131231496;
        public static int tv_copy = 2131231497;
        public static int tv_create_time = 2131231498;
        /**
         * Names are case-sensitive: tv_day_Price keeps its capital P, and R$id.tv_day_price would not
         * compile.
         */
        public static int tv_day_Price = 2131231499;
        public static int tv_describe = 2131231500;
        public static int tv_describe2 = 2131231501;
        public static int tv_disagree = 2131231502;
        public static int tv_empty_text = 2131231503;
        public static int tv_export = 2131231504;
        public static int tv_file_name = 2131231505;
        public static int tv_file_size = 2131231506;
        public static int tv_file_tips = 2131231507;
        public static int tv_getcode = 2131231508;
        public static int tv_input_text = 2131231509;
        public static int tv_left_text = 2131231510;
        public static int tv_list_name = 2131231511;
        public static int tv_name = 2131231512;
        public static int tv_new_chapter = 2131231513;
        public static int tv_no_data = 2131231514;
        public static int tv_novel_author_char = 2131231515;
        public static int tv_novel_author_title = 2131231516;
        public static int tv_novel_core_ai_tips = 2131231517;
        public static int tv_novel_core_num = 2131231518;
        public static int tv_novel_core_title = 2131231519;
        public static int tv_novel_end1 = 2131231520;
        public static int tv_novel_end2 = 2131231521;
        public static int tv_novel_end3 = 2131231522;
        public static int tv_novel_end4 = 2131231523;
        public static int tv_novel_end5 = 2131231524;
        public static int tv_novel_introduction_ai_tips = 2131231525;
        public static int tv_novel_introduction_num = 2131231526;
        public static int tv_novel_introduction_title = 2131231527;
        public static int tv_novel_item1 = 2131231528;
        public static int tv_novel_item2 = 2131231529;
        public static int tv_novel_keywords_num = 2131231530;
        public static int tv_novel_keywords_title = 2131231531;
        public static int tv_novel_label = 2131231532;
        /**
         * The label, setting and script groups each have three slots: delete1–3, show1–3 and
         * show_layout1–3. Here the three delete IDs are 2131231533–2131231535, adjacent only by name
         * order. Pick each slot's field by name rather than by arithmetic.
         */
        public static int tv_novel_label_delete1 = 2131231533;
        public static int tv_novel_label_delete2 = 2131231534;
        public static int tv_novel_label_delete3 = 2131231535;
        public static int tv_novel_label_show1 = 2131231536;
        public static int tv_novel_label_show2 = 2131231537;
        public static int tv_novel_label_show3 = 2131231538;
        public static int tv_novel_label_show_layout1 = 2131231539;
        public static int tv_novel_label_show_layout2 = 2131231540;
        public static int tv_novel_label_show_layout3 = 2131231541;
        public static int tv_novel_label_title = 2131231542;
        public static int tv_novel_name = 2131231543;
        public static int tv_novel_name_ai_tips = 2131231544;
        public static int tv_novel_name_char = 2131231545;
        public static int tv_novel_name_num = 2131231546;
        public static int tv_novel_name_title = 2131231547;
        public static int tv_novel_requirement_ai_tips = 2131231548;
        public static int tv_novel_requirement_num = 2131231549;
        public static int tv_novel_requirement_title = 2131231550;
        public static int tv_novel_roles_ai_tips = 2131231551;
        public static int tv_novel_roles_num = 2131231552;
        public static int tv_novel_roles_title = 2131231553;
        public static int tv_novel_setting = 2131231554;
        public static int tv_novel_setting_delete1 = 2131231555;
        public static int tv_novel_setting_delete2 = 2131231556;
        public static int tv_novel_setting_delete3 = 2131231557;
        public static int tv_novel_setting_show1 = 2131231558;
        public static int tv_novel_setting_show2 = 2131231559;
        public static int tv_novel_setting_show3 = 2131231560;
        public static int tv_novel_setting_show_layout1 = 2131231561;
        public static int tv_novel_setting_show_layout2 = 2131231562;
        public static int tv_novel_setting_show_layout3 = 2131231563;
        public static int tv_novel_setting_title = 2131231564;
        public static int tv_novel_status = 2131231565;
        public static int tv_novel_type = 2131231566;
        public static int tv_novel_type_delete = 2131231567;
        public static int tv_novel_type_show = 2131231568;
        public static int tv_novel_type_show_layout = 2131231569;
        public static int tv_novel_type_title = 2131231570;
        public static int tv_novel_type_title1 = 2131231571;
        public static int tv_novel_type_title2 = 2131231572;
        public static int tv_novel_words = 2131231573;
        public static int tv_novel_words2 = 2131231574;
        public static int tv_num = 2131231575;
        public static int tv_order = 2131231576;
        public static int tv_other_login = 2131231577;
        public static int tv_price = 2131231578;
        public static int tv_progress = 2131231579;
        public static int tv_progress_type = 2131231580;
        /**
         * tv_progress_type is 2131231580 and tv_qq 2131231582, so adjacent fields can differ by more
         * than one.
         */
        public static int tv_qq = 2131231582;
        public static int tv_re_upload = 2131231583;
        public static int tv_regenerate = 2131231584;
        public static int tv_remaining_char = 2131231585;
        public static int tv_result = 2131231586;
        public static int tv_right_text = 2131231587;
        public static int tv_save = 2131231588;
        public static int tv_script_introduction_ai_tips = 2131231589;
        public static int tv_script_introduction_num = 2131231590;
        public static int tv_script_introduction_title = 2131231591;
        public static int tv_script_name_ai_tips = 2131231592;
        public static int tv_script_name_num = 2131231593;
        public static int tv_script_name_title = 2131231594;
        public static int tv_script_requirement_ai_tips = 2131231595;
        public static int tv_script_requirement_num = 2131231596;
        public static int tv_script_requirement_title = 2131231597;
        public static int tv_script_roles_ai_tips = 2131231598;
        public static int tv_script_roles_num = 2131231599;
        public static int tv_script_roles_title = 2131231600;
        public static int tv_script_setting = 2131231601;
        public static int tv_script_setting_delete1 = 2131231602;
        public static int tv_script_setting_delete2 = 2131231603;
        public static int tv_script_setting_delete3 = 2131231604;
        public static int tv_script_setting_show1 = 2131231605;
        public static int tv_script_setting_show2 = 2131231606;
        public static int tv_script_setting_show3 = 2131231607;
        public static int tv_script_setting_show_layout1 = 2131231608;
        public static int tv_script_setting_show_layout2 = 2131231609;
        public static int tv_script_setting_show_layout3 = 2131231610;
        public static int tv_script_setting_title = 2131231611;
        public static int tv_script_type = 2131231612;
        public static int tv_script_type_delete = 2131231613;
        public static int tv_script_type_show = 2131231614;
        public static int tv_script_type_show_layout = 2131231615;
        public static int tv_script_type_title = 2131231616;
        public static int tv_status = 2131231617;
        public static int tv_super_vip = 2131231618;
        public static int tv_tab_char = 2131231619;
        public static int tv_tab_file_library = 2131231620;
        public static int tv_tab_home = 2131231621;
        public static int tv_tab_my = 2131231622;
        public static int tv_tab_vip = 2131231623;
        public static int tv_time = 2131231624;
        public static int tv_tips = 2131231625;
        public static int tv_tips2 = 2131231626;
        public static int tv_title = 2131231627;
        public static int tv_top = 2131231628;
        public static int tv_update_time = 2131231629;
        public static int tv_upload_file = 2131231630;
        public static int tv_vip_protocol = 2131231631;
        public static int tv_vip_title = 2131231632;
        public static int tv_vip_type = 2131231633;
        public static int tv_words = 2131231634;
        public static int tv_work_status = 2131231635;
        public static int tv_wx_pay = 2131231636;
        public static int upload_file_layout = 2131231641;
        /**
         * user_avatar is also R$mipmap.user_avatar (2131558517). This field is a view ID and that one
         * an image, with different numbers.
         */
        public static int user_avatar = 2131231643;
        public static int user_id = 2131231644;
        public static int user_name = 2131231645;
        /**
         * view10 to view9 follow text order too: view10, view11, view12, view13, view3, view33, view9.
         */
        public static int view10 = 2131231650;
        public static int view11 = 2131231651;
        public static int view12 = 2131231652;
        public static int view13 = 2131231653;
        public static int view3 = 2131231654;
        public static int view33 = 2131231655;
        public static int view9 = 2131231656;
        public static int view_background = 2131231657;
        public static int view_banner = 2131231658;
        public static int view_bg = 2131231659;
        public static int view_border = 2131231660;
        public static int view_click_phone_login = 2131231661;
        public static int view_click_wechat_login = 2131231662;
        public static int view_fix_space = 2131231663;
        public static int view_input_text = 2131231664;
        public static int view_list_background = 2131231665;
        public static int view_login_click = 2131231666;
        public static int view_novel_introduction = 2131231667;
        public static int view_novel_name = 2131231668;
        public static int view_novel_requirement = 2131231669;
        public static int view_novel_roles = 2131231670;
        public static int view_novel_summarize = 2131231671;
        public static int view_novel_type = 2131231672;
        /**
         * Gaps occur inside runs: view_novel_type is 2131231672 and view_parent 2131231674, and
         * view_top_background 2131231685 jumps to view_upload_file 2131231690.
         */
        public static int view_parent = 2131231674;
        public static int view_phone_login_click = 2131231675;
        public static int view_script_introduction = 2131231676;
        public static int view_script_name = 2131231677;
        public static int view_script_requirement = 2131231678;
        public static int view_script_roles = 2131231679;
        public static int view_selected = 2131231680;
        public static int view_space = 2131231681;
        public static int view_status = 2131231682;
        public static int view_tab_char = 2131231683;
        public static int view_tab_vip = 2131231684;
        public static int view_top_background = 2131231685;
        public static int view_upload_file = 2131231690;
        public static int view_user_agreement_click = 2131231691;
        public static int view_user_privacy_policy_click = 2131231692;
        public static int view_wechat_login_click = 2131231693;
        public static int vip_background_layout = 2131231694;
        public static int vip_banner = 2131231695;
        public static int vip_tab_layout = 2131231696;
        public static int vip_time = 2131231697;
        public static int vip_tips_layout = 2131231698;
        public static int vip_top_background = 2131231699;
        public static int vip_type_layout = 2131231700;
        public static int web = 2131231703;
        public static int wechat_pay_layout = 2131231704;
        public static int words_layout = 2131231708;
        public static int worldview_layout = 2131231709;
        public static int write_novel = 2131231713;
        public static int write_short_play = 2131231714;

        /**
         * No instances; static fields only.
         */
        /** Named in the code but in no first-commit holder: pinned after the last entry. */
        public static int btn_back = 0x7f0803e3;
        public static int btn_commit = 0x7f0803e4;

        private id() {}
    }

    /**
     * Layout IDs, type 0x0B: 2131427356 is 0x7F0B001C, entry 28. They go to setContentView or
     * LayoutInflater.inflate. Passing an R$id value there compiles, since both are int, but names a
     * resource of the wrong type.
     */
    public static final class layout {
        public static int activity_about = 2131427356;
        public static int activity_ai_disassemble_book = 2131427357;
        public static int activity_base_view_model = 2131427358;
        public static int activity_character_name = 2131427359;
        public static int activity_character_setting = 2131427360;
        public static int activity_common_create_list = 2131427361;
        public static int activity_common_function = 2131427362;
        public static int activity_contact_service = 2131427363;
        public static int activity_login_code = 2131427364;
        public static int activity_login_phone = 2131427365;
        public static int activity_login_wechat = 2131427366;
        public static int activity_main = 2131427367;
        public static int activity_novel_cheat = 2131427368;
        public static int activity_novel_create = 2131427369;
        public static int activity_novel_inspiration = 2131427370;
        public static int activity_novel_optimize = 2131427371;
        public static int activity_novel_outline = 2131427372;
        public static int activity_novel_result = 2131427373;
        public static int activity_novel_topic = 2131427374;
        public static int activity_outline_result = 2131427375;
        public static int activity_picture_selector = 2131427376;
        public static int activity_report = 2131427377;
        public static int activity_script_create = 2131427378;
        public static int activity_setting = 2131427379;
        public static int activity_splash = 2131427380;
        public static int activity_story_create = 2131427381;
        /**
         * activity_story_create is 2131427381 and activity_vip 2131427383, skipping one number.
         */
        public static int activity_vip = 2131427383;
        public static int activity_web_url = 2131427384;
        public static int activity_work_detail = 2131427385;
        public static int activity_work_detail_child = 2131427386;
        public static int adapter_chapter_list = 2131427387;
        public static int adapter_common = 2131427388;
        public static int adapter_common_list = 2131427389;
        public static int adapter_file_library = 2131427390;
        public static int adapter_home = 2131427391;
        public static int adapter_home_item = 2131427392;
        public static int adapter_mine_list = 2131427393;
        public static int adapter_novel_cover = 2131427394;
        public static int adapter_novel_info = 2131427395;
        public static int adapter_novel_summarize_all = 2131427396;
        public static int adapter_novel_summarize_content = 2131427397;
        public static int adapter_novel_summarize_title = 2131427398;
        public static int adapter_novel_words = 2131427399;
        public static int adapter_picture_selector = 2131427400;
        public static int adapter_report_image = 2131427401;
        public static int adapter_setting = 2131427402;
        public static int adapter_story_list = 2131427403;
        public static int adapter_vip_type = 2131427404;
        /**
         * A large jump: adapter_vip_type is 2131427404 and dialog_add_common_custom 2131427424, 20
         * apart.
         */
        public static int dialog_add_common_custom = 2131427424;
        public static int dialog_add_common_custom2 = 2131427425;
        public static int dialog_common = 2131427426;
        public static int dialog_home_vip2 = 2131427427;
        public static int dialog_loading = 2131427428;
        public static int dialog_login_tip = 2131427429;
        public static int dialog_novel_optimize = 2131427430;
        public static int dialog_progress = 2131427431;
        public static int dialog_splash = 2131427432;
        public static int dialog_text = 2131427433;
        public static int dialog_vip_pressback2 = 2131427434;
        public static int dialog_vip_up = 2131427435;
        public static int empty_view = 2131427436;
        public static int fragment_base_view_model = 2131427437;
        public static int fragment_file_library = 2131427438;
        public static int fragment_home = 2131427439;
        public static int fragment_mine = 2131427440;
        public static int fragment_vip = 2131427441;
        /**
         * isb_indicator is a layout, not the attribute prefix isb_ used in R$attr nor the drawables
         * isb_indicator_rounded_corners and isb_indicator_square_corners. The next entry jumps to
         * 2131427511.
         */
        public static int isb_indicator = 2131427445;
        public static int widget_main_bottom_tab_view = 2131427511;
        public static int widget_novel_bottom_tab_view = 2131427512;
        public static int widget_novel_file_tab_view2 = 2131427513;
        public static int widget_selectable_text_helper = 2131427517;
        public static int widget_swiper_recyclerview = 2131427518;
        public static int widget_work_bottom_tab_view = 2131427519;

        private layout() {}
    }

    /**
     * Mipmap IDs, type 0x0D: 2131558400 is 0x7F0D0000, entry 0, so ane_add_common_normal is numbered
     * first. They load through setImageResource or getDrawable like drawables but are a separate type.
     * An R$drawable and an R$mipmap field are always different numbers, even with similar names such
     * as icon_check_default and ath_icon_check_default.
     */
    public static final class mipmap {
        public static int ane_add_common_normal = 2131558400;
        public static int ane_add_disable_icon = 2131558401;
        public static int ane_add_enable_icon = 2131558402;
        public static int ane_ai_help_write_icon = 2131558403;
        public static int ane_create_channel_checked = 2131558404;
        public static int ane_create_channel_female = 2131558405;
        public static int ane_create_channel_male = 2131558406;
        public static int ane_create_channel_other = 2131558407;
        public static int ane_create_delete_edit_icon = 2131558408;
        public static int ane_create_no_data = 2131558409;
        public static int ane_create_novel_list_more = 2131558410;
        public static int ane_file_library_character_name = 2131558411;
        public static int ane_file_library_character_setting = 2131558412;
        public static int ane_file_library_delete = 2131558413;
        public static int ane_file_library_disassemble_book = 2131558414;
        public static int ane_file_library_novel_cheat = 2131558415;
        public static int ane_file_library_novel_inspiration = 2131558416;
        public static int ane_file_library_novel_introduction = 2131558417;
        public static int ane_file_library_novel_name = 2131558418;
        public static int ane_file_library_novel_optimize = 2131558419;
        public static int ane_file_library_novel_outline = 2131558420;
        public static int ane_file_library_novel_plot_setting = 2131558421;
        public static int ane_file_library_novel_topic = 2131558422;
        public static int ane_file_library_world_view = 2131558423;
        public static int ane_home_vip_dialog_background1 = 2131558424;
        public static int ane_home_vip_dialog_close_icon = 2131558425;
        public static int ane_icon_upload_file = 2131558426;
        public static int ane_mine_become_vip_button1 = 2131558427;
        public static int ane_mine_become_vip_button2 = 2131558428;
        public static int ane_mine_become_vip_tips = 2131558429;
        public static int ane_mine_super_vip_logo1 = 2131558430;
        public static int ane_mine_super_vip_tips = 2131558431;
        public static int ane_mine_top_background = 2131558432;
        public static int ane_mine_vip_logo1 = 2131558433;
        public static int ane_mine_vip_tips = 2131558434;
        public static int ane_minus_disable_icon = 2131558435;
        public static int ane_minus_enable_icon = 2131558436;
        public static int ane_novel_cover_selected = 2131558437;
        public static int ane_novel_cover_upload = 2131558438;
        public static int ane_novel_detail_order_reverse = 2131558439;
        public static int ane_novel_detail_order_sequential = 2131558440;
        public static int ane_selected_icon = 2131558441;
        public static int ane_splash_background = 2131558442;
        public static int ane_splash_logo1 = 2131558443;
        public static int ane_super_vip_background = 2131558444;
        public static int ane_super_vip_logo1 = 2131558445;
        public static int ane_super_vip_logo2 = 2131558446;
        public static int ane_svip_text_icon = 2131558447;
        public static int ane_theme_top_background = 2131558448;
        public static int ane_vip_back_icon = 2131558449;
        public static int ane_vip_background = 2131558450;
        public static int ane_vip_banner = 2131558451;
        public static int ane_vip_close_dialog = 2131558452;
        public static int ane_vip_logo1 = 2131558453;
        public static int ane_vip_recommend_pay_vip_icon1 = 2131558454;
        public static int ane_vip_recommend_pay_vip_icon2 = 2131558455;
        public static int ane_vip_status_normal = 2131558456;
        public static int ane_vip_status_super_vip = 2131558457;
        public static int ane_vip_status_vip = 2131558458;
        public static int ane_vip_status_vip1 = 2131558459;
        public static int ane_vip_super_vip = 2131558460;
        public static int ane_vip_super_vip_icon = 2131558461;
        public static int ane_vip_text_icon = 2131558462;
        public static int ane_vip_top_background = 2131558463;
        public static int ane_vip_up_super_vip = 2131558464;
        public static int ane_vip_view_left = 2131558465;
        public static int ane_vip_view_right = 2131558466;
        public static int ane_work_show_content_delete = 2131558467;
        /**
         * app_logo follows every ane_* entry because 'p' sorts after 'n' at the second letter.
         */
        public static int app_logo = 2131558468;
        public static int arr_left_black = 2131558469;
        public static int arr_left_white = 2131558470;
        public static int arr_right_gray_2 = 2131558471;
        public static int ath_icon_back_previous_chapter = 2131558472;
        public static int ath_icon_check_default = 2131558473;
        public static int ath_icon_copy = 2131558474;
        public static int ath_icon_export = 2131558475;
        public static int ath_icon_file_pdf = 2131558476;
        public static int ath_icon_file_txt = 2131558477;
        public static int ath_icon_file_word = 2131558478;
        public static int ath_icon_gray_down_arrow = 2131558479;
        public static int ath_icon_regenerate = 2131558480;
        public static int ath_icon_save = 2131558481;
        public static int default_add_image = 2131558482;
        public static int delete_icon = 2131558483;
        public static int dialog_vip_back1 = 2131558484;
        public static int dialog_vip_back2 = 2131558485;
        public static int empty_video_fv2 = 2131558486;
        public static int ic_launcher = 2131558487;
        public static int ic_launcher_round = 2131558488;
        public static int ic_pay_check_selected = 2131558489;
        public static int ic_pay_check_selected2 = 2131558490;
        /**
         * icon_ali_pay_trans and icon_ali_pay_trans1 are separate images with separate IDs, as are the
         * _trans and _trans1 WeChat icons.
         */
        public static int icon_ali_pay_trans = 2131558491;
        public static int icon_ali_pay_trans1 = 2131558492;
        public static int icon_login_code = 2131558493;
        public static int icon_login_phone = 2131558494;
        public static int icon_login_wechat = 2131558495;
        public static int icon_phone_message = 2131558496;
        public static int icon_qq = 2131558497;
        public static int icon_wechat_pay_trans = 2131558498;
        public static int icon_wechat_pay_trans1 = 2131558499;
        public static int icon_wechat_round = 2131558500;
        public static int icon_wechat_trans = 2131558501;
        /**
         * Checked and unchecked icons alternate by name order: main_tab1_checked 2131558502,
         * main_tab1_unchecked 2131558503, main_tab2_checked 2131558504. A formula such as 2131558502 +
         * 2 × (n − 1) gives tab 4 checked as 2131558508 today, but breaks as soon as any name sorts
         * between them. Use the fields directly.
         */
        public static int main_tab1_checked = 2131558502;
        public static int main_tab1_unchecked = 2131558503;
        public static int main_tab2_checked = 2131558504;
        public static int main_tab2_unchecked = 2131558505;
        public static int main_tab3_checked = 2131558506;
        public static int main_tab3_unchecked = 2131558507;
        public static int main_tab4_checked = 2131558508;
        public static int main_tab4_unchecked = 2131558509;
        public static int mine_feedback = 2131558510;
        public static int mine_privacy = 2131558511;
        public static int mine_protocol = 2131558512;
        public static int mine_service = 2131558513;
        public static int mine_setting = 2131558514;
        public static int mine_vip = 2131558515;
        public static int super_vip_logo2 = 2131558516;
        /**
         * Shares its name with R$id.user_avatar (2131231643). This one is an image and that one a view
         * ID.
         */
        public static int user_avatar = 2131558517;
        public static int vi_select = 2131558518;
        public static int vi_unselect = 2131558519;

        private mipmap() {}
    }

    /**
     * String IDs, type 0x0F: 2131689499 is 0x7F0F001B. Resolve them with getString; concatenating one
     * into text yields the number.
     */
    public static final class string {
        public static int ai_tips = 2131689499;
        public static int app_name = 2131689501;
        public static int beian = 2131689504;
        public static int errcode_cancel = 2131689532;
        public static int errcode_deny = 2131689533;
        public static int errcode_success = 2131689534;
        public static int errcode_unknown = 2131689535;
        public static int errcode_unsupported = 2131689536;
        public static int home_title = 2131689543;
        public static int main_tab1 = 2131689576;
        public static int main_tab2 = 2131689577;
        public static int main_tab3 = 2131689578;
        public static int main_tab4 = 2131689579;
        public static int wechat_not_install = 2131689695;

        private string() {}
    }

    /**
     * Style IDs, type 0x10: 2131755020 is 0x7F10000C, entry 12.
     */
    public static final class style {
        public static int AppBaseTheme = 2131755020;
        public static int DialogTipTheme = 2131755300;
        public static int aiHelpWriteStyle = 2131756129;
        public static int mainBottomImageStyle = 2131756136;
        public static int mainBottomTextStyle = 2131756137;
        public static int novelCreateContentTextStyle = 2131756138;
        public static int novelCreateEditTextStyle1 = 2131756139;
        public static int novelCreateTitleTextStyle = 2131756140;
        public static int novelCreateViewStyle1 = 2131756141;

        private style() {}
    }

    /**
     * These int constants are positions within the arrays below, not resource IDs.
     * obtainStyledAttributes(set, R$styleable.IndicatorSeekBar) returns a TypedArray read at these
     * positions.
     */
    public static final class styleable {
        public static int CircleProgressView_CircleProgressView_circle_color = 0;
        public static int CircleProgressView_CircleProgressView_circle_width = 1;
        public static int CircleProgressView_CircleProgressView_max = 2;
        public static int CircleProgressView_CircleProgressView_progress = 3;
        public static int CircleProgressView_CircleProgressView_progress_color = 4;
        public static int CircleProgressView_CircleProgressView_start_angle = 5;
        /**
         * IndicatorSeekBar indices run 0–37, one for each of its 38 array elements.
         */
        public static int IndicatorSeekBar_isb_clear_default_padding = 0;
        public static int IndicatorSeekBar_isb_indicator_color = 1;
        public static int IndicatorSeekBar_isb_indicator_content_layout = 2;
        public static int IndicatorSeekBar_isb_indicator_text_color = 3;
        public static int IndicatorSeekBar_isb_indicator_text_size = 4;
        public static int IndicatorSeekBar_isb_indicator_top_content_layout = 5;
        public static int IndicatorSeekBar_isb_max = 6;
        public static int IndicatorSeekBar_isb_min = 7;
        public static int IndicatorSeekBar_isb_only_thumb_draggable = 8;
        public static int IndicatorSeekBar_isb_progress = 9;
        public static int IndicatorSeekBar_isb_progress_value_float = 10;
        public static int IndicatorSeekBar_isb_r2l = 11;
        public static int IndicatorSeekBar_isb_seek_smoothly = 12;
        public static int IndicatorSeekBar_isb_show_indicator = 13;
        public static int IndicatorSeekBar_isb_show_thumb_text = 14;
        public static int IndicatorSeekBar_isb_show_tick_marks_type = 15;
        public static int IndicatorSeekBar_isb_show_tick_texts = 16;
        public static int IndicatorSeekBar_isb_thumb_adjust_auto = 17;
        public static int IndicatorSeekBar_isb_thumb_color = 18;
        public static int IndicatorSeekBar_isb_thumb_drawable = 19;
        public static int IndicatorSeekBar_isb_thumb_size = 20;
        public static int IndicatorSeekBar_isb_thumb_text_color = 21;
        public static int IndicatorSeekBar_isb_tick_marks_color = 22;
        public static int IndicatorSeekBar_isb_tick_marks_drawable = 23;
        public static int IndicatorSeekBar_isb_tick_marks_ends_hide = 24;
        public static int IndicatorSeekBar_isb_tick_marks_size = 25;
        public static int IndicatorSeekBar_isb_tick_marks_swept_hide = 26;
        public static int IndicatorSeekBar_isb_tick_texts_array = 27;
        public static int IndicatorSeekBar_isb_tick_texts_color = 28;
        public static int IndicatorSeekBar_isb_tick_texts_size = 29;
        public static int IndicatorSeekBar_isb_tick_texts_typeface = 30;
        public static int IndicatorSeekBar_isb_ticks_count = 31;
        public static int IndicatorSeekBar_isb_track_background_color = 32;
        public static int IndicatorSeekBar_isb_track_background_size = 33;
        public static int IndicatorSeekBar_isb_track_progress_color = 34;
        public static int IndicatorSeekBar_isb_track_progress_size = 35;
        public static int IndicatorSeekBar_isb_track_rounded_corners = 36;
        public static int IndicatorSeekBar_isb_user_seekable = 37;
        /**
         * Element i must be the attribute whose index constant is i. For example,
         * CircleProgressView[2] is 2130903042, R$attr.CircleProgressView_max, matching
         * CircleProgressView_CircleProgressView_max = 2. Moving an element without its index constant
         * reads the wrong attribute.
         */
        public static int[] CircleProgressView;
        public static int[] IndicatorSeekBar;

        private styleable() {}

        static {
          // Values ascend and equal the R$attr fields in order: 2130903040 to 2130903045.
          CircleProgressView = new int[] {
            2130903040, 2130903041, 2130903042, 2130903043,
            2130903044, 2130903045
          };
          // 2130903590 to 2130903627 ascend by one, matching R$attr.isb_clear_default_padding through
          // isb_user_seekable, so index 37 is isb_user_seekable.
          IndicatorSeekBar = new int[] {
            2130903590, 2130903591, 2130903592, 2130903593,
            2130903594, 2130903595, 2130903596, 2130903597,
            2130903598, 2130903599, 2130903600, 2130903601,
            2130903602, 2130903603, 2130903604, 2130903605,
            2130903606, 2130903607, 2130903608, 2130903609,
            2130903610, 2130903611, 2130903612, 2130903613,
            2130903614, 2130903615, 2130903616, 2130903617,
            2130903618, 2130903619, 2130903620, 2130903621,
            2130903622, 2130903623, 2130903624, 2130903625,
            2130903626, 2130903627
          };
        }
    }

    /**
     * XML resource IDs, type 0x12: 2131886080 is 0x7F120000, entry 0.
     */
    public static final class xml {
        public static int backup_rules = 2131886080;
        public static int data_extraction_rules = 2131886081;
        public static int filepaths = 2131886082;

        private xml() {}
    }
}
