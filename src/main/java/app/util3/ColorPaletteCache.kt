package app.util3

import android.graphics.Bitmap
import com.selrovia.zhdd.model.vo.bean.ColorInfo
import e.v.a.b_2

object ColorPaletteCache {

    /**
     * Holds the result for the last bitmap only and is replaced on every call.
     */
    var palette: b_2? = null
    val colorInfoList = ArrayList<ColorInfo>()

    /**
     * Writes colours into every cached entry whose imgUrl matches. Entries that do not match are
     * left alone, and a swatch that is absent leaves the old value in place.
     */
    fun applyPalette( bitmap: Bitmap, imgUrl: String) {
        palette = b_2.b(bitmap).a()
        palette?.let { palette ->
            for (i in colorInfoList.indices) {
                if (colorInfoList[i].imgUrl == imgUrl) {
                    if (palette.l() != null) {
                        colorInfoList[i].vibrantColor = palette.l()!!.e()
                    }
                    if (palette.g() != null) {
                        colorInfoList[i].vibrantDarkColor = palette.g()!!.e()
                    }
                    if (palette.h() != null) {
                        colorInfoList[i].vibrantLightColor = palette.h()!!.e()
                    }
                    if (palette.j() != null) {
                        colorInfoList[i].mutedColor = palette.j()!!.e()
                    }
                    if (palette.f() != null) {
                        colorInfoList[i].mutedDarkColor = palette.f()!!.e()
                    }
                    if (palette.h() != null) {
                        colorInfoList[i].mutedLightColor = palette.h()!!.e()
                    }
                }
            }
        }
    }

}
