/*
 * Gathers independent network helpers: a trade-token parser for ';'-separated payment results,
 * GZIP compression of byte arrays, a drawable loader that steps down from AppCompat to framework
 * loaders, an HTTP cache eligibility test and an OkHttp status-line parser. The only shared state
 * is useCompatLoading, which loadDrawable turns off for the rest of the process once AppCompat
 * classes are found missing. getThemedDrawable is the AppCompat path it tries first.
 */
package app.util.net

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.text.TextUtils
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import okhttp3.internal.http.StatusLine
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.net.ProtocolException
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

object NetUtils {
    /** Turned off once the AppCompat drawable loader is found to be missing. */
    @JvmField
    @Volatile
    var useCompatLoading = true

    /** Extracts the trade_token value from a "result={...}" section of a ';'-separated result string. */
    @JvmStatic
    fun parseTradeToken(result: String?): String? {
        val empty = TextUtils.isEmpty(result)
        // Every result section is scanned, and each inner break ends only that section, so the
        // last trade_token found wins. For example, a;result={x=1&trade_token="abc"} yields abc.
        var token: String? = null
        if (empty) {
            return null
        }
        val parts = result!!.split(";")
        for (part in parts) {
            if (part.startsWith("result={") && part.endsWith("}")) {
                // 8 skips the "result={" prefix, and the end index drops the closing brace.
                val fields = part.substring(8, part.length - 1).split("&")
                for (field in fields) {
                    if (field.startsWith("trade_token=\"") && field.endsWith("\"")) {
                        // 13 skips trade_token, '=' and the opening quote. The quoted test must
                        // come first, because the unquoted test below also matches and would keep
                        // the quotes.
                        token = field.substring(13, field.length - 1)
                        break
                    }
                    if (field.startsWith("trade_token=")) {
                        token = field.substring(12)
                        break
                    }
                }
            }
        }
        return token
    }

    @JvmStatic
    @Throws(IOException::class)
    fun compress(data: ByteArray?): ByteArray {
        var input: ByteArrayInputStream? = null
        var output: ByteArrayOutputStream? = null
        var gzip: GZIPOutputStream? = null
        try {
            input = ByteArrayInputStream(data)
            output = ByteArrayOutputStream()
            gzip = GZIPOutputStream(output)
            val buffer = ByteArray(4096)
            while (true) {
                val read = input.read(buffer)
                if (read == -1) {
                    break
                }
                gzip.write(buffer, 0, read)
            }
            // finish() writes the GZIP trailer into output before toByteArray reads it; without it
            // the bytes would not form a complete GZIP stream.
            gzip.flush()
            gzip.finish()
            return output.toByteArray()
        } finally {
            try {
                input?.close()
            } catch (e: Exception) {
            }
            try {
                output?.close()
            } catch (e: Exception) {
            }
            try {
                gzip?.close()
            } catch (e: Exception) {
            }
        }
    }

    @JvmStatic
    @Throws(IOException::class)
    fun uncompress(compressData: ByteArray?): ByteArray {
        var bos: ByteArrayOutputStream? = null
        var gunzip: GZIPInputStream? = null
        var input: ByteArrayInputStream? = null
        try {
            input = ByteArrayInputStream(compressData)
            // The GZIPInputStream constructor reads the header, so input that is not GZIP fails
            // here with an IOException.
            gunzip = GZIPInputStream(input)
            val array = ByteArray(4096)
            bos = ByteArrayOutputStream()
            while (true) {
                val length = gunzip.read(array, 0, 4096)
                if (length == -1) {
                    break
                }
                bos.write(array, 0, length)
            }
            bos.flush()
            return bos.toByteArray()
        } finally {
            try {
                bos?.close()
            } catch (e: Exception) {
            }
            try {
                gunzip?.close()
            } catch (e: Exception) {
            }
            try {
                input?.close()
            } catch (e: Exception) {
            }
        }
    }

