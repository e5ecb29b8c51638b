/*
 * Streams a file as an OkHttp request body in 8 KB chunks, reporting after each chunk the share
 * sent so far as a whole percentage.
 */
package com.meldaro.payeasystore.data.datasource.member

import java.io.File
import java.io.FileInputStream
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.BufferedSink

class UploadRequestBody(
    private val mediaType: String,
    private val file: File,
    private val onUploadProgressChanged: (Int) -> Unit
) : RequestBody() {
    override fun contentLength(): Long {
        return file.length()
    }

    override fun contentType(): MediaType? {
        return mediaType.toMediaTypeOrNull()
    }

    override fun writeTo(sink: BufferedSink) {
        FileInputStream(file).use {
            val buffer = ByteArray(8192)
            var uploaded = 0
            var read: Int

            while (it.read(buffer).also { read = it } != -1) {
                sink.write(buffer, 0, read)
                uploaded += read

                // Report progress as a percentage of the file size
                if (contentLength() > 0) {
                    // Multiplying as Long before dividing avoids Int overflow on large files, so
                    // 4096 of 10000 bytes gives 40; a zero length skips reporting and avoids
                    // division by zero.
                    onUploadProgressChanged((uploaded * 100L / contentLength()).toInt())
                }
            }
        }
    }
}
