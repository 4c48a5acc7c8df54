/*
 * Sets up the Umeng analytics SDK for the application and publishes the outcome in the shared
 * initialized flag, which EventBuilder.send and the helpers here check before reporting. init
 * configures the SDK, forwards activity resume and pause to MobclickAgent, and enables
 * multi-process events. The remaining methods send a sample object event and read device
 * identifiers, and both return early until init has set the flag.
 */
package app.analytics;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.to.base.common.Logger;
import com.to.base.common.MachineUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class UmengSdk {
    public static final String TAG = "UMAgent";
    /**
     * Set to true only by init, after UMConfigure.init returns without a NoClassDefFoundError.
     * While it is false, every reporting method here and EventBuilder.send does nothing.
     */
    public static boolean initialized;

    /**
     * 初始化umeng
     */
    public static void init(Application context, final String appkey, final String channel) {
        try {
            // Turns on the debug-only extras, SDK logging and the device info dump, only when the
            // app is debuggable.
            boolean isDebugModel = MachineUtils.isDebuggable(context);
            if (isDebugModel) {
                com.umeng.commonsdk.UMConfigure.setLogEnabled(true); //设置UmengSDK Log是否打印的开关
            }
            com.umeng.commonsdk.UMConfigure.init(context, appkey, channel, com.umeng.commonsdk.UMConfigure.DEVICE_TYPE_PHONE, null);
            registerLifecycleCallbacks(context);
            // Lets the app's other processes report events as well.
            com.umeng.commonsdk.UMConfigure.setProcessEvent(true);  //支持多进程

            Logger.debug("ToSdk", TAG, "initUmengSDK DONE!", channel);
            // Must be set before getDeviceInfo is called, because that method returns null while
            // the flag is false.
            initialized = true;
            if (isDebugModel) {
                getDeviceInfo(context);
            }
        } catch (NoClassDefFoundError e) {
            // Reached when the Umeng classes are absent at runtime. The flag then stays false, so
            // later sends become no-ops.
            Logger.debug("ToSdk", TAG, "initUmengSDK", "没有集成UmengSDK或缺少相关aar");
            e.printStackTrace();
        }
    }

    /**
     * 上传一个统计信息的例子
     */
    public static void sendObjectEventDemo(Context context) {
        if (!initialized) {
            Logger.debug("ToSdk", TAG, "初始化不成功");
            return;
        }
        // Values are Objects here, so song_price goes through onEventObject as the integer 100
        // rather than as text.
        Map<String, Object> params = new HashMap<>();
        params.put("music_type", "popular");
        params.put("singer", "JJ");
        params.put("song_name", "A_Thousand_Years_Later");
        params.put("song_price", 100);
        MobclickAgent.onEventObject(context, "play_music", params);
        Logger.debug("ToSdk", TAG, "onEventObjectDemo", "已上报一条信息", params);
    }

    /**
     * 注册一组回调函数，当有Activity的pause和resume事件时进行相应的处理
     */
    private static void registerLifecycleCallbacks(Application context) {
        // Registered once for the whole application, so each activity's resume and pause reach
        // MobclickAgent without calls in the activities themselves.
        context.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {

            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                com.umeng.analytics.MobclickAgent.onResume(activity);
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
                com.umeng.analytics.MobclickAgent.onPause(activity);
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {

            }
        });
    }

    public static String getDeviceInfo(Context appContext) {
        if (!initialized) {
            Logger.debug("ToSdk", TAG, "初始化不成功");
            return null;
        }
        String info = null;
        try {
            String device_id = com.umeng.commonsdk.statistics.common.DeviceConfig.getDeviceIdForGeneral(appContext);
            String mac = com.umeng.commonsdk.statistics.common.DeviceConfig.getMac(appContext);
            // Built by plain concatenation: an id abc and a mac xx give
            // {"device_id":"abc","mac":"xx"}, and a null value appears as the text null.
            info = "{\"device_id\":\"" + device_id +
                    "\",\"mac\":\"" + mac + "\"}";
            Logger.debug("ToSdk", TAG, "getDeviceInfo", "设备识别信息", info);
        } catch (Exception e) {
            // Any lookup failure is logged and the method returns null, the same result as when
            // the SDK is not initialized.
            Logger.error("ToSdk", TAG, "getDeviceInfo", e);
        }
        return info;
    }
}
