/* Stand-in for BigImageViewPager (cc.shinichi.library, not served as a Maven artifact). Only the members this app calls. */
package cc.shinichi.library.view;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.bean.ImageInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * Full-screen pager of the ImagePreview images (Glide, thumbnail first). The "n/N" label follows
 * the page, a tap closes, a double tap zooms in or out, and the optional button saves the shown
 * image into the app's pictures folder under the folder name.
 */
public class ImagePreviewActivity extends Activity {

    private List<ImageInfo> imageInfoList;
    private ViewPager viewPager;
    private TextView indicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ImagePreview preview = ImagePreview.getInstance();
        imageInfoList = preview.getImageInfoList();

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        viewPager = new ViewPager(this);
        viewPager.setId(View.generateViewId());
        root.addView(viewPager, new FrameLayout.LayoutParams(-1, -1));
        indicator = new TextView(this);
        indicator.setTextColor(Color.WHITE);
        root.addView(indicator, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        if (preview.isShowDownButton()) {
            Button download = new Button(this);
            download.setText("Download");
            download.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    download(imageInfoList.get(viewPager.getCurrentItem()).getOriginUrl(), preview.getFolderName());
                }
            });
            root.addView(download, new FrameLayout.LayoutParams(-2, -2, Gravity.BOTTOM | Gravity.END));
        }
        setContentView(root);

        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imageInfoList.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = createImageView(preview.getZoomTransitionDuration());
                ImageInfo info = imageInfoList.get(position);
                Glide.with(ImagePreviewActivity.this).load(info.getOriginUrl())
                        .thumbnail(Glide.with(ImagePreviewActivity.this).load(info.getThumbnailUrl()))
                        .into(imageView);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
        viewPager.setCurrentItem(preview.getIndex());
        showIndicator(preview.getIndex());
    }

    private void showIndicator(int position) {
        indicator.setText((position + 1) + "/" + imageInfoList.size());
    }

    private ImageView createImageView(final int zoomDuration) {
        final ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Only a single tap and a double tap are handled here: the double tap scales the whole
        // ImageView between 1x and 2x around its centre, with no pinch zoom and no dragging of the
        // enlarged image, unlike the library, whose pages can be pinched and panned.
        final GestureDetector detector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                finish();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                float scale = imageView.getScaleX() > 1f ? 1f : 2f;
                imageView.animate().scaleX(scale).scaleY(scale).setDuration(zoomDuration).start();
                return true;
            }
        });
        imageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return detector.onTouchEvent(event);
            }
        });
        return imageView;
    }

    private void download(final String url, final String folderName) {
        final File dir = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), folderName);
        new Thread(new Runnable() {
            @Override
            public void run() {
                String message;
                try {
                    File cached = Glide.with(getApplicationContext()).asFile().load(url).submit().get();
                    dir.mkdirs();
                    File target = new File(dir, System.currentTimeMillis() + ".jpg");
                    InputStream in = new FileInputStream(cached);
                    OutputStream out = new FileOutputStream(target);
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                    in.close();
                    out.close();
                    message = "Saved to " + target.getPath();
                } catch (Exception e) {
                    message = "Download failed";
                }
                final String result = message;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(ImagePreviewActivity.this, result, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }).start();
    }
}
