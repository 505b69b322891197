/*
 * Gives the novel writing screens other names for views their bindings already hold, plus
 * getter-style functions for a work's fields, all as extensions that store nothing. Each property
 * is a plain getter that returns one binding field on every read. Names mapped to the same field
 * therefore always yield the same view: tvResult and tvContent on the outline result, and
 * tvContent and inputPanel on the novel result. mDataBind returns a screen's viewBinding, typed as
 * its binding parameter. Only tvTips searches the root's view tree by id instead of reading a
 * field.
 */
package com.zenmevex.ainovelwexpert.activity

import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.widget.NestedScrollView
import androidx.databinding.ViewDataBinding
import com.zenmevex.ainovelwexpert.R
import com.zenmevex.ainovelwexpert.base.BaseViewModelActivity
import com.zenmevex.ainovelwexpert.databinding.ActivityCommonFunctionBinding
import com.zenmevex.ainovelwexpert.databinding.ActivityNovelCheatBinding
import com.zenmevex.ainovelwexpert.databinding.ActivityNovelCreateBinding
import com.zenmevex.ainovelwexpert.databinding.ActivityNovelInspirationBinding
import com.zenmevex.ainovelwexpert.databinding.ActivityNovelResultBinding
import com.zenmevex.ainovelwexpert.databinding.ActivityOutlineResultBinding
import com.zenmevex.ainovelwexpert.entity.WorkListEntity
import com.zenmevex.ainovelwexpert.widget.TypeEditView
import com.zenmevex.ainovelwexpert.widget.TypeWriterView

/*
 * The names the novel writing screens and their callbacks give the views of their bindings
 * (the view ids' names), for the bindings' own fields or, where a binding has no field for the
 * view, the view found by its id.
 */

val <VB : ViewDataBinding> BaseViewModelActivity<*, VB>.mDataBind: VB get() = viewBinding

// activity_novel_create
val ActivityNovelCreateBinding.edNovelName: TypeEditView get() = nameEdit
/**
 * Data binding derives field names from the layout's view ids, so renaming an id breaks the
 * matching line here while callers keep using these names.
 */
val ActivityNovelCreateBinding.edNovelRoles: TypeEditView get() = rolesEdit
val ActivityNovelCreateBinding.edNovelIntroduction: TypeEditView get() = introductionEdit
val ActivityNovelCreateBinding.edNovelRequirement: TypeEditView get() = requirementEdit
/**
 * The total volume count is an AppCompatEditText, not a TypeEditView like the text fields above.
 */
val ActivityNovelCreateBinding.volumeEdit: AppCompatEditText get() = totalVolumeNumEdit
/**
 * These properties only expose the minus and add icons; they attach no click handling or count
 * limits.
 */
val ActivityNovelCreateBinding.ivMinusVolume: AppCompatImageView get() = minusVolumeIcon
val ActivityNovelCreateBinding.ivAddVolume: AppCompatImageView get() = addVolumeIcon
val ActivityNovelCreateBinding.ivMinusChapter: AppCompatImageView get() = minusChapterIcon
val ActivityNovelCreateBinding.ivAddChapter: AppCompatImageView get() = addChapterIcon
val ActivityNovelCreateBinding.ivMinusWords: AppCompatImageView get() = minusWordsIcon
val ActivityNovelCreateBinding.ivAddWords: AppCompatImageView get() = addWordsIcon
/**
 * Channel and perspective icons are separate views, and nothing here makes their selection
 * exclusive.
 */
val ActivityNovelCreateBinding.ivChannelMale: AppCompatImageView get() = channelMaleIcon
val ActivityNovelCreateBinding.ivChannelFemale: AppCompatImageView get() = channelFemaleIcon
val ActivityNovelCreateBinding.ivChannelOther: AppCompatImageView get() = channelOtherIcon
val ActivityNovelCreateBinding.ivFirstPerson: AppCompatImageView get() = firstPersonIcon
val ActivityNovelCreateBinding.ivThirdPerson: AppCompatImageView get() = thirdPersonIcon
/**
 * A property with no declared type takes the type of the binding field it returns.
 */
val ActivityNovelCreateBinding.tvNovelTypeShowLayout get() = typeShowLayout
val ActivityNovelCreateBinding.tvNovelSettingShowLayout1 get() = settingShowLayout1
val ActivityNovelCreateBinding.tvNovelSettingShowLayout2 get() = settingShowLayout2
val ActivityNovelCreateBinding.tvNovelSettingShowLayout3 get() = settingShowLayout3
val ActivityNovelCreateBinding.tvNovelLabelShowLayout1 get() = labelShowLayout1
val ActivityNovelCreateBinding.tvNovelLabelShowLayout2 get() = labelShowLayout2
val ActivityNovelCreateBinding.tvNovelLabelShowLayout3 get() = labelShowLayout3
/**
 * There is one delete icon per slot, numbered like the show layouts: one type slot, three setting
 * slots and three label slots.
 */
