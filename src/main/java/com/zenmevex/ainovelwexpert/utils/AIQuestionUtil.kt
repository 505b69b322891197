/*
 * Builds the plain-text prompts sent to an AI writing assistant for novels, short dramas and short
 * stories. Each method starts from its fixed leading arguments, adds each optional argument only
 * when isNotEmptyOrNull accepts it, and then usually appends a fixed Chinese instruction telling
 * the model what to produce and to output only the body text. Pieces are joined with no separator,
 * so any labels, punctuation or line breaks between fields must already be inside the arguments.
 * Every method logs the finished prompt through LogUtil.logGGQ and returns it. No state is shared,
 * so the methods can be called in any order.
 */
package com.zenmevex.ainovelwexpert.utils

import com.zenmevex.ainovelwexpert.ext.isNotEmptyOrNull
import com.zenmevex.ainovelwexpert.ext.logGGQ

/**
 * Holds no fields; every method is a pure string builder apart from its log call, so one instance
 * can be reused for any number of prompts.
 */
class AIQuestionUtil {

    /*
       MARK: AI拆书-提问
        bookName book名称
        authorName  book作者
        introduction  book简介
        otherRequirement  其他要求
    */
    fun aiDisassembleBook(bookName: String, authorName: String, introduction: String, otherRequirement: String): String {
        // Book name and author are always concatenated, even when empty. Introduction and other
        // requirements follow only when isNotEmptyOrNull accepts them. No closing instruction is
        // appended, so the returned prompt is made up of the arguments alone.
        var question = "${bookName}${authorName}"
        if (introduction.isNotEmptyOrNull()) question += introduction
        if (otherRequirement.isNotEmptyOrNull()) question += otherRequirement
        // The full prompt, including all user-entered text, goes to the log before it is returned;
        // every method in this class does the same.
        LogUtil.logGGQ("测试一下:AI拆书-提问模板：\n$question")
        return question
    }

    /*
        MARK: AI帮写小说简介-提问
        channelTypeString 男、女频频道
        novelType 小说类型
        novelSetting 世界观完整提问模板
        novelLabel 热门小说标签
        novelName小说名称
        novelRoles 小说角色
    */
    fun aiWriteNovelIntroduction(channelTypeString: String, novelType: String, novelSetting: String, novelLabel: String, novelName: String, novelRoles: String): String{
        // Channel and type always lead the prompt. Setting, label, name and roles are then added
        // in that fixed order, each only if non-empty. For example, with an empty label and name,
        // the prompt becomes channel + type + setting + roles + instruction.
        var question = "${channelTypeString}${novelType}"
        if(novelSetting.isNotEmptyOrNull()){
            question += novelSetting
        }
        if(novelLabel.isNotEmptyOrNull()){
            question += novelLabel
        }
        if(novelName.isNotEmptyOrNull()){
            question += novelName
        }
        if(novelRoles.isNotEmptyOrNull()){
            question += novelRoles
        }
        // The closing instruction asks for a novel introduction of at most 300 characters and for
        // the body text only, without extra explanation.
        question += "根据以上信息生成一篇小说简介，不超过300字。直接输出正文，无需额外说明。\n"
        LogUtil.logGGQ("测试一下:AI帮写小说简介-提问模板：\n$question")
        return question
    }


    /*
        MARK: AI帮写小说名称-提问
        channelTypeString 男、女频频道
        novelType 小说类型
        novelSetting 世界观完整提问模板
        novelLabel 热门小说标签
    */
    fun aiWriteNovelName(channelTypeString: String, novelType: String, novelSetting: String, novelLabel: String): String{
        // Uses the same leading pieces as aiWriteNovelIntroduction but without name or roles,
        // because here the name is what the model is asked to produce.
        var question = "${channelTypeString}${novelType}"
        if(novelSetting.isNotEmptyOrNull()){
            question += novelSetting
        }
        if (novelLabel.isNotEmptyOrNull()){
            question += novelLabel
        }
        // Asks for a single novel title of no more than 10 characters, body text only.
        question += "请根据以上信息构思一个小说名称，不超过10字，直接输出正文，无需额外说明。\n"
        LogUtil.logGGQ("测试一下:AI帮写小说名称-提问模板：\n$question")
        return question
    }

