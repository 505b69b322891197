/*
 * Builds the preset choice lists used for novel and script creation. There are two kinds of list:
 * flat lists of CommonDataEntity, and two-level lists of WorkDataEntity where each top-level entry
 * carries its own child list. Each grouped builder fills its groups in a fixed order. After a
 * group's preset items it appends the user's own comma-separated extras, read from SPUtils under a
 * per-user key. It then hands the finished group to WorkHelper, whose returned list receives the
 * next group's items. Last come the user-defined categories from SPUtil.getCustomCategories and a
 * trailing entry with an empty name. The object keeps no state: every call builds new lists and
 * rereads preferences.
 */
package com.zenmevex.ainovelwexpert.utils

import com.blankj.utilcode.util.SPUtils
import com.zenmevex.ainovelwexpert.activity.WorkHelper
import com.zenmevex.ainovelwexpert.entity.CommonDataEntity
import com.zenmevex.ainovelwexpert.entity.WorkDataEntity
import com.zenmevex.ainovelwexpert.ext.getUserId
import com.zenmevex.ainovelwexpert.ext.isNotEmptyString

/**
 * No fields are held here, so each builder returns lists it has just created. Extras saved to
 * preferences after one call show up in the next call, because the stored strings are read at call
 * time rather than cached.
 */
object WorkDataUtil {
    //用户自定义的条目以逗号分隔保存
    private fun addCustomItemsToList(list: ArrayList<in WorkDataEntity>, customInput: String?) {
        // Turns the stored string into entries appended at the end of the list, after the presets
        // already in it, each with a false flag. The `in WorkDataEntity` bound lets the list be
        // typed to any supertype of WorkDataEntity. The `!!` below relies on isNotEmptyString
        // returning false for null. When the check fails, the list is left unchanged.
        if (customInput.isNotEmptyString()) {
            // Splitting keeps every segment as written, with no trimming and no dropping of
            // blanks. For example, "甲,乙" gives two entries; "a, b" gives "a" and " b"; "a,,b"
            // gives three entries with an empty middle one; and "a," ends with an empty entry.
            // Names equal to a preset are not filtered out, so duplicates are possible.
            val customItems = if (customInput!!.contains(",")) {
                customInput.split(",")
            } else {
                listOf(customInput)
            }
            // Entries keep the order in which they appear in the stored string.
            for (item in customItems) {
                list.add(WorkDataEntity(item, false))
            }
        }
    }

    /**
     * Eighteen genre entries. Only the first, 言情, gets true as its second argument; every third
     * argument is false. No preferences are read here, so unlike the grouped builders, user extras
     * never appear in this list.
     */
    fun initCommonType(): ArrayList<CommonDataEntity> {
        val commonTypes = ArrayList<CommonDataEntity>()
        commonTypes.add(CommonDataEntity("言情", true, false))
        commonTypes.add(CommonDataEntity("快穿", false, false))
        commonTypes.add(CommonDataEntity("玄幻", false, false))
        commonTypes.add(CommonDataEntity("仙侠", false, false))
        commonTypes.add(CommonDataEntity("都市", false, false))
        commonTypes.add(CommonDataEntity("科幻", false, false))
        commonTypes.add(CommonDataEntity("校园", false, false))
        commonTypes.add(CommonDataEntity("悬疑", false, false))
        commonTypes.add(CommonDataEntity("武侠", false, false))
        commonTypes.add(CommonDataEntity("历史", false, false))
        commonTypes.add(CommonDataEntity("游戏", false, false))
        commonTypes.add(CommonDataEntity("奇幻", false, false))
        commonTypes.add(CommonDataEntity("系统", false, false))
        commonTypes.add(CommonDataEntity("无限流", false, false))
        commonTypes.add(CommonDataEntity("脑洞", false, false))
        commonTypes.add(CommonDataEntity("种田", false, false))
        commonTypes.add(CommonDataEntity("重生", false, false))
        commonTypes.add(CommonDataEntity("体育", false, false))
        return commonTypes
    }

    /**
     * Six aspects. Every flag is false, so unlike the other flat builders, no entry starts with a
     * true second argument.
     */
    fun initDisassembleRequirement(): ArrayList<CommonDataEntity> {
        val disassembleRequirements = ArrayList<CommonDataEntity>()
        disassembleRequirements.add(CommonDataEntity("故事结构", false, false))
        disassembleRequirements.add(CommonDataEntity("人物设定", false, false))
        disassembleRequirements.add(CommonDataEntity("世界观", false, false))
        disassembleRequirements.add(CommonDataEntity("叙事技巧", false, false))
        disassembleRequirements.add(CommonDataEntity("市场反馈", false, false))
        disassembleRequirements.add(CommonDataEntity("改编潜力", false, false))
        return disassembleRequirements
    }

    //小说-金手指
    fun initNovelCheat(): ArrayList<CommonDataEntity> {
        // Twelve entries. Only the first, 系统类, has a true second argument; the rest are false.
        val novelCheat = ArrayList<CommonDataEntity>()
        novelCheat.add(CommonDataEntity("系统类", true, false))
        novelCheat.add(CommonDataEntity("天赋类", false, false))
        novelCheat.add(CommonDataEntity("穿越类", false, false))
        novelCheat.add(CommonDataEntity("重生类", false, false))
        novelCheat.add(CommonDataEntity("预知未来", false, false))
        novelCheat.add(CommonDataEntity("契约类", false, false))
        novelCheat.add(CommonDataEntity("无敌运气", false, false))
        novelCheat.add(CommonDataEntity("智商碾压", false, false))
        novelCheat.add(CommonDataEntity("宝物随身", false, false))
        novelCheat.add(CommonDataEntity("宠物类", false, false))
        novelCheat.add(CommonDataEntity("抽奖系统", false, false))
        novelCheat.add(CommonDataEntity("血脉传承", false, false))
        return novelCheat
    }

    //小说灵感
    fun initNovelInspiration(): ArrayList<CommonDataEntity> {
        // 不限 comes first and is the only entry with a true second argument. The fourteen genres
        // after it match the first fourteen of initCommonType in the same order. The last four of
        // that list, 脑洞 through 体育, are absent here.
        val commonTypes = ArrayList<CommonDataEntity>()
        commonTypes.add(CommonDataEntity("不限", true, false))
        commonTypes.add(CommonDataEntity("言情", false, false))
        commonTypes.add(CommonDataEntity("快穿", false, false))
        commonTypes.add(CommonDataEntity("玄幻", false, false))
        commonTypes.add(CommonDataEntity("仙侠", false, false))
        commonTypes.add(CommonDataEntity("都市", false, false))
        commonTypes.add(CommonDataEntity("科幻", false, false))
        commonTypes.add(CommonDataEntity("校园", false, false))
        commonTypes.add(CommonDataEntity("悬疑", false, false))
        commonTypes.add(CommonDataEntity("武侠", false, false))
        commonTypes.add(CommonDataEntity("历史", false, false))
        commonTypes.add(CommonDataEntity("游戏", false, false))
        commonTypes.add(CommonDataEntity("奇幻", false, false))
        commonTypes.add(CommonDataEntity("系统", false, false))
        commonTypes.add(CommonDataEntity("无限流", false, false))
        return commonTypes
    }

