/*
 * Holds a shared list of ColorInfo entries and fills in their six swatch colours from a bitmap's
 * Palette. applyPalette generates a palette, keeps it in the shared palette field, then writes the
 * swatch RGB values into every list entry whose imgUrl equals the given URL. A matching entry must
 * already be in colorInfoList, otherwise only the palette field changes.
 */
package app.util3

import android.graphics.Bitmap
import com.selrovia.zhdd.model.vo.bean.ColorInfo
import androidx.palette.graphics.Palette

object ColorPaletteCache {

    var palette: Palette? = null
    val colorInfoList = ArrayList<ColorInfo>()

    fun applyPalette( bitmap: Bitmap, imgUrl: String) {
        // generate() is the synchronous Palette call, so the work runs on the calling thread.
        palette = Palette.from(bitmap).generate()
        palette?.let { palette ->
            for (i in colorInfoList.indices) {
                if (colorInfoList[i].imgUrl == imgUrl) {
                    // A swatch absent from the palette leaves that colour field at its previous
                    // value instead of clearing it.
                    if (palette.vibrantSwatch != null) {
                        colorInfoList[i].vibrantColor = palette.vibrantSwatch!!.rgb
                    }
                    if (palette.darkVibrantSwatch != null) {
                        colorInfoList[i].vibrantDarkColor = palette.darkVibrantSwatch!!.rgb
                    }
                    if (palette.lightVibrantSwatch != null) {
                        colorInfoList[i].vibrantLightColor = palette.lightVibrantSwatch!!.rgb
                    }
                    if (palette.mutedSwatch != null) {
                        colorInfoList[i].mutedColor = palette.mutedSwatch!!.rgb
                    }
                    if (palette.darkMutedSwatch != null) {
                        colorInfoList[i].mutedDarkColor = palette.darkMutedSwatch!!.rgb
                    }
                    if (palette.lightMutedSwatch != null) {
                        colorInfoList[i].mutedLightColor = palette.lightMutedSwatch!!.rgb
                    }
                }
            }
        }
    }

}
