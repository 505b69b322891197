/*
 * Builds data binding objects for the app's layouts, keyed by layout resource id. A static table
 * turns each R.layout id into a local number from 1 to 34. getDataBinder switches on that number,
 * checks that the root view's tag equals the expected "layout/<name>_0" string, and builds the
 * matching binding class. Some layouts go straight to a binding constructor that takes the view.
 * The rest are assembled here: views are read out of an array returned by
 * BindingSupport.mapBindings and cast, then tags are cleared, every dirty bit is set and
 * invalidateAll is called. getLayoutId, convertBrIdToString and collectDependencies answer lookups
 * from shared tables and chain one more mapper.
 */
package com.zenmevex.ainovelwexpert;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.BindingSupport;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.zenmevex.ainovelwexpert.databinding.ActivityAboutBindingImpl;
import com.zenmevex.ainovelwexpert.databinding.ActivityAiDisassembleBookBindingImpl;
import com.zenmevex.ainovelwexpert.databinding.ActivityBaseViewModelBindingImpl;
import com.zenmevex.ainovelwexpert.databinding.ActivityCharacterNameBindingImpl;
import com.zenmevex.ainovelwexpert.databinding.ActivityCharacterSettingBindingImpl;
import com.zenmevex.ainovelwexpert.databinding.ActivityCommonCreateListBindingImpl;
import com.zenmevex.ainovelwexpert.databinding.ActivityCommonFunctionBindingImpl;
import com.zenmevex.ainovelwexpert.databinding.ActivityContactServiceBindingImpl;
import com.zenmevex.ainovelwexpert.databinding.ActivityLoginCodeBindingImpl;
import com.zenmevex.ainovelwexpert.databinding.ActivityLoginWechatBindingImpl;
import com.zenmevex.ainovelwexpert.databinding.ActivityMainBindingImpl;
import com.zenmevex.ainovelwexpert.databinding.ActivityNovelCheatBindingImpl;
import com.zenmevex.ainovelwexpert.databinding.ActivityNovelCreateBindingImpl;
import com.zenmevex.ainovelwexpert.databinding.ActivityNovelInspirationBindingImpl;
import com.zenmevex.ainovelwexpert.databinding.ActivityNovelOptimizeBindingImpl;
import com.zenmevex.ainovelwexpert.databinding.ActivityNovelOutlineBindingImpl;
import com.zenmevex.ainovelwexpert.databinding.ActivityNovelResultBindingImpl;
import com.zenmevex.ainovelwexpert.databinding.ActivityNovelTopicBindingImpl;
import com.zenmevex.ainovelwexpert.databinding.ActivityOutlineResultBindingImpl;
import com.zenmevex.ainovelwexpert.databinding.ActivityPictureSelectorBindingImpl;
import com.zenmevex.ainovelwexpert.databinding.ActivityReportBindingImpl;
import com.zenmevex.ainovelwexpert.databinding.ActivityScriptCreateBindingImpl;
import com.zenmevex.ainovelwexpert.databinding.ActivitySettingBindingImpl;
import com.zenmevex.ainovelwexpert.databinding.ActivitySplashBindingImpl;
import com.zenmevex.ainovelwexpert.databinding.ActivityStoryCreateBindingImpl;
import com.zenmevex.ainovelwexpert.databinding.ActivityVipBindingImpl;
import com.zenmevex.ainovelwexpert.databinding.ActivityWebUrlBindingImpl;
import com.zenmevex.ainovelwexpert.databinding.ActivityWorkDetailBindingImpl;
import com.zenmevex.ainovelwexpert.databinding.ActivityWorkDetailChildBindingImpl;
import com.zenmevex.ainovelwexpert.databinding.EmptyViewBinding;
import com.zenmevex.ainovelwexpert.databinding.FragmentBaseViewModelBindingImpl;
import com.zenmevex.ainovelwexpert.databinding.FragmentFileLibraryBindingImpl;
import com.zenmevex.ainovelwexpert.databinding.FragmentHomeBindingImpl;
import com.zenmevex.ainovelwexpert.databinding.FragmentMineBindingImpl;
import com.zenmevex.ainovelwexpert.databinding.FragmentVipBindingImpl;
import com.zenmevex.ainovelwexpert.widget.MainBottomTabView;
import com.zenmevex.ainovelwexpert.widget.NovelBottomTabView;
import com.zenmevex.ainovelwexpert.widget.NovelFileTabView2;
import com.zenmevex.ainovelwexpert.widget.SwiperRecyclerView;
import com.zenmevex.ainovelwexpert.widget.TypeEditView;
import com.zenmevex.ainovelwexpert.widget.TypeWriterView;
import com.zenmevex.ainovelwexpert.widget.WorkBottomTabView;
import com.zenmevex.ainovelwexpert.widget.seekbar.IndicatorSeekBar;

import java.util.ArrayList;
import java.util.List;

import listener.OnClickListenerImpl;

import mapping.BrIdMap;
import mapping.LayoutIdMap;

import app.util.SystemInfoHelper;