    /** Loads a drawable from [targetContext], falling back to the framework loaders when AppCompat fails. */
    @JvmStatic
    fun loadDrawable(context: Context, targetContext: Context, resId: Int, theme: Resources.Theme?): Drawable? {
        try {
            // Once useCompatLoading is false, AppCompat is skipped and the ResourcesCompat path at
            // the end runs directly.
            if (useCompatLoading) {
                return getThemedDrawable(targetContext, resId, theme)
            }
        } catch (e: NoClassDefFoundError) {
            // A missing AppCompat class disables it for all later calls, then falls through to
            // ResourcesCompat.
            useCompatLoading = false
        } catch (e: IllegalStateException) {
            // The exception is rethrown for the app's own package. For another package's context,
            // the drawable is loaded with no theme.
            if (context.packageName == targetContext.packageName) {
                throw e
            }
            return ContextCompat.getDrawable(targetContext, resId)
        } catch (e: Resources.NotFoundException) {
        }
        // Both NotFoundException and a missing class end here, using the caller's theme or else
        // the target context's own theme.
        val resolvedTheme = theme ?: targetContext.theme
        return ResourcesCompat.getDrawable(targetContext.resources, resId, resolvedTheme)
    }

    /** Whether [response] to [request] may be stored in a cache. */
    @JvmStatic
    fun isCacheable(response: Response, request: Request): Boolean {
        when (response.code) {
            // These codes are cacheable by default; the only other candidates are the two
            // temporary redirects below.
            200, 410, 414, 501, 203, 204, 308, 404, 405, 300, 301 -> {
            }
            302, 307 -> {
                // Temporary redirects are cacheable only with explicit freshness information.
                if (response.header("Expires") == null &&
                    response.cacheControl.maxAgeSeconds == -1 &&
                    !response.cacheControl.isPublic &&
                    !response.cacheControl.isPrivate
                ) {
                    // For example, a 302 with only a Location header returns false, while one with
                    // Cache-Control: max-age=60 goes on to the no-store check.
                    return false
                }
            }
            else -> return false
        }
        // A no-store directive on either the response or the request blocks caching even for the
        // codes above.
        return !response.cacheControl.noStore && !request.cacheControl.noStore
    }

    @JvmStatic
    fun getThemedDrawable(context: Context, resId: Int, theme: Resources.Theme?): Drawable? {
        var themedContext = context
        if (theme != null) {
            val wrapper = ContextThemeWrapper(context, theme)
            // The wrapper takes the theme's resource configuration, so the drawable resolves
            // against the same configuration as the theme.
            wrapper.applyOverrideConfiguration(theme.resources.configuration)
            themedContext = wrapper
        }
        return AppCompatResources.getDrawable(themedContext, resId)
    }

    /** Parses an "HTTP/1.x" or "ICY" status line such as "HTTP/1.1 200 OK". */
    @JvmStatic
    fun parseStatusLine(statusLine: String): StatusLine {
        var protocol = Protocol.HTTP_1_0
        val codeStart: Int
        if (statusLine.startsWith("HTTP/1.")) {
            codeStart = 9
            // In "HTTP/1.1 200 OK" index 7 holds the minor version digit, index 8 the space, and
            // the code starts at 9.
            if (statusLine.length < 9 || statusLine[8] != ' ') {
                throw ProtocolException("Unexpected status line: $statusLine")
            }
            val httpMinorVersion = statusLine[7] - '0'
            if (httpMinorVersion != 0) {
                // Only minor versions 0 and 1 are accepted; 0 keeps the HTTP_1_0 default.
                if (httpMinorVersion != 1) {
                    throw ProtocolException("Unexpected status line: $statusLine")
                }
                protocol = Protocol.HTTP_1_1
            }
        } else {
            if (!statusLine.startsWith("ICY ")) {
                throw ProtocolException("Unexpected status line: $statusLine")
            }
            // An "ICY 200 OK" line has its code right after the four-character prefix and keeps
            // HTTP_1_0.
            codeStart = 4
        }
        val codeEnd = codeStart + 3
        if (statusLine.length < codeEnd) {
            throw ProtocolException("Unexpected status line: $statusLine")
        }
        val code = try {
            statusLine.substring(codeStart, codeEnd).toInt()
        } catch (e: NumberFormatException) {
            throw ProtocolException("Unexpected status line: $statusLine")
        }
        // A line that ends right after the code gets an empty message. Otherwise a space must
        // follow the code and the message starts one past it, so "HTTP/1.1 200 OK" yields 200 and
        // "OK".
        val message = if (statusLine.length > codeEnd) {
            if (statusLine[codeEnd] != ' ') {
                throw ProtocolException("Unexpected status line: $statusLine")
            }
            statusLine.substring(codeStart + 4)
        } else {
            ""
        }
        return StatusLine(protocol, code, message)
    }
}