    //小说-标签
    fun initNovelLabel(): ArrayList<WorkDataEntity> {
        // Groups here are 男主, 女主 and 反派, each built the same way. WorkHelper.addAndResetList
        // returns a list that is filled with presets and then stored extras. When the next group
        // starts, that finished list and its title go to addToListAndCreateWorkData. So a group's
        // title appears in the code one step after its items, and the extras must be added before
        // that hand-off.
        val novelLabel = ArrayList<WorkDataEntity>()

        //男主
        val clearMale = WorkHelper.addAndResetList(novelLabel, WorkDataEntity("全部", true))
        clearMale.add(WorkDataEntity("废材逆袭", false))
        clearMale.add(WorkDataEntity("赘婿", false))
        clearMale.add(WorkDataEntity("寒门贵子", false))
        clearMale.add(WorkDataEntity("隐藏大佬", false))
        clearMale.add(WorkDataEntity("地府阴差", false))
        clearMale.add(WorkDataEntity("战神", false))
        clearMale.add(WorkDataEntity("退役兵王", false))
        clearMale.add(WorkDataEntity("神医", false))
        clearMale.add(WorkDataEntity("觉醒者", false))
        clearMale.add(WorkDataEntity("黑客", false))
        clearMale.add(WorkDataEntity("鉴宝大师", false))
        clearMale.add(WorkDataEntity("古武传人", false))
        clearMale.add(WorkDataEntity("过气顶流", false))
        clearMale.add(WorkDataEntity("导演", false))
        clearMale.add(WorkDataEntity("预知者", false))
        clearMale.add(WorkDataEntity("特种兵", false))
        clearMale.add(WorkDataEntity("帝王", false))
        clearMale.add(WorkDataEntity("王爷", false))
        clearMale.add(WorkDataEntity("藩王世子", false))
        clearMale.add(WorkDataEntity("书生", false))
        clearMale.add(WorkDataEntity("农家子", false))
        clearMale.add(WorkDataEntity("将军", false))
        clearMale.add(WorkDataEntity("锦衣卫", false))
        clearMale.add(WorkDataEntity("仁君圣主", false))
        clearMale.add(WorkDataEntity("善良正直", false))
        clearMale.add(WorkDataEntity("温柔守护", false))
        clearMale.add(WorkDataEntity("低调隐忍", false))
        clearMale.add(WorkDataEntity("睿智谋算", false))
        clearMale.add(WorkDataEntity("奋斗务实", false))
        clearMale.add(WorkDataEntity("霸道总裁", false))
        clearMale.add(WorkDataEntity("铁血领袖", false))
        clearMale.add(WorkDataEntity("绝对理性", false))
        clearMale.add(WorkDataEntity("逍遥自在", false))
        clearMale.add(WorkDataEntity("乐观开朗", false))
        clearMale.add(WorkDataEntity("狂放不羁", false))
        clearMale.add(WorkDataEntity("疯批美人", false))
        clearMale.add(WorkDataEntity("外冷内热", false))
        clearMale.add(WorkDataEntity("扮猪吃虎", false))
        clearMale.add(WorkDataEntity("沙雕型", false))
        clearMale.add(WorkDataEntity("自卑天才", false))
        clearMale.add(WorkDataEntity("天煞孤星", false))
        clearMale.add(WorkDataEntity("救赎者", false))
        clearMale.add(WorkDataEntity("偏执狂", false))
        clearMale.add(WorkDataEntity("心机深成", false))
        // Reads the user's extras for 男主 under the key novelLabelMale, scoped by the current user
        // id, from the default SPUtils instance. The extras are appended after the forty-four
        // presets above.
        addCustomItemsToList(
            clearMale,
            WorkHelper.getUserStoredString(SPUtil.getUserId(), "novelLabelMale", SPUtils.getInstance())
        )

        //女主
        val clearFemale = WorkHelper.addAndResetList(
            novelLabel,
            WorkHelper.addToListAndCreateWorkData(
                clearMale, WorkDataEntity(
                    "自定义",
                    false
                ), "男主", false, clearMale
            )
        )
        // 女主 presets begin here, each with a false flag, in the order they will be listed.
        clearFemale.add(WorkDataEntity("重生复仇", false))
        clearFemale.add(WorkDataEntity("女帝", false))
        clearFemale.add(WorkDataEntity("逆袭成长", false))
        clearFemale.add(WorkDataEntity("天赋奇佳", false))
        clearFemale.add(WorkDataEntity("妖族公主", false))
        clearFemale.add(WorkDataEntity("金牌律师", false))
        clearFemale.add(WorkDataEntity("设计师", false))
        clearFemale.add(WorkDataEntity("过气影后", false))
        clearFemale.add(WorkDataEntity("当红小花", false))
        clearFemale.add(WorkDataEntity("非遗传人", false))
        clearFemale.add(WorkDataEntity("穿越庶女", false))
        clearFemale.add(WorkDataEntity("重生嫡女", false))
        clearFemale.add(WorkDataEntity("和亲公主", false))
        clearFemale.add(WorkDataEntity("商户之女", false))
        clearFemale.add(WorkDataEntity("罪臣之女", false))
        clearFemale.add(WorkDataEntity("女扮男装", false))
        clearFemale.add(WorkDataEntity("女将军", false))
        clearFemale.add(WorkDataEntity("妃嫔", false))
        clearFemale.add(WorkDataEntity("睿智聪颖", false))
        clearFemale.add(WorkDataEntity("专业大佬", false))
        clearFemale.add(WorkDataEntity("杀伐果断", false))
        clearFemale.add(WorkDataEntity("坚韧不屈", false))
        clearFemale.add(WorkDataEntity("独立自主", false))
        clearFemale.add(WorkDataEntity("清醒理智", false))
        clearFemale.add(WorkDataEntity("温柔强大", false))
        clearFemale.add(WorkDataEntity("反差萌", false))
        clearFemale.add(WorkDataEntity("傲娇", false))
        clearFemale.add(WorkDataEntity("大女主", false))
        clearFemale.add(WorkDataEntity("学霸", false))
        clearFemale.add(WorkDataEntity("黑莲花", false))
        clearFemale.add(WorkDataEntity("病娇美人", false))
        clearFemale.add(WorkDataEntity("御姐", false))
        clearFemale.add(WorkDataEntity("娇妻", false))
        clearFemale.add(WorkDataEntity("作精", false))
        // Extras for 女主 come from the key novelLabelFemale. The prefix and suffix keep them apart
        // from the extras of the male and villain groups.
        addCustomItemsToList(
            clearFemale,
            WorkHelper.getUserStoredString(SPUtil.getUserId(), "novelLabelFemale", SPUtils.getInstance())
        )

        //反派
        val clearFP = WorkHelper.addAndResetList(
            novelLabel,
            WorkHelper.addToListAndCreateWorkData(
                clearFemale, WorkDataEntity(
                    "自定义",
                    false
                ), "女主", false, clearFemale
            )
        )
        // Some villain names, such as 偏执狂 and 反差萌, also occur in other groups. Each occurrence is
        // a separate entity, and nothing removes the duplicates.
        clearFP.add(WorkDataEntity("伪君子", false))
        clearFP.add(WorkDataEntity("疯批", false))
        clearFP.add(WorkDataEntity("斯文败类", false))
        clearFP.add(WorkDataEntity("操控大师", false))
        clearFP.add(WorkDataEntity("病娇型", false))
        clearFP.add(WorkDataEntity("悲情型", false))
        clearFP.add(WorkDataEntity("野心家", false))
        clearFP.add(WorkDataEntity("自甘堕落", false))
        clearFP.add(WorkDataEntity("蛇蝎美人", false))
        clearFP.add(WorkDataEntity("恶趣味型", false))
        clearFP.add(WorkDataEntity("冷血杀手", false))
        clearFP.add(WorkDataEntity("白莲花", false))
        clearFP.add(WorkDataEntity("偏执狂", false))
        clearFP.add(WorkDataEntity("敌对阵营", false))
        clearFP.add(WorkDataEntity("智商碾压", false))
        clearFP.add(WorkDataEntity("脾气暴躁", false))
        clearFP.add(WorkDataEntity("利己主义", false))
        clearFP.add(WorkDataEntity("天生坏种", false))
        clearFP.add(WorkDataEntity("反差萌", false))
        clearFP.add(WorkDataEntity("工具人", false))
        clearFP.add(WorkDataEntity("暴虐巨婴", false))
        clearFP.add(WorkDataEntity("利益至上", false))
        clearFP.add(WorkDataEntity("情感扭曲", false))
        clearFP.add(WorkDataEntity("厚颜无耻", false))
        clearFP.add(WorkDataEntity("天才疯子", false))
        clearFP.add(WorkDataEntity("笑面虎", false))
        clearFP.add(WorkDataEntity("诡计多端", false))
        clearFP.add(WorkDataEntity("冷血工具", false))
        clearFP.add(WorkDataEntity("背信弃义", false))
        clearFP.add(WorkDataEntity("极端主义", false))
        clearFP.add(WorkDataEntity("绿茶型", false))
        clearFP.add(WorkDataEntity("复仇者", false))
        clearFP.add(WorkDataEntity("阴险神秘", false))
        // Extras for 反派 are read under novelLabelFP. Because no group follows 反派, the WorkHelper
        // result for it is added straight to novelLabel below rather than passed to
        // addAndResetList.
        addCustomItemsToList(
            clearFP,
            WorkHelper.getUserStoredString(SPUtil.getUserId(), "novelLabelFP", SPUtils.getInstance())
        )

        //添加自定义
        novelLabel.add(
            WorkHelper.addToListAndCreateWorkData(
                clearFP, WorkDataEntity(
                    "自定义",
                    false
                ), "反派", false, clearFP
            )
        )

        // Category code 3 is used only by this builder. Each stored category becomes one top-level
        // entry titled with its title. Its children are its contents in order, each with a false
        // flag, followed by 自定义. For example, title X with contents [a, b] yields X with children
        // a, b and 自定义. With no stored categories, the loop adds nothing.
        SPUtil.getCustomCategories(3).forEach {
            val items = ArrayList<WorkDataEntity>()
            // Contents are taken as whole strings, one item each. Unlike the stored extras above,
            // they are not split on commas.
            it.contents.forEach { content ->
                items.add(WorkDataEntity(content, false))
            }
            // Here 自定义 is appended by this code itself as the last child, instead of going through
            // WorkHelper as it does for the preset groups.
            items.add(WorkDataEntity("自定义", false))
            // The three-argument constructor attaches items as the child list directly, with a
            // false flag on the header.
            novelLabel.add(WorkDataEntity(it.title, false, items))
        }
        // The entry with an empty name is always the last element, after every user category.
        novelLabel.add(WorkDataEntity("", false))
        return novelLabel
    }

