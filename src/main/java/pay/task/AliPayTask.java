/*
 * Runs an Alipay payment on its own thread and turns the SDK's status string into a PayResult for
 * the callback. start hands run to a fresh single-thread executor. run checks the activity and the
 * order, makes the blocking payV2 call and then reports success or a failure code. The callback is
 * invoked on that worker thread.
 */
package pay.task;

import android.app.Activity;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;

import pay.launch.AliPayResult;
import app.util3.IntentUtils;
import pay.callback.PayCallbackBase;
import pay.params.AliOrderProvider;
import pay.callback.PayResult;

import java.lang.ref.WeakReference;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AliPayTask extends PayCallbackBase<AliOrderProvider> implements Runnable {
    public PayTask payTask;
    /**
     * A weak reference, so a pending payment does not keep a closed activity in memory.
     */
    public WeakReference<Activity> activityRef;
    public ExecutorService executor;

    public AliPayTask(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    @Override
    public void start() {
        // Each start makes a new executor; the field keeps only the latest one, and
        // shutdownExecutor stops only that one.
        executor = Executors.newSingleThreadExecutor();
        executor.execute(this);
    }

    public final void shutdownExecutor() {
        if (executor != null) {
            executor.shutdownNow();
        }
    }

    @Override
    public void run() {
        // Stops quietly, with no callback, when the activity is already gone.
        if (IntentUtils.isActivityDestroyed(activityRef.get())) {
            shutdownExecutor();
            return;
        }

        Objects.requireNonNull(callback, "PayCallBack is Null");

        final AliOrderProvider provider = orderProvider.get();

        if (provider == null || !provider.isValid()) {
            callback.onFailure(new PayResult(-2, "无法初始化支付平台"));
            return;
        }

        // Made once and reused if run executes again on this task.
        if (this.payTask == null) {
            this.payTask = new PayTask(activityRef.get());
        }

        // payV2 blocks until the user finishes in Alipay, which is why this runs on the executor
        // thread and not the caller's.
        final AliPayResult result = new AliPayResult(payTask.payV2(provider.orderInfo, true));

        String status = result.getResultStatus();

        int code;
        // Status strings map to codes: "8000" gives -3, "6002" and "4000" both give -1, "6001"
        // gives 0, and any unlisted status gives -4. Only "9000" reports success.
        switch (status) {
            case "9000":// 订单支付成功
                callback.onSuccess(null);
                return;
            case "8000":// 正在处理中
                code = -3;
                break;
            case "6002":// 网络连接出错
                code = -1;
                break;
            case "6001":// 用户放弃支付
                code = 0;
                break;
            case "4000":
                code = -1;
                break;
            default:
                code = -4;
                break;
        }
        // A failed payment with an empty memo, such as status "6001" with no memo, becomes
        // PayResult(0, "unknow error!").
        callback.onFailure(new PayResult(code, TextUtils.isEmpty(result.getMemo()) ? "unknow error!" : result.getMemo()));
    }
}
