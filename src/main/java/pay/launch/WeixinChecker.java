/*
 * Checks whether the WeChat client can take a pay request, and shows a short toast when it cannot.
 */
package pay.launch;

import android.widget.Toast;

import app.util.AppHolder;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WeixinChecker {

    public static boolean checkWeixinAvailable() {
        if (isWeixinPayReady()) {
            return true;
        } else {
            // The message comes from a string resource id and is shown with the application
            // context, so no activity is needed.
            Toast.makeText(AppHolder.appContext, AppHolder.appContext.getString(2131887491), Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    public static boolean isWeixinPayReady() {
        IWXAPI api = WXAPIFactory.createWXAPI(AppHolder.appContext, "YOUR_WX_APP_ID");
        // Both checks must pass: a client that is installed but reports a support level at or
        // below the threshold counts as not ready.
        return api.isWXAppInstalled() && api.getWXAppSupportAPI() > 570425345;
    }

}