    //小说-设定
    fun initNovelSetting(): ArrayList<WorkDataEntity> {
        // Groups are 风格, 背景 and 剧情, chained through WorkHelper the same way as in initNovelLabel.
        // Extras use keys prefixed novelSetting, and the user categories come from code 2.
        val novelSetting = ArrayList<WorkDataEntity>()

        //风格
        val clearFG = WorkHelper.addAndResetList(novelSetting, WorkDataEntity("全部", true))
        clearFG.add(WorkDataEntity("爽文", false))
        clearFG.add(WorkDataEntity("甜宠", false))
        clearFG.add(WorkDataEntity("热血", false))
        clearFG.add(WorkDataEntity("搞笑", false))
        clearFG.add(WorkDataEntity("日常", false))
        clearFG.add(WorkDataEntity("治愈", false))
        clearFG.add(WorkDataEntity("虐文", false))
        clearFG.add(WorkDataEntity("正剧", false))
        clearFG.add(WorkDataEntity("群像", false))
        clearFG.add(WorkDataEntity("暗黑", false))
        clearFG.add(WorkDataEntity("文艺", false))
        clearFG.add(WorkDataEntity("纪实", false))
        clearFG.add(WorkDataEntity("慢热", false))
        clearFG.add(WorkDataEntity("意识流", false))
        // Extras for 风格 are read from novelSettingFG for the current user. They must be appended
        // before the hand-off below.
        addCustomItemsToList(
            clearFG,
            WorkHelper.getUserStoredString(SPUtil.getUserId(), "novelSettingFG", SPUtils.getInstance())
        )

        //背景
        val clearBJ = WorkHelper.addAndResetList(
            novelSetting,
            WorkHelper.addToListAndCreateWorkData(
                clearFG, WorkDataEntity(
                    "自定义",
                    false
                ), "风格", false, clearFG
            )
        )
        clearBJ.add(WorkDataEntity("现代都市", false))
        clearBJ.add(WorkDataEntity("灵气复苏", false))
        clearBJ.add(WorkDataEntity("玄幻修仙", false))
        clearBJ.add(WorkDataEntity("架空历史", false))
        clearBJ.add(WorkDataEntity("末世生存", false))
        clearBJ.add(WorkDataEntity("无限流", false))
        clearBJ.add(WorkDataEntity("科幻星际", false))
        clearBJ.add(WorkDataEntity("穿书世界", false))
        clearBJ.add(WorkDataEntity("娱乐圈", false))
        clearBJ.add(WorkDataEntity("快穿世界", false))
        clearBJ.add(WorkDataEntity("虚拟现实", false))
        clearBJ.add(WorkDataEntity("民国谍战", false))
        clearBJ.add(WorkDataEntity("乡村振兴", false))
        clearBJ.add(WorkDataEntity("现代职场", false))
        clearBJ.add(WorkDataEntity("神话纪元", false))
        clearBJ.add(WorkDataEntity("原始社会", false))
        clearBJ.add(WorkDataEntity("君主专制", false))
        clearBJ.add(WorkDataEntity("民主共和", false))
        clearBJ.add(WorkDataEntity("神权政体", false))
        // Extras for 背景 are read under novelSettingBJ and follow the nineteen presets.
        addCustomItemsToList(
            clearBJ,
            WorkHelper.getUserStoredString(SPUtil.getUserId(), "novelSettingBJ", SPUtils.getInstance())
        )

        //剧情
        val clearJQ = WorkHelper.addAndResetList(
            novelSetting,
            WorkHelper.addToListAndCreateWorkData(
                clearBJ, WorkDataEntity(
                    "自定义",
                    false
                ), "背景", false, clearBJ
            )
        )
        clearJQ.add(WorkDataEntity("神豪暴富", false))
        clearJQ.add(WorkDataEntity("战神归来", false))
        clearJQ.add(WorkDataEntity("重生复仇", false))
        clearJQ.add(WorkDataEntity("系统签到", false))
        clearJQ.add(WorkDataEntity("扮猪吃虎", false))
        clearJQ.add(WorkDataEntity("穿书自救", false))
        clearJQ.add(WorkDataEntity("职业成长", false))
        clearJQ.add(WorkDataEntity("年代甜宠", false))
        clearJQ.add(WorkDataEntity("副本闯关", false))
        clearJQ.add(WorkDataEntity("强制爱", false))
        clearJQ.add(WorkDataEntity("宫斗权谋", false))
        clearJQ.add(WorkDataEntity("救赎文", false))
        clearJQ.add(WorkDataEntity("凡人修仙", false))
        clearJQ.add(WorkDataEntity("先婚后爱", false))
        clearJQ.add(WorkDataEntity("替身情人", false))
        clearJQ.add(WorkDataEntity("追妻火葬", false))
        clearJQ.add(WorkDataEntity("直播算命", false))
        clearJQ.add(WorkDataEntity("群像权谋", false))
        clearJQ.add(WorkDataEntity("时间循环", false))
        clearJQ.add(WorkDataEntity("身份互换", false))
        clearJQ.add(WorkDataEntity("美食文", false))
        clearJQ.add(WorkDataEntity("荒野求生", false))
        clearJQ.add(WorkDataEntity("双重生", false))
        clearJQ.add(WorkDataEntity("相爱相杀", false))
        clearJQ.add(WorkDataEntity("师徒恋", false))
        // Extras for 剧情 use novelSettingJQ. The key differs from scriptSettingJQ, so novel and
        // script plots keep separate extras.
        addCustomItemsToList(
            clearJQ,
            WorkHelper.getUserStoredString(SPUtil.getUserId(), "novelSettingJQ", SPUtils.getInstance())
        )

        //添加自定义
        novelSetting.add(
            WorkHelper.addToListAndCreateWorkData(
                clearJQ, WorkDataEntity(
                    "自定义",
                    false
                ), "剧情", false, clearJQ
            )
        )

        // The 剧情 group was closed above straight into novelSetting. User categories for code 2
        // follow, each ending with a 自定义 child.
        SPUtil.getCustomCategories(2).forEach {
            val items = ArrayList<WorkDataEntity>()
            // Each content string becomes one child with a false flag, in stored order.
            it.contents.forEach { content ->
                items.add(WorkDataEntity(content, false))
            }
            items.add(WorkDataEntity("自定义", false))
            novelSetting.add(WorkDataEntity(it.title, false, items))
        }
        // The empty-named entry is appended last, as in every grouped builder.
        novelSetting.add(WorkDataEntity("", false))
        return novelSetting
    }


