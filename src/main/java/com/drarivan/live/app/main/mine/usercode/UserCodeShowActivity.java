/*
 * Shows a user card with a QR code built from a user link, using the user's portrait as the code's
 * centre logo, and saves the whole card to the system gallery. onCreate binds the views first,
 * then initData observes two view models: the user-info observer fills the phone and portrait and
 * calls genQRCode, and the other observer sets the nickname. genQRCode loads the portrait through
 * Glide and stores the finished code in qrBitmap. The save button uses qrBitmap as its readiness
 * check, then saveCode checks storage permissions and draws qmllUserCode into a bitmap for the
 * gallery.
 */
package com.drarivan.live.app.main.mine.usercode;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import cn.brimetec.chat.kit.user.UserViewModel;
import cn.wildfirechat.model.UserInfo;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.king.zxing.util.CodeUtils;
import com.qmuiteam.qmui.layout.QMUIButton;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.drarivan.live.R;
import com.drarivan.live.app.main.mine.MineViewModel;
import com.drarivan.live.app.main.mine.UserBean;
import com.drarivan.live.app.utils.GlideUtils;
import com.drarivan.live.databinding.ActivityUserCodeShowBinding;

import java.util.UUID;

public class UserCodeShowActivity extends AppCompatActivity {
    /**
     * Last value from the user-info observer, which may be null; genQRCode reads its portrait, so
     * genQRCode is only reached after the null check in that observer.
     */
    UserInfo userInfo;
    UserViewModel userViewModel;
    MineViewModel mineViewModel;
    ActivityUserCodeShowBinding binding;
    ImageView ivBack;
    QMUIRadiusImageView2 qmuiHeader;
    TextView tvNickname;
    TextView tvPhone;
    TextView tvDesc;
    ImageView ivCode;
    /**
     * Stays null until a Glide callback in genQRCode builds the code; the save button refuses to
     * save while it is null.
     */
    Bitmap qrBitmap;
    private QMUIButton qmbtSave;
    /**
     * The card layout that saveCode renders into the saved image, so the saved picture shows
     * everything drawn inside it, not just the QR code.
     */
    private QMUILinearLayout qmllUserCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ViewModelProvider(this) scopes both view models to this activity, so they survive
        // configuration changes along with it.
        userViewModel = new ViewModelProvider(this).get(UserViewModel.class);
        mineViewModel = new ViewModelProvider(this).get(MineViewModel.class);
        binding = ActivityUserCodeShowBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        QMUIStatusBarHelper.translucent(this);//状态栏透明和间距处理
        QMUIStatusBarHelper.setStatusBarLightMode(this);//设置状态栏黑色字体和图标
        // The order matters: initView must fill the view fields before initData's observers and
        // initEvent's listeners use them.
        initView();
        initData();
        initEvent();
    }

    private void initData() {
        // The observer can fire more than once; each non-null value calls updateUserInfo again,
        // which rebuilds the code and replaces qrBitmap.
        userViewModel.getUserInfoAsync(userViewModel.getUserId(), true)
                .observe(this, userInfo -> {
                    this.userInfo = userInfo;
                    if (userInfo != null) {
                        updateUserInfo(userInfo);
                    }
                });
        // The nickname comes from MineViewModel's user, while the phone, portrait and QR code come
        // from the UserInfo above.
        mineViewModel.getUser().observe(this, new Observer<UserBean.Result>() {
            @Override
            public void onChanged(UserBean.Result result) {
                tvNickname.setText(result.nickname);
            }
        });
    }

    private void updateUserInfo(UserInfo userInfo) {


        // Any exception here is only printed, so a failure leaves qrBitmap unset and the save
        // button then shows its failure toast.
        try {
            GlideUtils.with(UserCodeShowActivity.this)
                    .displayImageRound(userInfo.portrait, qmuiHeader);

            tvPhone.setText(userInfo.mobile);
            genQRCode("wildfirechat://user/" + userInfo.uid);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void initView() {

        ivBack = binding.ivBack;
        qmuiHeader = binding.qmuiHeader;
        tvNickname = binding.tvNickname;
        tvPhone = binding.tvPhone;
        tvDesc = binding.tvDesc;
        ivCode = binding.ivCode;
        qmbtSave = binding.qmbtSave;
        qmllUserCode = binding.qmllUserCode;

        String appName = getApplicationContext().getResources().getString(R.string.app_name);
        // With an app name of "X" this shows "来X,扫码二维码加我".
        tvDesc.setText(String.format("来%s,扫码二维码加我", appName));
    }

    private void genQRCode(String url) {
        // The portrait is loaded as a Bitmap into a custom target on ivCode, so the finished QR
        // code, not the portrait, ends up in the view.
        Glide.with(this).asBitmap().load(userInfo.portrait).placeholder(R.mipmap.ic_launcher)
                .into(new CustomViewTarget<ImageView, Bitmap>(ivCode) {

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        // Only a BitmapDrawable can supply a logo; any other drawable leaves
                        // qrBitmap and ivCode untouched.
                        if (errorDrawable instanceof BitmapDrawable) {
                            Bitmap logo = ((BitmapDrawable) errorDrawable).getBitmap();
                            // Builds a 400-pixel code with the fallback bitmap as its centre logo.
                            qrBitmap = CodeUtils.createQRCode(url, 400, logo);
                            ivCode.setImageBitmap(qrBitmap);
                        }
                    }

                    @Override
                    protected void onResourceCleared(Drawable errorDrawable) {

                    }


                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // On a successful load, the portrait itself becomes the logo.
                        qrBitmap = CodeUtils.createQRCode(url, 400, resource);
                        ivCode.setImageBitmap(qrBitmap);
                    }
                });
    }

    private void initEvent() {
        ivCode.setOnClickListener((view) -> {

        });

        qmbtSave.setOnClickListener((v) -> {
            // A null qrBitmap means the code was never built, so there is nothing worth saving
            // yet.
            if (qrBitmap == null) {
                Toast.makeText(this, "保存失败", Toast.LENGTH_SHORT).show();
                return;
            }
            saveCode();
        });
        ivBack.setOnClickListener((v) -> {
            finish();
        });

    }

    /**
     * 保存图片到系统相册
     */
    private void saveCode() {
        try {
            String[] permissions;
            // Permission choice by API level: 33 and up asks for READ_MEDIA_IMAGES, 29 to 32 for
            // READ_EXTERNAL_STORAGE, and older levels for read and write.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permissions = new String[]{Manifest.permission.READ_MEDIA_IMAGES};
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
            } else {
                // Up to Android 9 inserting into the gallery needs write access.
                permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE};
            }

            // Runtime permission checks exist only from API 23; below that, the manifest grants
            // them.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                /**
                 * 判断是否有相应的权限
                 */
                for (String permission : permissions) {
                    int hasPermission = checkCallingOrSelfPermission(permission);
                    // The first missing permission requests the whole array under code 100 and
                    // returns, so nothing is saved on this tap.
                    if (hasPermission != PackageManager.PERMISSION_GRANTED) {
                        /**
                         * 请求权限
                         */
                        requestPermissions(permissions, 100);
                        Log.e("requestPermissions", "requestPermissions.......");
                        return;
                    }
                }
            }

            //创建一个bitmap
            Bitmap bitmap = Bitmap.createBitmap(qmllUserCode.getMeasuredWidth(), qmllUserCode.getMeasuredHeight(),
                    Bitmap.Config.ARGB_8888);
            //将布局绘制到bitmap上
            qmllUserCode.draw(new Canvas(bitmap));
            // The random UUID gives each saved image a distinct title.
            String filename = UUID.randomUUID() + ".jpg";
            // insertImage answers null when the gallery did not take the image.
            if (MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, filename, "") == null) {
                Toast.makeText(this, "图片保存到失败", Toast.LENGTH_SHORT).show();
                return;
            }
            Toast.makeText(this, "已保存至系统相册中", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "图片保存到失败", Toast.LENGTH_SHORT).show();
        }
    }
}
