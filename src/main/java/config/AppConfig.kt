package config

/**
 * App-wide state shared by the screens: list reload flags, the VIP prompt switch and the server's
 * free-use figures (set where the app loads api/config).
 */
object AppConfig {
    /** A work was written or changed: its detail and list screens reload when shown again. */
    @JvmField var skipConfirm = false

    /** A work was created or deleted: the works lists reload when shown again. */
    @JvmField var refreshPending = false

    @JvmField var remainingCharacters: String? = ""

    @JvmField var shouldShowVipDialog = false

    /** Free AI uses left to a non-member ("0" when none). */
    @JvmField var freeCount = "0"

    @JvmField var freeTimes = "0"

    /** "1" when members-only features are open to everyone. */
    @JvmField var vipSwitch = "0"
}