    /**
     * Builds twelve genre groups: 玄幻, 仙侠, 都市, 历史, 军事, 科幻, 游戏, 体育, 武侠, 悬疑, 言情 and 现实. Most are
     * chained through WorkHelper as in initNovelLabel. The chain breaks at 悬疑, whose header is
     * built directly, and 言情, whose list is created locally. User categories use code 1.
     */
    fun initNovelType(): ArrayList<WorkDataEntity> {
        val novelType = ArrayList<WorkDataEntity>()

        //玄幻
        val clearXH = WorkHelper.addAndResetList(novelType, WorkDataEntity("全部", true))
        clearXH.add(WorkDataEntity("东方玄幻", false))
        clearXH.add(WorkDataEntity("西方玄幻", false))
        clearXH.add(WorkDataEntity("洪荒流", false))
        clearXH.add(WorkDataEntity("上古神话", false))
        clearXH.add(WorkDataEntity("传统修真", false))
        clearXH.add(WorkDataEntity("高武玄幻", false))
        clearXH.add(WorkDataEntity("异世大陆", false))
        clearXH.add(WorkDataEntity("万界流", false))
        clearXH.add(WorkDataEntity("历史玄幻", false))
        // Extras for 玄幻 are read under novelTypeXH, after the nine presets.
        addCustomItemsToList(
            clearXH,
            WorkHelper.getUserStoredString(SPUtil.getUserId(), "novelTypeXH", SPUtils.getInstance())
        )

        //仙侠
        val clearXX = WorkHelper.addAndResetList(
            novelType,
            WorkHelper.addToListAndCreateWorkData(
                clearXH, WorkDataEntity("自定义", false),
                "玄幻", false, clearXH
            )
        )
        clearXX.add(WorkDataEntity("古典仙侠", false))
        clearXX.add(WorkDataEntity("修真仙侠", false))
        clearXX.add(WorkDataEntity("玄幻仙侠", false))
        clearXX.add(WorkDataEntity("神话仙侠", false))
        clearXX.add(WorkDataEntity("六界轮回", false))
        clearXX.add(WorkDataEntity("人间仙侠", false))
        clearXX.add(WorkDataEntity("末世仙侠", false))
        clearXX.add(WorkDataEntity("仙侠言情", false))
        clearXX.add(WorkDataEntity("狐仙鬼怪", false))
        clearXX.add(WorkDataEntity("都市仙侠", false))
        clearXX.add(WorkDataEntity("剑仙流", false))
        addCustomItemsToList(
            clearXX,
            WorkHelper.getUserStoredString(SPUtil.getUserId(), "novelTypeXX", SPUtils.getInstance())
        )

        //都市
        val clearDS = WorkHelper.addAndResetList(
            novelType,
            WorkHelper.addToListAndCreateWorkData(
                clearXX, WorkDataEntity("自定义", false),
                "仙侠", false, clearXX
            )
        )
        clearDS.add(WorkDataEntity("职场商战", false))
        clearDS.add(WorkDataEntity("校园青春", false))
        clearDS.add(WorkDataEntity("年代文", false))
        clearDS.add(WorkDataEntity("医疗职场", false))
        clearDS.add(WorkDataEntity("草根奋斗", false))
        clearDS.add(WorkDataEntity("都市高武", false))
        clearDS.add(WorkDataEntity("都市异能", false))
        clearDS.add(WorkDataEntity("都市修真", false))
        clearDS.add(WorkDataEntity("都市玄幻", false))
        clearDS.add(WorkDataEntity("都市重生", false))
        clearDS.add(WorkDataEntity("系统流", false))
        clearDS.add(WorkDataEntity("金融科技", false))
        clearDS.add(WorkDataEntity("娱乐圈文", false))
        clearDS.add(WorkDataEntity("都市悬疑", false))
        clearDS.add(WorkDataEntity("都市末世", false))
        addCustomItemsToList(
            clearDS,
            WorkHelper.getUserStoredString(SPUtil.getUserId(), "novelTypeDS", SPUtils.getInstance())
        )

        //历史
        val clearLS = WorkHelper.addAndResetList(
            novelType,
            WorkHelper.addToListAndCreateWorkData(
                clearDS, WorkDataEntity("自定义", false),
                "都市", false, clearDS
            )
        )
        clearLS.add(WorkDataEntity("架空历史", false))
        clearLS.add(WorkDataEntity("先秦两汉", false))
        clearLS.add(WorkDataEntity("三国两晋", false))
        clearLS.add(WorkDataEntity("隋唐五代", false))
        clearLS.add(WorkDataEntity("两宋元明", false))
        clearLS.add(WorkDataEntity("清朝民国", false))
        clearLS.add(WorkDataEntity("近现代", false))
        clearLS.add(WorkDataEntity("军事战争", false))
        clearLS.add(WorkDataEntity("朝堂斗争", false))
        clearLS.add(WorkDataEntity("权谋宅斗", false))
        clearLS.add(WorkDataEntity("权谋宫斗", false))
        clearLS.add(WorkDataEntity("穿越历史", false))
        clearLS.add(WorkDataEntity("历史同人", false))
        clearLS.add(WorkDataEntity("宫廷言情", false))
        addCustomItemsToList(
            clearLS,
            WorkHelper.getUserStoredString(SPUtil.getUserId(), "novelTypeLS", SPUtils.getInstance())
        )

        //军事
        val clearJS = WorkHelper.addAndResetList(
            novelType,
            WorkHelper.addToListAndCreateWorkData(
                clearLS, WorkDataEntity("自定义", false),
                "历史", false, clearLS
            )
        )
        clearJS.add(WorkDataEntity("古代军事", false))
        clearJS.add(WorkDataEntity("近代军事", false))
        clearJS.add(WorkDataEntity("现代军事", false))
        clearJS.add(WorkDataEntity("科幻战争", false))
        clearJS.add(WorkDataEntity("特种作战", false))
        clearJS.add(WorkDataEntity("反恐维和", false))
        clearJS.add(WorkDataEntity("军事演习", false))
        clearJS.add(WorkDataEntity("技术流", false))
        clearJS.add(WorkDataEntity("战争幻想", false))
        clearJS.add(WorkDataEntity("抗战题材", false))
        clearJS.add(WorkDataEntity("军旅生活", false))
        clearJS.add(WorkDataEntity("异能兵器", false))
        addCustomItemsToList(
            clearJS,
            WorkHelper.getUserStoredString(SPUtil.getUserId(), "novelTypeJS", SPUtils.getInstance())
        )

        //科幻
        val clearKH = WorkHelper.addAndResetList(
            novelType,
            WorkHelper.addToListAndCreateWorkData(
                clearJS, WorkDataEntity("自定义", false),
                "军事", false, clearJS
            )
        )
        clearKH.add(WorkDataEntity("太空歌剧", false))
        clearKH.add(WorkDataEntity("硬科幻", false))
        clearKH.add(WorkDataEntity("赛博朋克", false))
        clearKH.add(WorkDataEntity("生物科幻", false))
        clearKH.add(WorkDataEntity("人工智能", false))
        clearKH.add(WorkDataEntity("时间旅行", false))
        clearKH.add(WorkDataEntity("高维空间", false))
        clearKH.add(WorkDataEntity("气候灾难", false))
        clearKH.add(WorkDataEntity("末世废土", false))
        clearKH.add(WorkDataEntity("虚拟现实", false))
        clearKH.add(WorkDataEntity("脑机接口", false))
        clearKH.add(WorkDataEntity("太空殖民", false))
        clearKH.add(WorkDataEntity("未来科幻", false))
        clearKH.add(WorkDataEntity("星际战争", false))
        clearKH.add(WorkDataEntity("超能觉醒", false))
        clearKH.add(WorkDataEntity("平行宇宙", false))
        clearKH.add(WorkDataEntity("克苏鲁", false))
        clearKH.add(WorkDataEntity("外星文明", false))
        addCustomItemsToList(
            clearKH,
            WorkHelper.getUserStoredString(SPUtil.getUserId(), "novelTypeKH", SPUtils.getInstance())
        )

        //游戏
        val clearYX = WorkHelper.addAndResetList(
            novelType,
            WorkHelper.addToListAndCreateWorkData(clearKH, WorkDataEntity("自定义", false), "科幻", false, clearKH)
        )
        clearYX.add(WorkDataEntity("全息网游", false))
        clearYX.add(WorkDataEntity("电竞文", false))
        clearYX.add(WorkDataEntity("无限流", false))
        clearYX.add(WorkDataEntity("生存种田", false))
        clearYX.add(WorkDataEntity("模拟经营", false))
        clearYX.add(WorkDataEntity("游戏异界", false))
        clearYX.add(WorkDataEntity("系统任务", false))
        clearYX.add(WorkDataEntity("电竞题材", false))
        clearYX.add(WorkDataEntity("职业选手", false))
        clearYX.add(WorkDataEntity("数据流", false))
        addCustomItemsToList(
            clearYX,
            WorkHelper.getUserStoredString(SPUtil.getUserId(), "novelTypeYX", SPUtils.getInstance())
        )

        //体育
        val clearTY = WorkHelper.addAndResetList(
            novelType,
            WorkHelper.addToListAndCreateWorkData(clearYX, WorkDataEntity("自定义", false), "游戏", false, clearYX)
        )
        clearTY.add(WorkDataEntity("球类运动", false))
        clearTY.add(WorkDataEntity("田径", false))
        clearTY.add(WorkDataEntity("格斗搏击", false))
        clearTY.add(WorkDataEntity("水上运动", false))
        clearTY.add(WorkDataEntity("冰上运动", false))
        clearTY.add(WorkDataEntity("赛车竞速", false))
        clearTY.add(WorkDataEntity("棋类竞技", false))
        clearTY.add(WorkDataEntity("电子竞技", false))
        addCustomItemsToList(
            clearTY,
            WorkHelper.getUserStoredString(SPUtil.getUserId(), "novelTypeTY", SPUtils.getInstance())
        )

        //武侠
        val clearWX = WorkHelper.addAndResetList(
            novelType,
            WorkHelper.addToListAndCreateWorkData(clearTY, WorkDataEntity("自定义", false), "体育", false, clearTY)
        )
        clearWX.add(WorkDataEntity("正邪对立", false))
        clearWX.add(WorkDataEntity("朝堂武侠", false))
        clearWX.add(WorkDataEntity("武林世家", false))
        clearWX.add(WorkDataEntity("传统武侠", false))
        clearWX.add(WorkDataEntity("智斗武侠", false))
        clearWX.add(WorkDataEntity("言情武侠", false))
        clearWX.add(WorkDataEntity("低武武侠", false))
        clearWX.add(WorkDataEntity("高武武侠", false))
        clearWX.add(WorkDataEntity("仙侠武侠", false))
        clearWX.add(WorkDataEntity("历史武侠", false))
        clearWX.add(WorkDataEntity("志怪武侠", false))
        addCustomItemsToList(
            clearWX,
            WorkHelper.getUserStoredString(SPUtil.getUserId(), "novelTypeWX", SPUtils.getInstance())
        )

        //悬疑
        val clearXY = WorkHelper.addAndResetList(
            novelType,
            WorkHelper.addToListAndCreateWorkData(clearWX, WorkDataEntity("自定义", false), "武侠", false, clearWX)
        )
        clearXY.add(WorkDataEntity("本格推理", false))
        clearXY.add(WorkDataEntity("社会悬疑", false))
        clearXY.add(WorkDataEntity("刑侦文", false))
        clearXY.add(WorkDataEntity("私家侦探", false))
        clearXY.add(WorkDataEntity("历史悬疑", false))
        clearXY.add(WorkDataEntity("心理惊悚", false))
        clearXY.add(WorkDataEntity("密室推理", false))
        clearXY.add(WorkDataEntity("时间循环", false))
        clearXY.add(WorkDataEntity("民俗灵异", false))
        clearXY.add(WorkDataEntity("古墓探险", false))
        clearXY.add(WorkDataEntity("规则怪谈", false))
        clearXY.add(WorkDataEntity("恐怖游戏", false))
        clearXY.add(WorkDataEntity("直播灵异", false))
        clearXY.add(WorkDataEntity("都市传说", false))
        clearXY.add(WorkDataEntity("现实人性", false))
        // In this group 自定义 is added directly, before the stored extras, so any extras come after
        // it. In the chained groups, the 自定义 entity is instead handed to WorkHelper after the
        // extras.
        clearXY.add(WorkDataEntity("自定义", false))
        // Extras for 悬疑 are read under novelTypeXY.
        addCustomItemsToList(
            clearXY,
            WorkHelper.getUserStoredString(SPUtil.getUserId(), "novelTypeXY", SPUtils.getInstance())
        )
        // The 悬疑 header is built with the three-argument constructor and added straight to
        // novelType. Generic types are erased, so the cast checks only that the list returned by
        // addAndResetList is an ArrayList. If it is not, a ClassCastException is thrown here.
        novelType.add(WorkDataEntity("悬疑", false, clearXY as ArrayList<WorkDataEntity>))

        //言情
        val clearYQ = ArrayList<WorkDataEntity>()
        clearYQ.add(WorkDataEntity("古代言情", false))
        clearYQ.add(WorkDataEntity("近代言情", false))
        clearYQ.add(WorkDataEntity("现代言情", false))
        clearYQ.add(WorkDataEntity("科幻言情", false))

        clearYQ.add(WorkDataEntity("甜宠文", false))
        clearYQ.add(WorkDataEntity("虐恋情深", false))
        clearYQ.add(WorkDataEntity("先婚后爱", false))
        clearYQ.add(WorkDataEntity("破镜重圆", false))
        clearYQ.add(WorkDataEntity("暗恋成真", false))
        clearYQ.add(WorkDataEntity("替身文学", false))

        clearYQ.add(WorkDataEntity("追妻火葬", false))
        clearYQ.add(WorkDataEntity("势均力敌", false))
        clearYQ.add(WorkDataEntity("萌宝文", false))
        clearYQ.add(WorkDataEntity("成熟男女", false))
        // Extras for 言情 are read under novelTypeYQ, after the fourteen presets.
        addCustomItemsToList(
            clearYQ,
            WorkHelper.getUserStoredString(SPUtil.getUserId(), "novelTypeYQ", SPUtils.getInstance())
        )

        //现实
        val clearXS = WorkHelper.addAndResetList(
            novelType,
            WorkHelper.addToListAndCreateWorkData(
                clearYQ, WorkDataEntity("自定义", false),
                "言情", false, clearYQ
            )
        )
        clearXS.add(WorkDataEntity("底层生活", false))
        clearXS.add(WorkDataEntity("打工人", false))
        clearXS.add(WorkDataEntity("校园成长", false))
        clearXS.add(WorkDataEntity("青春友情", false))
        clearXS.add(WorkDataEntity("都市奋斗", false))
        clearXS.add(WorkDataEntity("励志创业", false))
        clearXS.add(WorkDataEntity("家庭冲突", false))
        clearXS.add(WorkDataEntity("家族矛盾", false))
        clearXS.add(WorkDataEntity("现代恋爱", false))
        clearXS.add(WorkDataEntity("婚姻家庭", false))
        // Extras for 现实 are read under novelTypeXS. The 现实 group is then closed directly into
        // novelType below.
        addCustomItemsToList(
            clearXS,
            WorkHelper.getUserStoredString(SPUtil.getUserId(), "novelTypeXS", SPUtils.getInstance())
        )
        //添加自定义
        novelType.add(
            WorkHelper.addToListAndCreateWorkData(
                clearXS, WorkDataEntity("自定义", false),
                "现实", false, clearXS
            )
        )


        // User categories for code 1 follow the fixed groups. Each one gets its contents as
        // children and a final 自定义.
        SPUtil.getCustomCategories(1).forEach {
            val items = ArrayList<WorkDataEntity>()
            it.contents.forEach { content ->
                items.add(WorkDataEntity(content, false))
            }
            items.add(WorkDataEntity("自定义", false))
            novelType.add(WorkDataEntity(it.title, false, items))
        }
        // The empty-named entry always ends the list.
        novelType.add(WorkDataEntity("", false))
        return novelType
    }

