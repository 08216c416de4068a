/*
 * Wraps one file as a single-element list of multipart parts under the form field "file". The
 * media type is chosen from the file extension, with multipart/form-data as the fallback.
 */
package com.selrovia.zhdd.component.data

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

class SimpleFormDataRequestBody(private val file: File) {

    fun toPartList(): ArrayList<MultipartBody.Part> {
        val fileName = file.name
        val fileArray = fileName.split(".")
        var fileType = "multipart/form-data"
        // Only names with exactly one dot are checked, so photo.jpg maps to image/jpeg while
        // my.photo.jpg keeps multipart/form-data; matching is case-sensitive.
        if (fileArray.size == 2) {
            when (fileArray[1]) {
                "jpeg" -> {
                    fileType = "image/jpeg"
                }
                "jpg" -> {
                    fileType = "image/jpeg"
                }
                "png" -> {
                    fileType = "image/jpeg"
                }
                "mp3" -> {
                    fileType = "audio/mp3"
                }
                "mp4" -> {
                    fileType = "video/mp4"
                }
            }
        }
        return ArrayList<MultipartBody.Part>().apply {
            val mediaType = fileType.toMediaTypeOrNull()
            RequestBody.create(mediaType, file).apply {
                // Every "jpeg" substring in the sent filename becomes "jpg", so a.jpeg is uploaded
                // as a.jpg.
                add(MultipartBody.Part.createFormData(
                    "file", file.name.replace("jpeg", "jpg"), this))
            }
        }
    }


}
