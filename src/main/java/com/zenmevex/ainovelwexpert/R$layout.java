package com.zenmevex.ainovelwexpert;

/**
 * Layout IDs, type 0x0B: 2131427356 is 0x7F0B001C, entry 28. They go to setContentView or
 * LayoutInflater.inflate. Passing an R$id value there compiles, since both are int, but names a
 * resource of the wrong type.
 */
public final class R$layout {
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

    private R$layout() {}
}
