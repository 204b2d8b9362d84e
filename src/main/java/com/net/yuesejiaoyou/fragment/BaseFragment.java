/*
 * Base for the app's fragments. It inflates the layout the subclass names, binds views, and loads
 * the shared preferences and user id that subclasses use from onViewCreated on. When destroyed, it
 * cancels the HTTP requests tagged with this fragment. It also offers preference-backed flags plus
 * start-activity and toast helpers.
 */
package com.net.yuesejiaoyou.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.zhy.http.okhttp.OkHttpUtils;

public abstract class BaseFragment extends Fragment {

    View rootView;

    String uid="";
   public SharedPreferences sharedPreferences;

    protected abstract int getContentView();

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(getContentView(), container, false);
        if (rootView == null) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        ButterKnife.bind(this, rootView);
        // Preferences are loaded only here, so isTest, isZhubo and getSex can be used only after
        // onCreateView.
        sharedPreferences = getActivity().getSharedPreferences("Acitivity", Context.MODE_PRIVATE);
        uid=sharedPreferences.getString("user_uid","");
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels every request tagged with this fragment. ActiveFragment passes itself as that
        // tag when building its requests.
        OkHttpUtils.getInstance().cancelTag(this);
    }

    public int getColor(int id) {
        return getContext().getResources().getColor(id);
    }

    public String getUid(){
        return this.uid;
    }

    public boolean isZhubo(){
        return sharedPreferences.getString("user_zhubo","0").equals("1");
    }

    public String getSex(){
        // Any stored value other than 女, the default included, gives 男.
        String sex=sharedPreferences.getString("user_sex","男");
        if("女".equals(sex)){
            return "女";
        }else{
            return "男";
        }
    }

    public boolean isTest(){
        // When the control key is missing it reads as empty, so this returns false.
        return sharedPreferences.getString("control","").equals("0");
    }





    protected void startActivity(Class<?> tClass) {
        startActivity(new Intent(getContext(), tClass));
    }

    protected void startActivityForResult(Class<?> tClass, int requestCode) {
        startActivityForResult(new Intent(getContext(), tClass), requestCode);
    }

    protected void showToast(String text) {
        // Empty or null text is ignored, and any exception from showing the toast is swallowed.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        try {
            Toast.makeText(getActivity(), text, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
        }
    }

    protected void showToast(int resId) {
        showToast(getString(resId));
    }

    public Context getContent() {
        return getContext();
    }
}
