/*
 * Edits the nickname. The field starts with the cached "user_nick" value, the trimmed text is
 * posted on confirm, and the cache is updated only after the server accepts it.
 */
package com.net.yuesejiaoyou.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.net.yuesejiaoyou.R;
import com.net.yuesejiaoyou.bean.HttpBean;
import com.net.yuesejiaoyou.utils.URL;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.DialogCallback;

import okhttp3.Call;

/** Edit my profile (hosts): the nickname, saved with URL_UPDATEUSER {nickname}; "头像" is changed in ModifyAvatarActivity. */
public class EditActivity extends BaseActivity {

    @Override
    protected int getContentView() {
        return R.layout.activity_nickedit;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EditText edit = findViewById(R.id.edit_nickname);
        edit.setText(sp.getString("user_nick", ""));
        findViewById(R.id.bt_back).setOnClickListener(v -> finish());
        findViewById(R.id.besure).setOnClickListener(v -> {
            // Because of the trim, a name made only of spaces counts as empty and is rejected
            // before any request.
            String nick = edit.getText().toString().trim();
            if (TextUtils.isEmpty(nick)) {
                showToast("请输入昵称");
                return;
            }
            OkHttpUtils.postJson(this).url(URL.URL_UPDATEUSER).addParams("nickname", nick).build()
                    .execute(new DialogCallback(this) {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            showToast("网络异常");
                        }

                        @Override
                        public void onResponse(HttpBean resp) {
                            // The base callback's handling runs first for every response.
                            super.onResponse(resp);
                            if (!"0".equals(resp.getCode())) {
                                showToast(resp.getMsg());
                                return;
                            }
                            // Written only on code "0", so a rejected name is not cached.
                            // RESULT_OK tells the caller to refresh; on failure the screen stays
                            // open.
                            sp.edit().putString("user_nick", nick).apply();
                            showToast("修改成功");
                            setResult(RESULT_OK);
                            finish();
                        }
                    });
        });
    }
}
