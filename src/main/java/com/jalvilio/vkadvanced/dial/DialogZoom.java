package com.jalvilio.vkadvanced.dial;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jalvilio.common.ui.view.photo.PhotoView;
import com.jalvilio.connections.HttpRequestURL;
import com.jalvilio.vkadvanced.ImageZoomActivity;
import com.jalvilio.vkadvanced.R;
import com.jalvilio.vkadvanced.databinding.FragDialogZoomBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 配件审核中查看配件图片的对话框。参数 "File" 是图片地址，多张时用逗号分隔；
 * 不以 http 开头的地址拼在 PIC_URL 后面。
 */
public class DialogZoom extends DialogFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragDialogZoomBinding binding = FragDialogZoomBinding.inflate(inflater, container, false);
        // Final because the adapter below reads it on every page.
        final List<String> urls = new ArrayList<>();
        // With no arguments or an empty File, the pager shows no pages.
        String file = getArguments() == null ? null : getArguments().getString("File");
        if (!TextUtils.isEmpty(file)) {
            // Empty parts, such as those from "a.jpg,,b.jpg" or a trailing comma, are skipped.
            for (String path : file.split(",")) {
                if (TextUtils.isEmpty(path)) {
                    continue;
                }
                // Anything starting with http, including https, is used as is. For example,
                // "p/1.jpg" becomes PIC_URL + "p/1.jpg".
                urls.add(path.startsWith("http") ? path : HttpRequestURL.PIC_URL + path);
            }
        }
        binding.viewpager.setAdapter(new ImageZoomActivity.PhotoPagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            protected void load(PhotoView imageView, int position) {
                // 点击图片关闭对话框
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
                // Binding Glide to this fragment stops pending loads when the dialog is destroyed.
                Glide.with(DialogZoom.this)
                        .load(urls.get(position))
                        .apply(new RequestOptions().fitCenter().placeholder(R.drawable.loadimg).error(R.drawable.error))
                        .into(imageView);
            }
        });
        return binding.getRoot();
    }
}
