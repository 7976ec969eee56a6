package com.daldevan.recruiter.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * 应用市场Market
 */
public class MarketUtils {

    /**
     * Each *_PKG constant is paired with the *_DETAIL_ACTIVITY that follows it, and
     * findInstalledMarket copies both into its result together. A detail activity is passed to
     * setClassName unchanged with its paired package, so it must name an activity that package
     * exports.
     */
    public static final String GOOGLE_PLAY_PKG = "com.android.vending";
    public static final String PLAY_STORE_DETAIL_ACTIVITY = "";

    public static final String XIAOMI_PKG = "com.xiaomi.market";
    public static final String XIAOMI_DETAIL_ACTIVITY = "com.xiaomi.market.ui.AppDetailActivity";

    public static final String VIVO_PKG = "com.bbk.appstore";
    public static final String VIVO_DETAIL_ACTIVITY = "com.bbk.appstore.ui.AppStoreTabActivity";

    public static final String OPPO_PKG = "com.oppo.market";
    public static final String OPPO_DETAIL_ACTIVITY = "a.a.a.aoz";

    public static final String HUAWEI_PKG = "com.huawei.appmarket";
    public static final String HUAWEI_DETAIL_ACTIVITY = "com.huawei.appmarket.service.externalapi.view.ThirdApiActivity";

    public static final String QIHOO_PKG = "com.qihoo.appstore";
    public static final String QIHOO_DETAIL_ACTIVITY = "com.qihoo.appstore.distribute.SearchDistributionActivity";

    public static final String TENCENT_PKG = "com.tencent.android.qqdownloader";
    public static final String TENCENT_DETAIL_ACTIVITY = "com.tencent.pangu.link.LinkProxyActivity";

    public static final String PP_PKG = "com.pp.assistant";
    public static final String PP_DETAIL_ACTIVITY = "com.pp.assistant.activity.MainActivity";

    public static final String WANDOUJIA_PKG = "com.wandoujia.phoenix2";
    public static final String WANDOUJIA_DETAIL_ACTIVITY = "com.pp.assistant.activity.PPMainActivity";

    public static final String UC_PKG = "com.UCMobile";
    public static final String UC_DETAIL_ACTIVITY = "com.pp.assistant.activity.PPMainActivity";

    /**
     * 查找当前手机已安装的应用市场
     *
     * @param context 上下文
     * @return 市场包名和详情页Activity，没有找到市场时返回null
     */
    private static String[] findInstalledMarket(Context context) {
        // Both slots of info start as null. If no branch matches, info[0] stays null and the
        // emptiness check below turns that into a null return.
        String[] info = new String[2];
        // Google Play优先
        if (PackageUtils.isAppInstalled(context, GOOGLE_PLAY_PKG)) {
            // The else-if chain stops at the first installed store. For example, with both
            // XIAOMI_PKG and HUAWEI_PKG installed, the XIAOMI pair wins because it is tested
            // earlier.
            info[0] = GOOGLE_PLAY_PKG;
            info[1] = PLAY_STORE_DETAIL_ACTIVITY;
        }
        // 小米应用商店
        else if (PackageUtils.isAppInstalled(context, XIAOMI_PKG)) {
            info[0] = XIAOMI_PKG;
            info[1] = XIAOMI_DETAIL_ACTIVITY;
        }
        // VIVO应用商店
        else if (PackageUtils.isAppInstalled(context, VIVO_PKG)) {
            info[0] = VIVO_PKG;
            info[1] = VIVO_DETAIL_ACTIVITY;
        }
        // OPPO应用商店
        else if (PackageUtils.isAppInstalled(context, OPPO_PKG)) {
            info[0] = OPPO_PKG;
            info[1] = OPPO_DETAIL_ACTIVITY;
        }
        // 华为应用市场
        else if (PackageUtils.isAppInstalled(context, HUAWEI_PKG)) {
            info[0] = HUAWEI_PKG;
            info[1] = HUAWEI_DETAIL_ACTIVITY;
        }
        // 360手机助手
        else if (PackageUtils.isAppInstalled(context, QIHOO_PKG)) {
            info[0] = QIHOO_PKG;
            info[1] = QIHOO_DETAIL_ACTIVITY;
        }
        // 应用宝
        else if (PackageUtils.isAppInstalled(context, TENCENT_PKG)) {
            info[0] = TENCENT_PKG;
            info[1] = TENCENT_DETAIL_ACTIVITY;
        }
        // PP助手
        else if (PackageUtils.isAppInstalled(context, PP_PKG)) {
            info[0] = PP_PKG;
            info[1] = PP_DETAIL_ACTIVITY;
        }
        // 豌豆荚
        else if (PackageUtils.isAppInstalled(context, WANDOUJIA_PKG)) {
            info[0] = WANDOUJIA_PKG;
            info[1] = WANDOUJIA_DETAIL_ACTIVITY;
        }
        // UCAPP商店，使用PP应用详情页
        else if (PackageUtils.isAppInstalled(context, UC_PKG)) {
            info[0] = UC_PKG;
            info[1] = UC_DETAIL_ACTIVITY;
        }

        // 没有找到市场
        if (TextUtils.isEmpty(info[0])) {
            return null;
        }

        return info;
    }

    public static void openAppMarket(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("market://details?id="
                + (PackageUtils.getPackageName(context))));

        // 找到一个市场并指定应用包名则进入指定的市场详情页
        String[] marketInfo = findInstalledMarket(context);
        // The intent is pinned to an explicit component only when a store was found and its paired
        // detail activity is non-empty. In every other case it keeps the implicit form.
        if (marketInfo != null
                && !TextUtils.isEmpty(marketInfo[1])) {
            intent.setClassName(marketInfo[0], marketInfo[1]);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // startActivity throws ActivityNotFoundException when nothing handles the intent, and that
        // exception is not caught here.
        context.startActivity(intent);
    }
}