    /*
        MARK: AI帮写小说人物信息-提问
        channelTypeString 男、女频频道
        novelType 小说类型
        novelSetting 世界观完整提问模板
        novelLabel 热门小说标签
        novelName小说名称
    */
    fun aiWriteNovelRoles(channelTypeString: String, novelType: String, novelSetting: String, novelLabel: String, novelName: String): String{
        // Name is included when present, so generated characters can match an existing title,
        // while roles are absent because they are the output.
        var question = "${channelTypeString}${novelType}"
        if(novelSetting.isNotEmptyOrNull()){
            question += novelSetting
        }
        if(novelLabel.isNotEmptyOrNull()){
            question += novelLabel
        }
        if(novelName.isNotEmptyOrNull()){
            question += novelName
        }
        // The three numbered requirements ask for protagonist, major supporting cast and
        // antagonist, with name, gender, age, identity and personality. Each character must be a
        // separate paragraph split by line breaks, the total must stay within 1000 characters, and
        // the reply must be plain text rather than markdown.
        question += "根据以上信息设计主要人物，要求：\n" +
                "1.主角、重要配角、反派/对立者：姓名（契合题材）、性别、年龄、身份、性格特征等基本信息。\n" +
                "2.每个角色信息必须为一个独立段落，用换行符分割。叙述尽量简明扼要，不超过1000字。\n" +
                "3.请以纯文本形式返回，不要以markdown格式返回，直接返回正文内容。\n"
        LogUtil.logGGQ("测试一下:AI帮写小说角色信息-提问模板：\n$question")
        return question
    }


    /*
        MARK: AI帮写剧本简介-提问
        channelTypeString 男、女频频道
        workType 短剧类型
        workSetting 短剧世界观
        workName 短剧名称
        workRoles 短剧角色
    */
    fun aiWriteScriptIntroduction(channelTypeString: String, workType: String, workSetting: String, workName: String, workRoles: String,): String{
        // Script variant of the introduction prompt: it takes setting, name and roles but has no
        // label parameter, so no hot-tag text can enter this prompt.
        var question = "${channelTypeString}${workType}"
        if(workSetting.isNotEmptyOrNull()){
            question += workSetting
        }
        if(workName.isNotEmptyOrNull()){
            question += workName
        }
        if(workRoles.isNotEmptyOrNull()){
            question += workRoles
        }
        // The closing text is identical to the one in aiWriteNovelIntroduction, with the same
        // 300-character limit.
        question += "根据以上信息生成一篇小说简介，不超过300字。直接输出正文，无需额外说明。\n"
        LogUtil.logGGQ("测试一下:AI帮写剧本简介-提问模板：\n$question")
        return question
    }


    /*
        MARK: AI帮写剧本名称-提问
        channelTypeString  男、女频频道
        workType  短剧类型
        workSetting  短剧世界观
    */
    fun aiWriteScriptName(channelTypeString: String, workType: String, workSetting: String): String{
        // Only the world setting is optional, so the prompt is channel + type, optionally followed
        // by setting, then the title request.
        var question = "${channelTypeString}${workType}"
        if(workSetting.isNotEmptyOrNull()){
            question += workSetting
        }
        // Limits the drama title to 8 characters, two fewer than the novel-title prompts.
        question += "请根据以上信息构思一个剧名，不超过8个字，直接输出正文，无需额外说明。\n"
        LogUtil.logGGQ("测试一下:AI帮写剧本名称-提问模板：\n$question")
        return question
    }

    /*
        MARK: AI帮写剧本角色信息-提问
        channelTypeString  男、女频频道
        workType 短剧类型
        workSetting 短剧世界观
        workName  短剧名称
    */
    fun aiWriteScriptRoles(channelTypeString: String, workType: String, workSetting: String,  workName: String): String{
        // Script role prompt: setting and name are optional. The requirement block appended next
        // matches aiWriteNovelRoles word for word.
        var question = "${channelTypeString}${workType}"
        if(workSetting.isNotEmptyOrNull()){
            question += workSetting
        }
        if(workName.isNotEmptyOrNull()){
            question += workName
        }
        question += "根据以上信息设计主要人物，要求：\n" +
                "1.主角、重要配角、反派/对立者：姓名（契合题材）、性别、年龄、身份、性格特征等基本信息。\n" +
                "2.每个角色信息必须为一个独立段落，用换行符分割。叙述尽量简明扼要，不超过1000字。\n" +
                "3.请以纯文本形式返回，不要以markdown格式返回，直接返回正文内容。\n"
        LogUtil.logGGQ("测试一下:AI帮写剧本角色信息-提问模板：\n$question")
        return question
    }


