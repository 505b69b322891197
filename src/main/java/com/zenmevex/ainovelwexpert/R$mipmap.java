package com.zenmevex.ainovelwexpert;

/**
 * Mipmap IDs, type 0x0D: 2131558400 is 0x7F0D0000, entry 0, so ane_add_common_normal is numbered
 * first. They load through setImageResource or getDrawable like drawables but are a separate type.
 * An R$drawable and an R$mipmap field are always different numbers, even with similar names such
 * as icon_check_default and ath_icon_check_default.
 */
public final class R$mipmap {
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

    private R$mipmap() {}
}