val ActivityNovelCreateBinding.tvNovelTypeDelete: AppCompatImageView get() = deleteTypeIcon
val ActivityNovelCreateBinding.tvNovelSettingDelete1: AppCompatImageView get() = deleteSetting1Icon
val ActivityNovelCreateBinding.tvNovelSettingDelete2: AppCompatImageView get() = deleteSetting2Icon
val ActivityNovelCreateBinding.tvNovelSettingDelete3: AppCompatImageView get() = deleteSetting3Icon
val ActivityNovelCreateBinding.tvNovelLabelDelete1: AppCompatImageView get() = deleteLabel1Icon
val ActivityNovelCreateBinding.tvNovelLabelDelete2: AppCompatImageView get() = deleteLabel2Icon
val ActivityNovelCreateBinding.tvNovelLabelDelete3: AppCompatImageView get() = deleteLabel3Icon
val ActivityNovelCreateBinding.tvNovelNameAiTips: TextView get() = nameAiTipsText
val ActivityNovelCreateBinding.tvNovelRolesAiTips: TextView get() = rolesAiTipsText
val ActivityNovelCreateBinding.tvNovelIntroductionAiTips: TextView get() = introductionAiTipsText
val ActivityNovelCreateBinding.tvNovelRequirementAiTips: TextView get() = requirementAiTipsText
val ActivityNovelCreateBinding.recyclerViewNovelCover get() = coverRecyclerView
val ActivityNovelCreateBinding.btnCreate: TextView get() = createButton

// activity_outline_result
val ActivityOutlineResultBinding.tvResult: TypeWriterView get() = tvResultText
/**
 * This is the same view as tvResult, so text written through either name shows in tvResultText.
 */
val ActivityOutlineResultBinding.tvContent: TypeWriterView get() = tvResultText
val ActivityOutlineResultBinding.svContent: NestedScrollView get() = scrollView
/**
 * The lookup runs on every read. The !! turns a layout without R.id.tv_tips into a
 * NullPointerException at first access, so callers never receive null.
 */
val ActivityOutlineResultBinding.tvTips: TextView get() = root.findViewById(R.id.tv_tips)!!

// activity_novel_result
val ActivityNovelResultBinding.tvContent: TypeWriterView get() = tvResult
/**
 * Both names return tvResult, so the input panel is the same TypeWriterView as the content.
 */
val ActivityNovelResultBinding.inputPanel: TypeWriterView get() = tvResult
val ActivityNovelResultBinding.tvCount: TextView get() = tvWords
/**
 * tvCount and tvWordCount are the same tvWords view.
 */
val ActivityNovelResultBinding.tvWordCount: TextView get() = tvWords
val ActivityNovelResultBinding.scrollContent: NestedScrollView get() = scrollView

// the other screens' fields that EditTextTouchListener clamps or reads
val ActivityCommonFunctionBinding.customInputEdit: AppCompatEditText get() = edNovelItem3
/**
 * All three bindings name the field edNovelItem3, so one property name serves them all and the
 * receiver type picks the getter.
 */
val ActivityNovelCheatBinding.customInputEdit: AppCompatEditText get() = edNovelItem3
val ActivityNovelInspirationBinding.customInputEdit: AppCompatEditText get() = edNovelItem3

// a work's fields read in the create screen's read-only mode
fun WorkListEntity.DataBean.getNovel_name() = novel_name
/**
 * Each function returns the property of the same name unchanged, null included; getNovel_subject
 * returns the NovelSubject that the functions below read.
 */
fun WorkListEntity.DataBean.getNovel_subject() = novel_subject
fun WorkListEntity.DataBean.NovelSubject.getChannel_type() = channel_type
fun WorkListEntity.DataBean.NovelSubject.getPerspective() = perspective
/**
 * Totals come back in the field's own type, with no parsing or default applied.
 */
fun WorkListEntity.DataBean.NovelSubject.getTotal_volume_num() = total_volume_num
fun WorkListEntity.DataBean.NovelSubject.getTotal_chapter_num() = total_chapter_num
fun WorkListEntity.DataBean.NovelSubject.getWork_word() = work_word
fun WorkListEntity.DataBean.NovelSubject.getWork_type() = work_type
fun WorkListEntity.DataBean.NovelSubject.getWork_setting() = work_setting
fun WorkListEntity.DataBean.NovelSubject.getWork_label() = work_label
fun WorkListEntity.DataBean.NovelSubject.getWork_roles() = work_roles
fun WorkListEntity.DataBean.NovelSubject.getWork_introduction() = work_introduction
fun WorkListEntity.DataBean.NovelSubject.getWork_requirement() = work_requirement

/** The create screen's one listener for its dialogs and typewriter fields. */
typealias NovelCreateListener = NovelCreateCallbacks

/** The create screen's poll handler (kind 0). */
typealias NovelCreateHandler = HandlerHolder