    /*
        MARK: AI帮写故事正文-提问
        perspectiveString 视角文案
        storyType 故事类型
        storyCore 故事核心
        storyName 故事名称
        storyRoles 故事角色
        otherRequirement 故事其他要求
        storyEnd 故事结局
        storyWords 故事字数
    */
    fun aiWriteStoryContent(perspectiveString: String, storyType: String, storyCore: String, storyName: String, storyRoles: String, otherRequirement: String, storyEnd: String, storyWords: String): String{
        // Perspective and story type always lead. Unlike the other optional fields, storyCore is
        // appended unconditionally, even when empty.
        var question = "${perspectiveString}${storyType}"
        question += storyCore
        if(storyName.isNotEmptyOrNull()){
            question += storyName
        }
        if(storyRoles.isNotEmptyOrNull()){
            question += storyRoles
        }
        if(otherRequirement.isNotEmptyOrNull()){
            question += otherRequirement
        }
        if(storyEnd.isNotEmptyOrNull()){
            question += storyEnd
        }
        // storyWords is placed between two literal fragments. For example, "3000" yields a request
        // for a short story of about 3000 characters. No number check is done, so any text passes
        // straight into the sentence.
        question += "根据以上信息，完成一篇短故事创作，$storyWords"
        question += "字左右,直接输出正文，无需额外说明。\n"
        LogUtil.logGGQ("测试一下:AI写故事不满5000字生成正文-提问模板：\n$question")
        return question
    }

    /*
        MARK: AI帮写大于5000字故事正文-提问
        perspectiveString 视角文案
        outlineContent 大纲内容
        storyRoles 故事角色
        index 第几段
    */
    fun aiWriteStoryContent2(perspectiveString: String, outlineContent: String, storyRoles: String, index: Int): String{
        // Used for long stories that are written one segment at a time. Perspective and outline
        // are always included, and roles are added only when present.
        var question = perspectiveString
        question += outlineContent
        if(storyRoles.isNotEmptyOrNull()){
            question += storyRoles
        }

        // index is formatted as a plain integer inside the ordinal phrase, so index 2 asks for
        // segment 2. No range is checked, so 0 or a negative value is written as is.
        question += "根据以上信息，写出满足字数要求的第${index}段正文，直接输出正文，无需额外说明。\n"
        LogUtil.logGGQ("测试一下:AI写故事大于5000字生成正文-提问模板：\n$question")
        return question
    }

    /*
        MARK: AI帮写故事核心-提问
        storyType 故事类型
    */
    fun aiWriteStoryCore(storyType: String): String{
        // The type is the only input and is always included. The fixed instruction asks for a
        // roughly 50-character story engine that follows current trends in mainland China and
        // holds inner tension without presetting a concrete plot.
        var question = "$storyType"
        question += "请认真思考，生成一条符合中国大陆当前热门趋势的故事引擎，不要预设具体情节，只提出一个充满内在张力、足以驱动整个故事的核心。直接输出50字左右的正文，无需额外说明。\n"
        LogUtil.logGGQ("测试一下:AI帮写故事核心-提问模板：\n$question")
        return question
    }

    /*
        MARK: AI帮写故事名称-提问
        storyType 故事类型
        storyCore 故事核心
    */
    fun aiWriteStoryName(storyType: String, storyCore: String): String{
        // Type and core are both concatenated unconditionally before a title request limited to 10
        // characters.
        var question = "${storyType}${storyCore}"
        question += "请根据以上信息构思一个故事名称，不超过10字，直接输出正文，无需额外说明。\n"
        LogUtil.logGGQ("测试一下:AI帮写故事名称-提问模板：\n$question")
        return question
    }

    /*
        MARK: AI写故事生成大纲-提问
        storyType 故事类型
        storyCore 故事核心
        storyName 故事名称
        storyRoles 故事角色
        otherRequirement 其他要求
        storyEnd 故事结局
        storyWords 故事字数
    */
    fun aiWriteStoryOutline(storyType: String, storyCore: String, storyName: String, storyRoles: String, otherRequirement: String, storyEnd: String, storyWords: String): String{
        // Builds the outline prompt with type and core always present. Name, roles, other
        // requirements and ending follow in that order, each only when non-empty.
        var question = "${storyType}${storyCore}"
        if(storyName.isNotEmptyOrNull()){
            question += storyName
        }
        if(storyRoles.isNotEmptyOrNull()){
            question += storyRoles
        }
        if(otherRequirement.isNotEmptyOrNull()){
            question += otherRequirement
        }
        if(storyEnd.isNotEmptyOrNull()){
            question += storyEnd
        }
        // Asks for a minimal three-part outline that serves as the skeleton of a story of
        // storyWords characters. For example, "6000" is inserted right before the character unit.
        question += "1.根据以上信息创作一个极简三段式大纲，作为$storyWords"
        question += "字故事的骨架，每段字数分配要合理。\n"
        // The final line shows the model the required format for each part: title, estimated word
        // count in full-width brackets, a colon, then the outline text.
        question += "2.直接输出大纲正文，无需任何额外说明，严格按照以下格式返回：\n"
        question += "第一段标题（预计字数）：大纲内容\n"
        LogUtil.logGGQ("测试一下:AI写故事生成大纲-提问模板：\n$question")
        return question
    }

