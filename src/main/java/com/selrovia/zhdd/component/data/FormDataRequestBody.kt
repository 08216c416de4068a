/*
 * Builds the multipart parts needed to upload one file. Fixed form fields describe the file and
 * the client, a token field is added only when one is held, and a source key follows. The file
 * itself goes last, with a media type guessed from its name. Each call returns a new list, in
 * insertion order.
 */
package com.selrovia.zhdd.component.data

import android.text.TextUtils
import app.push.config.XgTokenKeys
import app.util2.DeviceInfo
import app.util3.PreferenceStore
import f.w.b.e.network.TokenManager
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

class FormDataRequestBody(private val file: File, private val format: String = "", private var module: String = "") {
    fun toPartList(): ArrayList<MultipartBody.Part> {
        // A type is chosen only when the name splits on dots into exactly two pieces and the match
        // is case-sensitive: "clip.mp4" gives video/mp4, but "a.b.mp4", "readme" or "CLIP.MP4"
        // fall back to multipart/form-data.
        val bodyType: String = when (file.name.split(".").toTypedArray().size) {
            2 -> {
                when (file.name.split(".").toTypedArray()[1]) {
                    "mp3" -> "audio/mp3"
                    "mp4" -> "video/mp4"
                    "jpeg" -> "image/jpeg"
                    "jpg" -> "image/jpeg"
                    "png" -> "image/jpeg"
                    else -> "multipart/form-data"
                }
            }
            else -> {
                "multipart/form-data"
            }
        }
        val parts = arrayListOf<MultipartBody.Part>()
        parts.add(MultipartBody.Part.createFormData("filetype", format))
        // The filename is the text before the first dot; any non-empty module appends "_headImg",
        // so "me.jpg" becomes "me_headImg".
        parts.add(
            MultipartBody.Part.createFormData(
                "filename",
                if (module.isEmpty()) file.name.split(".").toTypedArray()[0] else file.name.split(".").toTypedArray()[0] + "_headImg"
            )
        )
        parts.add(MultipartBody.Part.createFormData("format", format))
        // The token part is added only when TokenManager reports a non-empty token.
        if (!TextUtils.isEmpty(TokenManager.getToken())) {
            parts.add(
                MultipartBody.Part.createFormData(
                    "token",
                    "YOUR_UPLOAD_TOKEN"
                )
            )
        }
        parts.add(
            MultipartBody.Part.createFormData(
                "source",
                "android"
            )
        )
        parts.add(
            MultipartBody.Part.createFormData(
                "shop_url",
                "shop262"
            )
        )
        // If the string stored under xgTokenKey is empty, the device id is sent as source_key
        // instead.
        val appSource = PreferenceStore.getString(XgTokenKeys.xgTokenKey)
        parts.add(
            MultipartBody.Part.createFormData(
                "source_key",
                if (appSource.isEmpty()) DeviceInfo.getDeviceId() else appSource
            )
        )
        // The file is used as the body with the chosen type; a type string that cannot be parsed
        // yields a null media type.
        val requestBody: RequestBody = RequestBody.create(bodyType.toMediaTypeOrNull(), file)
        parts.add(MultipartBody.Part.createFormData("file", file.name, requestBody))
        return parts
    }
}
