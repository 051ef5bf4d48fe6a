package utils

/** App-wide purchase state and small helpers. */
object AppUtils {
    @JvmField var isSubscribed = false
    @JvmField var purchaseAdfree = false

    @JvmStatic
    fun stringsToList(vararg items: String): List<String> = items.toList()
}
