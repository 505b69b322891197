package com.zenmevex.ainovelwexpert;

/**
 * Drawable IDs, type 0x07: 2131165327 is 0x7F07008F, entry 143. Pass them to getDrawable,
 * setImageResource or setBackgroundResource, not to methods that expect a Drawable object or a
 * color int.
 */
public final class R$drawable {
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

    private R$drawable() {}
}
