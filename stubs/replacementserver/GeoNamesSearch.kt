// GeoNames' search web service (api.geonames.org/searchJSON) for the replacement server: the places of a small
// gazetteer (geonames.tsv beside this file) whose name starts with name_startsWith, at most
// maxRows of them, in GeoNames' JSON shape. Flags for www.countryflags.io: a plain image with colours from the code.
package replacementserver

import com.google.gson.Gson
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import javax.imageio.ImageIO

private val gazetteer: List<Map<String, String>> by lazy {
    val fields = listOf("name", "toponymName", "lat", "lng", "countryCode", "countryName", "adminName1", "fclName")
    File(System.getProperty("user.dir"), "stubs/replacementserver/geonames.tsv").readLines()
        .filter { it.isNotBlank() && !it.startsWith("#") }
        .map { line -> fields.zip(line.split('\t')).toMap() }
}

fun geoNamesSearch(request: ReplacementServer.Request): ReplacementServer.Response? {
    if (request.host != "api.geonames.org" || request.path != "/searchJSON") return null
    val prefix = request.query["name_startsWith"] ?: ""
    val found = gazetteer.filter { it.getValue("name").startsWith(prefix, ignoreCase = true) }
    val rows = request.query["maxRows"]?.toIntOrNull() ?: 100
    return ReplacementServer.Response.json(Gson().toJson(mapOf("totalResultsCount" to found.size, "geonames" to found.take(rows))))
}

fun countryFlag(request: ReplacementServer.Request): ReplacementServer.Response? {
    val code = Regex("/([a-z]{2})/\\w+/(\\d+)\\.png").matchEntire(request.path)
    if (request.host != "www.countryflags.io" || code == null) return null
    val size = code.groupValues[2].toInt().coerceIn(16, 256)
    val image = BufferedImage(size, size * 2 / 3, BufferedImage.TYPE_INT_RGB)
    image.createGraphics().apply {
        code.groupValues[1].forEachIndexed { band, letter ->
            color = Color.getHSBColor((letter - 'a') / 26f, 0.7f, 0.9f)
            fillRect(0, band * image.height / 2, image.width, image.height / 2 + 1)
        }
        dispose()
    }
    return ReplacementServer.Response(200, "image/png", ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray())
}
