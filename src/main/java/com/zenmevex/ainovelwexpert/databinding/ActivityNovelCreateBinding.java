/*
 * Holds typed references to the views of the novel-creation screen, so code can reach them without
 * looking each one up. A subclass finds every view and passes them all to the single constructor.
 * The constructor stores them in final fields, so the references never change after construction.
 * The views come in groups. There are counter rows, each a minus icon and an add icon around a
 * number field. There are three label slots and three setting slots plus one type slot, each made
 * of a layout, a text and a delete icon. There are four text editors, each with its container,
 * hint text and count text, and two sets of radio buttons with matching icons.
 */
package com.zenmevex.ainovelwexpert.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmevex.ainovelwexpert.widget.TypeEditView;

/**
 * Abstract, so only a subclass that knows where each view sits in the layout can build it. It
 * attaches no listeners and holds no data beyond the view references.
 */
public abstract class ActivityNovelCreateBinding extends ViewDataBinding {
    /**
     * The add icons pair with the three number fields: chapter with chapterNumEdit, volume with
     * totalVolumeNumEdit, and words with wordsEdit. The minus icons further down complete each
     * counter row.
     */
    public final androidx.appcompat.widget.AppCompatImageView addChapterIcon;
    public final androidx.appcompat.widget.AppCompatImageView addVolumeIcon;
    public final androidx.appcompat.widget.AppCompatImageView addWordsIcon;
    /**
     * AI buttons exist only for introduction, name and roles; requirementEdit has no matching
     * button field.
     */
    public final androidx.appcompat.widget.AppCompatImageView aiWriteIntroductionButton;
    public final androidx.appcompat.widget.AppCompatImageView aiWriteNameButton;
    public final androidx.appcompat.widget.AppCompatImageView aiWriteRolesButton;
    /**
     * Typed as TextView rather than Button, so the subclass must cast the create view to TextView
     * or a subclass of it.
     */
    public final android.widget.TextView createButton;
    /**
     * The three number fields are plain AppCompatEditText, while the four free-text fields use
     * TypeEditView.
     */
    public final androidx.appcompat.widget.AppCompatEditText chapterNumEdit;
    /**
     * Channel choice is three radio button and icon pairs (female, male, other). This class adds
     * nothing that ties the radios together, so their exclusivity is not enforced here.
     */
    public final androidx.appcompat.widget.AppCompatImageView channelFemaleIcon;
    public final android.widget.RadioButton channelFemaleRadio;
    public final androidx.appcompat.widget.AppCompatImageView channelMaleIcon;
    public final android.widget.RadioButton channelMaleRadio;
    public final androidx.appcompat.widget.AppCompatImageView channelOtherIcon;
    public final android.widget.RadioButton channelOtherRadio;
    /**
     * Each of the four TypeEditView editors (introduction, name, requirement, roles) has a
     * RelativeLayout container, an AI tips text, a count text and a delete icon. They are matched
     * to it by the shared name prefix.
     */
    public final com.zenmevex.ainovelwexpert.widget.TypeEditView introductionEdit;
    public final android.widget.RelativeLayout introductionLayout;
    public final android.widget.TextView introductionAiTipsText;
    public final android.widget.TextView introductionNumText;
    /**
     * The delete icons for the four text editors sit here next to the numbered ones for the label,
     * setting and type slots.
     */
    public final androidx.appcompat.widget.AppCompatImageView deleteIntroductionIcon;
    /**
     * Slot-numbered delete icons pair by their number with labelShowLayoutN and labelShowNText
     * (and settingShowLayoutN and settingShowNText), so slot 2 uses deleteLabel2Icon,
     * labelShowLayout2 and labelShow2Text.
     */
    public final androidx.appcompat.widget.AppCompatImageView deleteLabel1Icon;
    public final androidx.appcompat.widget.AppCompatImageView deleteLabel2Icon;
    public final androidx.appcompat.widget.AppCompatImageView deleteLabel3Icon;
    public final androidx.appcompat.widget.AppCompatImageView deleteNameIcon;
    public final androidx.appcompat.widget.AppCompatImageView deleteRequirementIcon;
    public final androidx.appcompat.widget.AppCompatImageView deleteRolesIcon;
    public final androidx.appcompat.widget.AppCompatImageView deleteSetting1Icon;
    public final androidx.appcompat.widget.AppCompatImageView deleteSetting2Icon;
    public final androidx.appcompat.widget.AppCompatImageView deleteSetting3Icon;
    public final androidx.appcompat.widget.AppCompatImageView deleteTypeIcon;
    public final com.zenmevex.ainovelwexpert.widget.TypeEditView nameEdit;
    public final android.widget.RelativeLayout nameLayout;
    public final android.widget.TextView nameAiTipsText;
    public final android.widget.TextView nameNumText;
    /**
     * The first-person and third-person radio button and icon pairs form a second choice, separate
     * from the channel radios.
     */
    public final androidx.appcompat.widget.AppCompatImageView firstPersonIcon;
    public final android.widget.RadioButton firstPersonRadio;
    public final com.zenmevex.ainovelwexpert.widget.TypeEditView requirementEdit;
    public final android.widget.RelativeLayout requirementLayout;
    public final android.widget.TextView requirementAiTipsText;
    public final android.widget.TextView requirementNumText;
    public final com.zenmevex.ainovelwexpert.widget.TypeEditView rolesEdit;
    public final android.widget.RelativeLayout rolesLayout;
    public final android.widget.TextView rolesAiTipsText;
    public final android.widget.TextView rolesNumText;
    public final androidx.appcompat.widget.AppCompatEditText totalVolumeNumEdit;
    /**
     * labelArrowIcon and labelText head the label row, above its three slots; settingArrowIcon and
     * settingText do the same for settings, and typeArrowIcon and typeText for the type.
     */
    public final androidx.appcompat.widget.AppCompatImageView labelArrowIcon;
    /**
     * Label slots 1 to 3: each layout wraps its text and is paired with the delete icon of the
     * same number.
     */
    public final android.widget.TextView labelShow1Text;
    public final android.widget.LinearLayout labelShowLayout1;
    public final android.widget.TextView labelShow2Text;
    public final android.widget.LinearLayout labelShowLayout2;
    public final android.widget.TextView labelShow3Text;
    public final android.widget.LinearLayout labelShowLayout3;
    public final android.widget.TextView labelText;
    /**
     * Minus icons, one for each counter row, matching the add icons above.
     */
    public final androidx.appcompat.widget.AppCompatImageView minusChapterIcon;
    public final androidx.appcompat.widget.AppCompatImageView minusVolumeIcon;
    public final androidx.appcompat.widget.AppCompatImageView minusWordsIcon;
    /**
     * Setting slots 1 to 3 follow the same layout, text and delete-icon pattern as the label
     * slots.
     */
    public final android.widget.TextView settingShow1Text;
    public final android.widget.LinearLayout settingShowLayout1;
    public final android.widget.TextView settingShow2Text;
    public final android.widget.LinearLayout settingShowLayout2;
    public final android.widget.TextView settingShow3Text;
    public final android.widget.LinearLayout settingShowLayout3;
    public final android.widget.TextView settingText;
    /**
     * Unlike labels and settings, the type has a single display slot: typeShowLayout, typeShowText
     * and deleteTypeIcon.
     */
    public final android.widget.TextView typeShowText;
    public final android.widget.LinearLayout typeShowLayout;
    public final android.widget.TextView typeText;
    public final androidx.appcompat.widget.AppCompatImageView settingArrowIcon;
    public final androidx.appcompat.widget.AppCompatImageView thirdPersonIcon;
    public final android.widget.RadioButton thirdPersonRadio;
    public final androidx.appcompat.widget.AppCompatImageView typeArrowIcon;
    public final androidx.appcompat.widget.AppCompatEditText wordsEdit;
    /**
     * The scroll container and the cover list are stored like any other view; no adapter or scroll
     * state is set here.
     */
    public final androidx.core.widget.NestedScrollView scrollView;
    public final androidx.recyclerview.widget.RecyclerView coverRecyclerView;

