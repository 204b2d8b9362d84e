/*
 * Collects a verification profile (an album photo, a camera photo, front and back ID-card images,
 * a short video and text fields such as name, height, weight, star sign, sex, phone, WeChat ID,
 * label and signature) and submits it in a fixed sequence. Pickers, the camera, child activities
 * and bottom popups fill the fields, and onActivityResult routes each request code to its field
 * and preview. onSubmit checks every field, then chains callbacks: the two profile images go to
 * OSSManager, then the two ID-card images, then an upload address and auth are fetched and the
 * video is handed to VideoUploadUtil along with handler. When handler gets the video cover URL,
 * commitData posts every URL and text field in one JSON request, and on code "0" it stores a flag
 * in shared preferences and opens AuthResultActivity. A progress dialog stays up from submit until
 * that chain ends or any step fails.
 */
package com.net.yuesejiaoyou.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.net.yuesejiaoyou.R;
import com.net.yuesejiaoyou.base.OSSManager;
import com.net.yuesejiaoyou.bean.HttpBean;
import com.net.yuesejiaoyou.mvvm.moments.bean.VideoPlayInfo;
import com.net.yuesejiaoyou.mvvm.util.MyToastUtils;
import com.net.yuesejiaoyou.mvvm.view.PermissionDialog;
import com.net.yuesejiaoyou.redirect.ResolverB.interface4.util.DianboUtil;
import com.net.yuesejiaoyou.redirect.ResolverB.interface4.util.VideoInfoUtil;
import com.net.yuesejiaoyou.redirect.ResolverB.interface4.util.VideoUploadUtil;
import com.net.yuesejiaoyou.utils.GlideEngine;
import com.net.yuesejiaoyou.utils.ImageUtils;
import com.net.yuesejiaoyou.utils.Tools;
import com.net.yuesejiaoyou.utils.UriUtils2;
import com.net.yuesejiaoyou.widget.PickView;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;
import com.stx.xhb.xbanner.OnDoubleClickListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class AuthenticateActivity extends BaseActivity implements pub.devrel.easypermissions.EasyPermissions.PermissionCallbacks {
    /**
     * Request code for the camera shot that fills ivRight and rightPath; its value is 1, so it
     * does not collide with the other request codes handled in onActivityResult.
     */
    private static final int TAKE_PICTURE = 0x000001;
    /**
     * Last values returned by the nickname, phone, label and signature screens; onActivityResult
     * copies each into its text view only when it is non-empty.
     */
    String nicheng;
    String phonenum;
    String label;
    String signature;
    private TextView personality_text;
    private TextView label_text;
    private TextView xingzuo_text;
    private TextView weight_text;
    private TextView height_text;
    private TextView wxnum_text;
    private TextView phonenum_text;
    private TextView sexname_text;
    /**
     * Content URI handed to the camera app as its output target. It is kept in a field because the
     * capture result carries no path, so onActivityResult resolves the file from this URI, or from
     * imageFile when that fails.
     */
    private Uri uriForFile;

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.iv_video)
    ImageView ivVideo;
    @BindView(R.id.iv_idcard_1)
    ImageView idCard1;
    @BindView(R.id.iv_idcard_2)
    ImageView idCard2;

    PopupWindow popup;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.ll_left)
    FrameLayout llLeft;
    @BindView(R.id.ll_right)
    FrameLayout llRight;
    @BindView(R.id.nickname_text)
    TextView tvName;

    /**
     * Local file paths of the album photo (leftPath) and the camera photo (rightPath). onSubmit
     * requires both, and uploadImg later swaps them for uploaded URLs.
     */
    String leftPath;
    String rightPath;
    /**
     * Local paths of the front (1) and back (2) ID-card images, set by either the gallery or the
     * camera branch of idcard1Click.
     */
    String idcardImage1;
    String idcardImage2;

    /**
     * Local path of the chosen video. onSubmit only checks it for null, so a failed path lookup
     * that returns null blocks the submit.
     */
    private String videoMedia;
    /**
     * Filled from the upload-URL response in uploadVideo. Message 2 on handler reuses them to
     * start VideoUploadUtil.uploadVideo again with the same address and auth, and videoId is also
     * sent in commitData.
     */
    private String uploadAddress;
    private String uploadAuth;
    /**
     * File that the camera is told to write into. Its name comes from System.currentTimeMillis(),
     * so each shot gets a new file.
     */
    private File imageFile;
    private String videoId;
    /**
     * Drives the last stage of submission. VideoUploadUtil receives it, and the cover lookup posts
     * 7 or 8 back to it, so commitData runs on the thread that created it.
     */
    private Handler handler;
    /**
     * Created in onSubmit. Every failure callback and the final response dismiss it, and the null
     * check guards paths reached before any submit.
     */
    private ProgressDialog pdialog;

    @Override
    protected int getContentView() {
        return R.layout.activity_authenticate;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        sexname_text = findViewById(R.id.sexname_text);
        phonenum_text = findViewById(R.id.phonenum_text);
        wxnum_text = findViewById(R.id.wxnum_text);
        height_text = findViewById(R.id.height_text);
        weight_text = findViewById(R.id.weight_text);
        xingzuo_text = findViewById(R.id.xingzuo_text);
        label_text = findViewById(R.id.label_text);
        personality_text = findViewById(R.id.personality_text);
        if (!TextUtils.isEmpty(sp.getString("user_phone", ""))) {
            findViewById(R.id.ll_phonenum).setVisibility(View.GONE);
            phonenum_text.setText(sp.getString("user_phone", ""));
        } else {
            findViewById(R.id.ll_phonenum).setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(sp.getString("user_sex", ""))) {
            findViewById(R.id.ll_sexname).setVisibility(View.GONE);
            sexname_text.setText(sp.getString("user_sex", "f"));
        } else {
            findViewById(R.id.ll_sexname).setVisibility(View.VISIBLE);
        }

        // Each message is one stage after the video upload. 3 asks VideoInfoUtil for the cover and
        // turns the answer into 8 (success, with the VideoPlayInfo as obj) or 7 (failure). 8 hands
        // the URLs kept by uploadVideo to commitData. 4 and 7 end the chain with a toast and
        // dismiss the dialog. 2 restarts the upload.
        handler = new Handler() {
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 3:
                        //上传视频已完成，获取视频封面
                        VideoInfoUtil.getVideoInfo(videoId,
                                new VideoInfoUtil.VideoPlayInfoCallback() {
                                    @Override
                                    public void onGetCoverSuccess(VideoPlayInfo coverVideoPlayInfo) {
                                        handler.obtainMessage(8, coverVideoPlayInfo).sendToTarget();

                                    }

                                    @Override
                                    public void onGetCoverFail(String errcode) {
                                        handler.obtainMessage(7).sendToTarget();
                                    }
                                });

                        break;
                    case 7:
                        Toast.makeText(AuthenticateActivity.this, "获取视频封面失败", Toast.LENGTH_SHORT).show();
                        if (pdialog != null)
                            pdialog.dismiss();
                        break;
                    case 8:
                        VideoPlayInfo coverVideoPlayInfo = (VideoPlayInfo) msg.obj;
                        String imgUrl = coverVideoPlayInfo.getVideoBase().getCoverURL();
                        // mSelfImage is the uploaded camera photo and mImage the uploaded album
                        // photo. commitData sends them as "picture" and "xcimg", the two ID-card
                        // URLs as the card fields, and imgUrl as "videoPhoto".
                        commitData(mLeft, mRight, mSelfImage, mImage, imgUrl);
                        break;
                    case 4:
                        showToast("上传视频失败");
                        if (pdialog != null)
                            pdialog.dismiss();
                        break;
                    case 2:
                        VideoUploadUtil.uploadVideo(AuthenticateActivity.this, handler, videoMedia, uploadAddress, uploadAuth);
                        break;
                }
            }
        };


        // OnDoubleClickListener calls onNoDoubleClick, which is the only route to onSubmit from
        // this button.
        submit.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                onSubmit();
            }
        });
    }

    @OnClick(R.id.ll_left)
    public void leftClick() {
        // The gallery opens only with storage permission. Otherwise the request uses code 102, and
        // onPermissionsGranted calls leftClick again once it is granted.
        if (EasyPermissions.hasPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {

            // An empty cache directory means device storage is not usable right now, so the picker
            // is not opened and the user is told to retry.
            if (TextUtils.isEmpty(Tools.getCacheDir(this))) {
                showToast("设备存储读取出错或暂不可用，请稍候重试");
                return;
            }

            PictureSelector.create(this)
                    .openGallery(SelectMimeType.ofImage())
                    .setSelectionMode(SelectModeConfig.SINGLE)//单选
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(ArrayList<LocalMedia> result) {
                            if (result != null && result.size() > 0) {
                                if (result != null && result.size() > 0) {
                                    // Only the first item is used because the picker runs in
                                    // single-select mode. Its real path feeds both the preview and
                                    // leftPath.
                                    String imagePath = result.get(0).getRealPath();
                                    ImageUtils.loadImage(imagePath, ivLeft);
                                    leftPath = imagePath;
                                }
                            }
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
        } else {
            EasyPermissions.requestPermissions(this, "请开启存储权限", 102, Manifest.permission.READ_EXTERNAL_STORAGE);
        }
    }


    @OnClick(R.id.back)
    public void backClick() {
        finish();
    }

    @OnClick(R.id.ll_nick)
    public void nickClick() {
        // Each child screen gets its own request code (201 nickname, 251 WeChat, 202 phone, 204
        // label, 205 signature), and onActivityResult reads a different extra key for each.
        startActivityForResult(NickActivity.class, 201);
    }

    @OnClick(R.id.ll_weixin)
    public void weixinClick() {
        startActivityForResult(WeiXinActivity.class, 251);
    }

    @OnClick(R.id.ll_phonenum)
    public void phoneClick() {
        startActivityForResult(BindPhoneActivity.class, 202);
    }

    @OnClick(R.id.iv_right)
    public void addPicture() {
        // Needs both camera and storage permission; otherwise it requests them under code 104,
        // which re-enters addPicture when granted. If external storage is not mounted, no intent
        // is sent and nothing is shown.
        if (EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                // imageFile and uriForFile are fields rather than locals because onActivityResult
                // needs them after the camera returns. A second capture overwrites them.
                imageFile = new File(Tools.getBaseFilePath(), System.currentTimeMillis() + ".jpg");
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                uriForFile = Tools.getUriForFile(this, imageFile);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uriForFile);
                // 授予相机写入输出文件的权限
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivityForResult(intent, TAKE_PICTURE);
            }
        } else {
            EasyPermissions.requestPermissions(this, "请开启相机权限", 104, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        }

    }

    //    选择个人小视频
    @OnClick(R.id.iv_video)
    public void addVideo() {
        if (EasyPermissions.hasPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {

            // Picks from the system video collection. The result comes back under code 209, where
            // the path and a thumbnail are derived.
            Intent it = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(it, 209);
        } else {
            EasyPermissions.requestPermissions(this, "请开启存储权限", 105, Manifest.permission.READ_EXTERNAL_STORAGE);
        }
    }

    @OnClick(R.id.ll_label)
    public void labelClick() {
        startActivityForResult(LabelActivity.class, 204);
    }

    @OnClick(R.id.ll_sign)
    public void signClick() {
        startActivityForResult(SignActivity.class, 205);
    }


    @OnClick(R.id.ll_sex)
    public void sexClick() {
        // The argument picks the list the popup shows: 20 sex, 3 height, 8 weight, 4 star sign.
        // sharePopupWindow switches on the same numbers to choose the text view that receives the
        // pick.
        sharePopupWindow(20);
    }

    @OnClick(R.id.ll_height)
    public void heightClick() {

        sharePopupWindow(3);
    }


    @OnClick(R.id.ll_weight)
    public void weightClick() {
        sharePopupWindow(8);
    }

    @OnClick(R.id.ll_xingzuo)
    public void xingzuoClick() {
        sharePopupWindow(4);
    }

    @OnClick({R.id.ll_idcard_1, R.id.ll_idcard_2})
    public void idcard1Click(View v) {
        // The clicked row id is captured so that the gallery and camera branches can both tell
        // front from back. The gallery writes idcardImage1 or idcardImage2 directly, and the
        // camera uses request code 302 for the front and 304 for the back.
        int  clickId = v.getId();
        // 用于PopupWindow的View
        View contentView1 = LayoutInflater.from(this).inflate(R.layout.pop_gender, null, false);
        // 创建全屏的PopupWindow实例
        PopupWindow popupWindow1 = new PopupWindow(contentView1, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        TextView album1 = contentView1.findViewById(R.id.pop_album);
        TextView camera1 = contentView1.findViewById(R.id.pop_camera);
        TextView cancel1 = contentView1.findViewById(R.id.pop_cancel);
        album1.setText("相册");
        camera1.setText("拍照");
        // The popup is dismissed right after the picker is launched. The result arrives later
        // through the listener, which uses the captured clickId.
        album1.setOnClickListener(view -> {
            if (TextUtils.isEmpty(Tools.getCacheDir(this))) {
                showToast("设备存储读取出错或暂不可用，请稍候重试");
                return;
            }

            PictureSelector.create(this)
                    .openGallery(SelectMimeType.ofImage())
                    .setSelectionMode(SelectModeConfig.SINGLE)//单选
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(ArrayList<LocalMedia> result) {
                            if (result != null && result.size() > 0) {
                                String imagePath = result.get(0).getRealPath();
                                ImageUtils.loadImage(imagePath, clickId == R.id.ll_idcard_1 ? idCard1 : idCard2);
                                if (clickId == R.id.ll_idcard_1) {
                                    idcardImage1 = imagePath;
                                } else {
                                    idcardImage2 = imagePath;
                                }
                            }
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
            popupWindow1.dismiss();

        });
        camera1.setOnClickListener(view -> {
            // Permissions here go through PermissionX, which shows an explanation dialog before
            // asking and offers a settings dialog once they are denied. The capture starts only
            // when every permission was granted and external storage is mounted.
            PermissionX.init(this)
                    .permissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .explainReasonBeforeRequest()
                    .onExplainRequestReason((ExplainScope scope, List<String> deniedList) -> {
                        scope.showRequestReasonDialog(new PermissionDialog(this, "\"选择图片需要开启【相机】和【存储】权限\"", deniedList));

                    })
                    .onForwardToSettings((ForwardScope scope, List<String> deniedList) -> {
                        scope.showForwardToSettingsDialog(deniedList, "拍照需要开启【相机】和【存储】权限," +
                                "是否前往设置开启权限?", "去设置", "取消");
                    })
                    .request((allGranted, grantedList, deniedList) -> {
                        if (allGranted) {
                            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                                imageFile = new File(Tools.getBaseFilePath(), System.currentTimeMillis() + ".jpg");
                                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                uriForFile = Tools.getUriForFile(this, imageFile);
                                intent.putExtra(MediaStore.EXTRA_OUTPUT, uriForFile);
                                // 授予相机写入输出文件的权限
                                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                                startActivityForResult(intent, clickId == R.id.ll_idcard_1 ? 302 : 304);
                            }
                        }

                    });
            popupWindow1.dismiss();
        });
        cancel1.setOnClickListener(view -> {
            // 销毁弹出框
            popupWindow1.dismiss();
        });
        // Focusable with an outside-touch setting and a transparent background, so a tap outside
        // or the back key closes the popup. The dismiss listener then restores the window alpha
        // set to 0.5 below.
        popupWindow1.setOutsideTouchable(true);

        popupWindow1.setFocusable(true);
        popupWindow1.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow1.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        popupWindow1.setOnDismissListener(() -> backgroundAlpha(1.0f));
        // 设置好参数之后再show
        popupWindow1.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        backgroundAlpha(0.5f);
    }

    /**
     * Checks run in a fixed order and stop at the first missing item with a toast, so the user
     * sees one problem at a time. Only after every check passes is the progress dialog shown and
     * the upload chain started with the album photo.
     */
    public void onSubmit() {
        if (TextUtils.isEmpty(leftPath)) {
            showToast("请上传相册图片");
            return;
        }
        if (TextUtils.isEmpty(rightPath)) {
            showToast("请上传认证图片");
            return;
        }

        if (TextUtils.isEmpty(idcardImage1)) {
            showToast("请上传身份证正面图");
            return;
        }
        if (TextUtils.isEmpty(idcardImage2)) {
            showToast("请上传身份证反面图");
            return;
        }

        // videoMedia is compared with null instead of TextUtils.isEmpty, because getRealFilePath
        // returns null when it cannot resolve the chosen video.
        if (videoMedia == null) {
            showToast("请上传个人小视频");
            return;
        }
        if (TextUtils.isEmpty(tvName.getText().toString())) {
            showToast("请输入名字");
            return;
        }
        if (TextUtils.isEmpty(height_text.getText().toString())) {
            showToast("请输入身高");
            return;
        }
        if (TextUtils.isEmpty(weight_text.getText().toString())) {
            showToast("请输入体重");
            return;
        }
        if (TextUtils.isEmpty(xingzuo_text.getText().toString())) {
            showToast("请输入星座");
            return;
        }
        if (TextUtils.isEmpty(sexname_text.getText().toString())) {
            showToast("请输入性别");
            return;
        }
        if (TextUtils.isEmpty(phonenum_text.getText().toString())) {
            showToast("请输入手机号码");
            return;
        }
        if (TextUtils.isEmpty(wxnum_text.getText().toString())) {
            showToast("请输入微信号");
            return;
        }
        if (TextUtils.isEmpty(label_text.getText().toString())) {
            showToast("请设置形象标签");
            return;
        }
        if (TextUtils.isEmpty(personality_text.getText().toString())) {
            showToast("请设置个性签名");
            return;
        }

        // From here on, each failure callback in the chain and the final response in commitData
        // close this dialog.
        pdialog = ProgressDialog.show(this, "上传中...", "系统正在处理您的请求！");

        // isLeftChange true means leftPath is uploaded first; uploadImg then calls itself to
        // upload rightPath before moving on to the ID cards.
        uploadImg(leftPath, rightPath, true);
    }

    /**
     * Final step of the chain; it runs only from handler message 8, after every image and the
     * video are uploaded. The text fields are read from the views at this moment, so edits made
     * during the upload are the ones sent. age is fixed to "18" and intro to an empty string.
     */
    private void commitData(String mLeft, String mRight, String mPicture, String mImage, String img) {
        OkHttpUtils.postJson(this).url("https://203.0.113.10:8097/yuese-appserver-new/userext/renzheng").addParams("picture", mPicture)
                .addParams("idCardUrl", mLeft).addParams("idCardBackUrl", mRight)
                .addParams("nickname", tvName.getText().toString()).addParams("phonenum", phonenum_text.getText().toString()).addParams("height", height_text.getText().toString())
                .addParams("weight", weight_text.getText().toString()).addParams("constellation", xingzuo_text.getText().toString()).addParams("intro", "")
                .addParams("label", label_text.getText().toString()).addParams("signature", personality_text.getText().toString())
                .addParams("sexname", sexname_text.getText().toString()).addParams("wxnum", wxnum_text.getText().toString())
                .addParams("xcimg", mImage)
                .addParams("age", "18").addParams("videoId", videoId).addParams("videoPhoto", img)
                .build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast("网络异常");
                        if (pdialog != null)
                            pdialog.dismiss();
                    }

                    @Override
                    public void onResponse(HttpBean response) {
                        super.onResponse(response);
                        if (pdialog != null)
                            pdialog.dismiss();
                        // A code of "0" means accepted. The "renzhen" preference is set to 1, the
                        // result screen opens and this screen closes. Any other code shows the
                        // server's message and leaves the form as it is for a retry.
                        if (response.getCode().equals("0")) {
                            sp.edit().putInt("renzhen", 1).apply();
                            startActivity(AuthResultActivity.class);
                            finish();
                        } else {
                            showToast(response.getMsg());

                        }
                    }
                });
    }


    /**
     * Builds a bottom popup with one PickView. num selects both the list contents and, in the
     * confirm handler, the text view to fill. An unknown num gives an empty list and a confirm
     * button that only dismisses. The shared popup field is replaced on each call.
     */
    public void sharePopupWindow(int num) {


        View view;
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.popview_mod_info_01150, null);
        final PickView minute_pv = view.findViewById(R.id.minute_pv);
        List<String> mList = new ArrayList<>();
        switch (num) {
            case 3:
                // Height runs from 120cm to 219cm, which is 100 entries; position 50 in the list
                // is "170cm".
                for (int i = 120; i < 220; i++) {
                    mList.add(i + "cm");
                }
                break;
            case 4:
                mList.add("摩羯座");
                mList.add("水瓶座");
                mList.add("双鱼座");
                mList.add("白羊座");
                mList.add("金牛座");
                mList.add("双子座");
                mList.add("巨蟹座");
                mList.add("狮子座");
                mList.add("处女座");
                mList.add("天秤座");
                mList.add("天蝎座");
                mList.add("射手座");
                break;
            case 8:
                // Weight runs from 40kg to 199kg, which is 160 entries; position 10 in the list is
                // "50kg".
                for (int i = 40; i < 200; i++) {
                    mList.add(i + "kg");
                }
                break;
            case 20:
                mList.add("女");
                mList.add("男");
                break;
        }

        minute_pv.setData(mList);
        // Sets the initial pick for each list: position 50 of height, 5 of the twelve star signs,
        // 10 of weight and 0 of sex, the first entry "女".
        if (num == 3) {
            minute_pv.setSelected(50);
        } else if (num == 4) {
            minute_pv.setSelected(5);
        } else if (num == 8) {
            minute_pv.setSelected(10);
        } else if (num == 20) {
            minute_pv.setSelected(0);
        }

        TextView sure = view.findViewById(R.id.tv_sure);
        sure.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                switch (num) {
                    case 3:
                        height_text.setText(minute_pv.getSelected());
                        break;
                    case 4:
                        xingzuo_text.setText(minute_pv.getSelected());
                        break;
                    case 8:
                        weight_text.setText(minute_pv.getSelected());
                        break;

                    case 20:
                        sexname_text.setText(minute_pv.getSelected());
                        break;

                }
                // The popup field refers to the window created further down in this call, which
                // exists before the user can tap confirm.
                popup.dismiss();
            }
        });

        // Dimming to 0.4 is undone only by the dismiss listener, so every way the popup closes
        // restores full brightness.
        popup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setFocusable(true);
        backgroundAlpha(0.4f);

        // A non-null background drawable lets this focusable popup be closed by an outside touch
        // or the back key.
        popup.setBackgroundDrawable(new BitmapDrawable(null, ""));

        // 在屏幕的底部显示
        popup.showAtLocation(this.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });

    }

    /**
     * Reads a frame at the retriever's default time from the file at path. Any failure, such as a
     * bad path, is printed and turned into null, so callers must handle a missing bitmap.
     */
    public static Bitmap getVideoThumb(String path) {
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        try {
            media.setDataSource(path);
            return media.getFrameAtTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    //选择图片、视频及编辑资料后的回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is checked first, so a cancelled picker, camera or child screen changes
        // nothing. A cancelled camera shot leaves rightPath and the ID-card paths as they were.
        super.onActivityResult(requestCode, resultCode, data);

        Log.i("ttt", "---onActivityResult----" + requestCode + "----" + resultCode);

        if (resultCode != RESULT_OK) {
            return;
        }

        // 301 and 303 carry a photo-picker result for the front and back ID card. Only the first
        // selected path is used.
        if (requestCode == 301 || requestCode == 303) {
            ArrayList<String> photos = BGAPhotoPickerActivity.getSelectedPhotos(data);
            if (photos != null && photos.size() > 0) {
                String imagePath = photos.get(0);
                ImageUtils.loadImage(imagePath, requestCode == 301 ? idCard1 : idCard2);
                if (requestCode == 301) {
                    idcardImage1 = imagePath;
                } else {
                    idcardImage2 = imagePath;
                }
            }
        } else if (requestCode == 302 || requestCode == 304) {
            // The camera writes to uriForFile. If that URI cannot be turned into a path, the path
            // of imageFile, where the capture was aimed, is used instead.
            String imagePath = UriUtils2.getFileAbsolutePath(getContent(), uriForFile);
            if (TextUtils.isEmpty(imagePath)) {
                imagePath = imageFile.getAbsolutePath();
            }
            Log.i("ttt", "---imagePath-------" + imagePath);

            ImageUtils.loadImage(imagePath, requestCode == 302 ? idCard1 : idCard2);

            if (requestCode == 302) {
                idcardImage1 = imagePath;
            } else {
                idcardImage2 = imagePath;
            }

        } else if (requestCode == 209) {
            // data.getData() is the chosen video's content URI, resolved to a file path so both
            // the thumbnail and the later upload can read the file directly.
            videoMedia = getRealFilePath(this, data.getData());
            Bitmap bitmap = Tools.getVideoThumb(videoMedia);

            ivVideo.setImageBitmap(bitmap);
        }

        // This is a second chain, separate from the one above. Each request code matches only one
        // branch across both chains, so at most one branch runs per result.
        if (requestCode == TAKE_PICTURE) {
            String imagePath = UriUtils2.getFileAbsolutePath(getContent(), uriForFile);

            if (TextUtils.isEmpty(imagePath)) {
                imagePath = imageFile.getAbsolutePath();
            }

            ImageUtils.loadImage(imagePath, ivRight);

            Log.i("ttt", "---imagePath-------" + imagePath);

            rightPath = imagePath;
        } else if (requestCode == 201) {
            // Each child screen returns its value in a differently named extra. An empty string
            // leaves the current text in place, so returning without input keeps the previous
            // value.
            nicheng = data.getExtras().getString("nicheng");
            if (!nicheng.equals("")) {
                tvName.setText(nicheng);
            }
        } else if (requestCode == 1024) {
            // 1024 carries a photo-picker result for the album image, handled like the
            // PictureSelector path in leftClick.
            ArrayList<String> photos = BGAPhotoPickerActivity.getSelectedPhotos(data);
            if (photos != null && photos.size() > 0) {
                String imagePath = photos.get(0);
                ImageUtils.loadImage(imagePath, ivLeft);
                leftPath = imagePath;
            }
        } else if (requestCode == 251) {
            String wxnum = data.getExtras().getString("wxnum");
            if (!wxnum.equals("")) {
                wxnum_text.setText(wxnum);
            }
        } else if (requestCode == 202) {
            phonenum = data.getStringExtra("phonenum");
            if (!phonenum.equals("")) {
                phonenum_text.setText(phonenum);
            }
        } else if (requestCode == 204) {
            label = data.getStringExtra("biaoqian");
            if (!label.equals("")) {
                label_text.setText(label);
            }
        } else if (requestCode == 205) {
            signature = data.getStringExtra("signature");
            if (!signature.equals("")) {
                personality_text.setText(signature);
            }
        }
    }

    /**
     * Uploaded URLs kept between uploadVideo and handler message 8, because the video upload ends
     * in a Handler message and not in a callback that could carry them: mLeft front ID card,
     * mRight back ID card, mImage album photo, mSelfImage camera photo.
     */
    private String mLeft;
    private String mRight;
    private String mImage;
    private String mSelfImage;

    /**
     * Runs twice per submit. First call: left is leftPath and right is rightPath, so left is
     * uploaded. On success it calls itself with left replaced by the album URL and isLeftChange
     * false, which uploads right. That success passes both URLs to uploadIdCardImg with the
     * ID-card paths.
     */
    private void uploadImg(String left, String right, boolean isLeftChange) {
        // On the second call left is already a URL, so this check then guards only the right path.
        if (TextUtils.isEmpty(left) || TextUtils.isEmpty(right)) {
            MyToastUtils.showErr("请重新选择图片");
            return;
        }

        OSSManager.getInstance().uploadImage(this, isLeftChange ? left : right, new OSSManager.UploadLishener() {
            @Override
            public void onSuccess(String imgUrl) {
                if (isLeftChange) {
                    uploadImg(imgUrl, right, false);
                } else {
                    uploadIdCardImg(idcardImage1, idcardImage2, left, imgUrl, true);
                }

            }

            @Override
            public void onFailure() {
                showToast("上传图片失败");
                if (pdialog != null)
                    pdialog.dismiss();
            }
        });
    }

    // 根据scheme解析路径
    public static String getRealFilePath(Context context, Uri uri) {
        if (null == uri) return null;
        final String scheme = uri.getScheme();
        String data = null;
        if (scheme == null)
            data = uri.getPath();
        else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        data = cursor.getString(index);
                    }
                }
                // The cursor is closed whether or not a row was found, and the result is kept in
                // data.
                cursor.close();
            }
        }
        return data;
    }

    /**
     * Same two-pass pattern as uploadImg, for the ID cards. The first pass uploads left, the front
     * image; the second, with left now the front URL, uploads right. imgUrl (album URL) and
     * selfImgUrl (camera URL) pass through unchanged into uploadVideo.
     */
    private void uploadIdCardImg(String left, String right, String imgUrl, String selfImgUrl, boolean isLeftChange) {
        OSSManager.getInstance().uploadImage(this, isLeftChange ? left : right,
                new OSSManager.UploadLishener() {

                    @Override
                    public void onSuccess(String idCardImgUrl) {


                        if (isLeftChange) {
                            uploadIdCardImg(idCardImgUrl, right, imgUrl, selfImgUrl, false);
                        } else {
                            uploadVideo(left, idCardImgUrl, imgUrl, selfImgUrl);
                        }

                    }

                    @Override
                    public void onFailure() {
                        showToast("上传图片失败");
                        if (pdialog != null)
                            pdialog.dismiss();
                    }
                });
    }


    /**
     * Saves the four uploaded image URLs for handler, then asks the server for a video upload
     * slot. The JSON reply must contain UploadAddress, VideoId and UploadAuth; these are stored in
     * fields and handed with the video path to VideoUploadUtil, which receives handler.
     */
    private void uploadVideo(String left, String idCardImgUrl, String imgUrl, String selfImgUrl) {
        mLeft = left;
        mRight = idCardImgUrl;
        mImage = imgUrl;
        mSelfImage = selfImgUrl;

        OkHttpUtils.post(AuthenticateActivity.this).url(DianboUtil.getUploadUrl())
                .build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast("上传视频失败");
                        if (pdialog != null) {
                            pdialog.dismiss();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {

                        JSONObject object = JSON.parseObject(response);
                        uploadAddress = object.getString("UploadAddress");
                        videoId = object.getString("VideoId");
                        uploadAuth = object.getString("UploadAuth");

                        VideoUploadUtil.uploadVideo(AuthenticateActivity.this, handler, videoMedia, uploadAddress, uploadAuth);
                    }
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passing the result to EasyPermissions is what triggers onPermissionsGranted or
        // onPermissionsDenied below for the codes this activity requested.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }


    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Each granted code re-runs the action that asked for it (102 album, 104 camera, 105
        // video), so the user does not have to tap again.
        if (requestCode == 102) {
            leftClick();
        } else if (requestCode == 104) {
            addPicture();
        } else if (requestCode == 105) {
            addVideo();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // A permanent denial cannot be asked again in-app, so a dialog offers the app settings
        // screen instead. Otherwise the toast names the action that needs the permission, chosen
        // by request code.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).setTitle("授权失败").setRationale("是否前往设置开启权限？").setRequestCode(101).build().show();
        } else {
            if (requestCode == 101) {
                showToast("没有权限，无法获取位置信息");
            } else if (requestCode == 102) {
                showToast("没有权限，无法获取图片");
            } else if (requestCode == 103) {
                showToast("没有权限，无法录音");
            } else if (requestCode == 104) {
                showToast("没有权限，无法拍照");
            } else if (requestCode == 105) {
                showToast("没有权限，无法获取视频");
            }
        }
    }
}
