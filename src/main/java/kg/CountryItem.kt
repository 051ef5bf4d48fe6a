package kg

/** A world-tour country: its name (the wallpaper category too) and flag; its 360° pictures lie in [streetViewFolder]. */
class CountryItem(val name: String, val flag: Int) {
    val streetViewFolder get() = name.replace(' ', '_')
}