    /**
     * The parameter order is not the field order; a subclass must pass views in exactly this
     * order. Many neighbouring parameters share a type, such as the long runs of
     * AppCompatImageView and TextView, so swapping two of them still compiles but silently binds
     * the wrong view to a field.
     */
    public ActivityNovelCreateBinding(DataBindingComponent component, View view,
            AppCompatImageView aiWriteIntroductionButton, AppCompatImageView aiWriteNameButton,
            AppCompatImageView aiWriteRolesButton, TextView createButton, AppCompatEditText chapterNumEdit,
            TypeEditView introductionEdit, TypeEditView nameEdit, TypeEditView requirementEdit, TypeEditView rolesEdit,
            AppCompatEditText totalVolumeNumEdit, AppCompatEditText wordsEdit, AppCompatImageView addChapterIcon,
            AppCompatImageView addVolumeIcon, AppCompatImageView addWordsIcon, AppCompatImageView channelFemaleIcon,
            AppCompatImageView channelMaleIcon, AppCompatImageView channelOtherIcon,
            AppCompatImageView deleteIntroductionIcon, AppCompatImageView deleteNameIcon,
            AppCompatImageView deleteRequirementIcon, AppCompatImageView deleteRolesIcon,
            AppCompatImageView firstPersonIcon, AppCompatImageView minusChapterIcon,
            AppCompatImageView minusVolumeIcon, AppCompatImageView minusWordsIcon,
            AppCompatImageView thirdPersonIcon, AppCompatImageView labelArrowIcon,
            AppCompatImageView settingArrowIcon, AppCompatImageView typeArrowIcon, RadioButton channelFemaleRadio,
            RadioButton channelMaleRadio, RadioButton channelOtherRadio, RadioButton firstPersonRadio,
            RadioButton thirdPersonRadio, RecyclerView coverRecyclerView, NestedScrollView scrollView,
            TextView introductionAiTipsText, TextView introductionNumText, TextView labelText,
            AppCompatImageView deleteLabel1Icon, AppCompatImageView deleteLabel2Icon,
            AppCompatImageView deleteLabel3Icon, TextView labelShow1Text, TextView labelShow2Text,
            TextView labelShow3Text, LinearLayout labelShowLayout1, LinearLayout labelShowLayout2,
            LinearLayout labelShowLayout3, TextView nameAiTipsText, TextView nameNumText,
            TextView requirementAiTipsText, TextView requirementNumText, TextView rolesAiTipsText,
            TextView rolesNumText, TextView settingText, AppCompatImageView deleteSetting1Icon,
            AppCompatImageView deleteSetting2Icon, AppCompatImageView deleteSetting3Icon, TextView settingShow1Text,
            TextView settingShow2Text, TextView settingShow3Text, LinearLayout settingShowLayout1,
            LinearLayout settingShowLayout2, LinearLayout settingShowLayout3, TextView typeText,
            AppCompatImageView deleteTypeIcon, TextView typeShowText, LinearLayout typeShowLayout,
            RelativeLayout introductionLayout, RelativeLayout nameLayout, RelativeLayout requirementLayout,
            RelativeLayout rolesLayout) {
        // Passing 0 as ViewDataBinding's local field count means no observable fields are tracked,
        // so this binding never receives field-change callbacks. The super call must come first,
        // and the field assignments follow it.
        super(component, view, 0);
        // Each final field is assigned exactly once here; leaving one out fails compilation,
        // because final fields must be definitely assigned by the end of the constructor.
        this.aiWriteIntroductionButton = aiWriteIntroductionButton;
        this.aiWriteNameButton = aiWriteNameButton;
        this.aiWriteRolesButton = aiWriteRolesButton;
        this.createButton = createButton;
        this.chapterNumEdit = chapterNumEdit;
        this.introductionEdit = introductionEdit;
        this.nameEdit = nameEdit;
        this.requirementEdit = requirementEdit;
        this.rolesEdit = rolesEdit;
        this.totalVolumeNumEdit = totalVolumeNumEdit;
        this.wordsEdit = wordsEdit;
        this.addChapterIcon = addChapterIcon;
        this.addVolumeIcon = addVolumeIcon;
        this.addWordsIcon = addWordsIcon;
        this.channelFemaleIcon = channelFemaleIcon;
        this.channelMaleIcon = channelMaleIcon;
        this.channelOtherIcon = channelOtherIcon;
        this.deleteIntroductionIcon = deleteIntroductionIcon;
        this.deleteNameIcon = deleteNameIcon;
        this.deleteRequirementIcon = deleteRequirementIcon;
        this.deleteRolesIcon = deleteRolesIcon;
        this.firstPersonIcon = firstPersonIcon;
        this.minusChapterIcon = minusChapterIcon;
        this.minusVolumeIcon = minusVolumeIcon;
        this.minusWordsIcon = minusWordsIcon;
        this.thirdPersonIcon = thirdPersonIcon;
        this.labelArrowIcon = labelArrowIcon;
        this.settingArrowIcon = settingArrowIcon;
        this.typeArrowIcon = typeArrowIcon;
        this.channelFemaleRadio = channelFemaleRadio;
        this.channelMaleRadio = channelMaleRadio;
        this.channelOtherRadio = channelOtherRadio;
        this.firstPersonRadio = firstPersonRadio;
        this.thirdPersonRadio = thirdPersonRadio;
        this.coverRecyclerView = coverRecyclerView;
        this.scrollView = scrollView;
        this.introductionAiTipsText = introductionAiTipsText;
        this.introductionNumText = introductionNumText;
        this.labelText = labelText;
        this.deleteLabel1Icon = deleteLabel1Icon;
        this.deleteLabel2Icon = deleteLabel2Icon;
        this.deleteLabel3Icon = deleteLabel3Icon;
        this.labelShow1Text = labelShow1Text;
        this.labelShow2Text = labelShow2Text;
        this.labelShow3Text = labelShow3Text;
        this.labelShowLayout1 = labelShowLayout1;
        this.labelShowLayout2 = labelShowLayout2;
        this.labelShowLayout3 = labelShowLayout3;
        this.nameAiTipsText = nameAiTipsText;
        this.nameNumText = nameNumText;
        this.requirementAiTipsText = requirementAiTipsText;
        this.requirementNumText = requirementNumText;
        this.rolesAiTipsText = rolesAiTipsText;
        this.rolesNumText = rolesNumText;
        this.settingText = settingText;
        this.deleteSetting1Icon = deleteSetting1Icon;
        this.deleteSetting2Icon = deleteSetting2Icon;
        this.deleteSetting3Icon = deleteSetting3Icon;
        this.settingShow1Text = settingShow1Text;
        this.settingShow2Text = settingShow2Text;
        this.settingShow3Text = settingShow3Text;
        this.settingShowLayout1 = settingShowLayout1;
        this.settingShowLayout2 = settingShowLayout2;
        this.settingShowLayout3 = settingShowLayout3;
        this.typeText = typeText;
        this.deleteTypeIcon = deleteTypeIcon;
        this.typeShowText = typeShowText;
        this.typeShowLayout = typeShowLayout;
        this.introductionLayout = introductionLayout;
        this.nameLayout = nameLayout;
        this.requirementLayout = requirementLayout;
        this.rolesLayout = rolesLayout;
    }
}
