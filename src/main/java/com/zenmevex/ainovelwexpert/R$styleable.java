package com.zenmevex.ainovelwexpert;

/**
 * These int constants are positions within the arrays below, not resource IDs.
 * obtainStyledAttributes(set, R$styleable.IndicatorSeekBar) returns a TypedArray read at these
 * positions.
 */
public final class R$styleable {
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

    private R$styleable() {}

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
