/*
 * Lets the signed-in user edit a copy of their profile (nickname, signature, sex, area, birthday
 * and avatar) and save it through UserProfileEditPresent. Each editor dialog writes into mUserInfo
 * and then calls updateUserInfoUI(true), which redraws every field from that copy and enables the
 * save button. A new avatar stays a local path in newHeadImg until saving. At that point it is
 * uploaded first, and the returned URL is written into the copy before the profile update is sent.
 * callbackUpdateSuccess replaces the copy with the saved data and disables save again.
 */
package com.belrivo.book.PageView.User;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.belrivo.book.base.ToolbarActivity;
import com.belrivo.book.base.UiKitUtil;
import com.belrivo.book.mvp.present.UserProfileEditPresent;
import com.belrivo.book.net.entity.UserInfo;
import com.belrivo.book.net.entity.response.v40.UploadImageFileResponse;
import com.belrivo.book.readveiw.manager.BookCacheManager;
import com.belrivo.book.util.GlideRequestOptionsUtil;
import com.belrivo.book.util.PageName;
import com.belrivo.book.util.ToastUtils;
import com.belrivo.book.util.UserUtil.LoginUtil;
import com.belrivo.framework.dialog.BottomActionDialog;
import com.belrivo.framework.dialog.DialogEditText;
import com.belrivo.framework.net.exception.NetError;
import com.belrivo.framework.utils.JsonUtils;
import com.belrivo.framework.utils.StringUtils;
import com.panghaha.it.testchatdemo.common.PhotoSelectorUtils;
import com.galsanex.main.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class UserEditProfileActivity extends ToolbarActivity<UserProfileEditPresent> {

    /**
     * Serves as the request code for the account list screen and also as the result code set after
     * a successful save.
     */
    public static final int REQUEST_LOGIN_REQUEST_CODE = 11201;

    // 昵称
    @BindView(R.id.tv_nickname)
    TextView tv_nickname;
    // 性别
    @BindView(R.id.tv_sex)
    TextView tv_sex;
    // 头像
    @BindView(R.id.user_profile_image)
    CircleImageView user_profile_image;
    // 手机号
    @BindView(R.id.tv_alias)
    TextView tv_alias;
    // 个人签名
    @BindView(R.id.tv_intro)
    TextView tv_intro;
    // 地区
    @BindView(R.id.tv_area)
    TextView tv_area;
    // 生日
    @BindView(R.id.tv_birthday)
    TextView tv_birthday;

    @BindView(R.id.tv_save)
    TextView tv_save;

    /**
     * Working copy cloned from the login user info, so edits stay local until a save succeeds.
     */
    UserInfo mUserInfo;
    /**
     * Local path of an avatar that was picked but not yet uploaded; it is null or empty when there
     * is none.
     */
    String newHeadImg;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_user_profile_edit;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Starts with save disabled because nothing has been edited yet.
        mUserInfo = (UserInfo)LoginUtil.getInstance().getUserInfo().clone();
        updateUserInfoUI(false);
    }

    @Override
    public UserProfileEditPresent newP() {
        return new UserProfileEditPresent();
    }

    @OnClick({R.id.lay_nickname_go,
            R.id.lay_headicon_go,
            R.id.lay_intro_go,
            R.id.lay_sex_go,
            R.id.lay_area_go,
            R.id.lay_birthday_go,
            R.id.tv_save,
            R.id.lay_alias_go})
    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.lay_nickname_go:
            selectNickName();
            break;
        case R.id.lay_headicon_go:
            selectHeadImg();
            break;
        case R.id.lay_intro_go:
            selectProfile();
            break;
        case R.id.lay_sex_go:
            selectSex();
            break;
        case R.id.lay_area_go:
            selectArea();
            break;
        case R.id.lay_birthday_go:
            selectBirthDay();
            break;
        case R.id.lay_alias_go:
            // The result comes back to onActivityResult under this code, where it only refreshes
            // the shown fields.
            UiKitUtil.startUserLogAcctListActivity(this, REQUEST_LOGIN_REQUEST_CODE);
            break;
        case R.id.tv_save:
            saveUserInfo();
            break;
        }
    }

    /**
     * A flagSave of true enables save and false disables it. Null leaves the button as it is, so a
     * refresh after the account list does not change whether unsaved edits can be saved.
     */
    public void updateUserInfoUI(Boolean flagSave){

        //防止未登录无法获取用户信息而崩溃
        if (null == mUserInfo){
                 ToastUtils.show(UserEditProfileActivity.this,getResources().getString(R.string.login_notice_tips));
                 return;
        }

        if(flagSave != null&&flagSave ==true){
            tv_save.setEnabled(true);
        }

        if(flagSave != null&&flagSave ==false){
            tv_save.setEnabled(false);
        }


        tv_nickname.setText(mUserInfo.getNick());
        // Sex 1 shows the first label; any other value, including the 2 set by the second sex
        // item, shows the second.
        tv_sex.setText(mUserInfo.getSex()==1?"男":"女");
        // A pending local avatar takes precedence over the stored URL, so the user sees the new
        // picture before it is uploaded.
        if (!StringUtils.isEmpty(newHeadImg)) {
            Glide.with(this).load(newHeadImg).apply(GlideRequestOptionsUtil.optionsUser).into(user_profile_image);
        } else if (!StringUtils.isEmpty(mUserInfo.getHeadImg())) {
            Glide.with(this).load(mUserInfo.getHeadImg()).apply(GlideRequestOptionsUtil.optionsUser).into(user_profile_image);
        }
        tv_intro.setText(mUserInfo.intro);
        // Area is shown only once a province is set, as the province and city joined by a hyphen.
        if (!StringUtils.isEmpty(mUserInfo.province)) {
            tv_area.setText(mUserInfo.province + "-" + mUserInfo.getCity());
        }
        // Birthday strings longer than ten characters are cut to their first ten; for example
        // "1990-01-01 00:00:00" shows as "1990-01-01". Shorter ones are shown whole.
        if (!StringUtils.isEmpty(mUserInfo.getBirthday())&&mUserInfo.getBirthday().length()>10){
            tv_birthday.setText(mUserInfo.getBirthday().substring(0,10));
        }else{
            tv_birthday.setText(mUserInfo.getBirthday());
        }
        // The number comes from the login user info, not from the copy, so a change made on the
        // account list screen shows after returning.
        if (!StringUtils.isEmpty(LoginUtil.getInstance().getUserInfo().getMobile()))
            tv_alias.setText(LoginUtil.getInstance().getUserInfo().getMobile());
        else
            tv_alias.setText("");
    }

    /**
     * 选择昵称
     */
    private void selectNickName() {
        new DialogEditText(this, false, new DialogEditText.EditCompleteListener() {
            @Override
            public void callback(String value) {
                mUserInfo.setNick(value);
                updateUserInfoUI(true);
            }
        }).setDefaultVal(mUserInfo.getNick()).setOkBtn("确定").setTitle("修改昵称").show();
    }

    private void selectProfile() {
        new DialogEditText(this, true, new DialogEditText.EditCompleteListener() {
            @Override
            public void callback(String value) {
                mUserInfo.setIntro(value);
                updateUserInfoUI(true);
            }
        }).setDefaultVal(mUserInfo.getIntro()).setOkBtn("确定").setTitle("个性化签名").show();
    }

    // 选择个人头像
    private void selectHeadImg() {
        List<BottomActionDialog.ActionItem> actionItems = new ArrayList<>();
        actionItems.add(new BottomActionDialog.ActionItem(0, "拍摄", "图片或视频"));
        actionItems.add(new BottomActionDialog.ActionItem(1, "从相册选择", null));

        new BottomActionDialog(UserEditProfileActivity.this, actionItems, new BottomActionDialog.OnItemClickListener() {
            @Override
            public void onClick(List<BottomActionDialog.ActionItem> value) {
                // The chosen item is the first in the list. Id 0 opens the camera and id 1 the
                // album, and each result returns to onActivityResult under the request code given
                // here.
                if (value.get(0).getId() == 0) {
                    PhotoSelectorUtils.startCamera(UserEditProfileActivity.this, 10011);
                } else if (value.get(0).getId() == 1) {
                    PhotoSelectorUtils.choosePhoto(UserEditProfileActivity.this, 10012,1);
                }
            }
        }).show();
    }

    // 选择性别
    private void selectSex() {
        List<BottomActionDialog.ActionItem> items = new ArrayList<>();
        items.add(new BottomActionDialog.ActionItem(1, "男", null));
        items.add(new BottomActionDialog.ActionItem(2, "女", null));

        BottomActionDialog dialog = new BottomActionDialog(context, items, new BottomActionDialog.OnItemClickListener() {
            @Override
            public void onClick(List<BottomActionDialog.ActionItem> values) {
                // The item id is stored directly as the sex value, so it is 1 or 2.
                mUserInfo.setSex(values.get(0).getId());
                updateUserInfoUI(true);
            }
        });
        dialog.show();
    }
    // 选择个人所在地区
    private void selectArea() {
        List<BottomActionDialog.ActionItem> items = getCities();
        BottomActionDialog dialog = new BottomActionDialog(context, items, new BottomActionDialog.OnItemClickListener() {
            @Override
            public void onClick(List<BottomActionDialog.ActionItem> values) {

                // The first selected item is the province and the second the city; with only one
                // selected, the previous city is kept.
                if (values.size() > 0) {
                    mUserInfo.setProvince(values.get(0).getTitle());
                }
                if (values.size() > 1) {
                    mUserInfo.setCity(values.get(1).getTitle());
                }
                updateUserInfoUI(true);
            }
        });
        dialog.show();
    }

    private void selectBirthDay() {
        DatePickerDialog datePickerDialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                // The picker's month is zero-based, so it is increased by one, and both month and
                // day are padded to two digits; for example, month 2 and day 5 of 1995 give
                // "1995-03-05".
                mUserInfo.setBirthday(year + "-" + String.format("%02d", (month + 1)) + "-" + String.format("%02d", day));
                updateUserInfoUI(true);
            }
        }, 1990, 0, 1);
        datePickerDialog.getDatePicker().setCalendarViewShown(false);
        datePickerDialog.show();
    }

    private void saveUserInfo() {
        //保存之前，如果头像有修改，需要先上传头像，让后保存用户信息。
        if (!StringUtils.isEmpty(newHeadImg)) {
                // The upload must finish first so that the avatar URL it returns can go into the
                // same profile update.
                getP().uploadPicture(newHeadImg, new UserProfileEditPresent.UploadImageCallback() {
                @Override
                public void onSuccess(List<UploadImageFileResponse.ImageFileInfo> files) {
                    // An empty reply stops the save and keeps newHeadImg, so pressing save again
                    // retries the upload.
                    if (files == null || files.size() <= 0) {
                        ToastUtils.show(context, "由于网络原因，图片上传返回失败，请重试！");
                        return;
                    }
                    mUserInfo.setHeadImg(files.get(0).url);
                    // Cleared so that a later save does not upload the same file again.
                    newHeadImg = null;
                    getP().updateUserInfo(mUserInfo);
                }

                @Override
                public void onError(NetError netError) {
                    ToastUtils.show(context, "由于网络原因，图片上传失败，请重试！");
                }

        });
        } else {
                     getP().updateUserInfo(mUserInfo);
        }
    }

    public void callbackUpdateError(NetError netError) {
        ToastUtils.show(context, "由于网络原因，用户更新失败，请重试！");
    }

    public void callbackUpdateSuccess(UserInfo info) {
        ToastUtils.show(context, "用户信息保存成功！");
                 //把当前的用户信息更新
                 mUserInfo = (UserInfo) info.clone();
        // The request code is reused here as the result code for whoever started this screen.
        setResult(REQUEST_LOGIN_REQUEST_CODE);
        // Save stays disabled until the next edit.
        updateUserInfoUI(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
        case REQUEST_LOGIN_REQUEST_CODE:
            updateUserInfoUI(null);
            break;
        // 拍照返回
        case 10011:
            // Camera results count only with result code 1000. The bytes in the "picture" extra
            // are written to a temp file named after the current time in milliseconds, and that
            // path becomes the pending avatar.
            if (resultCode == 1000) {
                byte[] cameraByteArray = data.getByteArrayExtra("picture");
                    newHeadImg = BookCacheManager.getInstance().saveTempFile(System.currentTimeMillis() + ".jpg", cameraByteArray);
                    updateUserInfoUI(true);
            }
            break;
        // 相册选择返回
        case 10012:
            // The first path in "select_result" becomes the pending avatar; the upload happens
            // only on save.
            if (resultCode == RESULT_OK) {
                ArrayList<String> paths = data.getStringArrayListExtra("select_result");
                    newHeadImg = paths.get(0);
                    updateUserInfoUI(true);
            }
            break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public String getPageName() {
        return PageName.USER_EDIT_PROFILE.getValue();
    }

    /**
     * Reads the cities.dat asset, joins its trimmed non-empty lines into one JSON string and
     * parses it as an array of dialog items. If opening, reading or parsing throws, the empty list
     * created first is returned.
     */
    private List<BottomActionDialog.ActionItem> getCities() {
        List<BottomActionDialog.ActionItem> items = new ArrayList<>();
        AssetManager assets = getAssets();
        InputStream is = null;
        try {
            is = assets.open("cities.dat", AssetManager.ACCESS_BUFFER);
            if (is != null) {
                InputStreamReader isr = new InputStreamReader(is);
                BufferedReader br = new BufferedReader(isr);
                String citiesStr = "";
                for (; ; ) {
                    String line = br.readLine();
                    if (line == null) {
                        break;
                    }
                    String t = line.trim();
                    if (StringUtils.isEmpty(t)) {
                        continue;
                    }
                    citiesStr += t;
                }
                is.close();
                items = JsonUtils.toArrayBean(citiesStr, BottomActionDialog.ActionItem[].class);
            }
        } catch (Exception e) {
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (Exception e) {
                }
            }
        }
        return items;
    }
}