    /*
        MARK: AI帮写故事角色信息-提问
        storyType 故事类型
        storyCore 故事核心
        storyName 故事名称
    */
    fun aiWriteStoryRole(storyType: String, storyCore: String, storyName: String): String{
        // Same leading pieces as aiWriteStoryOutline, with only the name optional. Roles are not
        // included because they are what this prompt produces.
        var question = "${storyType}${storyCore}"
        if(storyName.isNotEmptyOrNull()){
            question += storyName
        }
        // Unlike the novel and script role prompts, this one asks only for the protagonist, within
        // 300 characters and in plain text.
        question += "根据以上信息设计主要人物，要求：\n" +
                "1.主角：姓名（契合题材）、性别、年龄、身份、性格特征等基本信息。\n" +
                "2.叙述尽量简明扼要，直接返回正文内容，不超过300字。请以纯文本形式返回，不要以markdown格式返回。\n"
        LogUtil.logGGQ("测试一下:AI帮写故事角色信息-提问模板：\n$question")
        return question
    }

    /*
        MARK: 角色取名-提问模板
        channelTypeString 频道类型
        channelWordsString 频道推荐词
        surname 姓氏
        keywords 用户输入的关键词
    */
    fun characterName(channelTypeString: String, channelWordsString: String, surname: String, keywords: String): String{
        // Only the channel string is required. The surname is appended before the channel words
        // even though the parameter order lists the channel words first. No closing instruction is
        // added.
        var question = channelTypeString
        if(surname.isNotEmptyOrNull()){
            question += surname
        }
        if(channelWordsString.isNotEmptyOrNull()){
            question += channelWordsString
        }
        if(keywords.isNotEmptyOrNull()){
            question += keywords
        }
        LogUtil.logGGQ("测试一下:角色取名-提问模板：\n$question")

        return question
    }


    /*
        MARK: 角色设定-提问
        channelTypeString: 频道类型
        novelType：小说类型
        novelSetting： 世界观设定的提示词
        novelLabel：热门标签
        keywords: 用户输入的关键词
    */
    fun characterSetting(channelTypeString: String,  novelType: String, novelSetting : String, novelLabel : String, keywords : String): String {
        // Channel and type always lead. Setting, label and keywords are optional and appear in
        // that order.
        var question = "${channelTypeString}${novelType}"
        if(novelSetting.isNotEmptyOrNull()){
            question += novelSetting
        }
        if(novelLabel.isNotEmptyOrNull()){
            question += novelLabel
        }
        if(keywords.isNotEmptyOrNull()){
            question += keywords
        }
        // The two numbered requirements ask for a character name that fits the genre and avoids
        // clichés, and for body text only.
        question += "结合以上信息，设定一个小说人物，要求：\n"
        question += "1.角色名需要契合小说题材，避免太过普通俗套。\n"
        question += "2.直接输出正文，无需任何额外说明。\n"
        LogUtil.logGGQ("测试一下:人物设定-提问模板：\n$question")
        return question
    }


    /*
        MARK: AI写小说章大纲-提问模板
        channelTypeString: 频道类型
        perspectiveString: 视角文案
        novelType：小说类型
        novelSetting： 世界观设定的提示词
        novelLabel：热门标签
        novelName： 书名
        novelRoles： 用户输入的角色设定
        novelIntroduction： 简介
        otherRequirement： 其他要求
        chapterNum: 章节数
    */
    fun createChapterOutline(channelTypeString: String,  perspectiveString: String, novelType: String, novelSetting: String, novelLabel: String, novelName: String,novelRoles: String, novelIntroduction: String, otherRequirement: String, chapterNum: String): String {
        // Channel, perspective and type always lead. The six optional fields follow in a fixed
        // order: setting, label, name, roles, introduction, other requirements.
        var question = "${channelTypeString}${perspectiveString}${novelType}"
        if(novelSetting.isNotEmptyOrNull()){
            question += novelSetting
        }
        if(novelLabel.isNotEmptyOrNull()){
            question += novelLabel
        }
        if(novelName.isNotEmptyOrNull()){
            question += novelName
        }

        if(novelRoles.isNotEmptyOrNull()){
            question += novelRoles
        }

        if(novelIntroduction.isNotEmptyOrNull()){
            question += novelIntroduction
        }

        if(otherRequirement.isNotEmptyOrNull()){
            question += otherRequirement
        }

        // The literal stops right after the chapterNum interpolation, so the rest of the request
        // (how many chapters and in what form) is taken from chapterNum as given.
        question += "你是一名网络小说大神写手，根据以上信息创作一篇${chapterNum}"
        LogUtil.logGGQ("测试一下:创建小说章大纲-提问模板：\n$question")
        return question
    }


