/*
 * Shows a two-column grid of file paths passed in through the intent and opens the tapped entry.
 * initData fills filePaths from the "list" extra, and initRecyclerView wires up a
 * ProceduresListAdapter and a click handler. The click handler sorts paths by their last six
 * characters: document-like suffixes go to WebViewActivity, and the rest are shown as a swipeable
 * image gallery. The handler reads the filePaths field at click time, so it uses whatever list
 * initData last assigned.
 */
package com.daldevan.recruiter.core.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.bean.ImageInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daldevan.recruiter.R;
import com.daldevan.recruiter.base.BaseActivity;
import com.daldevan.recruiter.base.WebViewActivity;
import com.daldevan.recruiter.core.mine.adapter.ProceduresListAdapter;
import com.daldevan.recruiter.utils.ActivityNavigator;
import com.daldevan.recruiter.utils.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class ProceduresListActivity extends BaseActivity {

    @BindView(R.id.title_back)
    TextView titleBack;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.title_more)
    TextView titleMore;
    @BindView(R.id.title_more_img)
    ImageView titleMoreImg;
    @BindView(R.id.title_ll_img)
    LinearLayout titleLlImg;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Two spans per row; built at field initialisation with the activity as context.
     */
    private GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
    private ProceduresListAdapter adapter;
    /**
     * Starts as an empty list; initData replaces the reference instead of filling this list.
     */
    private List<String> filePaths = new ArrayList<>();
    private ImageInfo currentImage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_procedures_list);
        ButterKnife.bind(this);
        new TitleBar(this, false).setTitle(getString(R.string.preview));
        initRecyclerView();
    }

    private void initRecyclerView() {
        adapter = new ProceduresListAdapter(R.layout.item_handle_list_info, filePaths);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //跳转
                if (filePaths.size() == 0) {
                    // Nothing to open when the list is empty.
                    return;
                }
                // Only the last six characters are checked, and by containment, so "report.docx"
                // gives "t.docx", which matches "doc" and opens as a document; a path shorter than
                // six characters makes substring throw.
                String instructions = filePaths.get(position).substring(filePaths.get(position).length() - 6);
                List<ImageInfo> imageInfoList = new ArrayList<>();
                int imageIndex = 0;
                // Collects every non-document path as an image, in list order, and records where
                // the tapped one lands among them. For [a.jpg, b.pdf, c.png] and position 2, the
                // list becomes [a.jpg, c.png] and imageIndex is 1.
                for (int i = 0; i < filePaths.size(); i++) {
                    String fileName = filePaths.get(i).substring(filePaths.get(i).length() - 6);
                    if (!fileName.contains("txt")
                            && !fileName.contains("docx")
                            && !fileName.contains("doc")
                            && !fileName.contains("pptx")
                            && !fileName.contains("ppt")
                            && !fileName.contains("xls")
                            && !fileName.contains("xlsx")
                            && !fileName.contains("pdf")
                            && !fileName.contains("pdf")
                            && !fileName.contains("zip")
                            && !fileName.contains("rar")
                            && !fileName.contains("sql")
                            && !fileName.contains("html")
                            && !fileName.contains("json")
                            && !fileName.contains("jar")
                            && !fileName.contains("js")) {
                        // Builds a new ImageInfo for each path and gives it the same path twice. The
                        // field is set back to null after each add.
                        currentImage = new ImageInfo();
                        currentImage.setOriginUrl(filePaths.get(i));
                        currentImage.setThumbnailUrl(filePaths.get(i));
                        if (i == position) {
                            // Taken before the add, so it equals the count of images that come
                            // before the tapped entry.
                            imageIndex = imageInfoList.size();
                        }
                        imageInfoList.add(currentImage);
                        currentImage = null;
                    }
                }
                // Same suffix set as the filter above, so a tapped path is either routed here or
                // was placed in the image list, never both.
                if (instructions.contains("txt") ||
                        instructions.contains("docx") ||
                        instructions.contains("doc") ||
                        instructions.contains("pptx") ||
                        instructions.contains("ppt") ||
                        instructions.contains("xls") ||
                        instructions.contains("xlsx") ||
                        instructions.contains("pdf") ||
                        instructions.contains("zip") ||
                        instructions.contains("rar") ||
                        instructions.contains("sql") ||
                        instructions.contains("html") ||
                        instructions.contains("json") ||
                        instructions.contains("jar") ||
                        instructions.contains("js")) {
                    Bundle bundle = new Bundle();
                    // WebViewActivity receives the full path under "url" and a true "file" flag.
                    bundle.putString("url", filePaths.get(position));
                    bundle.putBoolean("file", true);
                    ActivityNavigator.startActivityWithBundle(ProceduresListActivity.this.activity, WebViewActivity.class, bundle);
                } else {
                    // preview the image files of the list
                    ImagePreview
                            .getInstance()
                            .setContext(ProceduresListActivity.this)
                            .setIndex(imageIndex)
                            .setImageInfoList(imageInfoList)
                            .setShowDownButton(false)
                            .setFolderName("HY_BigImageViewDownload")
                            .setZoomTransitionDuration(500)
                            .start();
                }
            }
        });
        // The second call picks the alpha fade-in; isFirstOnly(true) limits the animation to an
        // item's first appearance.
        adapter.openLoadAnimation();
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        adapter.isFirstOnly(true);
    }

    @Override
    protected void initData() {
        super.initData();
        // Replaces the list with the intent's "list" string extra; getStringArrayListExtra returns
        // null when the extra is absent.
        filePaths = getIntent().getStringArrayListExtra("list");
    }
}
