package com.zenmevex.ainovelwexpert;

/**
 * View and element IDs for findViewById and layouts. Type byte 0x08: 2131230793 is 0x7F080049,
 * entry 73. Like every holder here, the fields are plain non-final ints, so nothing separates a
 * view ID from a layout, drawable or string ID. Passing the wrong kind compiles and only names the
 * wrong resource at run time.
 */
public final class R$id {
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
    private R$id() {}
}
