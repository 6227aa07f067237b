// Part of the stand-in for the app's back-end server (not the real server): a plain parser of
// multipart/form-data bodies (RFC 7578), as OkHttp's MultipartBody writes them for Retrofit's
// @Multipart posts (auth/faceByPic, chemical/aio/verify/checkUserFaceByPic: a file part "file"
// plus @PartMap text fields).
package stubserver

import java.nio.charset.StandardCharsets.ISO_8859_1

object Multipart {

    /** The parts of body by name (the last one wins when a name repeats). */
    fun parse(contentType: String, body: ByteArray): Map<String, Part> {
        val boundary = param(contentType, "boundary") ?: throw ServerError("multipart 请求缺少 boundary")
        val delimiter = "--$boundary".toByteArray(ISO_8859_1)
        val out = LinkedHashMap<String, Part>()
        var pos = indexOf(body, delimiter, 0)
        if (pos < 0) throw ServerError("multipart 请求体没有分隔符")
        while (true) {
            pos += delimiter.size
            // "--" after the delimiter closes the body.
            if (pos + 1 < body.size && body[pos] == '-'.code.toByte() && body[pos + 1] == '-'.code.toByte()) break
            pos = skipLineEnd(body, pos)
            val headerEnd = indexOf(body, "\r\n\r\n".toByteArray(ISO_8859_1), pos)
            if (headerEnd < 0) throw ServerError("multipart 分段缺少头部")
            val headers = String(body, pos, headerEnd - pos, Charsets.UTF_8).split("\r\n")
                .mapNotNull { line ->
                    val i = line.indexOf(':')
                    if (i < 0) null else line.substring(0, i).trim().lowercase() to line.substring(i + 1).trim()
                }.toMap()
            val contentStart = headerEnd + 4
            val next = indexOf(body, "\r\n".toByteArray(ISO_8859_1) + delimiter, contentStart)
            if (next < 0) throw ServerError("multipart 分段没有结束")
            val disposition = headers["content-disposition"] ?: ""
            val name = param(disposition, "name")
            if (name != null) {
                out[name] = Part(name, param(disposition, "filename"), headers["content-type"],
                    body.copyOfRange(contentStart, next))
            }
            pos = next + 2
        }
        return out
    }

    /** A parameter of a header value such as `form-data; name="file"; filename="a.jpg"`. */
    private fun param(header: String, key: String): String? {
        for (piece in splitParams(header)) {
            val i = piece.indexOf('=')
            if (i < 0) continue
            if (!piece.substring(0, i).trim().equals(key, ignoreCase = true)) continue
            var v = piece.substring(i + 1).trim()
            if (v.length >= 2 && v.startsWith("\"") && v.endsWith("\"")) v = v.substring(1, v.length - 1).replace("\\\"", "\"")
            return v
        }
        return null
    }

    /** Splits on ';' outside double quotes. */
    private fun splitParams(header: String): List<String> {
        val out = ArrayList<String>()
        val sb = StringBuilder()
        var quoted = false
        for (c in header) {
            when {
                c == '"' -> { quoted = !quoted; sb.append(c) }
                c == ';' && !quoted -> { out += sb.toString(); sb.setLength(0) }
                else -> sb.append(c)
            }
        }
        out += sb.toString()
        return out
    }

    private fun skipLineEnd(b: ByteArray, from: Int): Int {
        var p = from
        while (p < b.size && (b[p] == ' '.code.toByte() || b[p] == '\t'.code.toByte())) p++
        if (p < b.size && b[p] == '\r'.code.toByte()) p++
        if (p < b.size && b[p] == '\n'.code.toByte()) p++
        return p
    }

    private fun indexOf(hay: ByteArray, needle: ByteArray, from: Int): Int {
        if (needle.isEmpty()) return from
        var i = from
        val last = hay.size - needle.size
        outer@ while (i <= last) {
            for (j in needle.indices) if (hay[i + j] != needle[j]) { i++; continue@outer }
            return i
        }
        return -1
    }
}