    /*
        MARK: AI写卷列表章大纲，已存在卷大纲时使用
        channelTypeString: 频道类型
        perspectiveString: 视角文案
        novelType：小说类型
        novelSetting： 世界观设定的提示词
        novelLabel：热门标签
        novelRoles： 用户输入的角色设定
        allVolumeOutline: 全部卷大纲
        volumeNum: 第几卷
        chapterNum： 章数
    */
    fun createChapterOutlineByVolume(channelTypeString: String, perspectiveString: String, novelType: String, novelSetting: String, novelLabel: String, novelRoles: String,allVolumeOutline: String,volumeNum: String,chapterNum: String): String{
        // Chapter-outline prompt for a novel that already has volume outlines. Name, introduction
        // and other requirements are not taken here.
        var question = "${channelTypeString}${perspectiveString}${novelType}"
        if(novelSetting.isNotEmptyOrNull()){
            question += novelSetting
        }
        if(novelLabel.isNotEmptyOrNull()){
            question += novelLabel
        }
        if(novelRoles.isNotEmptyOrNull()){
            question += novelRoles
        }
        // The volume outlines get a fixed label prefix before their text, so the model can tell
        // them apart from the preceding fields.
        if(allVolumeOutline.isNotEmptyOrNull()){
            question += "全部卷大纲内容:$allVolumeOutline"
        }
        // volumeNum picks the volume. For example, "2" asks for the chapters of volume 2, and
        // chapterNum supplies the text that follows "complete".
        question += "你是一名网络小说大神写手，根据第${volumeNum}卷的大纲内容，完成${chapterNum}"
        LogUtil.logGGQ("测试一下:卷列表章大纲-提问模板：\n$question")
        return question
    }


    /*
        MARK: AI卷列表生成-提问
        channelTypeString: 频道类型
        perspectiveString: 视角文案
        novelType：小说类型
        novelSetting： 世界观设定的提示词
        novelLabel：热门标签
        novelName： 书名
        novelRoles： 用户输入的角色设定
        novelIntroduction： 简介
        otherRequirement： 其他要求
        volumeNum: 卷数
    */
    fun createVolumeOutline(channelTypeString: String,  perspectiveString: String, novelType: String, novelSetting: String, novelLabel: String, novelName: String,novelRoles: String, novelIntroduction: String, otherRequirement: String, volumeNum: String): String{
        // Takes the same inputs as createChapterOutline, with volumeNum in place of chapterNum.
        // The optional fields are added in the same order.
        var question = "${channelTypeString}${perspectiveString}${novelType}"
        if(novelSetting.isNotEmptyOrNull()){
            question += novelSetting
        }
        if(novelLabel.isNotEmptyOrNull()){
            question += novelLabel
        }
        if(novelName.isNotEmptyOrNull()){
            question += novelName
        }

        if(novelRoles.isNotEmptyOrNull()){
            question += novelRoles
        }

        if(novelIntroduction.isNotEmptyOrNull()){
            question += novelIntroduction
        }
        if(otherRequirement.isNotEmptyOrNull()){
            question += otherRequirement
        }
        // volumeNum is inserted between the two literals. For example, "5" asks the model to
        // divide the novel into 5 volumes without omitting or simplifying anything, and to reply
        // in plain text.
        question += "根据以上信息将小说划分为"
        question += "${volumeNum}卷，不可省略或简化。" +
                "\n4.请以纯文本形式返回，不要以markdown格式返回，直接返回正文内容。\n"

        LogUtil.logGGQ("测试一下:创建小说章大纲-提问模板：\n$question")
        return question
    }

    // 小说-开书灵感-提问模板
    // inspirationNum 生成数量
    // novelType 小说类型
    // otherRequirement 高级提问-其他要求
    fun novelInspiration(inspirationNum: String, novelType: String, otherRequirement: String): String {
        // inspirationNum leads and is followed directly by novelType and a fixed phrase requesting
        // web-novel inspirations of that genre. The "1." item is then filled with the other
        // requirements.
        var question = "$inspirationNum" +"${novelType}题材的网文小说灵感，要求：\n"
        question += "1."
        if (otherRequirement.isNotEmptyOrNull()) {
            question += otherRequirement
            question += "\n2.直接输出正文，无需任何额外说明。\n"
        }else{
            // When there are no other requirements, the text built above is overwritten entirely.
            // The numbered list is dropped and the prompt ends with a single body-text-only
            // instruction.
            question = "$inspirationNum" +"${novelType}题材的网文小说灵感，"
            question += "直接输出正文，无需任何额外说明。\n"
        }
        LogUtil.logGGQ("测试一下:开书灵感-提问模板：\n$question")

        return question
    }


