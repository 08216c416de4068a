// Stand-in for Share2 (not served): shares a file uri through the system share sheet.
package gdut.bsx.share2;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class Share2 {
    private final Builder mBuilder;

    private Share2(Builder builder) {
        mBuilder = builder;
    }

    /**
     * This stub builds and starts the chooser without checking its parameters, even with no file
     * uri, unlike Share2, which checks them first and does not share when they are missing.
     */
    public void shareBySystem() {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType(mBuilder.contentType);
        if (mBuilder.shareFileUri != null) {
            share.putExtra(Intent.EXTRA_STREAM, mBuilder.shareFileUri);
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        Intent chooser = Intent.createChooser(share, mBuilder.title);
        mBuilder.activity.startActivity(chooser);
    }

    public static class Builder {
        private final Activity activity;
        private String contentType = "*/*";
        private Uri shareFileUri;
        private String title;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setContentType(String contentType) {
            this.contentType = contentType;
            return this;
        }

        public Builder setShareFileUri(Uri shareFileUri) {
            this.shareFileUri = shareFileUri;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Share2 build() {
            return new Share2(this);
        }
    }
}