    //剧本-设定
    fun initScriptSetting(): ArrayList<WorkDataEntity> {
        // Groups are 人物, 剧情, 世界观 and 情感, chained through WorkHelper as in initNovelLabel. Extras
        // use keys prefixed scriptSetting, and the user categories come from code 5.
        val scriptSetting = ArrayList<WorkDataEntity>()

        //人物
        val clearRW = WorkHelper.addAndResetList(scriptSetting, WorkDataEntity("全部", true))
        clearRW.add(WorkDataEntity("逆袭成长", false))
        clearRW.add(WorkDataEntity("职场精英", false))
        clearRW.add(WorkDataEntity("隐世高手", false))
        clearRW.add(WorkDataEntity("小市民", false))
        clearRW.add(WorkDataEntity("大女主", false))
        clearRW.add(WorkDataEntity("穿越者", false))
        clearRW.add(WorkDataEntity("重生者", false))
        clearRW.add(WorkDataEntity("绑定系统", false))
        clearRW.add(WorkDataEntity("悲情反派", false))
        clearRW.add(WorkDataEntity("偏执狂", false))
        clearRW.add(WorkDataEntity("超能力者", false))
        clearRW.add(WorkDataEntity("乐天派", false))
        clearRW.add(WorkDataEntity("医生", false))
        clearRW.add(WorkDataEntity("律师", false))
        clearRW.add(WorkDataEntity("记着", false))
        clearRW.add(WorkDataEntity("外交官", false))
        clearRW.add(WorkDataEntity("明星", false))
        clearRW.add(WorkDataEntity("帝王", false))
        clearRW.add(WorkDataEntity("仿造人", false))
        clearRW.add(WorkDataEntity("双向奔赴", false))
        clearRW.add(WorkDataEntity("虐恋纠葛", false))
        clearRW.add(WorkDataEntity("暗恋成真", false))
        // Extras for 人物 are read under scriptSettingRW, after the twenty-two presets.
        addCustomItemsToList(
            clearRW,
            WorkHelper.getUserStoredString(SPUtil.getUserId(), "scriptSettingRW", SPUtils.getInstance())
        )

        //剧情
        val clearJQ = WorkHelper.addAndResetList(
            scriptSetting,
            WorkHelper.addToListAndCreateWorkData(
                clearRW, WorkDataEntity(
                    "自定义",
                    false
                ), "人物", false, clearRW
            )
        )
        clearJQ.add(WorkDataEntity("线性叙事", false))
        clearJQ.add(WorkDataEntity("倒序结构", false))
        clearJQ.add(WorkDataEntity("插叙结构", false))
        clearJQ.add(WorkDataEntity("多线交织", false))
        clearJQ.add(WorkDataEntity("单元剧", false))
        clearJQ.add(WorkDataEntity("嵌套叙事", false))
        clearJQ.add(WorkDataEntity("逆袭打脸", false))
        clearJQ.add(WorkDataEntity("复仇爽文", false))
        clearJQ.add(WorkDataEntity("单元探案", false))
        clearJQ.add(WorkDataEntity("时间循环", false))
        clearJQ.add(WorkDataEntity("创业奋斗", false))
        clearJQ.add(WorkDataEntity("职场晋升", false))
        clearJQ.add(WorkDataEntity("连环诡案", false))
        clearJQ.add(WorkDataEntity("身份替换", false))
        clearJQ.add(WorkDataEntity("萌宝回归", false))
        clearJQ.add(WorkDataEntity("救赎治愈", false))
        clearJQ.add(WorkDataEntity("谍战潜伏", false))
        clearJQ.add(WorkDataEntity("契约关系", false))
        clearJQ.add(WorkDataEntity("久别重逢", false))
        clearJQ.add(WorkDataEntity("圆满结局", false))
        clearJQ.add(WorkDataEntity("悲情结局", false))
        clearJQ.add(WorkDataEntity("留白结局", false))
        // Extras for 剧情 are read under scriptSettingJQ, which is separate from novelSettingJQ.
        addCustomItemsToList(
            clearJQ,
            WorkHelper.getUserStoredString(SPUtil.getUserId(), "scriptSettingJQ", SPUtils.getInstance())
        )

        //世界观
        val clearSJG = WorkHelper.addAndResetList(
            scriptSetting,
            WorkHelper.addToListAndCreateWorkData(
                clearJQ, WorkDataEntity(
                    "自定义",
                    false
                ), "剧情", false, clearJQ
            )
        )
        clearSJG.add(WorkDataEntity("现实世界", false))
        clearSJG.add(WorkDataEntity("架空时代", false))
        clearSJG.add(WorkDataEntity("虚拟世界", false))
        clearSJG.add(WorkDataEntity("封建王朝", false))
        clearSJG.add(WorkDataEntity("末世灾变", false))
        clearSJG.add(WorkDataEntity("阶级差异", false))
        clearSJG.add(WorkDataEntity("权利垄断", false))
        clearSJG.add(WorkDataEntity("科技失控", false))
        clearSJG.add(WorkDataEntity("资源争夺", false))
        clearSJG.add(WorkDataEntity("信仰冲突", false))
        clearSJG.add(WorkDataEntity("文明冲突", false))
        clearSJG.add(WorkDataEntity("生存危机", false))
        // Extras for 世界观 are read under scriptSettingSJG.
        addCustomItemsToList(
            clearSJG,
            WorkHelper.getUserStoredString(SPUtil.getUserId(), "scriptSettingSJG", SPUtils.getInstance())
        )

        //情感
        val clearQG = WorkHelper.addAndResetList(
            scriptSetting,
            WorkHelper.addToListAndCreateWorkData(
                clearSJG, WorkDataEntity(
                    "自定义",
                    false
                ), "世界观", false, clearSJG
            )
        )
        clearQG.add(WorkDataEntity("温暖治愈", false))
        clearQG.add(WorkDataEntity("紧张刺激", false))
        clearQG.add(WorkDataEntity("荒诞幽默", false))
        clearQG.add(WorkDataEntity("冷峻现实", false))
        clearQG.add(WorkDataEntity("轻松甜宠", false))
        clearQG.add(WorkDataEntity("悲壮史诗", false))
        clearQG.add(WorkDataEntity("悬疑压抑", false))
        clearQG.add(WorkDataEntity("热血励志", false))
        clearQG.add(WorkDataEntity("先甜后虐", false))
        clearQG.add(WorkDataEntity("先虐后甜", false))
        clearQG.add(WorkDataEntity("爽点密集", false))
        // Extras for 情感 are read under scriptSettingQG. 情感 is then closed straight into
        // scriptSetting below.
        addCustomItemsToList(
            clearQG,
            WorkHelper.getUserStoredString(SPUtil.getUserId(), "scriptSettingQG", SPUtils.getInstance())
        )

        //添加自定义
        scriptSetting.add(
            WorkHelper.addToListAndCreateWorkData(
                clearQG, WorkDataEntity(
                    "自定义",
                    false
                ), "情感", false, clearQG
            )
        )

        // User categories for code 5 each become a top-level entry whose children end with 自定义.
        SPUtil.getCustomCategories(5).forEach {
            val items = ArrayList<WorkDataEntity>()
            it.contents.forEach { content ->
                items.add(WorkDataEntity(content, false))
            }
            items.add(WorkDataEntity("自定义", false))
            scriptSetting.add(WorkDataEntity(it.title, false, items))
        }

        // The empty-named entry is placed after all user categories.
        scriptSetting.add(WorkDataEntity("", false))
        return scriptSetting
    }