    // 小说-小说名称-提问模板
    // channelTypeString 频道
    // novelType 小说类型
    // keywords 关键词
    fun novelName(channelTypeString: String, novelType: String, keywords: String): String {
        // Keywords are the only optional piece between channel + type and the title request, which
        // is limited to 10 characters.
        var question = "${channelTypeString}${novelType}"
        if (keywords.isNotEmptyOrNull()) {
            question += keywords
        }
        
        question += "根据以上信息构思一个小说名称，不超过10个字，直接输出正文，无需任何额外说明。\n"
        LogUtil.logGGQ("测试一下:小说书名-提问模板：\n$question")
        return question
    }

    /*
        MARK: 金手指-提问
        channelTypeString: 频道类型
        novelType：金手指类型
        keywords: 用户输入的关键词
    */
    fun novelCheat(channelTypeString: String, novelType: String, keywords: String): String {
        // A full-width period and a line break separate the channel from a labelled cheat-type
        // field. Keywords, when present, are appended directly after the type with no separator.
        var question = "${channelTypeString}。\n金手指类型:${novelType}"
        if (keywords.isNotEmptyOrNull()) {
            question += keywords
        }
        // Asks for one cheat ability that fits the character's identity, without concrete scene
        // descriptions, body text only.
        question += "根据以上信息，设定一个符合人物身份的金手指，不要出现具体的情景描写，直接输出正文，无需任何额外说明。\n"
        LogUtil.logGGQ("测试一下:金手指-提问模板：\n$question")
        return question
    }

    // 小说简介-提问模板
    fun novelIntroduction(channelTypeString: String, novelType: String, keywords: String): String {
        // Same shape as novelName. The closing instruction requests an introduction and sets no
        // length limit.
        var question =
            "${channelTypeString}${novelType}"
        if (keywords.isNotEmptyOrNull()) {
            question += keywords
        }
        // Unlike the other instructions, this one ends with no sentence-final punctuation before
        // the line break.
        question += "根据以上信息构思一篇小说简介，直接输出正文，无需任何额外说明\n"
        LogUtil.logGGQ("测试一下:小说简介-提问模板：\n$question")
        return question
    }

    /*
        MARK: 小说大纲-提问
        channelTypeString: 频道类型
        novelType：小说类型
        workRoles： 用户输入的角色设定
        keywords: 用户输入的关键词
    */
    fun novelOutline(channelTypeString: String, novelType: String, workRoles: String, keywords: String): String {
        // Roles, then keywords, are added when non-empty after channel + type.
        var question = "${channelTypeString}${novelType}"
        if(workRoles.isNotEmptyOrNull()){
            question += workRoles
        }
        if (keywords.isNotEmptyOrNull()) {
            question += keywords
        }
        // No instruction text is added, so the returned prompt is made up only of the arguments.
        question += ""
        LogUtil.logGGQ("测试一下:小说大纲-提问模板：\n$question")
        return question
    }

    /*
        MARK: 小说选题-提问
        channelTypeString: 频道类型
        novelType：小说类型
        novelSetting： 世界观设定的提示词
        novelLabel：热门标签
        keywords: 用户输入的关键词
    */
    fun novelTopic(channelTypeString: String, novelType: String, novelSetting: String, novelLabel: String, keywords: String): String {
        // Unlike most methods, the type is optional here: only the channel is always present.
        // Type, setting, label and keywords follow when non-empty, and no instruction is added.
        var question = channelTypeString
        if (novelType.isNotEmptyOrNull()) {
            question += novelType
        }
        if (novelSetting.isNotEmptyOrNull()) {
            question += novelSetting
        }
        if (novelLabel.isNotEmptyOrNull()) {
            question += novelLabel
        }
        if (keywords.isNotEmptyOrNull()) {
            question += keywords
        }
        question += ""
        LogUtil.logGGQ("测试一下:小说选题-提问模板：\n$question")
        return question
    }


    /*
        MARK: 剧情设定
        channelTypeString: 频道类型
        novelType：小说类型
        keywords: 用户输入的关键词
    */
    fun plotSetting(channelTypeString: String, novelType: String, keywords: String): String {
        // Channel + type plus optional keywords form the whole prompt; no instruction follows.
        var question =
            "${channelTypeString}${novelType}"
        if (keywords.isNotEmptyOrNull()) {
            question += keywords
        }
        question += ""
        LogUtil.logGGQ("测试一下:剧情设定-提问模板：\n$question")
        return question
    }


