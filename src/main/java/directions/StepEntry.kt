package directions

/** One step of a route leg: its line and the banner and voice instructions for it. */
class StepEntry(
    val geometry: MapBoxResponse.Geometry? = null,
    val bannerInstructions: List<Banner> = emptyList(),
    val voiceInstructions: ArrayList<StepInstruction> = ArrayList(),
) {
    class Banner(val primary: Primary? = null)

    class Primary(val text: String? = null)
}
