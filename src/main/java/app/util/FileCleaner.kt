/*
 * Recursively deletes a file or directory tree and returns how many entries were removed; for
 * example, a directory holding two files counts 3. Exclusion names are matched case-insensitively
 * against the top-level name only, and deletePath passes a single null, which excludes nothing.
 */
package app.util

import java.io.File

object FileCleaner {

  fun deletePath(path: String?): Int {
    if (path.isNullOrBlank()) return 0
    val file = File(path)
    return deleteExcluding(file, null)
  }

  fun deleteExcluding(
    file: File?,
    vararg excludeFiles: String?,
  ): Int {
    if (file == null || !file.exists()) return 0
    var count = 0
    if (file.isDirectory) {
      val checkContent = file.listFiles()
      // An empty directory is removed here; the later delete then finds it gone and adds no count.
      if (checkContent.isNullOrEmpty() && isNotExcluded(file, *excludeFiles)) {
        if (file.delete()) count++
      } else {
        // Children are cleaned without any exclusions.
        checkContent?.forEach { childFile ->
          count += deleteExcluding(childFile, null)
        }
      }
    }
    val deleted = if (excludeFiles.isEmpty()) {
      file.delete()
    } else {
      if (isNotExcluded(file, *excludeFiles)) file.delete() else false
    }
    if (deleted) count++
    return count
  }

  fun isNotExcluded(file: File, vararg excludeFiles: String?): Boolean {
    return !excludeFiles.any { it != null && it.equals(file.name, ignoreCase = true) }
  }
}