    /*
        MARK: 生成剧本大纲-提问
        channelTypeString: 频道类型
        workType：剧本类型
        workSetting： 世界观设定的提示词
        workName：剧名
        workRoles：用户输入的角色设定
        workIntroduction：剧本简介
        otherRequirement：其他要求
        num：多少集
    */
    fun scriptOutline(channelTypeString: String, workType: String, workSetting: String, workName: String, workRoles: String, workIntroduction: String,otherRequirement: String,num: String): String{
        // Script outline prompt. Channel + type always lead, and setting, name, roles,
        // introduction and other requirements follow in that order when non-empty.
        var question = "${channelTypeString}${workType}"

        if(workSetting.isNotEmptyOrNull()){
            question += workSetting
        }

        if(workName.isNotEmptyOrNull()){
            question += workName
        }

        if(workRoles.isNotEmptyOrNull()){
            question += workRoles
        }

        if(workIntroduction.isNotEmptyOrNull()){
            question += workIntroduction
        }

        if(otherRequirement.isNotEmptyOrNull()){
            question += otherRequirement
        }
        // As in createChapterOutline, the prompt ends with the num interpolation, so the size and
        // form of the requested outline come from num.
        question += "根据以上信息创作一篇${num}"
        LogUtil.logGGQ("测试一下:生成剧本大纲-提问模板：\n$question")
        return question
    }


    /*
        AI帮写小说世界观
        MARK: 世界观
        keywords: 用户输入的关键词
        num: 世界观数量
    */
    fun worldView(channelTypeString: String, novelType: String, keywords: String,num: String): String {
        // Channel + type lead, and keywords follow when present.
        var question = "${channelTypeString}${novelType}"
        if (keywords.isNotEmptyOrNull()){
            question += keywords
        }
        // num sets how many distinct world settings are requested. For example, "3" asks for 3
        // different novel world settings.
        question += "根据以上信息构思"
        question += "${num}个不同的小说世界观，直接输出正文，无需任何额外说明。\n"
        LogUtil.logGGQ("测试一下:世界观-提问模板：\n$question")
        return question
    }


    /*
    MARK: 写小说正文-提问
    channelTypeString: 频道类型
    perspectiveString: 视角文案
    novelType：小说类型
    novelSetting： 世界观设定的提示词
    novelLabel：热门标签
    novelRoles： 用户输入的角色设定
    allChapterOutline: 全部章节大纲
    currentChapter： 第几章？
    words: 多少字？
    */
    fun writeNovelContent(channelTypeString: String, perspectiveString: String, novelType: String, novelSetting: String, novelLabel: String, novelRoles: String,allChapterOutline: String,currentChapter: String,words: String): String{
        // Chapter-writing prompt. Channel, perspective and type always lead, then setting, label
        // and roles when present.
        var question = "${channelTypeString}${perspectiveString}${novelType}"
        if(novelSetting.isNotEmptyOrNull()){
            question += novelSetting
        }
        if (novelLabel.isNotEmptyOrNull()){
            question += novelLabel
        }
        if(novelRoles.isNotEmptyOrNull()){
            question += novelRoles
        }
        // The full chapter outline is labelled before its text, so the chapter number requested
        // next can be matched against it.
        if(allChapterOutline.isNotEmptyOrNull()){
            question += "全部章节大纲:$allChapterOutline"
        }
        // For example, currentChapter "5" with words "2000" asks for chapter 5 at about 2000
        // characters, following the character settings and plot direction.
        question += "根据以上信息，完成第${currentChapter}章的内容创作。" +
                "要求严格符合人物设定和故事走向，${words}字左右，直接输出小说正文，不要有任何额外说明。\n"
        LogUtil.logGGQ("测试一下:写小说正文-提问模板：\n$question")
        return question
    }

/*
    MARK: 写剧本正文
    channelTypeString: 频道类型
    workType：剧本类型
    workSetting： 世界观设定的提示词
    workRoles： 用户输入的角色设定
    allChapterOutline: 全部剧本大纲
    currentNum： 第几集？
    duration: 多少分钟？
*/
    fun writeScriptContent(channelTypeString: String, workType: String, workSetting: String, workRoles: String,allChapterOutline: String,currentNum: String,duration: String): String{
        // Channel and type lead, then setting and roles when present. There is no perspective or
        // label parameter in the script version.
        var question = "${channelTypeString}${workType}"
        if(workSetting.isNotEmptyOrNull()){
            question += workSetting
        }

        if(workRoles.isNotEmptyOrNull()){
            question += workRoles
        }

        // Labels the full script outline so the episode requested next can be located in it.
        if(allChapterOutline.isNotEmptyOrNull()){
            question += "全部剧本大纲:$allChapterOutline"
        }

        // currentNum picks the episode. The requirements ask for shootable content that stays
        // close to this episode's outline and follows on naturally from the previous ending. They
        // forbid writing the next episode, and duration sets the length in minutes.
        question += "根据以上信息，完成第${currentNum}集的内容创作。\n"
        question += "要求：\n " +
                "1.创作的剧本内容可供直接拍摄使用，并且尽量不要脱离本集大纲，最好能和前文结尾内容自然衔接，不得补写下一集内容 \n"
        question += "2.严格遵循人物设定和故事走向，${duration}分钟左右，直接输出正文，无需任何额外说明。\n"

        LogUtil.logGGQ("测试一下:写剧本正文-提问模板：\n$question")
        return question
    }


