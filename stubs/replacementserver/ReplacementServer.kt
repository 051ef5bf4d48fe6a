// Replacement for the outside servers that the app calls (api.mapbox.com, api.geonames.org, cdn.example,
// storage.example), which these machines cannot reach. A setting, not the app's URLs, points those names at this
// machine: the build writes target/hosts (read through -Djdk.net.hosts.file) and a certificate for the names made with
// keytool, which the run trusts (javax.net.ssl.trustStore). The start and the tests call start().
package replacementserver

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.KeyStore
import javax.imageio.ImageIO
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext

object ReplacementServer {

    /** Answers one request, or returns null to leave it to the next route. */
    fun interface Route {
        fun answer(request: Request): Response?
    }

    class Request(val host: String, val path: String, val query: Map<String, String>)

    class Response(val status: Int, val contentType: String, val body: ByteArray) {
        companion object {
            fun json(text: String, status: Int = 200) = Response(status, "application/json", text.toByteArray())
        }
    }

    /** Each route answers the requests of one outside service. */
    private val routes: List<Route> = listOf(
        Route(::placeholderImage),
    )

    private var servers: List<HttpServer>? = null

    @JvmStatic
    @Synchronized
    fun start() {
        if (servers != null) return
        val ip = InetAddress.getByName(System.getProperty("replacement.server.ip", "127.0.0.1"))
        val password = "changeit".toCharArray()
        val keyStore = KeyStore.getInstance("PKCS12").apply {
            File(System.getProperty("replacement.keystore", "target/replacement-server.p12")).inputStream().use { load(it, password) }
        }
        val tls = SSLContext.getInstance("TLS").apply {
            init(KeyManagerFactory.getInstance("SunX509").apply { init(keyStore, password) }.keyManagers, null, null)
        }
        val https = HttpsServer.create(InetSocketAddress(ip, 443), 0).apply { httpsConfigurator = HttpsConfigurator(tls) }
        val http = HttpServer.create(InetSocketAddress(ip, 80), 0)
        servers = listOf(https, http).onEach {
            it.createContext("/") { exchange -> handle(exchange) }
            it.start()
        }
    }

    private fun handle(exchange: HttpExchange) {
        val response = try {
            val request = Request(
                (exchange.requestHeaders.getFirst("Host") ?: "").substringBefore(':'),
                exchange.requestURI.rawPath.let { URLDecoder.decode(it.replace("+", "%2B"), "UTF-8") },
                (exchange.requestURI.rawQuery ?: "").split('&').filter { it.isNotEmpty() }.associate {
                    URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
                })
            routes.firstNotNullOfOrNull { it.answer(request) } ?: Response.json("{\"message\":\"Not Found\"}", 404)
        } catch (e: Exception) {
            Response.json("{\"message\":\"${e.message}\"}", 500)
        }
        exchange.responseHeaders.add("Content-Type", response.contentType)
        exchange.sendResponseHeaders(response.status, response.body.size.toLong().takeIf { it > 0 } ?: -1)
        exchange.responseBody.use { it.write(response.body) }
    }

    /**
     * Panoramas (storage.example/public/streetView/<type>/<image>, wide) and wallpapers
     * (cdn.example/assets/wallpapers/<category>/<place>/Original|Thumbnail/<file>, tall, the thumbnail a quarter of the
     * original): a plain image of one colour, taken from its path, so each picture differs.
     */
    private fun placeholderImage(request: Request): Response? {
        val parts = request.path.split('/').filter { it.isNotEmpty() }
        val (width, height) = when {
            request.host == "storage.example" && parts.size >= 4 && parts[0] == "public" && parts[1] == "streetView" -> 512 to 256
            request.host == "cdn.example" && parts.size >= 5 && parts[0] == "assets" && parts[1] == "wallpapers" ->
                when (parts[parts.size - 2]) { "Original" -> 270 to 480; "Thumbnail" -> 135 to 240; else -> return null }
            else -> return null
        }
        val image = BufferedImage(width, height, BufferedImage.TYPE_INT_RGB)
        val hue = (request.path.hashCode() and 0xffff) / 65535f
        image.createGraphics().apply {
            color = Color.getHSBColor(hue, 0.55f, 0.8f)
            fillRect(0, 0, image.width, image.height)
            dispose()
        }
        val png = ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
        return Response(200, "image/png", png)
    }
}
