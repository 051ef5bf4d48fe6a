// Stand-in for the Google Mobile Ads SDK's internal flag store: every flag reads false, so the SDK starts on the
// calling thread.
package core

class AdsSingletons private constructor() {
    val flags = Flags()

    class Flags {
        fun zzb(flag: Any): Any = false
    }

    companion object {
        @JvmField
        val instance = AdsSingletons()
    }
}
