/*
 * Static replacements for the ContentResolver insert, delete, update and query overloads, each
 * taking the resolver as its first argument. Every public method logs the operation with a label
 * from uriToLog. It then asks PrivacyGuard for its current config: if that config is restricted,
 * it returns a blocked value without calling the resolver; otherwise it forwards the arguments
 * unchanged. Blocked inserts and queries yield null, and blocked deletes and updates yield -1. The
 * object keeps no state of its own, and the guard's config is read fresh on every call.
 */
package com.yl.lib.privacy_proxy

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.os.CancellationSignal
import androidx.annotation.Keep
import privacy.guard.lib.core.base.PrivacyGuard
import privacy.guard.lib.core.base.log.Logger

@Keep
open class PrivacyProxyResolver {
    // Each call is logged; while the guard's config is restricted, the real ContentResolver is not touched.
    @Keep
    object Proxy {
        @JvmStatic
        @SuppressLint("MissingPermission")
        fun insert(resolver: ContentResolver?, url: Uri, values: ContentValues?): Uri? {
            Logger.log("insert", "增加服务: ${uriToLog(url)}")
            // When there is no current config, null == true is false, so the call goes through to
            // the resolver.
            if (PrivacyGuard.instance.currentConfig()?.isRestricted() == true) {
                // A null resolver also yields null below, so the return value alone does not show
                // whether a call was blocked.
                return null
            }
            return resolver?.insert(url, values)
        }

        /**
         * Labels a URI by substrings of its string form, checked in the order contact, calendar,
         * calls, sms, and the first match wins: a URI containing both "contact" and "sms" gets the
         * contact label. An unmatched URI is logged in full.
         */
        private fun uriToLog(url: Uri?): String {
            if (url == null) return ""
            return if (url.toString().contains("contact")) "联系人" else if (url.toString().contains("calendar")) "日历" else if (url.toString()
                    .contains("calls")
            ) "通话" else if (url.toString().contains("sms")) "短信" else "$url"
        }

        @JvmStatic
        @SuppressLint("MissingPermission")
        fun insert(
            resolver: ContentResolver?,
            url: Uri,
            values: ContentValues?,
            extras: Bundle?
        ): Uri? {
            Logger.log("insert", "增加服务: ${uriToLog(url)}")
            if (PrivacyGuard.instance.currentConfig()?.isRestricted() == true) {
                return null
            }
            return resolver?.insert(url, values, extras)
        }

        @JvmStatic
        @SuppressLint("MissingPermission")
        fun delete(resolver: ContentResolver?, url: Uri, extras: Bundle?): Int? {
            Logger.log("delete", "删除服务: ${uriToLog(url)}")
            if (PrivacyGuard.instance.currentConfig()?.isRestricted() == true) {
                // -1 marks a blocked delete, apart from the resolver's row count and from null,
                // which comes only from a null resolver.
                return -1
            }
            // With a null resolver, ?. skips the call and the method returns null.
            return resolver?.delete(url, extras)
        }

        @JvmStatic
        @SuppressLint("MissingPermission")
        fun delete(
            resolver: ContentResolver?,
            url: Uri,
            selection: String?,
            selectionArgs: Array<out String>?
        ): Int? {
            Logger.log("delete", "删除服务: ${uriToLog(url)}")
            if (PrivacyGuard.instance.currentConfig()?.isRestricted() == true) {
                return -1
            }
            return resolver?.delete(url, selection, selectionArgs)
        }

        @JvmStatic
        @SuppressLint("MissingPermission")
        fun update(
            resolver: ContentResolver?,
            uri: Uri,
            values: ContentValues?,
            selection: String?,
            selectionArgs: Array<out String>?
        ): Int? {
            Logger.log("update", "更新服务: ${uriToLog(uri)}")
            if (PrivacyGuard.instance.currentConfig()?.isRestricted() == true) {
                // Updates use the same convention as deletes: -1 when blocked, and the resolver's
                // row count otherwise.
                return -1
            }
            return resolver?.update(uri, values, selection, selectionArgs)
        }

        @JvmStatic
        @SuppressLint("MissingPermission")
        fun update(
            resolver: ContentResolver?,
            uri: Uri,
            values: ContentValues?,
            extras: Bundle?
        ): Int? {
            Logger.log("update", "更新服务: ${uriToLog(uri)}")
            if (PrivacyGuard.instance.currentConfig()?.isRestricted() == true) {
                return -1
            }
            return resolver?.update(uri, values, extras)
        }

        @JvmStatic
        @SuppressLint("MissingPermission")
        fun query(
            resolver: ContentResolver?,
            uri: Uri,
            projection: Array<out String>?,
            selection: String?,
            selectionArgs: Array<out String>?,
            sortOrder: String?
        ): Cursor? {
            Logger.log("query", "查询服务: ${uriToLog(uri)}")
            // A blocked query returns no Cursor at all rather than an empty one, so callers must
            // null-check before reading.
            if (PrivacyGuard.instance.currentConfig()?.isRestricted() == true) {
                return null
            }
            return resolver?.query(uri, projection, selection, selectionArgs, sortOrder)
        }

        @JvmStatic
        @SuppressLint("MissingPermission")
        fun query(
            resolver: ContentResolver?,
            uri: Uri,
            projection: Array<out String>?,
            selection: String?,
            selectionArgs: Array<out String>?,
            sortOrder: String?,
            cancellationSignal: CancellationSignal?
        ): Cursor? {
            Logger.log("query", "查询服务: ${uriToLog(uri)}")
            if (PrivacyGuard.instance.currentConfig()?.isRestricted() == true) {
                return null
            }
            // The cancellation signal reaches the resolver only on the unrestricted path.
            return resolver?.query(uri, projection, selection, selectionArgs, sortOrder, cancellationSignal)
        }

        @JvmStatic
        @SuppressLint("MissingPermission")
        fun query(
            resolver: ContentResolver?,
            uri: Uri,
            projection: Array<out String>?,
            queryArgs: Bundle?,
            cancellationSignal: CancellationSignal?
        ): Cursor? {
            Logger.log("query", "查询服务: ${uriToLog(uri)}")
            if (PrivacyGuard.instance.currentConfig()?.isRestricted() == true) {
                return null
            }
            // In this form, selection, sort and paging travel inside queryArgs, which is forwarded
            // without being inspected.
            return resolver?.query(uri, projection, queryArgs, cancellationSignal)
        }
    }
}