/**
 * Instances keep no fields of their own. All state is the static INTERNAL_LAYOUT_ID_LOOKUP table,
 * filled once while the class initializes, so every instance and every call sees the same mapping.
 * Each override is final, so subclasses cannot change how layouts are resolved.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 34, each used once. They must stay above 0 because
   * getDataBinder treats 0 as "not one of ours": SparseIntArray.get returns 0 for a missing key. A
   * constant of 0 could never be told apart from an unknown layout, and a repeated value would
   * send two layouts to the same case.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYAIDISASSEMBLEBOOK = 2;

  private static final int LAYOUT_ACTIVITYBASEVIEWMODEL = 3;

  private static final int LAYOUT_ACTIVITYCHARACTERNAME = 4;

  private static final int LAYOUT_ACTIVITYCHARACTERSETTING = 5;

  private static final int LAYOUT_ACTIVITYCOMMONCREATELIST = 6;

  private static final int LAYOUT_ACTIVITYCOMMONFUNCTION = 7;

  private static final int LAYOUT_ACTIVITYCONTACTSERVICE = 8;

  private static final int LAYOUT_ACTIVITYLOGINCODE = 9;

  private static final int LAYOUT_ACTIVITYLOGINWECHAT = 10;

  private static final int LAYOUT_ACTIVITYMAIN = 11;

  private static final int LAYOUT_ACTIVITYNOVELCHEAT = 12;

  private static final int LAYOUT_ACTIVITYNOVELCREATE = 13;

  private static final int LAYOUT_ACTIVITYNOVELINSPIRATION = 14;

  private static final int LAYOUT_ACTIVITYNOVELOPTIMIZE = 15;

  private static final int LAYOUT_ACTIVITYNOVELOUTLINE = 16;

  private static final int LAYOUT_ACTIVITYNOVELRESULT = 17;

  private static final int LAYOUT_ACTIVITYNOVELTOPIC = 18;

  private static final int LAYOUT_ACTIVITYOUTLINERESULT = 19;

  private static final int LAYOUT_ACTIVITYPICTURESELECTOR = 20;

  private static final int LAYOUT_ACTIVITYREPORT = 21;

  private static final int LAYOUT_ACTIVITYSCRIPTCREATE = 22;

  private static final int LAYOUT_ACTIVITYSETTING = 23;

  private static final int LAYOUT_ACTIVITYSPLASH = 24;

  private static final int LAYOUT_ACTIVITYSTORYCREATE = 25;

  private static final int LAYOUT_ACTIVITYVIP = 26;

  private static final int LAYOUT_ACTIVITYWEBURL = 27;

  private static final int LAYOUT_ACTIVITYWORKDETAIL = 28;

  private static final int LAYOUT_ACTIVITYWORKDETAILCHILD = 29;

  private static final int LAYOUT_FRAGMENTBASEVIEWMODEL = 30;

  private static final int LAYOUT_FRAGMENTFILELIBRARY = 31;

  private static final int LAYOUT_FRAGMENTHOME = 32;

  private static final int LAYOUT_FRAGMENTMINE = 33;

  /**
   * LAYOUT_FRAGMENTVIP is the highest number, 34, the same as the initial capacity of the table
   * below. Adding a layout takes three matching edits: a new constant, a put in the static block
   * and a case in getDataBinder. If the case is left out, the layout silently falls through to
   * return null.
   */
  private static final int LAYOUT_FRAGMENTVIP = 34;

  /**
   * Keyed by R.layout resource id, valued by the local numbers above. It is public and static, so
   * one table is shared by all instances, and it is filled only in the static block that follows.
   * The capacity of 34 fits the 34 puts without the array growing.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(34);

  static {
    // Each put pairs one layout resource with its local number. If two resources ever had the same
    // R.layout id, the later put would overwrite the earlier one and the first layout could no
    // longer be built. A layout missing from this block makes both getDataBinder overloads return
    // null for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ai_disassemble_book, LAYOUT_ACTIVITYAIDISASSEMBLEBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_base_view_model, LAYOUT_ACTIVITYBASEVIEWMODEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_character_name, LAYOUT_ACTIVITYCHARACTERNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_character_setting, LAYOUT_ACTIVITYCHARACTERSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_common_create_list, LAYOUT_ACTIVITYCOMMONCREATELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_common_function, LAYOUT_ACTIVITYCOMMONFUNCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contact_service, LAYOUT_ACTIVITYCONTACTSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_code, LAYOUT_ACTIVITYLOGINCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_wechat, LAYOUT_ACTIVITYLOGINWECHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_novel_cheat, LAYOUT_ACTIVITYNOVELCHEAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_novel_create, LAYOUT_ACTIVITYNOVELCREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_novel_inspiration, LAYOUT_ACTIVITYNOVELINSPIRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_novel_optimize, LAYOUT_ACTIVITYNOVELOPTIMIZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_novel_outline, LAYOUT_ACTIVITYNOVELOUTLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_novel_result, LAYOUT_ACTIVITYNOVELRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_novel_topic, LAYOUT_ACTIVITYNOVELTOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_outline_result, LAYOUT_ACTIVITYOUTLINERESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_picture_selector, LAYOUT_ACTIVITYPICTURESELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_report, LAYOUT_ACTIVITYREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_script_create, LAYOUT_ACTIVITYSCRIPTCREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_story_create, LAYOUT_ACTIVITYSTORYCREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vip, LAYOUT_ACTIVITYVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_url, LAYOUT_ACTIVITYWEBURL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_work_detail, LAYOUT_ACTIVITYWORKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_work_detail_child, LAYOUT_ACTIVITYWORKDETAILCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_base_view_model, LAYOUT_FRAGMENTBASEVIEWMODEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_file_library, LAYOUT_FRAGMENTFILELIBRARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vip, LAYOUT_FRAGMENTVIP);
  }

  /**
   * Builds the binding for a layout that has a single root view. The steps are: translate layoutId
   * through the table, require a non-null tag on the root, pick the case, then require the tag to
   * equal that layout's "_0" string. The result is null only for ids not in the table. A listed id
   * with a null tag throws RuntimeException, and a listed id with the wrong tag throws
   * IllegalArgumentException.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.activity_main maps to 11, so the switch enters the LAYOUT_ACTIVITYMAIN
    // case. An id never put in the table yields 0, the test below fails and control skips to the
    // final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read once and shared by every case. Each case compares it with String.equals
      // against a literal, so a tag that is not a String, or a String for another layout, never
      // matches and ends in that case's IllegalArgumentException.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Direct style: the binding class is given the view and component as they are, and this
        // case handles no slot array. The same style is used for ten other layouts, from
        // activity_ai_disassemble_book to activity_novel_topic. Only a tag exactly equal to
        // "layout/activity_about_0" is accepted.
        case  LAYOUT_ACTIVITYABOUT: {
          if ("layout/activity_about_0".equals(tag)) {
            return new ActivityAboutBindingImpl(view, component);
          }
          // The message carries the tag actually received. When a layout is reused under a
          // different file name, it is the mismatch between that tag and the literal above that
          // lands here.
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAIDISASSEMBLEBOOK: {
          if ("layout/activity_ai_disassemble_book_0".equals(tag)) {
            return new ActivityAiDisassembleBookBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_ai_disassemble_book is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBASEVIEWMODEL: {
          if ("layout/activity_base_view_model_0".equals(tag)) {
            return new ActivityBaseViewModelBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_base_view_model is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHARACTERNAME: {
          if ("layout/activity_character_name_0".equals(tag)) {
            return new ActivityCharacterNameBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_character_name is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHARACTERSETTING: {
          if ("layout/activity_character_setting_0".equals(tag)) {
            return new ActivityCharacterSettingBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_character_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMMONCREATELIST: {
          if ("layout/activity_common_create_list_0".equals(tag)) {
            return new ActivityCommonCreateListBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_common_create_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMMONFUNCTION: {
          if ("layout/activity_common_function_0".equals(tag)) {
            return new ActivityCommonFunctionBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_common_function is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTACTSERVICE: {
          if ("layout/activity_contact_service_0".equals(tag)) {
            // Assembled style: mapBindings is asked for 4 slots, indexes 0 to 3, and the highest
            // slot read below is bindings[3]. Each cast throws ClassCastException if the layout
            // puts a different view type in that slot, so a change to the layout's view types has
            // to be mirrored in these casts.
            Object[] bindings = BindingSupport.mapBindings(component, view, 4, null,
                ActivityContactServiceBindingImpl.sViewsWithIds);
            AppCompatImageView image3 = (AppCompatImageView) bindings[3];
            TextView text2 = (TextView) bindings[2];
            TextView text1 = (TextView) bindings[1];
            ActivityContactServiceBindingImpl binding = new ActivityContactServiceBindingImpl(component, view,
                text1);
            // -1L has all 64 bits set. The whole dirty mask is filled before invalidateAll, so the
            // first refresh starts from a state where no bound expression is treated as up to
            // date.
            binding.mDirtyFlags = -1L;
            ((RelativeLayout) bindings[0]).setTag(null);
            // tvContactType is read through the binding object, so this line can only run after
            // the constructor. Its tag is cleared together with the slot-0 view, before
            // setRootTag.
            binding.tvContactType.setTag(null);
            // Kept after every setTag(null) in this case. If the root's tag were set here first,
            // the later clear of slot 0 would overwrite it whenever slot 0 is that same root view.
            BindingSupport.setRootTag(binding, view);
            // Runs last, once flags, tags and root registration are in place, so the first refresh
            // works on a fully built binding. The same closing order of dirty flags, tag clears,
            // setRootTag and invalidateAll repeats in each assembled case below.
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for activity_contact_service is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINCODE: {
          if ("layout/activity_login_code_0".equals(tag)) {
            // 26 slots for indexes 0 to 25. The highest read is bindings[25], a Group. If the
            // layout gains a slot past 25, this count has to grow with it, or the array read can
            // fail.
            Object[] bindings = BindingSupport.mapBindings(component, view, 26, null,
                ActivityLoginCodeBindingImpl.sViewsWithIds);
            TextView text13 = (TextView) bindings[13];
            CheckBox check3 = (CheckBox) bindings[3];
            ConstraintLayout constraint0 = (ConstraintLayout) bindings[0];
            AppCompatEditText edit2 = (AppCompatEditText) bindings[2];
            AppCompatEditText edit1 = (AppCompatEditText) bindings[1];
            Group group25 = (Group) bindings[25];
            Group group24 = (Group) bindings[24];
            AppCompatImageView image19 = (AppCompatImageView) bindings[19];
            TextView text10 = (TextView) bindings[10];
            AppCompatImageView image9 = (AppCompatImageView) bindings[9];
            AppCompatImageView image14 = (AppCompatImageView) bindings[14];
            AppCompatImageView image18 = (AppCompatImageView) bindings[18];
            TextView text5 = (TextView) bindings[5];
            TextView text4 = (TextView) bindings[4];
            TextView text11 = (TextView) bindings[11];
            TextView text8 = (TextView) bindings[8];
            TextView text20 = (TextView) bindings[20];
            TextView text15 = (TextView) bindings[15];
            TextView text21 = (TextView) bindings[21];
            View view6 = (View) bindings[6];
            View view7 = (View) bindings[7];
            View view16 = (View) bindings[16];
            View view17 = (View) bindings[17];
            View view12 = (View) bindings[12];
            View view23 = (View) bindings[23];
            View view22 = (View) bindings[22];
            // Arguments are positional and must follow the constructor's parameter order. Eleven
            // of the cast views are passed. Two views of the same type, such as edit1 and edit2,
            // would compile if swapped, but each field would then point at the other field.
            ActivityLoginCodeBindingImpl binding = new ActivityLoginCodeBindingImpl(component, view, text13,
                check3, constraint0, edit2, edit1, image18, text11, text8, text20, text21, view12);
            // The three listener fields share one class and differ only in the int passed: 0, 1
            // and 2. Each is given the finished binding, so they must be created after the
            // constructor, and the three numbers must stay distinct for the instances to differ.
            binding.mCheckedListener = new OnClickListenerImpl(binding, 0);
            binding.mPhoneTextListener = new OnClickListenerImpl(binding, 1);
            binding.mCodeTextListener = new OnClickListenerImpl(binding, 2);
            binding.mDirtyFlags = -1L;
            // checkBox, rootLayout, etCode and etPhone are read through the binding object. Their
            // tags are cleared only after the listeners are assigned, and before setRootTag and
            // invalidateAll.
            binding.checkBox.setTag(null);
            binding.rootLayout.setTag(null);
            binding.etCode.setTag(null);
            binding.etPhone.setTag(null);
            BindingSupport.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for activity_login_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINWECHAT: {
          if ("layout/activity_login_wechat_0".equals(tag)) {
            // 28 slots for indexes 0 to 27, the highest read being bindings[27]. Every slot is
            // still cast to its expected type. A slot holding another view class fails here with
            // ClassCastException rather than later.
            Object[] bindings = BindingSupport.mapBindings(component, view, 28, null,
                ActivityLoginWechatBindingImpl.sViewsWithIds);
            TextView text15 = (TextView) bindings[15];
            CheckBox check10 = (CheckBox) bindings[10];
            ConstraintLayout constraint0 = (ConstraintLayout) bindings[0];
            AppCompatEditText edit5 = (AppCompatEditText) bindings[5];
            AppCompatEditText edit3 = (AppCompatEditText) bindings[3];
            Group group27 = (Group) bindings[27];
            Group group26 = (Group) bindings[26];
            AppCompatImageView image21 = (AppCompatImageView) bindings[21];
            TextView text9 = (TextView) bindings[9];
            AppCompatImageView image8 = (AppCompatImageView) bindings[8];
            AppCompatImageView image16 = (AppCompatImageView) bindings[16];
            AppCompatImageView image20 = (AppCompatImageView) bindings[20];
            TextView text2 = (TextView) bindings[2];
            TextView text1 = (TextView) bindings[1];
            TextView text11 = (TextView) bindings[11];
            TextView text7 = (TextView) bindings[7];
            TextView text22 = (TextView) bindings[22];
            TextView text17 = (TextView) bindings[17];
            TextView text23 = (TextView) bindings[23];
            View view4 = (View) bindings[4];
            View view6 = (View) bindings[6];
            View view18 = (View) bindings[18];
            View view19 = (View) bindings[19];
            View view14 = (View) bindings[14];
            View view25 = (View) bindings[25];
            View view12 = (View) bindings[12];
            View view13 = (View) bindings[13];
            View view24 = (View) bindings[24];
            ActivityLoginWechatBindingImpl binding = new ActivityLoginWechatBindingImpl(component, view,
                constraint0);
            binding.mDirtyFlags = -1L;
            binding.rootLayout.setTag(null);
            BindingSupport.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for activity_login_wechat is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            // 3 slots: the MainBottomTabView in 2, the ViewPager2 in 1 and the ConstraintLayout
            // root in 0. All three are passed to the constructor in that order, so the slot
            // numbers and the parameter order are tied together.
            Object[] bindings = BindingSupport.mapBindings(component, view, 3, null,
                ActivityMainBindingImpl.sViewsWithIds);
            MainBottomTabView bottomTab2 = (MainBottomTabView) bindings[2];
            ViewPager2 pager1 = (ViewPager2) bindings[1];
            ConstraintLayout constraint0 = (ConstraintLayout) bindings[0];
            ActivityMainBindingImpl binding = new ActivityMainBindingImpl(component, view, bottomTab2, pager1,
                constraint0);
            binding.mDirtyFlags = -1L;
            binding.rootLayout.setTag(null);
            BindingSupport.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOVELCHEAT: {
          if ("layout/activity_novel_cheat_0".equals(tag)) {
            // Direct style again: the binding class receives the root view and the component, and
            // no slot array, cast or tag clearing happens in this method for this layout.
            return new ActivityNovelCheatBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_novel_cheat is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOVELCREATE: {
          if ("layout/activity_novel_create_0".equals(tag)) {
            return new ActivityNovelCreateBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_novel_create is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOVELINSPIRATION: {
          if ("layout/activity_novel_inspiration_0".equals(tag)) {
            return new ActivityNovelInspirationBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_novel_inspiration is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOVELOPTIMIZE: {
          if ("layout/activity_novel_optimize_0".equals(tag)) {
            // 14 slots for indexes 0 to 13. The four RadioButtons in slots 3 to 6 are passed in
            // the order 5, 4, 6, 3, not by index. A change to those slots must keep this argument
            // order in step with the constructor's parameters.
            Object[] bindings = BindingSupport.mapBindings(component, view, 14, null,
                ActivityNovelOptimizeBindingImpl.sViewsWithIds);
            TextView text13 = (TextView) bindings[13];
            FrameLayout frame9 = (FrameLayout) bindings[9];
            NovelFileTabView2 fileTab7 = (NovelFileTabView2) bindings[7];
            LinearLayout linear8 = (LinearLayout) bindings[8];
            FrameLayout frame12 = (FrameLayout) bindings[12];
            RadioButton radio5 = (RadioButton) bindings[5];
            RadioButton radio4 = (RadioButton) bindings[4];
            RadioButton radio6 = (RadioButton) bindings[6];
            RadioButton radio3 = (RadioButton) bindings[3];
            RadioGroup radioGroup2 = (RadioGroup) bindings[2];
            FrameLayout frame11 = (FrameLayout) bindings[11];
            TextView text10 = (TextView) bindings[10];
            TextView text1 = (TextView) bindings[1];
            ActivityNovelOptimizeBindingImpl binding = new ActivityNovelOptimizeBindingImpl(component, view,
                text13, frame9, fileTab7, frame12, radio5, radio4, radio6, radio3, frame11, text10);
            binding.mDirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            BindingSupport.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for activity_novel_optimize is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOVELOUTLINE: {
          if ("layout/activity_novel_outline_0".equals(tag)) {
            // 24 slots for indexes 0 to 23. Fifteen views reach the constructor, including three
            // CheckBox and AppCompatImageView pairs from slots 4 to 9 and the TypeEditView in slot
            // 19. Many parameters share a type, so a misordered argument still compiles.
            Object[] bindings = BindingSupport.mapBindings(component, view, 24, null,
                ActivityNovelOutlineBindingImpl.sViewsWithIds);
            TextView text18 = (TextView) bindings[18];
            TextView text23 = (TextView) bindings[23];
            CheckBox check6 = (CheckBox) bindings[6];
            AppCompatImageView image7 = (AppCompatImageView) bindings[7];
            CheckBox check4 = (CheckBox) bindings[4];
            AppCompatImageView image5 = (AppCompatImageView) bindings[5];
            CheckBox check8 = (CheckBox) bindings[8];
            AppCompatImageView image9 = (AppCompatImageView) bindings[9];
            View view13 = (View) bindings[13];
            TypeEditView typeEdit19 = (TypeEditView) bindings[19];
            AppCompatImageView image20 = (AppCompatImageView) bindings[20];
            NestedScrollView scroll1 = (NestedScrollView) bindings[1];
            TextView text15 = (TextView) bindings[15];
            TextView text14 = (TextView) bindings[14];
            TextView text21 = (TextView) bindings[21];
            TextView text22 = (TextView) bindings[22];
            TextView text17 = (TextView) bindings[17];
            TextView text12 = (TextView) bindings[12];
            TextView text3 = (TextView) bindings[3];
            TextView text11 = (TextView) bindings[11];
            RelativeLayout relative16 = (RelativeLayout) bindings[16];
            LinearLayout linear10 = (LinearLayout) bindings[10];
            LinearLayout linear2 = (LinearLayout) bindings[2];
            ActivityNovelOutlineBindingImpl binding = new ActivityNovelOutlineBindingImpl(component, view,
                text18, text23, check6, image7, check4, image5, check8, image9, typeEdit19, image20, scroll1,
                text15, text21, text22, text12);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            BindingSupport.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for activity_novel_outline is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOVELRESULT: {
          if ("layout/activity_novel_result_0".equals(tag)) {
            // 14 slots; bindings[13] is the highest read. Eight views go to the constructor, among
            // them the NovelBottomTabView from slot 12, the Group from slot 7, the
            // NestedScrollView from slot 8 and the TypeWriterView from slot 9.
            Object[] bindings = BindingSupport.mapBindings(component, view, 14, null,
                ActivityNovelResultBindingImpl.sViewsWithIds);
            NovelBottomTabView bottomTab12 = (NovelBottomTabView) bindings[12];
            TextView text4 = (TextView) bindings[4];
            TextView text13 = (TextView) bindings[13];
            View view10 = (View) bindings[10];
            View view6 = (View) bindings[6];
            Group group7 = (Group) bindings[7];
            NestedScrollView scroll8 = (NestedScrollView) bindings[8];
            TypeWriterView typeWriter9 = (TypeWriterView) bindings[9];
            TextView text11 = (TextView) bindings[11];
            TextView text3 = (TextView) bindings[3];
            TextView text5 = (TextView) bindings[5];
            View view1 = (View) bindings[1];
            View view2 = (View) bindings[2];
            ActivityNovelResultBindingImpl binding = new ActivityNovelResultBindingImpl(component, view,
                bottomTab12, text4, text13, group7, scroll8, typeWriter9, text3, text5);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            BindingSupport.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for activity_novel_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOVELTOPIC: {
          if ("layout/activity_novel_topic_0".equals(tag)) {
            return new ActivityNovelTopicBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_novel_topic is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOUTLINERESULT: {
          if ("layout/activity_outline_result_0".equals(tag)) {
            // 8 slots for indexes 0 to 7. Four views are passed: the WorkBottomTabView from slot
            // 6, the TextView from slot 7, the NestedScrollView from slot 2 and the TypeWriterView
            // from slot 3.
            Object[] bindings = BindingSupport.mapBindings(component, view, 8, null,
                ActivityOutlineResultBindingImpl.sViewsWithIds);
            WorkBottomTabView bottomTab6 = (WorkBottomTabView) bindings[6];
            TextView text7 = (TextView) bindings[7];
            View view5 = (View) bindings[5];
            NestedScrollView scroll2 = (NestedScrollView) bindings[2];
            TypeWriterView typeWriter3 = (TypeWriterView) bindings[3];
            TextView text4 = (TextView) bindings[4];
            View view1 = (View) bindings[1];
            ActivityOutlineResultBindingImpl binding = new ActivityOutlineResultBindingImpl(component, view,
                bottomTab6, text7, scroll2, typeWriter3);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            BindingSupport.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for activity_outline_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPICTURESELECTOR: {
          if ("layout/activity_picture_selector_0".equals(tag)) {
            // Two slots: the root in 0 and the RecyclerView in 1, which is the only view the
            // constructor takes.
            Object[] bindings = BindingSupport.mapBindings(component, view, 2, null,
                ActivityPictureSelectorBindingImpl.sViewsWithIds);
            RecyclerView recycler1 = (RecyclerView) bindings[1];
            ActivityPictureSelectorBindingImpl binding = new ActivityPictureSelectorBindingImpl(component,
                view, recycler1);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            BindingSupport.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for activity_picture_selector is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREPORT: {
          if ("layout/activity_report_0".equals(tag)) {
            // 13 slots, the highest read being bindings[12]. Slot 0 is cast to FrameLayout.
            Object[] bindings = BindingSupport.mapBindings(component, view, 13, null,
                ActivityReportBindingImpl.sViewsWithIds);
            AppCompatEditText edit8 = (AppCompatEditText) bindings[8];
            AppCompatEditText edit5 = (AppCompatEditText) bindings[5];
            RecyclerView recycler11 = (RecyclerView) bindings[11];
            TextView text2 = (TextView) bindings[2];
            TextView text4 = (TextView) bindings[4];
            TextView text7 = (TextView) bindings[7];
            TextView text10 = (TextView) bindings[10];
            TextView text12 = (TextView) bindings[12];
            View view6 = (View) bindings[6];
            View view9 = (View) bindings[9];
            View view1 = (View) bindings[1];
            View view3 = (View) bindings[3];
            // The constructor takes edit5 before edit8, the reverse of the order they are cast in.
            // Which field gets which view is decided by parameter order, not by cast order. Both
            // are AppCompatEditText, so a swap would compile.
            ActivityReportBindingImpl binding = new ActivityReportBindingImpl(component, view, edit5, edit8,
                recycler11, text12);
            binding.mDirtyFlags = -1L;
            ((FrameLayout) bindings[0]).setTag(null);
            BindingSupport.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for activity_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCRIPTCREATE: {
          if ("layout/activity_script_create_0".equals(tag)) {
            // 64 slots, the largest count in this class, for indexes 0 to 63; bindings[63] is the
            // highest read. 54 views reach the constructor, and text21 is placed last even though
            // it is cast near the middle. With this many same-typed arguments, any edit must be
            // checked against the constructor's parameter list.
            Object[] bindings = BindingSupport.mapBindings(component, view, 64, null,
                ActivityScriptCreateBindingImpl.sViewsWithIds);
            AppCompatImageView image52 = (AppCompatImageView) bindings[52];
            AppCompatImageView image38 = (AppCompatImageView) bindings[38];
            AppCompatImageView image45 = (AppCompatImageView) bindings[45];
            TextView text63 = (TextView) bindings[63];
            View view35 = (View) bindings[35];
            View view33 = (View) bindings[33];
            AppCompatEditText edit12 = (AppCompatEditText) bindings[12];
            AppCompatEditText edit9 = (AppCompatEditText) bindings[9];
            TypeEditView typeEdit53 = (TypeEditView) bindings[53];
            TypeEditView typeEdit39 = (TypeEditView) bindings[39];
            TypeEditView typeEdit59 = (TypeEditView) bindings[59];
            TypeEditView typeEdit46 = (TypeEditView) bindings[46];
            AppCompatImageView image13 = (AppCompatImageView) bindings[13];
            AppCompatImageView image10 = (AppCompatImageView) bindings[10];
            AppCompatImageView image5 = (AppCompatImageView) bindings[5];
            AppCompatImageView image3 = (AppCompatImageView) bindings[3];
            AppCompatImageView image7 = (AppCompatImageView) bindings[7];
            AppCompatImageView image54 = (AppCompatImageView) bindings[54];
            AppCompatImageView image40 = (AppCompatImageView) bindings[40];
            AppCompatImageView image60 = (AppCompatImageView) bindings[60];
            AppCompatImageView image47 = (AppCompatImageView) bindings[47];
            AppCompatImageView image11 = (AppCompatImageView) bindings[11];
            AppCompatImageView image8 = (AppCompatImageView) bindings[8];
            RadioButton radio4 = (RadioButton) bindings[4];
            RadioButton radio2 = (RadioButton) bindings[2];
            RadioButton radio6 = (RadioButton) bindings[6];
            RecyclerView recycler32 = (RecyclerView) bindings[32];
            AppCompatImageView image31 = (AppCompatImageView) bindings[31];
            AppCompatImageView image19 = (AppCompatImageView) bindings[19];
            NestedScrollView scroll1 = (NestedScrollView) bindings[1];
            TextView text55 = (TextView) bindings[55];
            TextView text56 = (TextView) bindings[56];
            TextView text51 = (TextView) bindings[51];
            TextView text41 = (TextView) bindings[41];
            TextView text42 = (TextView) bindings[42];
            TextView text37 = (TextView) bindings[37];
            TextView text61 = (TextView) bindings[61];
            TextView text62 = (TextView) bindings[62];
            TextView text58 = (TextView) bindings[58];
            TextView text48 = (TextView) bindings[48];
            TextView text49 = (TextView) bindings[49];
            TextView text44 = (TextView) bindings[44];
            TextView text21 = (TextView) bindings[21];
            AppCompatImageView image24 = (AppCompatImageView) bindings[24];
            AppCompatImageView image27 = (AppCompatImageView) bindings[27];
            AppCompatImageView image30 = (AppCompatImageView) bindings[30];
            TextView text23 = (TextView) bindings[23];
            TextView text26 = (TextView) bindings[26];
            TextView text29 = (TextView) bindings[29];
            LinearLayout linear22 = (LinearLayout) bindings[22];
            LinearLayout linear25 = (LinearLayout) bindings[25];
            LinearLayout linear28 = (LinearLayout) bindings[28];
            TextView text20 = (TextView) bindings[20];
            TextView text15 = (TextView) bindings[15];
            AppCompatImageView image18 = (AppCompatImageView) bindings[18];
            TextView text17 = (TextView) bindings[17];
            LinearLayout linear16 = (LinearLayout) bindings[16];
            TextView text14 = (TextView) bindings[14];
            TextView text34 = (TextView) bindings[34];
            RelativeLayout relative50 = (RelativeLayout) bindings[50];
            RelativeLayout relative36 = (RelativeLayout) bindings[36];
            RelativeLayout relative57 = (RelativeLayout) bindings[57];
            RelativeLayout relative43 = (RelativeLayout) bindings[43];
            ActivityScriptCreateBindingImpl binding = new ActivityScriptCreateBindingImpl(component, view,
                image52, image38, image45, text63, edit12, edit9, typeEdit53, typeEdit39, typeEdit59, typeEdit46,
                image13, image10, image5, image3, image7, image54, image40, image60, image47, image11, image8,
                radio4, radio2, radio6, recycler32, image31, image19, scroll1, text55, text56, text41, text42,
                text61, text62, text48, text49, image24, image27, image30, text23, text26, text29, linear22,
                linear25, linear28, text15, image18, text17, linear16, relative50, relative36, relative57,
                relative43, text21);
            binding.mDirtyFlags = -1L;
            ((RelativeLayout) bindings[0]).setTag(null);
            BindingSupport.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for activity_script_create is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            // Three slots: the root at 0, the logout button at 1 and the recycler view at 2.
            Object[] bindings = BindingSupport.mapBindings(component, view, 3, null,
                ActivitySettingBindingImpl.sViewsWithIds);
            TextView text1 = (TextView) bindings[1];
            RecyclerView recycler2 = (RecyclerView) bindings[2];
            ActivitySettingBindingImpl binding = new ActivitySettingBindingImpl(component, view, text1, recycler2);
            binding.mDirtyFlags = -1L;
            // btnLoginOut is read through the binding object, so its tag is cleared after
            // construction. The root's tag is cleared through slot 0 of the array, and both clears
            // come before setRootTag.
            binding.btnLoginOut.setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            BindingSupport.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            // One slot and a null views-with-ids argument, so the only view read is the root at
            // index 0. The constructor is given the int 0 as its third argument and no views.
            Object[] bindings = BindingSupport.mapBindings(component, view, 1, null, null);
            ActivitySplashBindingImpl binding = new ActivitySplashBindingImpl(component, view, 0);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            BindingSupport.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTORYCREATE: {
          if ("layout/activity_story_create_0".equals(tag)) {
            // 56 slots for indexes 0 to 55; bindings[55] is the highest read. The IndicatorSeekBar
            // from slot 18 and the RecyclerView from slot 19 are among the views passed. As in
            // activity_script_create, many parameters share a type, so mistakes in order compile.
            Object[] bindings = BindingSupport.mapBindings(component, view, 56, null,
                ActivityStoryCreateBindingImpl.sViewsWithIds);
            AppCompatImageView image13 = (AppCompatImageView) bindings[13];
            AppCompatImageView image37 = (AppCompatImageView) bindings[37];
            AppCompatImageView image44 = (AppCompatImageView) bindings[44];
            TextView text55 = (TextView) bindings[55];
            View view22 = (View) bindings[22];
            View view20 = (View) bindings[20];
            TypeEditView typeEdit14 = (TypeEditView) bindings[14];
            AppCompatEditText edit33 = (AppCompatEditText) bindings[33];
            TypeEditView typeEdit38 = (TypeEditView) bindings[38];
            TypeEditView typeEdit51 = (TypeEditView) bindings[51];
            TypeEditView typeEdit45 = (TypeEditView) bindings[45];
            AppCompatImageView image15 = (AppCompatImageView) bindings[15];
            AppCompatImageView image39 = (AppCompatImageView) bindings[39];
            AppCompatImageView image52 = (AppCompatImageView) bindings[52];
            AppCompatImageView image46 = (AppCompatImageView) bindings[46];
            AppCompatImageView image5 = (AppCompatImageView) bindings[5];
            AppCompatImageView image24 = (AppCompatImageView) bindings[24];
            AppCompatImageView image26 = (AppCompatImageView) bindings[26];
            AppCompatImageView image28 = (AppCompatImageView) bindings[28];
            AppCompatImageView image30 = (AppCompatImageView) bindings[30];
            AppCompatImageView image32 = (AppCompatImageView) bindings[32];
            AppCompatImageView image34 = (AppCompatImageView) bindings[34];
            AppCompatImageView image3 = (AppCompatImageView) bindings[3];
            AppCompatImageView image11 = (AppCompatImageView) bindings[11];
            RadioButton radio4 = (RadioButton) bindings[4];
            RadioButton radio2 = (RadioButton) bindings[2];
            RecyclerView recycler19 = (RecyclerView) bindings[19];
            NestedScrollView scroll1 = (NestedScrollView) bindings[1];
            IndicatorSeekBar seekBar18 = (IndicatorSeekBar) bindings[18];
            TextView text16 = (TextView) bindings[16];
            TextView text17 = (TextView) bindings[17];
            TextView text12 = (TextView) bindings[12];
            TextView text23 = (TextView) bindings[23];
            TextView text25 = (TextView) bindings[25];
            TextView text27 = (TextView) bindings[27];
            TextView text29 = (TextView) bindings[29];
            TextView text31 = (TextView) bindings[31];
            TextView text40 = (TextView) bindings[40];
            TextView text41 = (TextView) bindings[41];
            TextView text36 = (TextView) bindings[36];
            TextView text53 = (TextView) bindings[53];
            TextView text54 = (TextView) bindings[54];
            TextView text50 = (TextView) bindings[50];
            TextView text47 = (TextView) bindings[47];
            TextView text48 = (TextView) bindings[48];
            TextView text43 = (TextView) bindings[43];
            TextView text7 = (TextView) bindings[7];
            AppCompatImageView image10 = (AppCompatImageView) bindings[10];
            TextView text9 = (TextView) bindings[9];
            LinearLayout linear8 = (LinearLayout) bindings[8];
            TextView text6 = (TextView) bindings[6];
            TextView text21 = (TextView) bindings[21];
            RelativeLayout relative35 = (RelativeLayout) bindings[35];
            RelativeLayout relative49 = (RelativeLayout) bindings[49];
            RelativeLayout relative42 = (RelativeLayout) bindings[42];
            ActivityStoryCreateBindingImpl binding = new ActivityStoryCreateBindingImpl(component, view,
                image13, image37, image44, text55, typeEdit14, edit33, typeEdit38, typeEdit51, typeEdit45,
                image15, image39, image52, image46, image5, image24, image26, image28, image30, image32, image34,
                image3, image11, radio4, radio2, recycler19, scroll1, seekBar18, text16, text17, text23, text25,
                text27, text29, text31, text40, text41, text53, text54, text47, text48, text7, image10, text9,
                linear8, relative35, relative49, relative42);
            binding.mDirtyFlags = -1L;
            ((RelativeLayout) bindings[0]).setTag(null);
            BindingSupport.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for activity_story_create is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIP: {
          if ("layout/activity_vip_0".equals(tag)) {
            // 3 slots. Only the RelativeLayout in slot 1 is handed to the constructor, and the
            // ConstraintLayout root in slot 0 has its tag cleared below.
            Object[] bindings = BindingSupport.mapBindings(component, view, 3, null,
                ActivityVipBindingImpl.sViewsWithIds);
            AppCompatImageView image2 = (AppCompatImageView) bindings[2];
            RelativeLayout relative1 = (RelativeLayout) bindings[1];
            ActivityVipBindingImpl binding = new ActivityVipBindingImpl(component, view, relative1);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            BindingSupport.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for activity_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBURL: {
          if ("layout/activity_web_url_0".equals(tag)) {
            // 2 slots: the root in 0 and the WebView in 1, passed as the constructor's single
            // view.
            Object[] bindings = BindingSupport.mapBindings(component, view, 2, null,
                ActivityWebUrlBindingImpl.sViewsWithIds);
            WebView web1 = (WebView) bindings[1];
            ActivityWebUrlBindingImpl binding = new ActivityWebUrlBindingImpl(component, view, web1);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            BindingSupport.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for activity_web_url is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWORKDETAIL: {
          if ("layout/activity_work_detail_0".equals(tag)) {
            // 21 slots, the highest read being bindings[20]. Fifteen views reach the constructor,
            // including the SwiperRecyclerView from slot 14 and the Group from slot 19.
            Object[] bindings = BindingSupport.mapBindings(component, view, 21, null,
                ActivityWorkDetailBindingImpl.sViewsWithIds);
            TextView text20 = (TextView) bindings[20];
            TextView text8 = (TextView) bindings[8];
            TextView text18 = (TextView) bindings[18];
            View view11 = (View) bindings[11];
            TextView text7 = (TextView) bindings[7];
            Group group19 = (Group) bindings[19];
            AppCompatImageView image16 = (AppCompatImageView) bindings[16];
            AppCompatImageView image12 = (AppCompatImageView) bindings[12];
            View view15 = (View) bindings[15];
            AppCompatImageView image2 = (AppCompatImageView) bindings[2];
            SwiperRecyclerView swiper14 = (SwiperRecyclerView) bindings[14];
            TextView text10 = (TextView) bindings[10];
            TextView text4 = (TextView) bindings[4];
            TextView text17 = (TextView) bindings[17];
            TextView text3 = (TextView) bindings[3];
            TextView text13 = (TextView) bindings[13];
            TextView text6 = (TextView) bindings[6];
            TextView text5 = (TextView) bindings[5];
            View view9 = (View) bindings[9];
            View view1 = (View) bindings[1];
            ActivityWorkDetailBindingImpl binding = new ActivityWorkDetailBindingImpl(component, view, text20,
                text8, text18, view11, text7, group19, image12, image2, swiper14, text10, text4, text3, text13,
                text6, text5);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            BindingSupport.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for activity_work_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWORKDETAILCHILD: {
          if ("layout/activity_work_detail_child_0".equals(tag)) {
            // 14 slots for indexes 0 to 13. Seven views are passed, including the
            // SwiperRecyclerView from slot 8 and the Group from slot 13.
            Object[] bindings = BindingSupport.mapBindings(component, view, 14, null,
                ActivityWorkDetailChildBindingImpl.sViewsWithIds);
            TextView text12 = (TextView) bindings[12];
            View view5 = (View) bindings[5];
            TextView text2 = (TextView) bindings[2];
            Group group13 = (Group) bindings[13];
            AppCompatImageView image10 = (AppCompatImageView) bindings[10];
            AppCompatImageView image6 = (AppCompatImageView) bindings[6];
            View view9 = (View) bindings[9];
            SwiperRecyclerView swiper8 = (SwiperRecyclerView) bindings[8];
            TextView text4 = (TextView) bindings[4];
            TextView text11 = (TextView) bindings[11];
            TextView text7 = (TextView) bindings[7];
            TextView text1 = (TextView) bindings[1];
            View view3 = (View) bindings[3];
            ActivityWorkDetailChildBindingImpl binding = new ActivityWorkDetailChildBindingImpl(component,
                view, view5, text2, group13, image6, swiper8, text7, text1);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            BindingSupport.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for activity_work_detail_child is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBASEVIEWMODEL: {
          if ("layout/fragment_base_view_model_0".equals(tag)) {
            // 2 slots. Slot 1 may come back null, which the check below handles by skipping the
            // bind instead of casting null.
            Object[] bindings = BindingSupport.mapBindings(component, view, 2, null,
                FragmentBaseViewModelBindingImpl.sViewsWithIds);
            Object emptyView = bindings[1];
            if (emptyView != null) {
              // EmptyViewBinding.bind is called for its effect on that view. Its return value is
              // not stored on the binding built here.
              EmptyViewBinding.bind((View) emptyView);
            }
            // The constructor gets the int 0 and no view arguments. This is the same shape as the
            // splash case.
            FragmentBaseViewModelBindingImpl binding = new FragmentBaseViewModelBindingImpl(component, view, 0);
            binding.mDirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            BindingSupport.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_base_view_model is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFILELIBRARY: {
          if ("layout/fragment_file_library_0".equals(tag)) {
            // 7 slots for indexes 0 to 6. view1, relative5 and swiper4 go to the constructor. Slot
            // 0 is cast to RelativeLayout and cleared.
            Object[] bindings = BindingSupport.mapBindings(component, view, 7, null,
                FragmentFileLibraryBindingImpl.sViewsWithIds);
            View view1 = (View) bindings[1];
            TextView text3 = (TextView) bindings[3];
            RelativeLayout relative2 = (RelativeLayout) bindings[2];
            AppCompatImageView image6 = (AppCompatImageView) bindings[6];
            RelativeLayout relative5 = (RelativeLayout) bindings[5];
            SwiperRecyclerView swiper4 = (SwiperRecyclerView) bindings[4];
            FragmentFileLibraryBindingImpl binding = new FragmentFileLibraryBindingImpl(component, view, view1,
                relative5, swiper4);
            binding.mDirtyFlags = -1L;
            ((RelativeLayout) bindings[0]).setTag(null);
            BindingSupport.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_file_library is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            // 8 slots; five views are passed, and slot 0 is cast to RelativeLayout for its tag
            // clear.
            Object[] bindings = BindingSupport.mapBindings(component, view, 8, null,
                FragmentHomeBindingImpl.sViewsWithIds);
            LinearLayout linear4 = (LinearLayout) bindings[4];
            AppCompatImageView image1 = (AppCompatImageView) bindings[1];
            RecyclerView recycler7 = (RecyclerView) bindings[7];
            TextView text2 = (TextView) bindings[2];
            View view3 = (View) bindings[3];
            AppCompatImageView image5 = (AppCompatImageView) bindings[5];
            AppCompatImageView image6 = (AppCompatImageView) bindings[6];
            FragmentHomeBindingImpl binding = new FragmentHomeBindingImpl(component, view, image1, recycler7,
                view3, image5, image6);
            binding.mDirtyFlags = -1L;
            ((RelativeLayout) bindings[0]).setTag(null);
            BindingSupport.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            // 13 slots, highest read bindings[12]. Eleven views are passed in the constructor's
            // parameter order, which differs from the cast order, for example image11 before
            // image10.
            Object[] bindings = BindingSupport.mapBindings(component, view, 13, null,
                FragmentMineBindingImpl.sViewsWithIds);
            AppCompatImageView image11 = (AppCompatImageView) bindings[11];
            AppCompatImageView image10 = (AppCompatImageView) bindings[10];
            AppCompatImageView image5 = (AppCompatImageView) bindings[5];
            AppCompatImageView image6 = (AppCompatImageView) bindings[6];
            AppCompatImageView image7 = (AppCompatImageView) bindings[7];
            RecyclerView recycler12 = (RecyclerView) bindings[12];
            TextView text8 = (TextView) bindings[8];
            AppCompatImageView image4 = (AppCompatImageView) bindings[4];
            TextView text2 = (TextView) bindings[2];
            TextView text1 = (TextView) bindings[1];
            TextView text3 = (TextView) bindings[3];
            View view9 = (View) bindings[9];
            FragmentMineBindingImpl binding = new FragmentMineBindingImpl(component, view, image11, image10,
                image5, image6, image7, recycler12, text8, image4, text2, text1, text3);
            binding.mDirtyFlags = -1L;
            ((RelativeLayout) bindings[0]).setTag(null);
            // Three views are cleared through their binding fields as well as the root: tvUserId,
            // tvUserName and tvVipStatus. Each read needs the constructed binding, and all of them
            // run before setRootTag.
            binding.tvUserId.setTag(null);
            binding.tvUserName.setTag(null);
            binding.tvVipStatus.setTag(null);
            BindingSupport.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIP: {
          if ("layout/fragment_vip_0".equals(tag)) {
            // 45 slots for indexes 0 to 44; bindings[44] is the highest read. Thirty-one views
            // reach the constructor. Three CheckBoxes, from slots 4, 30 and 32, are easy to swap
            // by accident in that list.
            Object[] bindings = BindingSupport.mapBindings(component, view, 45, null,
                FragmentVipBindingImpl.sViewsWithIds);
            LinearLayout linear40 = (LinearLayout) bindings[40];
            View view26 = (View) bindings[26];
            TextView text42 = (TextView) bindings[42];
            RelativeLayout relative14 = (RelativeLayout) bindings[14];
            CheckBox check4 = (CheckBox) bindings[4];
            FrameLayout frame43 = (FrameLayout) bindings[43];
            CheckBox check30 = (CheckBox) bindings[30];
            CheckBox check32 = (CheckBox) bindings[32];
            View view27 = (View) bindings[27];
            AppCompatImageView image28 = (AppCompatImageView) bindings[28];
            AppCompatImageView image31 = (AppCompatImageView) bindings[31];
            LinearLayout linear35 = (LinearLayout) bindings[35];
            AppCompatImageView image24 = (AppCompatImageView) bindings[24];
            AppCompatImageView image25 = (AppCompatImageView) bindings[25];
            AppCompatImageView image21 = (AppCompatImageView) bindings[21];
            LinearLayout linear37 = (LinearLayout) bindings[37];
            LinearLayout linear20 = (LinearLayout) bindings[20];
            LinearLayout linear22 = (LinearLayout) bindings[22];
            RecyclerView recycler18 = (RecyclerView) bindings[18];
            RecyclerView recycler17 = (RecyclerView) bindings[17];
            NestedScrollView scroll5 = (NestedScrollView) bindings[5];
            RelativeLayout relative23 = (RelativeLayout) bindings[23];
            LinearLayout linear10 = (LinearLayout) bindings[10];
            TextView text41 = (TextView) bindings[41];
            LinearLayout linear33 = (LinearLayout) bindings[33];
            TextView text2 = (TextView) bindings[2];
            TextView text3 = (TextView) bindings[3];
            TextView text34 = (TextView) bindings[34];
            TextView text15 = (TextView) bindings[15];
            TextView text12 = (TextView) bindings[12];
            TextView text19 = (TextView) bindings[19];
            TextView text44 = (TextView) bindings[44];
            TextView text9 = (TextView) bindings[9];
            TextView text39 = (TextView) bindings[39];
            View view36 = (View) bindings[36];
            View view16 = (View) bindings[16];
            View view13 = (View) bindings[13];
            RelativeLayout relative6 = (RelativeLayout) bindings[6];
            AppCompatImageView image8 = (AppCompatImageView) bindings[8];
            RelativeLayout relative11 = (RelativeLayout) bindings[11];
            TextView text1 = (TextView) bindings[1];
            AppCompatImageView image7 = (AppCompatImageView) bindings[7];
            LinearLayout linear29 = (LinearLayout) bindings[29];
            LinearLayout linear38 = (LinearLayout) bindings[38];
            FragmentVipBindingImpl binding = new FragmentVipBindingImpl(component, view, linear40, view26,
                text42, relative14, check4, frame43, check30, check32, view27, image28, image31, linear35,
                recycler18, recycler17, scroll5, relative23, text41, linear33, text2, text3, text15, text12,
                text19, text44, text39, view16, view13, relative6, relative11, text1, linear38);
            // SystemInfoHelper is given the finished binding and the number 24, so it has to be
            // created after the constructor. It is assigned before the dirty flags are set and
            // before invalidateAll runs.
            binding.mSystemInfoHelper = new SystemInfoHelper(binding, 24);
            binding.mDirtyFlags = -1L;
            // agreementChecked, tvVipStatusText, tShowExplain, tvExplain and the slot-0 root all
            // have their tags cleared. That is the most clears of any case here, and all of them
            // precede setRootTag.
            binding.agreementChecked.setTag(null);
            ((RelativeLayout) bindings[0]).setTag(null);
            binding.tvVipStatusText.setTag(null);
            binding.tShowExplain.setTag(null);
            binding.tvExplain.setTag(null);
            BindingSupport.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_vip is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when localizedLayoutId is 0, meaning the id is not in the table. Every listed
    // layout either returns from its case or throws inside it.
    return null;
  }

  /**
   * Overload for a layout built from several root views. It returns null for a null or empty array
   * and for every layout id. For an id in the table it still requires views[0] to carry a tag, and
   * throws RuntimeException if it does not. No multi-root binding is built in this class.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The length check comes before views[0] is read, so an empty array never reaches the index
    // and cannot throw ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view is inspected. The other entries in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Maps a tag string to a layout id through LayoutIdMap.sKeys. A null tag and a tag missing from
   * the map both return 0, so callers must read 0 as "not found". The stored value is cast to
   * Integer and unboxed, so a non-Integer entry would throw ClassCastException.
   */
  @Override
  public final int getLayoutId(String tag) {
    // The null guard keeps a null key from reaching sKeys.get.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = (Integer) LayoutIdMap.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // Looks up the name for a binding id in BrIdMap.sKeys and casts it to String. No fallback is
    // applied, unlike getLayoutId's 0, so callers get back exactly what the map returns for that
    // id.
    String tmpVal = (String) BrIdMap.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on each call. It holds one more mapper from the androidx data binding base
   * adapters library, so layouts and ids that this class cannot answer can be looked up there.
   * Callers may change the returned list without affecting later calls.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
