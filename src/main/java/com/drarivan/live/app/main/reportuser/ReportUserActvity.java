/*
 * Report form for the user whose id arrives in the "uid" extra. Report types come from
 * ReportUserViewModel and are shown as checkboxes whose state lives in each item. Picked images
 * are turned into thumbnails and uploaded one at a time, and each returned URL is added to
 * imageAdapter. Submit joins the selected type values with commas, collects the text and the
 * adapter's image string, and posts them through the view model. A response code of 0 opens a
 * dialog whose confirm button closes the activity.
 */
package com.drarivan.live.app.main.reportuser;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import cn.brimetec.chat.kit.net.SimpleCallback;
import cn.brimetec.chat.kit.net.base.StatusResult;
import cn.brimetec.chat.kit.third.utils.ImageUtils;
import cn.brimetec.chat.kit.widget.SimpleTextWatcher;

import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.layoutmanager.QuickGridLayoutManager;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.google.gson.Gson;
import com.hjq.toast.Toaster;
import com.lqr.imagepicker.ImagePicker;
import com.lqr.imagepicker.bean.ImageItem;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.drarivan.live.R;
import com.drarivan.live.app.main.reportuser.adapter.ReportImageAdapter;
import com.drarivan.live.app.main.reportuser.bean.ReportTypeBean;
import com.drarivan.live.databinding.ActvityReportUserBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ReportUserActvity extends AppCompatActivity {
    ReportUserViewModel reportUserViewModel;
    private ActvityReportUserBinding binding;
    ImageView ivBack;
    RecyclerView rvCheckBox;
    RecyclerView rvImg;
    QMUILinearLayout qmllSubmit;

    BaseQuickAdapter<ReportTypeBean.ResultData, QuickViewHolder> baseQuickAdapter;
    ReportImageAdapter imageAdapter;
    /**
     * List handed to imageAdapter; it holds one empty string before any image is added.
     */
    ArrayList<String> imgLiset = new ArrayList<>();
    EditText edConent;
    /**
     * Shares the value 100 with the permission request code, but permission replies arrive through
     * onRequestPermissionsResult, not onActivityResult, so the two do not collide.
     */
    private static final int REQUEST_CODE_PICK_IMAGE = 100;
    private String uid;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        reportUserViewModel = new ViewModelProvider(this).get(ReportUserViewModel.class);
        binding = ActvityReportUserBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        QMUIStatusBarHelper.translucent(this);//状态栏透明和间距处理
        QMUIStatusBarHelper.setStatusBarLightMode(this);//设置状态栏黑色字体和图标
        uid = getIntent().getStringExtra("uid");
        // finish() does not end onCreate, so the views, adapters and listeners below are still set
        // up before the activity closes.
        if (TextUtils.isEmpty(uid)) {
            finish();
        }
        initView();
        initData();
        initEvent();
    }

    private void initView() {
        ivBack = binding.ivBack;
        rvCheckBox = binding.rvCheckBox;
        rvImg = binding.rvImg;
        qmllSubmit = binding.qmllSubmit;
        edConent = binding.edConent;
        // Report types are laid out in a 3-column grid and images in a 4-column grid.
        rvCheckBox.setLayoutManager(new QuickGridLayoutManager(this, 3));
        rvImg.setLayoutManager(new QuickGridLayoutManager(this, 4));
    }

    private void initData() {
        // Each bind copies the item's select flag into the checkbox, and a click writes it back,
        // so selections survive view recycling and subReport can read them from the items.
        baseQuickAdapter = new BaseQuickAdapter<ReportTypeBean.ResultData, QuickViewHolder>() {
            @NonNull
            @Override
            protected QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup viewGroup, int i) {
                return new QuickViewHolder(R.layout.item_report_type, viewGroup);
            }

            @Override
            protected void onBindViewHolder(@NonNull QuickViewHolder quickViewHolder, int i, ReportTypeBean.ResultData resultData) {
                quickViewHolder.setText(R.id.tvTitle, resultData.getDictLabel());
                CheckBox checkBox = quickViewHolder.getView(R.id.chcekBox);
                checkBox.setChecked(resultData.isSelect());
                // The listener is replaced on every bind, so a recycled checkbox only updates the
                // item it currently shows.
                checkBox.setOnClickListener(v -> {
                    boolean isSeclect = checkBox.isChecked();
                    resultData.setSelect(isSeclect);
                });
            }
        };
        rvCheckBox.setAdapter(baseQuickAdapter);
        // The type list arrives asynchronously from the request the view model starts in its
        // constructor; each emission replaces the whole list.
        reportUserViewModel.reportTypeList.observe(this, new Observer<List<ReportTypeBean.ResultData>>() {
            @Override
            public void onChanged(List<ReportTypeBean.ResultData> resultData) {
                baseQuickAdapter.submitList(resultData);
            }
        });

        imageAdapter = new ReportImageAdapter();
        rvImg.setAdapter(imageAdapter);
        // The empty entry is submitted before any upload, so the image grid starts with one item.
        imgLiset.add("");
        imageAdapter.submitList(imgLiset);


        imageAdapter.addOnItemChildClickListener(R.id.iv_cancel, new BaseQuickAdapter.OnItemChildClickListener<String>() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<String, ?> adapter, @NonNull View view, int position) {
               imageAdapter.delImg(position);
            }
        });


        imageAdapter.addOnItemChildClickListener(R.id.qmrl_img, new BaseQuickAdapter.OnItemChildClickListener<String>() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<String, ?> adapter, @NonNull View view, int position) {

            }
        });
        imageAdapter.addOnItemChildClickListener(R.id.qmrl_upimg, new BaseQuickAdapter.OnItemChildClickListener<String>() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<String, ?> adapter, @NonNull View view, int position) {
                // getCanUpNum caps how many images the picker allows in one pick.
                pickImage(imageAdapter.getCanUpNum());
            }
        });



    }

    private void initEvent() {
        edConent.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // Shows the current length against the fixed 200, e.g. 37 characters gives
                // "37/200".
                binding.tvNum.setText(String.format("%s/200",s.length()));
            }
        });
        qmllSubmit.setOnClickListener(v -> {
            subReport();
        });
        ivBack.setOnClickListener(v -> {
            finish();
        });
    }


    public void subReport() {

        List<ReportTypeBean.ResultData> items = baseQuickAdapter.getItems();
        String reportType = "";
        // Selected dict values are joined with commas, e.g. "1" and "3" give "1,3"; the trailing
        // comma is trimmed, and no selection sends an empty string.
        for (ReportTypeBean.ResultData resultData : items) {
            if (resultData.isSelect()) {
                reportType += resultData.getDictValue() + ",";
            }
        }
        if (reportType.length() > 0) {
            reportType = reportType.substring(0, reportType.length() - 1);
        }
        String content = edConent.getText().toString();
        String imgs = imageAdapter.getImgs();

        reportUserViewModel.reqToReport(uid, reportType, content, imgs, new SimpleCallback<StatusResult>() {
            @Override
            public void onUiSuccess(StatusResult o) {
                Log.e("reqToReport", new Gson().toJson(o));
                // Only code 0 counts as success; any other code shows the same toast as a network
                // failure.
                if (o.getCode() == 0) {
                    showTip("感谢您的举报反馈！");
                } else {
                    Toaster.showShort("网络错误，请重试！");
                }
            }

            @Override
            public void onUiFailure(int code, String msg) {
                Toaster.showShort("网络错误，请重试！");
            }
        });

    }


    private void showTip(String content) {
        // A tip dialog with the cancel button hidden; confirm both dismisses it and closes the
        // report screen.
        QMUIDialog qmuiDialog = new QMUIDialog(this);
        qmuiDialog.setContentView(R.layout.dialog_custom_tip);
        TextView tvContent = qmuiDialog.findViewById(R.id.tv_content);
        tvContent.setText(content);
        qmuiDialog.findViewById(R.id.qm_ll_cancel).setVisibility(View.GONE);
        View llConfirm = qmuiDialog.findViewById(R.id.llConfirm);
        llConfirm.setOnClickListener((v) -> {
            qmuiDialog.dismiss();
            finish();
        });
        qmuiDialog.show();
    }


    private void pickImage(int num) {

        String[] permissions;
        // API 33 and up needs READ_MEDIA_IMAGES to read pictures; older levels need
        // READ_EXTERNAL_STORAGE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions = new String[]{Manifest.permission.READ_MEDIA_IMAGES};
        } else {
            permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (String permission : permissions) {
                int hasPermission = checkCallingOrSelfPermission(permission);
                if (hasPermission != PackageManager.PERMISSION_GRANTED) {
                    // A missing permission starts the request and returns, so the picker does not
                    // open on this tap.
                    requestPermissions(permissions, 100);
                    return;
                }
            }
        }
        // Multi-select picking, limited to num images, with the result coming back to
        // onActivityResult.
        ImagePicker.picker().enableMultiMode(num).pick(this, REQUEST_CODE_PICK_IMAGE);


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (REQUEST_CODE_PICK_IMAGE == requestCode && RESULT_OK == resultCode) {
            // The picker returns the chosen items as a serializable list under
            // "extra_result_items".
            ArrayList<ImageItem> itemList = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            if (itemList == null || itemList.isEmpty()) {
                Toast.makeText(this, "选取图片失败 ", Toast.LENGTH_SHORT).show();
            } else {

                // Each image gets its own thumbnail and upload; a null thumbnail stops the loop,
                // but uploads already started for earlier images continue.
                for (int i = 0; i < itemList.size(); i++) {
                    File file = ImageUtils.genThumbImgFile(itemList.get(i).path);
                    if (file == null) {
                        Toast.makeText(this, "图片上传失败", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    uploadImg(file.getAbsolutePath());
                }

            }
        } else {
            // Other request codes, and cancelled picks, go to the default handling.
            super.onActivityResult(requestCode, resultCode, data);
        }

    }

    private void uploadImg(String localImagePath) {
        // Each upload shows its own non-cancelable progress dialog, which only the LiveData result
        // below can close.
        MaterialDialog dialog = new MaterialDialog.Builder(this)
                .content("上传中...")
                .progress(true, 10).cancelable(false)
                .build();
        dialog.show();

        // uploadReportImage returns a new LiveData on each call, so this observer only sees the
        // result of this one upload.
        reportUserViewModel.uploadReportImage(localImagePath).observe(this, result -> {
            try {
                dialog.dismiss();
                // An upload counts only with error code 0 and a non-empty URL; only then is the
                // URL added to the grid.
                if (result.getErrorCode() == 0 && !TextUtils.isEmpty(result.getResult())) {
                    imageAdapter.addImg(result.getResult());
                } else {
                    Toast.makeText(this, "图片上传失败", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        });

    }
}
