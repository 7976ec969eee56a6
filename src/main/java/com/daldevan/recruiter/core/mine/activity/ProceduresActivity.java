/*
 * Shows one resume's formalities: the candidate's header details and a list of procedure items,
 * each of which can open its attached files. initData reads resumeId from the intent, and onCreate
 * fetches the procedure data for it. On success, showResumeInfo fills the header from intent
 * extras and builds the item list. Tapping a completed item stores its id in propertyId and
 * fetches its attachments, and previewAnnexFiles then opens them in an image viewer or, when any
 * attachment has a listed document or archive extension, in ProceduresListActivity. Shared fields
 * carry state between these steps: procedures backs the list, and resumeId and propertyId select
 * what is fetched.
 */
package com.daldevan.recruiter.core.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.bean.ImageInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daldevan.recruiter.R;
import com.daldevan.recruiter.api.ApiRequests;
import com.daldevan.recruiter.api.callback.RequestObserver;
import com.daldevan.recruiter.api.callback.ResultCallback;
import com.daldevan.recruiter.base.BaseActivity;
import com.daldevan.recruiter.core.home.adapter.ApplicationFlowAdapter;
import com.daldevan.recruiter.core.mine.adapter.ProceduresAdapter;
import com.daldevan.recruiter.entity.ErrorBean;
import com.daldevan.recruiter.entity.ProceduresHandleAnnexResultBean;
import com.daldevan.recruiter.entity.ProceduresHandleResultBean;
import com.daldevan.recruiter.utils.ActivityNavigator;
import com.daldevan.recruiter.utils.ImageLoader;
import com.daldevan.recruiter.utils.TitleBar;
import com.daldevan.recruiter.utils.ToastUtils;
import com.library.flowlayout.FlowLayoutManager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class ProceduresActivity extends BaseActivity {

    @BindView(R.id.img_head)
    CircleImageView imgHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_person_info)
    TextView tvPersonInfo;
    @BindView(R.id.rv_industry)
    RecyclerView rvIndustry;
    @BindView(R.id.tv_job_name)
    TextView tvJobName;
    @BindView(R.id.tv_condition)
    TextView tvCondition;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_salary)
    TextView tvSalary;
    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.rv_handle)
    RecyclerView rvHandle;

    /**
     * Read from the intent extra resumeId, which defaults to -1 when absent, and sent with both
     * requests.
     */
    private Integer resumeId;
    /**
     * Set to the tapped item's procedure item id just before that item's attachments are
     * requested.
     */
    private Integer propertyId;
    private ProceduresAdapter adapter;
    private List<ProceduresHandleResultBean.DataBean.AppProcedureItemDTOListBean> procedures = new ArrayList<>();
    private ImageInfo imageInfo;
    private List<String> annexUrls = new ArrayList<>();
    /**
     * Copy of the last fetched attachment list; previewAnnexFiles reads it and passes it on to
     * ProceduresListActivity.
     */
    private List<String> fileUrls = new ArrayList<>();
    /**
     * Position of the most recently tapped item.
     */
    private Integer clickedPosition;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_procedures_handle);
        ButterKnife.bind(this);

        new TitleBar(this, false).setTitle(getString(R.string.complete_formalities));

        // No wait indicator is started here because loadProcedures starts its own.
        loadProcedures();
    }

    private void loadAnnexFiles() {
        ResultCallback<ProceduresHandleAnnexResultBean> callback = new ResultCallback<ProceduresHandleAnnexResultBean>() {
            @Override
            public void onSuccess(ProceduresHandleAnnexResultBean result) {
                showWaitProgress(false);
                // Only result code 2000000 is handled as success; any other code shows the server
                // message as a toast.
                if (result.getCode() == 2000000) {
                    // A null data list is treated as empty, which leads previewAnnexFiles to the
                    // no-files toast.
                    annexUrls = result.getData() != null ? result.getData() : new ArrayList<String>();
                    fileUrls.clear();
                    // fileUrls has just been cleared, so adding at index i is the same as
                    // appending, and the copy keeps the server's order.
                    for (int i = 0; i < annexUrls.size(); i++) {
                        fileUrls.add(i, annexUrls.get(i));
                    }
                    previewAnnexFiles();
                } else ToastUtils.getInstance().show(result.getMessage());
            }

            @Override
            public void onFailure(ErrorBean error) {
                showError(error);
            }
        };

        showWaitProgress(true);
        ApiRequests.getProceduresAnnex(new RequestObserver(this, callback), resumeId, propertyId);
    }

    private void previewAnnexFiles() {
        // With no URLs, a toast is shown and nothing opens.
        if (fileUrls.size() > 0) {
            List<ImageInfo> listImageInfo = new ArrayList<>();
            boolean hasNoImg = false;
            for (int i = 0; i < fileUrls.size(); i++) {
                // Each URL gets its own ImageInfo, using the same address as original and
                // thumbnail, so listImageInfo keeps the URL order.
                imageInfo = new ImageInfo();
                imageInfo.setOriginUrl(fileUrls.get(i));
                imageInfo.setThumbnailUrl(fileUrls.get(i));
                listImageInfo.add(imageInfo);
                imageInfo = null;
                // The extension test looks only at the last six characters. A URL ending in
                // report.docx gives t.docx, which contains docx and sets hasNoImg, while one
                // ending in photo.jpg gives to.jpg and matches nothing.
                String imgType = fileUrls.get(i).substring(fileUrls.get(i).length() - 6);
                if (imgType.contains("docx") || imgType.contains("doc")
                        || imgType.contains("pptx") || imgType.contains("ppt")
                        || imgType.contains("xls") || imgType.contains("xlsx")
                        || imgType.contains("pdf") || imgType.contains("zip")
                        || imgType.contains("rar") || imgType.contains("sql")
                        || imgType.contains("html") || imgType.contains("json")
                        || imgType.contains("jar") || imgType.contains("js")) {
                    hasNoImg = true;
                }
            }

            // Any non-image attachment opens the file list instead of the image viewer
            if (hasNoImg) {
                Bundle bundle = new Bundle();
                bundle.putInt("resumeId", resumeId);
                bundle.putInt("propertyId", propertyId);
                // The cast holds because fileUrls is created as an ArrayList, and both ids are
                // sent along with the URLs.
                bundle.putStringArrayList("list", (ArrayList<String>) fileUrls);
                ActivityNavigator.startActivityWithBundle(activity, ProceduresListActivity.class, bundle);
            } else {
                // Reached only when no URL matched a listed extension; the viewer starts at the
                // first image, hides the download button and uses a 500 ms zoom transition.
                ImagePreview.getInstance().setContext(activity).setIndex(0).setImageInfoList(listImageInfo).setShowDownButton(false)
                        .setFolderName("HY_BigImageViewDownload")
                        .setZoomTransitionDuration(500).start();
            }

        } else {
            ToastUtils.getInstance().show(getString(R.string.procedures_tip));
        }
    }

    private void setupHandleList() {
        // Built over the procedures list fetched by loadProcedures, so this must run after that
        // assignment, as it does at the end of showResumeInfo.
        adapter = new ProceduresAdapter(R.layout.item_handle, procedures);
        rvHandle.setLayoutManager(new LinearLayoutManager(this));
        rvHandle.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                clickedPosition = position;
                // propertyId is updated on every tap, but attachments are fetched only for
                // completed items; tapping an unfinished item just records its position and id.
                propertyId = procedures.get(position).getResumeProcedureItemId();
                if (procedures.get(clickedPosition).isCompleted()) {
                    loadAnnexFiles();
                }
            }
        });
        adapter.openLoadAnimation();
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        adapter.isFirstOnly(true);
    }

    /**
     * Shown when the procedure request succeeds but returns no data.
     */
    private void showBlankView() {
        findViewById(R.id.blank_view).setVisibility(View.VISIBLE);
    }

    private void loadProcedures() {
        ResultCallback<ProceduresHandleResultBean> callback = new ResultCallback<ProceduresHandleResultBean>() {
            @Override
            public void onSuccess(ProceduresHandleResultBean result) {
                showWaitProgress(false);
                // A success code with data fills procedures and the header and reveals the scroll
                // view, while a success code without data shows the blank view instead.
                if (2000000 == result.getCode()) {
                    if (result.getData() != null) {
                        // Reassigned before showResumeInfo, whose call to setupHandleList builds
                        // the adapter over this new list; the click listener later reads the same
                        // list.
                        procedures = result.getData().getAppProcedureItemDTOList();
                        showResumeInfo(result.getData());
                        findViewById(R.id.scrollView).setVisibility(View.VISIBLE);
                    } else showBlankView();
                } else ToastUtils.getInstance().show(result.getMessage());
            }

            @Override
            public void onFailure(ErrorBean error) {
                showError(error);
            }
        };

        // The indicator started here is turned off in onSuccess.
        showWaitProgress(true);
        ApiRequests.getProceduresHandle(new RequestObserver(this, callback), resumeId);
    }

    @Override
    protected void initData() {
        super.initData();
        resumeId = getIntent().getIntExtra("resumeId", -1);
    }

    private void showResumeInfo(ProceduresHandleResultBean.DataBean dataBean) {
        // Status 1 shows the in-progress image, 2 the success image, and any other value the
        // failure image.
        if (1 == dataBean.getResumeProcedureStatus()) {
            ivStatus.setImageResource(R.mipmap.handle_ing);
        } else if (2 == dataBean.getResumeProcedureStatus()) {
            ivStatus.setImageResource(R.mipmap.handle_success);
        } else {
            ivStatus.setImageResource(R.mipmap.handle_fail);
        }

        findViewById(R.id.ll_content).setVisibility(View.VISIBLE);
        // The header photo and texts come from intent extras, not from the response; each missing
        // extra becomes an empty string, and R.mipmap.error_man is the placeholder image.
        ImageLoader.loadUrlWithPlaceholder(this, getIntent().hasExtra("standardPhoto") ? getIntent().getStringExtra("standardPhoto") : "",
                R.mipmap.error_man, imgHead);
        tvName.setText(getIntent().hasExtra("customerName") ? getIntent().getStringExtra("customerName") : "");
        tvPersonInfo.setText(getIntent().hasExtra("personInfo") ? getIntent().getStringExtra("personInfo") : "");
        rvIndustry.setLayoutManager(new FlowLayoutManager());
        List<String> list = new ArrayList<>();
        // Tags are added only when customerTag is present, so the tag flow list may be empty.
        if (getIntent().hasExtra("customerTag")) {
            list.addAll(getIntent().getStringArrayListExtra("customerTag"));
        }
        ApplicationFlowAdapter adapter = new ApplicationFlowAdapter(-1, list);
        rvIndustry.setAdapter(adapter);
        tvJobName.setText(getIntent().hasExtra("jobName") ? getIntent().getStringExtra("jobName") : "");
        tvCondition.setText(getIntent().hasExtra("info") ? getIntent().getStringExtra("info") : "");
        tvLocation.setText(getIntent().hasExtra("location") ? getIntent().getStringExtra("location") : "");
        tvSalary.setText(getIntent().hasExtra("salary") ? getIntent().getStringExtra("salary") : "");

        // Runs last, once procedures already holds the fetched items.
        setupHandleList();
    }
}
