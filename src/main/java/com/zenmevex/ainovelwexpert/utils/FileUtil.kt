package com.zenmevex.ainovelwexpert.utils

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import android.provider.OpenableColumns
import com.blankj.utilcode.util.ConvertUtils

/** Names and paths of files picked through a Uri (file:// or content://). */
object FileUtil {

    /** The picked file's name (its display name), or null when the Uri tells none. */
    @JvmStatic
    fun getFilePath(context: Context, uri: Uri?): String? {
        if (uri == null) return null
        if (uri.scheme == ContentResolver.SCHEME_FILE) return uri.lastPathSegment
        context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
            if (it.moveToFirst()) return it.getString(0)
        }
        return null
    }

    /** The file's path on the device, or null when the Uri has none. */
    @JvmStatic
    fun getRealPath(context: Context, uri: Uri?): String? {
        if (uri == null) return null
        if (uri.scheme == ContentResolver.SCHEME_FILE) return uri.path
        context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use {
            if (it.moveToFirst()) return it.getString(0)
        }
        return null
    }

    /** A byte count as text in the fitting unit, e.g. 1536 gives "1.50KB". */
    @JvmStatic
    fun formatFileSize(size: Long): String = ConvertUtils.byte2FitMemorySize(size, 2)
}
