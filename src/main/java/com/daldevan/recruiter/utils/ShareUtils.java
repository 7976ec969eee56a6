/*
 * Shows the Umeng share board for a web link and sends the chosen share through the matching
 * platform, reporting the outcome with a toast and, on success, an analytics event. share2 builds
 * the UMWeb (title, description, thumbnail and link), stores the caller's sourceType in a static
 * field and opens the board. The board callback checks that the target app is installed before
 * sharing. QQ and QZONE choices first request storage permissions and then go through
 * shareToQqOrQzone. Every share uses the one static shareListener, which reads sourceType at
 * result time, so it sees the value set by the latest share2 call.
 */
package com.daldevan.recruiter.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;

import com.daldevan.recruiter.App;
import com.daldevan.recruiter.R;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ShareUtils {
    /**
     * matches() applies to the whole string, so the URL must end with one of these lowercase
     * extensions, and ".*?" lets anything come before it. For example, "a/b.png" matches, while
     * "a/b.png?x=1" and "a/b.PNG" do not.
     */
    private static final Pattern IMAGE_URL_PATTERN = Pattern.compile(".*?(gif|jpeg|png|jpg|bmp)");
    /**
     * share2 writes this field and shareListener.onResult reads it to choose the analytics event.
     * It holds 4 until share2 is first called.
     */
    private static int sourceType = 4;


    /**
     * The share runs only in onSucceed. When a permission is denied, nothing is shared and no
     * toast is shown.
     */
    private static void shareWithPermission(final Activity activity, final String channel, final UMWeb web) {
        com.yanzhenjie.permission.AndPermission.with(activity).permission(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE).callback(
                new com.yanzhenjie.permission.PermissionListener() {

                    @Override
                    public void onSucceed(int requestCode,
                                  @NonNull List<String> grantPermissions) {
                        shareToQqOrQzone(activity, channel, web);
                    }


                    @Override
                    public void onFailed(int requestCode,
                                  @NonNull List<String> deniedPermissions2) {


                    }
                }).start();
    }

    /**
     * Any channel other than "QQ", including null, goes to QZONE.
     */
    private static void shareToQqOrQzone(Activity activity, String channel, UMWeb web) {
        if ("QQ".equals(channel)) {
            new ShareAction(activity).setPlatform(SHARE_MEDIA.QQ)
                    .withMedia(web)
                    .setCallback(shareListener).share();
        } else {
            new ShareAction(activity).setPlatform(SHARE_MEDIA.QZONE)
                    .withMedia(web)
                    .setCallback(shareListener).share();
        }
    }

    /**
     * A single listener instance serves every share, so it carries no per-share data beyond the
     * static sourceType.
     */
    private static UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            ToastUtils.getInstance().show(App.getAppContext().getString(R.string.share_success));
            // When sourceType is 4, event "2003" is logged, and any other value logs "2002". For
            // example, share2(..., 1) followed by a successful share records "2002".
            if (sourceType == 4) {

                MobclickAgent.onEvent(App.getAppContext(), "2003");
            } else {
                // 记录分享行为
                MobclickAgent.onEvent(App.getAppContext(), "2002");
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            String mediaMessage = "onError: " + share_media.getName();
            String errorMessage = "onError: " + throwable.fillInStackTrace();
            ToastUtils.getInstance().show(App.getAppContext().getString(R.string.share_fail));
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            ToastUtils.getInstance().show(App.getAppContext().getString(R.string.share_cancel));
        }
    };


    public static void share2(final Activity activity, String title, String textContent, String shareImgUrl, String url, int sourceType) {
        ShareUtils.sourceType = sourceType;
        UMImage defaultImage = new UMImage(activity, R.mipmap.icon);
        UMImage image = isImageUrl(shareImgUrl) ? new UMImage(activity, shareImgUrl) : defaultImage;
        if (!url.contains("http")) {
            url = "http://" + url;
        }
        final UMWeb web = new UMWeb(url);
        web.setTitle(title);//标题
        web.setThumb(image);  //缩略图
        web.setDescription(textContent);//描述
        final ShareAction action = new ShareAction(activity);
        // These settings are styling only: the board sits at the bottom with circular item
        // backgrounds, a cancel button and colors taken from resources.
        final ShareBoardConfig config = new ShareBoardConfig();
        config.setShareboardPostion(ShareBoardConfig.SHAREBOARD_POSITION_BOTTOM);
        config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_CIRCULAR);
        config.setCancelButtonVisibility(true);
        config.setCancelButtonText(activity.getString(R.string.cancel));
        config.setTitleTextColor(activity.getColor(R.color.text_color));
        config.setTitleText(activity.getString(R.string.select_share_platform));
        config.setIndicatorColor(activity.getColor(R.color.hint_color), activity.getColor(R.color.theme));

        action.setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE);
        action.setShareboardclickCallback(new ShareBoardlistener() {
            @Override
            public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                new ShareAction(activity).close();
                if (share_media == SHARE_MEDIA.QQ) {
                    // The install checks show their own toast when the app is missing, so a false
                    // result needs no further handling in this callback.
                    if (isQqInstalled(activity)) {
                        ShareUtils.shareWithPermission(activity, "QQ", web);
                    }
                } else if (share_media == SHARE_MEDIA.QZONE) {
                    if (isQqInstalled(activity)) {
                        ShareUtils.shareWithPermission(activity, "QZONE", web);
                    }
                } else if (share_media == SHARE_MEDIA.WEIXIN) {
                    if (isWeixinInstalled(activity)) {
                        new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN)
                                .withMedia(web)
                                .setCallback(shareListener).share();
                    }
                } else if (share_media == SHARE_MEDIA.WEIXIN_CIRCLE) {
                    if (isWeixinInstalled(activity)) {
                        new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                .withMedia(web)
                                .setCallback(shareListener).share();
                    }
                }

            }

        });
        action.open(config);
    }

    /**
     * 判断是否安装微信
     **/
    public static boolean isWeixinInstalled(Context context) {
        // Scans every installed package for "com.tencent.mm", and the 0 flag asks for no extra
        // package detail. A missing app triggers the no_install_wx toast as a side effect, so
        // callers need not show their own.
        PackageManager manager = context.getPackageManager();
        List<PackageInfo> packageInfos = manager.getInstalledPackages(0);
        boolean flag = false;
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                String pn = packageInfos.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    flag = true;
                    break;
                }
            }
        }
        if (!flag) {
            ToastUtils.getInstance().show(context.getString(R.string.no_install_wx));

        }
        return flag;
    }

    /**
     * 判断是否安装QQ
     **/
    public static boolean isQqInstalled(Context context) {
        // Runs the same scan as isWeixinInstalled but looks for "com.tencent.mobileqq", and shows
        // the no_install_qq toast when it is absent.
        PackageManager manager = context.getPackageManager();
        List<PackageInfo> packageInfos = manager.getInstalledPackages(0);
        boolean flag = false;
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                String pn = packageInfos.get(i).packageName;
                if (pn.equals("com.tencent.mobileqq")) {
                    flag = true;
                    break;
                }
            }
        }
        if (!flag) {
            ToastUtils.getInstance().show(context.getString(R.string.no_install_qq));

        }
        return flag;
    }

    /**
     * 判断url是否为图片地址
     **/
    public static boolean isImageUrl(String url) {
        // Null, empty and whitespace-only strings return false before the regex runs.
        if (url != null && url.trim().length() != 0) {
            Matcher matcher = IMAGE_URL_PATTERN.matcher(url);
            if (matcher.matches()) {
                return true;
            }
        }
        return false;
    }
}
