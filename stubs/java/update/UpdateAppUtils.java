/* Stand-in for UpdateAppUtils 2.x (packages update, model, listener; not served as a Maven artifact). Only the members this app calls. */
package update;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import listener.OnBtnClickListener;
import listener.OnInitUiListener;
import model.UiConfig;
import model.UpdateConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * App update dialog. init(context) (from Application.onCreate) keeps the application and follows
 * the resumed activity; update() shows the dialog there with the content. The update button
 * downloads the apk over HttpURLConnection into the app's external Download files dir, showing
 * the progress, then hands it to the installer (content uri of the app's "<package>.fileprovider").
 */
public class UpdateAppUtils {

    private static final UpdateAppUtils INSTANCE = new UpdateAppUtils();
    private static final int NOTIFY_ID = 1024;
    private static final String CHANNEL_ID = "update_app";

    private static Context appContext;
    private static WeakReference<Activity> resumedActivity = new WeakReference<>(null);

    private String apkUrl;
    private CharSequence updateContent = "";
    private UiConfig uiConfig = new UiConfig();
    private UpdateConfig updateConfig = new UpdateConfig();
    private OnInitUiListener onInitUiListener;
    private OnBtnClickListener cancelBtnClickListener;
    private OnBtnClickListener updateBtnClickListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static UpdateAppUtils getInstance() {
        return INSTANCE;
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
        ((Application) appContext).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                resumedActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    public UpdateAppUtils apkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public UpdateAppUtils updateContent(CharSequence updateContent) {
        this.updateContent = updateContent;
        return this;
    }

    public UpdateAppUtils uiConfig(UiConfig uiConfig) {
        this.uiConfig = uiConfig;
        return this;
    }

    public UpdateAppUtils updateConfig(UpdateConfig updateConfig) {
        this.updateConfig = updateConfig;
        return this;
    }

    public UpdateAppUtils setOnInitUiListener(OnInitUiListener onInitUiListener) {
        this.onInitUiListener = onInitUiListener;
        return this;
    }

    public UpdateAppUtils setCancelBtnClickListener(OnBtnClickListener cancelBtnClickListener) {
        this.cancelBtnClickListener = cancelBtnClickListener;
        return this;
    }

    public UpdateAppUtils setUpdateBtnClickListener(OnBtnClickListener updateBtnClickListener) {
        this.updateBtnClickListener = updateBtnClickListener;
        return this;
    }

    public void update() {
        SharedPreferences shown = appContext.getSharedPreferences("update_app_utils", Context.MODE_PRIVATE);
        if (!updateConfig.getAlwaysShow() && shown.getBoolean(apkUrl, false)) {
            return;
        }
        shown.edit().putBoolean(apkUrl, true).apply();

        Activity activity = resumedActivity.get();
        View view;
        TextView contentView;
        final TextView sureButton;
        View cancelButton;
        // Only the content view and the two buttons are looked up, so tv_update_title in a custom
        // layout keeps the layout's own text, and the built-in dialog always shows the fixed title
        // "New version". UpdateAppUtils instead puts its configured update title into that view.
        if ("CUSTOM".equals(uiConfig.getUiType()) && uiConfig.getCustomLayoutId() != null) {
            view = LayoutInflater.from(activity).inflate(uiConfig.getCustomLayoutId(), null);
            contentView = (TextView) findByName(view, "tv_update_content");
            sureButton = (TextView) findByName(view, "btn_update_sure");
            cancelButton = findByName(view, "btn_update_cancel");
        } else {
            LinearLayout layout = new LinearLayout(activity);
            layout.setOrientation(LinearLayout.VERTICAL);
            int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
            layout.setPadding(padding, padding, padding, padding);
            TextView titleView = new TextView(activity);
            titleView.setText("New version");
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
            layout.addView(titleView);
            contentView = new TextView(activity);
            layout.addView(contentView);
            LinearLayout buttons = new LinearLayout(activity);
            cancelButton = new Button(activity);
            ((Button) cancelButton).setText("Later");
            buttons.addView(cancelButton);
            sureButton = new Button(activity);
            sureButton.setText("Update");
            buttons.addView(sureButton);
            layout.addView(buttons);
            view = layout;
        }
        contentView.setText(updateContent);

        final boolean force = updateConfig.getForce();
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        dialog.setCancelable(!force);
        dialog.setCanceledOnTouchOutside(false);
        // Back closes a dialog that is not forced, the same as the cancel button.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                if (cancelBtnClickListener != null) {
                    cancelBtnClickListener.onClick();
                }
            }
        });
        cancelButton.setVisibility(force ? View.GONE : View.VISIBLE);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelBtnClickListener != null && cancelBtnClickListener.onClick()) {
                    return;
                }
                dialog.dismiss();
            }
        });
        sureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (updateBtnClickListener != null && updateBtnClickListener.onClick()) {
                    return;
                }
                if (!force) {
                    dialog.dismiss();
                }
                download(sureButton);
            }
        });
        if (onInitUiListener != null) {
            onInitUiListener.onInitUpdateUi(view, updateConfig, uiConfig);
        }
        dialog.show();
    }

    private static View findByName(View root, String idName) {
        int id = root.getResources().getIdentifier(idName, "id", root.getContext().getPackageName());
        return id == 0 ? null : root.findViewById(id);
    }

    /**
     * Progress shows on the update button (still visible when the dialog is forced) and, when an
     * icon is given, in a notification.
     */
    private void download(final TextView progressView) {
        final String url = apkUrl;
        final File file = new File(appContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "update.apk");
        final NotificationManager manager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        final NotificationCompat.Builder notification = new NotificationCompat.Builder(appContext, CHANNEL_ID)
                .setSmallIcon(updateConfig.getNotifyImgRes())
                .setContentTitle("Downloading update")
                .setOnlyAlertOnce(true);
        final boolean notify = updateConfig.getNotifyImgRes() != 0;
        if (notify && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Update", NotificationManager.IMPORTANCE_LOW));
        }
        progressView.setEnabled(false);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    file.getParentFile().mkdirs();
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    int total = connection.getContentLength();
                    InputStream in = connection.getInputStream();
                    OutputStream out = new FileOutputStream(file);
                    byte[] buffer = new byte[8192];
                    long done = 0;
                    int shownPercent = -1;
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                        done += n;
                        final int percent = total > 0 ? (int) (done * 100 / total) : 0;
                        if (percent != shownPercent) {
                            shownPercent = percent;
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    progressView.setText(percent + "%");
                                    if (notify) {
                                        manager.notify(NOTIFY_ID, notification.setProgress(100, percent, false).build());
                                    }
                                }
                            });
                        }
                    }
                    out.close();
                    in.close();
                    connection.disconnect();
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            manager.cancel(NOTIFY_ID);
                            progressView.setEnabled(true);
                            install(file);
                        }
                    });
                } catch (final Exception e) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            manager.cancel(NOTIFY_ID);
                            progressView.setEnabled(true);
                            Toast.makeText(appContext, "Download failed: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        }).start();
    }

    private static void install(File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(appContext, appContext.getPackageName() + ".fileprovider", apk);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        appContext.startActivity(intent);
    }
}
