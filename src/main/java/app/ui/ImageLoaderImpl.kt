package app.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView

import f.a0.q.a
import f.i.a.b_2
import f.i.a.g_2
import f.i.a.u.i_2

class ImageLoaderImpl : a {
    /**
     * Does nothing; every load receives its context as an argument.
     */
    override fun init(context: Context) {
    }

    /**
     * a and c use width and height as given; b and d pass width for both dimensions.
     */
    override fun a(context: Context, width: Int, height: Int, imageView: ImageView, uri: Uri?) {
        b_2.u(context).e()
            .I0(uri)
            .a(
                i_2().Z(width, height).c0(
                    g_2.HIGH).l()
            )
            .D0(imageView)
    }

    /**
     * Same as d apart from the extra h() call in the options chain.
     */
    override fun b(context: Context, width: Int, placeholderDrawable: Drawable?, imageView: ImageView, uri: Uri?) {
        b_2.u(context).b()
            .I0(uri)
            .a(
                i_2().Z(width, width)
                    .h()
                    .b0(placeholderDrawable)
                    .c()
            )
            .D0(imageView)
    }

    override fun c(context: Context, width: Int, height: Int, imageView: ImageView, uri: Uri?) {
        b_2.u(context).o(uri)
            .a(
                i_2()
                    .Z(width, height)
                    .c0(g_2.HIGH).l()
            )
            .D0(imageView)
    }

    override fun d(context: Context, width: Int, placeholderDrawable: Drawable?, imageView: ImageView, uri: Uri?) {
        b_2.u(context).b().I0(uri).a(
            i_2().Z(width, width)
                .b0(placeholderDrawable).c()
        )
            .D0(imageView)
    }
}
