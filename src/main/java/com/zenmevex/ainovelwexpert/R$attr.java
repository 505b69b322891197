package com.zenmevex.ainovelwexpert;

/**
 * Attribute IDs for CircleProgressView and IndicatorSeekBar. Each ID packs package, type and
 * entry: 2130903040 is 0x7F030000, so package 0x7F, type 0x03, entry 0. The fields are not final,
 * so they are not compile-time constants and cannot be switch case labels.
 */
public final class R$attr {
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
    private R$attr() {}
}
