/*
 * Names two ways to upload: sending items at once, or queueing them.
 */
package app.push.config

enum class UploadMode {
    UPLOAD_IMMEDIATELY,
    QUEUE_UPLOAD
}
