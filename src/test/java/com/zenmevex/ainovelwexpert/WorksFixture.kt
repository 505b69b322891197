package com.zenmevex.ainovelwexpert

import com.blankj.utilcode.util.GsonUtils
import com.zenmevex.ainovelwexpert.net.getApiService
import com.zenmevex.ainovelwexpert.utils.GeneralUtil
import kotlinx.coroutines.runBlocking

/**
 * Works and saved answers for the list tests, made the way the create, outline, writing and tool
 * screens make them: through the app's own service against the stand-in server, for the logged-in user.
 */
object WorksFixture {
    /** A novel (type 1, NOVELLAS or NOVEL_LONG) or a script (type 2), as the create screens save it. */
    @JvmStatic
    fun createWork(type: Int, novelType: String, name: String, volumes: Int, chapters: Int): String = runBlocking {
        val subject = linkedMapOf("novel_type" to novelType, "channel_type" to "男频", "perspective" to "第三人称",
            "total_volume_num" to volumes.toString(), "total_chapter_num" to chapters.toString(), "episode" to chapters.toString(),
            "duration" to "3", "work_word" to "2000", "work_type" to "玄幻", "work_setting" to "灵气复苏", "work_label" to "逆袭",
            "work_roles" to "林远，少年剑客", "work_introduction" to "少年林远踏上修行之路", "work_requirement" to "节奏紧凑")
        val map = linkedMapOf("novel_name" to name, "novel_subject" to GsonUtils.toJson(subject), "img_url" to "", "type" to type.toString())
        getApiService().createNovel(map).data!!.id.toString()
    }

    /** A short story, as the story create screen saves it. */
    @JvmStatic
    fun createStory(name: String): String = runBlocking {
        val subject = linkedMapOf("channel_type" to "女频", "perspective" to "第一人称", "workCore" to "雨夜重逢", "work_word" to "3000",
            "work_type" to "都市", "work_end" to "", "work_roles" to "苏晴", "work_requirement" to "")
        val map = linkedMapOf("novel_name" to name, "novel_subject" to GsonUtils.toJson(subject), "image_url" to "")
        getApiService().createStory(map).data!!.toString()
    }

    /** Generates an outline (outline, long_outline or playlet_outline), of a volume when chapterId is given. */
    @JvmStatic
    fun outline(novelId: String, type: String, chapterId: Int?) = runBlocking {
        val map = linkedMapOf<String, Any>("novel_id" to novelId, "question_id" to GeneralUtil.getRandomUUID(), "type" to type, "question" to "大纲")
        if (chapterId != null) map["chapter_id"] = chapterId
        check(getApiService().write(map).code == 0)
    }

    /** Writes a chapter (novel) or an episode (short_play) from its outline row. */
    @JvmStatic
    fun write(novelId: String, chapterId: Int, type: String) = runBlocking {
        val map = linkedMapOf<String, Any>("type" to type, "question_id" to GeneralUtil.getRandomUUID(), "novel_id" to novelId,
            "chapter_id" to chapterId, "question" to "正文")
        check(getApiService().write(map).code == 0)
    }

    /** Asks a writing tool (world_view, novel_name, ...) as its screen does; the server saves the answer. */
    @JvmStatic
    fun ask(type: String, question: String): String = runBlocking {
        val map = linkedMapOf<String, Any?>("type" to type, "question_id" to GeneralUtil.getRandomUUID(), "question" to question)
        getApiService().aiQuestion(map).data!!.response
    }

    /** The rows of a work (a volume's when chapterId is given), in order. */
    @JvmStatic
    fun chapters(novelId: String, chapterId: Int?) = runBlocking {
        val map = linkedMapOf("novel_id" to novelId, "page_no" to "1", "page_size" to "100", "sort" to "asc")
        if (chapterId != null) map["chapter_id"] = chapterId.toString()
        getApiService().chapterList(map).data!!.data
    }

    /** Deletes a work the way another device of the same user would. */
    @JvmStatic
    fun deleteElsewhere(id: String, story: Boolean) = runBlocking {
        val map = mapOf("id" to id)
        check((if (story) getApiService().deleteStory(map) else getApiService().deleteNovel(map)).code == 0)
    }

    /** How many answers the file library holds for the logged-in user. */
    @JvmStatic
    fun savedAnswers(): Int = runBlocking {
        getApiService().getFileLibraryData(mapOf("page_no" to "1", "page_size" to "100")).data!!.total
    }

    /** Deletes every saved answer the way another device of the same user would. */
    @JvmStatic
    fun deleteAnswersElsewhere() = runBlocking {
        for (answer in getApiService().getFileLibraryData(mapOf("page_no" to "1", "page_size" to "100")).data!!.data)
            check(getApiService().deleteFileLibraryData(mapOf("id" to answer.id)).code == 0)
    }
}