    //剧本类型
    fun initScriptType(): ArrayList<WorkDataEntity> {
        // Builds nine groups: 都市, 古装, 悬疑, 玄幻, 科幻, 青春, 喜剧, 动作 and 现实, all chained through
        // WorkHelper with no break. Extras use keys prefixed scriptType, which are separate from
        // the novelType keys, and the user categories come from code 4.
        val scriptType = ArrayList<WorkDataEntity>()

        //都市
        val clearDS = WorkHelper.addAndResetList(scriptType, WorkDataEntity("全部", true))
        clearDS.add(WorkDataEntity("情感生活", false))
        clearDS.add(WorkDataEntity("职场剧", false))
        clearDS.add(WorkDataEntity("悬疑犯罪", false))
        clearDS.add(WorkDataEntity("轻喜剧", false))
        clearDS.add(WorkDataEntity("女性群像", false))
        clearDS.add(WorkDataEntity("甜宠剧", false))
        clearDS.add(WorkDataEntity("现实向", false))
        clearDS.add(WorkDataEntity("年代剧", false))
        clearDS.add(WorkDataEntity("种田", false))
        clearDS.add(WorkDataEntity("神豪爽文", false))
        clearDS.add(WorkDataEntity("文娱", false))
        // Extras for 都市 are read under scriptTypeDS, after the eleven presets.
        addCustomItemsToList(
            clearDS,
            WorkHelper.getUserStoredString(SPUtil.getUserId(), "scriptTypeDS", SPUtils.getInstance())
        )

        //古装
        val clearGZ = WorkHelper.addAndResetList(
            scriptType,
            WorkHelper.addToListAndCreateWorkData(
                clearDS, WorkDataEntity(
                    "自定义",
                    false
                ), "都市", false, clearDS
            )
        )
        clearGZ.add(WorkDataEntity("朝堂权谋", false))
        clearGZ.add(WorkDataEntity("言情甜宠", false))
        clearGZ.add(WorkDataEntity("古装探案", false))
        clearGZ.add(WorkDataEntity("轻喜剧", false))
        clearGZ.add(WorkDataEntity("架空历史", false))
        clearGZ.add(WorkDataEntity("历史正剧", false))
        clearGZ.add(WorkDataEntity("宅斗剧", false))
        clearGZ.add(WorkDataEntity("宫斗剧", false))
        clearGZ.add(WorkDataEntity("武侠剧", false))
        clearGZ.add(WorkDataEntity("志怪民俗", false))
        clearGZ.add(WorkDataEntity("美食剧", false))
        addCustomItemsToList(
            clearGZ,
            WorkHelper.getUserStoredString(SPUtil.getUserId(), "scriptTypeGZ", SPUtils.getInstance())
        )

        //悬疑
        val clearXY = WorkHelper.addAndResetList(
            scriptType,
            WorkHelper.addToListAndCreateWorkData(
                clearGZ, WorkDataEntity(
                    "自定义",
                    false
                ), "古装", false, clearGZ
            )
        )
        clearXY.add(WorkDataEntity("刑侦破案", false))
        clearXY.add(WorkDataEntity("社会现实", false))
        clearXY.add(WorkDataEntity("心理悬疑", false))
        clearXY.add(WorkDataEntity("扫黑除恶", false))
        clearXY.add(WorkDataEntity("密室推理", false))
        clearXY.add(WorkDataEntity("律政悬疑", false))
        clearXY.add(WorkDataEntity("都市惊悚", false))
        clearXY.add(WorkDataEntity("科幻悬疑", false))
        clearXY.add(WorkDataEntity("民俗恐怖", false))
        clearXY.add(WorkDataEntity("规则怪谈", false))
        addCustomItemsToList(
            clearXY,
            WorkHelper.getUserStoredString(SPUtil.getUserId(), "scriptTypeXY", SPUtils.getInstance())
        )

        //玄幻
        val clearXH = WorkHelper.addAndResetList(
            scriptType,
            WorkHelper.addToListAndCreateWorkData(
                clearXY, WorkDataEntity("自定义", false),
                "悬疑", false, clearXY
            )
        )
        clearXH.add(WorkDataEntity("仙侠言情", false))
        clearXH.add(WorkDataEntity("修仙升级", false))
        clearXH.add(WorkDataEntity("东方奇幻", false))
        clearXH.add(WorkDataEntity("玄幻权谋", false))
        clearXH.add(WorkDataEntity("玄幻冒险", false))
        clearXH.add(WorkDataEntity("末世修仙", false))
        clearXH.add(WorkDataEntity("神话新编", false))
        clearXH.add(WorkDataEntity("蒸汽修仙", false))
        addCustomItemsToList(
            clearXH,
            WorkHelper.getUserStoredString(SPUtil.getUserId(), "scriptTypeXH", SPUtils.getInstance())
        )

        //科幻
        val clearKH = WorkHelper.addAndResetList(
            scriptType,
            WorkHelper.addToListAndCreateWorkData(
                clearXH, WorkDataEntity("自定义", false),
                "玄幻", false, clearXH
            )
        )
        clearKH.add(WorkDataEntity("现实科幻", false))
        clearKH.add(WorkDataEntity("末世生存", false))
        clearKH.add(WorkDataEntity("时间旅行", false))
        clearKH.add(WorkDataEntity("人工智能", false))
        clearKH.add(WorkDataEntity("虚拟现实", false))
        clearKH.add(WorkDataEntity("太空探索", false))
        clearKH.add(WorkDataEntity("外星文明", false))
        clearKH.add(WorkDataEntity("科幻悬疑", false))
        clearKH.add(WorkDataEntity("赛博朋克", false))
        clearKH.add(WorkDataEntity("生物科幻", false))
        clearKH.add(WorkDataEntity("蒸汽修仙", false))
        addCustomItemsToList(
            clearKH,
            WorkHelper.getUserStoredString(SPUtil.getUserId(), "scriptTypeKH", SPUtils.getInstance())
        )

        //青春
        val clearQC = WorkHelper.addAndResetList(
            scriptType,
            WorkHelper.addToListAndCreateWorkData(
                clearKH, WorkDataEntity("自定义", false),
                "科幻", false, clearKH
            )
        )
        clearQC.add(WorkDataEntity("校园成长", false))
        clearQC.add(WorkDataEntity("热血竞技", false))
        clearQC.add(WorkDataEntity("青春友情", false))
        clearQC.add(WorkDataEntity("怀旧青春", false))
        clearQC.add(WorkDataEntity("励志追梦", false))
        clearQC.add(WorkDataEntity("现实成长", false))
        clearQC.add(WorkDataEntity("青春职场", false))
        clearQC.add(WorkDataEntity("轻喜剧", false))
        clearQC.add(WorkDataEntity("文艺片", false))
        addCustomItemsToList(
            clearQC,
            WorkHelper.getUserStoredString(SPUtil.getUserId(), "scriptTypeQC", SPUtils.getInstance())
        )

        //喜剧
        val clearXJ = WorkHelper.addAndResetList(
            scriptType,
            WorkHelper.addToListAndCreateWorkData(
                clearQC, WorkDataEntity("自定义", false),
                "青春", false, clearQC
            )
        )
        clearXJ.add(WorkDataEntity("都市生活", false))
        clearXJ.add(WorkDataEntity("爱情甜宠", false))
        clearXJ.add(WorkDataEntity("家庭群像", false))
        clearXJ.add(WorkDataEntity("职场喜剧", false))
        clearXJ.add(WorkDataEntity("荒诞喜剧", false))
        clearXJ.add(WorkDataEntity("无厘头", false))
        clearXJ.add(WorkDataEntity("爽点短剧", false))
        clearXJ.add(WorkDataEntity("犯罪喜剧", false))
        addCustomItemsToList(
            clearXJ,
            WorkHelper.getUserStoredString(SPUtil.getUserId(), "scriptTypeXJ", SPUtils.getInstance())
        )

        //动作
        val clearDZ = WorkHelper.addAndResetList(
            scriptType,
            WorkHelper.addToListAndCreateWorkData(
                clearXJ, WorkDataEntity("自定义", false),
                "喜剧", false, clearXJ
            )
        )
        clearDZ.add(WorkDataEntity("垫现代警匪", false))
        clearDZ.add(WorkDataEntity("特工谍战", false))
        clearDZ.add(WorkDataEntity("特种作战", false))
        clearDZ.add(WorkDataEntity("都市保镖", false))
        clearDZ.add(WorkDataEntity("新武侠", false))
        clearDZ.add(WorkDataEntity("动作悬疑", false))
        clearDZ.add(WorkDataEntity("科幻工作", false))
        clearDZ.add(WorkDataEntity("超级英雄", false))
        clearDZ.add(WorkDataEntity("运动工作", false))
        clearDZ.add(WorkDataEntity("历史战争", false))
        addCustomItemsToList(
            clearDZ,
            WorkHelper.getUserStoredString(SPUtil.getUserId(), "scriptTypeDZ", SPUtils.getInstance())
        )

        //现实
        val clearXS = WorkHelper.addAndResetList(
            scriptType,
            WorkHelper.addToListAndCreateWorkData(
                clearDZ, WorkDataEntity("自定义", false),
                "动作", false, clearDZ
            )
        )
        clearXS.add(WorkDataEntity("家庭伦理", false))
        clearXS.add(WorkDataEntity("职场现实", false))
        clearXS.add(WorkDataEntity("女性成长", false))
        clearXS.add(WorkDataEntity("社会纪实", false))
        clearXS.add(WorkDataEntity("底层", false))
        clearXS.add(WorkDataEntity("中产现实", false))
        clearXS.add(WorkDataEntity("乡村振兴", false))
        // Extras for 现实 are read under scriptTypeXS. The group is then closed directly into
        // scriptType below.
        addCustomItemsToList(
            clearXS,
            WorkHelper.getUserStoredString(SPUtil.getUserId(), "scriptTypeXS", SPUtils.getInstance())
        )
        //添加自定义
        scriptType.add(
            WorkHelper.addToListAndCreateWorkData(
                clearXS, WorkDataEntity("自定义", false),
                "现实", false, clearXS
            )
        )

        // User categories for code 4 are appended after the nine fixed groups, each ending with a
        // 自定义 child.
        SPUtil.getCustomCategories(4).forEach {
            val items = ArrayList<WorkDataEntity>()
            it.contents.forEach { content ->
                items.add(WorkDataEntity(content, false))
            }
            items.add(WorkDataEntity("自定义", false))
            scriptType.add(WorkDataEntity(it.title, false, items))
        }
        // The empty-named entry is the final element of the returned list.
        scriptType.add(WorkDataEntity("", false))
        return scriptType
    }

}
