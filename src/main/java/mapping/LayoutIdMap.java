/*
 * Holds a static lookup from each data-binding layout's root tag to its resource id, filled once
 * when the class loads. Each key is the layout file name wrapped as "layout/<name>_0". A caller
 * that reads the tag of an inflated root view can turn it back into an R.layout value. A tag
 * absent from the table has no entry, and HashMap.get returns null for it.
 */
package mapping;

import java.util.HashMap;

import com.zenmevex.ainovelwexpert.R;

/**
 * Root tag of each data-binding layout ("layout/<name>_0") to its layout id. DataBindingUtil.bind
 * finds a binding layout through this table.
 */
public class LayoutIdMap {
  /**
   * The 34 matches the count of entries put below, but it is only an initial capacity. HashMap
   * rounds it up to 64, whose 0.75 threshold of 48 holds all 34 without a resize.
   */
  public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(34);

  static {
    // Keys must equal the tag strings exactly, including the "layout/" prefix and the "_0" suffix.
    // A binding layout with no line here cannot be found by its tag.
    sKeys.put("layout/activity_about_0", R.layout.activity_about);
    sKeys.put("layout/activity_ai_disassemble_book_0", R.layout.activity_ai_disassemble_book);
    sKeys.put("layout/activity_base_view_model_0", R.layout.activity_base_view_model);
    sKeys.put("layout/activity_character_name_0", R.layout.activity_character_name);
    sKeys.put("layout/activity_character_setting_0", R.layout.activity_character_setting);
    sKeys.put("layout/activity_common_create_list_0", R.layout.activity_common_create_list);
    sKeys.put("layout/activity_common_function_0", R.layout.activity_common_function);
    sKeys.put("layout/activity_contact_service_0", R.layout.activity_contact_service);
    sKeys.put("layout/activity_login_code_0", R.layout.activity_login_code);
    sKeys.put("layout/activity_login_wechat_0", R.layout.activity_login_wechat);
    sKeys.put("layout/activity_main_0", R.layout.activity_main);
    sKeys.put("layout/activity_novel_cheat_0", R.layout.activity_novel_cheat);
    sKeys.put("layout/activity_novel_create_0", R.layout.activity_novel_create);
    sKeys.put("layout/activity_novel_inspiration_0", R.layout.activity_novel_inspiration);
    sKeys.put("layout/activity_novel_optimize_0", R.layout.activity_novel_optimize);
    sKeys.put("layout/activity_novel_outline_0", R.layout.activity_novel_outline);
    sKeys.put("layout/activity_novel_result_0", R.layout.activity_novel_result);
    sKeys.put("layout/activity_novel_topic_0", R.layout.activity_novel_topic);
    sKeys.put("layout/activity_outline_result_0", R.layout.activity_outline_result);
    sKeys.put("layout/activity_picture_selector_0", R.layout.activity_picture_selector);
    sKeys.put("layout/activity_report_0", R.layout.activity_report);
    sKeys.put("layout/activity_script_create_0", R.layout.activity_script_create);
    sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
    sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
    sKeys.put("layout/activity_story_create_0", R.layout.activity_story_create);
    sKeys.put("layout/activity_vip_0", R.layout.activity_vip);
    sKeys.put("layout/activity_web_url_0", R.layout.activity_web_url);
    sKeys.put("layout/activity_work_detail_0", R.layout.activity_work_detail);
    sKeys.put("layout/activity_work_detail_child_0", R.layout.activity_work_detail_child);
    // Fragment layouts use the same key form as the activity ones, and the table does not tell
    // them apart.
    sKeys.put("layout/fragment_base_view_model_0", R.layout.fragment_base_view_model);
    sKeys.put("layout/fragment_file_library_0", R.layout.fragment_file_library);
    sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
    sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
    sKeys.put("layout/fragment_vip_0", R.layout.fragment_vip);
  }
}
