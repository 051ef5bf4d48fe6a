// Stand-in for AndroidX's ViewModelProvider under the shrunk name the app calls (t0_2.a(owner).a(modelClass)):
// hands on to the served ViewModelProvider.
package androidx.lifecycle

class t0_2(owner: ViewModelStoreOwner) {
    private val provider = ViewModelProvider(owner)

    fun <T : ViewModel> a(modelClass: Class<T>): T = provider.get(modelClass)

    companion object {
        @JvmStatic
        fun a(owner: ViewModelStoreOwner) = t0_2(owner)
    }
}
