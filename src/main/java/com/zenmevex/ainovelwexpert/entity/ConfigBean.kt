package com.zenmevex.ainovelwexpert.entity

/**
 * The answer of api/config: the membership plans and packs, the texts of the VIP page, the
 * contact QQ and the server's switches. Every switch or figure arrives as {"config": "<text>"}:
 * has_wx_service and show_xy are "1" or "0"; free_count, free_times and vip_switch are numbers
 * in text (AppConfig.freeCount / freeTimes / vipSwitch).
 */
data class ConfigBean(
    val vip_type: VipType?,
    val vip_privilege: VipPrivilege?,
    val vip_explain: VipExplain?,
    val has_wx_service: ConfigValue,
    val show_xy: ConfigValue,
    val vip_service_agreement: VipServiceAgreement?,
    val contact: Contact?,
    val free_count: ConfigValue?,
    val free_times: ConfigValue?,
    val vip_switch: ConfigValue?
) {
    /** One switch or figure of the config, as text. */
    data class ConfigValue(val config: String?)

    /** The plans (vip_type "vip") and the character packs (vip_type "character"). */
    data class VipType(val config: ArrayList<Config>?) {
        /** type is the member_type sent to api/pay/member; amount and origin are yuan. */
        data class Config(
            val vip_type: String,
            val type: String,
            val name: String,
            val desc: String,
            val amount: String,
            val origin: String
        )
    }

    data class VipPrivilege(val config: Config?) {
        data class Config(val title: String?)
    }

    /** The explanation under the plans: a title, a paragraph and a list of lines. */
    data class VipExplain(val config: Config?) {
        data class Config(val title: String, val content: String, val list: List<String>?)
    }

    /** remark is the agreement's name, config its address. */
    data class VipServiceAgreement(val remark: String, val config: String)

    data class Contact(val config: Config?) {
        data class Config(val qq: String?)
    }
}
