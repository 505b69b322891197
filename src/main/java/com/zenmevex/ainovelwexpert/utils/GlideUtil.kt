package com.zenmevex.ainovelwexpert.utils

import android.content.Context
import android.graphics.BitmapFactory
import android.media.ThumbnailUtils
import android.provider.MediaStore
import android.widget.ImageView
import com.zenmevex.ainovelwexpert.R
import java.io.File

/**
 * Shows the app's images. No image-loading library is in this build, so an image is shown only
 * when it is at hand: a resource of the app, by id or by name (the home tiles' icons), or a file on
 * the device (picked pictures and covers). Anything else, such as a server address, shows the
 * placeholder and nothing is fetched.
 */
class GlideUtil(private val context: Context) {

    fun dspImage(url: Any?, imageView: ImageView) = show(url, imageView, R.drawable.corner_eight_color_f7f7f7)

    fun dspImageCorner12(url: String?, imageView: ImageView, radius: Int) =
        show(url, imageView, R.drawable.corner_eight_color_f7f7f7)

    fun dspImageRound(url: String?, imageView: ImageView) = show(url, imageView, R.mipmap.user_avatar)

    fun dsplocalImagePath(path: String?, imageView: ImageView) = show(path, imageView, R.drawable.corner_eight_color_f7f7f7)

    /** A video shows its first frame. */
    fun dspVideo1Image(path: String?, imageView: ImageView) {
        val frame = path?.let {
            if (File(it).isFile) ThumbnailUtils.createVideoThumbnail(it, MediaStore.Images.Thumbnails.MINI_KIND) else null
        }
        if (frame != null) imageView.setImageBitmap(frame) else imageView.setImageResource(R.drawable.corner_eight_color_f7f7f7)
    }

    private fun show(source: Any?, imageView: ImageView, placeholder: Int) {
        val text = source?.toString().orEmpty()
        val number = (source as? Int) ?: text.toIntOrNull()
        val resId = when {
            number != null -> if (runCatching { context.resources.getResourceName(number) }.isSuccess) number else 0
            text.isEmpty() || text.contains('/') -> 0
            else -> resourceId(text)
        }
        if (resId != 0) {
            imageView.setImageResource(resId)
            return
        }
        val file = File(text.removePrefix("file://"))
        val bitmap = if (text.isNotEmpty() && file.isFile) decode(file.path) else null
        if (bitmap != null) imageView.setImageBitmap(bitmap) else imageView.setImageResource(placeholder)
    }

    private fun resourceId(name: String): Int {
        val res = context.resources
        val id = res.getIdentifier(name, "mipmap", context.packageName)
        return if (id != 0) id else res.getIdentifier(name, "drawable", context.packageName)
    }

    /** Decodes a picture at no more than about 512 pixels a side. */
    private fun decode(path: String) = BitmapFactory.Options().run {
        inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, this)
        var sample = 1
        while (outWidth / (sample * 2) >= 512 || outHeight / (sample * 2) >= 512) sample *= 2
        inSampleSize = sample
        inJustDecodeBounds = false
        BitmapFactory.decodeFile(path, this)
    }
}