    /*
        MARK: 小说续写-提问
        content: 正文
        words: 字数
        style: 风格
        language: 语言
    */
    fun novelContinueWrite(content: String, words: String, style: String, language: String): String{
        // The user's text comes first, followed by a numbered requirement list. The count, style
        // and language are inserted unconditionally, even when empty.
        var question = ""
        question += content
        question += "\n"
        question += "要求：\n"
        question += "1. "
        // words follows the "no less than" phrase directly, and style and language are appended
        // with no separator, so each argument must carry its own unit and wording.
        question += "续写内容不少于"
        question += words
        question += ""
        question += style
        question += ""
        question += language
        question += "。\n"
        question += "2. "
        question += "忠于角色逻辑、情节合理、节奏得当。\n"
        question += "3. "
        question += "直接输出正文，不要有任何额外说明。"
        LogUtil.logGGQ("测试一下:小说续写-提问模板：\n$question")
        return question
    }


    /*
        MARK: 小说改写-提问
        content: 正文
        level: 语级
        style: 风格
        language: 语言
    */
    fun novelPolish(content: String, level: String, style: String, language: String): String{
        // The user's text comes first, followed by a rewrite request and a four-item list.
        var question = ""
        question += content
        question += "，改写以上小说内容，\n"
        question += "要求： \n"
        // level, style and language each fill one numbered item (1 to 3) in that order. Item 4
        // asks for body text only.
        question += "1."
        question += level
        question += "\n"
        question += "2."
        question += style
        question += "\n"
        question += "3."
        question += ""
        question += language
        question += "\n"
        question += "4.直接输出正文，不要有任何额外说明。"
        LogUtil.logGGQ("测试一下:小说改写-提问模板：\n$question")
        return question
    }


    /*
        AI生成缩写
        MARK: 缩写-提问
        content: 正文
        words: 字数
        style: 风格
        language: 语言
    */
    fun novelAbbr(content: String, words: String, style: String, language: String): String{
        // Condensing prompt: the content is followed by a line break and the condensing request.
        var question = ""
        question += content
        question += "\n"
        question += "缩写以上小说内容，\n"
        // words, style and language are joined straight after the requirements heading with no
        // separator. The fixed items then ask to keep the main plot, cut redundancy and stay
        // coherent, and to output body text only.
        question += "要求："
        question += words
        question += ""
        question += style
        question += language
        question += "。\n"
        question += "2.保留主线情节，删除冗余内容，叙事逻辑连贯。\n"
        question += "3.直接输出正文，无需任何额外说明。\n"
        LogUtil.logGGQ("测试一下:小说缩写-提问模板：\n$question")
        return question
    }

    /*
        MARK: 小说扩写-提问
        content: 正文
        words: 字数
        style: 风格
        language: 语言
    */
    fun novelExpansion(content: String, words: String, style: String, language: String): String{
        // Expansion prompt: a full-width comma joins the content to the expansion request.
        var question = ""
        question += content
        question += "，"
        question += "扩写以上小说内容，\n"
        question += "要求：\n"
        // Item 1 is formed from "no less than" + words + style + language with no separators.
        // Items 2 and 3 ask for logical expansion that keeps characters and pacing intact, and for
        // body text only.
        question += "1. "
        question += "不少于"
        question += words
        question += ""
        question += style
        question += language
        question += "。\n"
        question += "2. 确保内容延展有逻辑、人物立得住、节奏不崩坏。\n"
        question += "3. "
        question += "直接输出正文，不要有任何额外说明。"
        LogUtil.logGGQ("测试一下:小说扩写-提问模板：\n$question")
        return question
    }

}
