/*
 * Builds the home-page banner carousel. Each page is a full-size, centre-cropped ImageView loaded
 * from the banner's image URL. A tap acts only when the target URL starts with "app": a URL
 * containing "zeropurchase" opens the zero-purchase screen, and one containing "taskcenter" opens
 * the task page. Both routes send the user to the login screen when ShareSetting holds no token.
 */
package com.privara.customer.main.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvavel.lib_common.utils.CommonUtils;
import com.dorvavel.lib_network.ShareSetting;
import com.dorvavel.lib_network.bean.BannerBean;
import com.dorvavel.lib_webview.CashTaskActivity;
import com.privara.customer.R;
import com.privara.customer.login.LoginTypeActivity;
import com.privara.customer.main.ZeroPurchaseActivity;
import com.obrador.lib_imageloader.app.ImageLoaderManager;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;
import java.util.Objects;

public class MainBannerAdapter extends BannerAdapter<BannerBean, MainBannerAdapter.BannerViewHolder> {

    /**
     * The activity is used both to resolve the padding dimension and to start the activities a tap
     * leads to.
     */
    private Activity activity;

    public MainBannerAdapter(List<BannerBean> mDatas, Activity activity) {
        super(mDatas);
        this.activity = activity;
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {

        ImageView imageView = new ImageView(parent.getContext());
        // getDimension returns pixels as a float, and the cast truncates it; for example, 22.0
        // becomes 22. The padding is applied to the start and end only.
        int dp_8 = (int) activity.getResources().getDimension(R.dimen.dp_8);
        imageView.setPaddingRelative(dp_8, 0, dp_8, 0);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        BannerViewHolder bannerViewHolder = new BannerViewHolder(imageView);

        return bannerViewHolder;
    }

    @Override
    public void onBindView(BannerViewHolder holder, BannerBean data, int position, int size) {
        // The click listener is set again on every bind, so a reused holder always acts on the
        // banner it currently shows.
        ImageLoaderManager.getInstance().displayImageForView(holder.imageView, data.getImgUrl());

        holder.imageView.setOnClickListener(view -> {
            // requireNonNull makes a null targetUrl throw NullPointerException. "zeropurchase" is
            // tested before "taskcenter", so a URL that contains both opens the zero-purchase
            // screen.
            if (Objects.requireNonNull(data.getTargetUrl()).startsWith("app")) {
                if (data.getTargetUrl().contains("zeropurchase")) {
                    // Navigation runs only when CommonUtils.isFastClick() returns true.
                    if (CommonUtils.isFastClick()) {
                        //立即免单
                        if (TextUtils.isEmpty(new ShareSetting(activity).getToken())) {
                            activity.startActivity(new Intent(activity, LoginTypeActivity.class));
                        } else {
                            activity.startActivity(new Intent(activity, ZeroPurchaseActivity.class));
                        }
                    }
                } else if (data.getTargetUrl().contains("taskcenter")) {
                    //任务大厅
                    if (CommonUtils.isFastClick()) {
                        // A non-empty token opens CashTaskActivity. Otherwise the user is sent to
                        // login.
                        if (!new ShareSetting(activity).getToken().isEmpty()) {
                            Intent intent = new Intent(activity, CashTaskActivity.class);
                            // Passes the fixed value "activityTask" under the extra name "url".
                            intent.putExtra("url", "activityTask");
                            activity.startActivity(intent);
                        } else {
                            activity.startActivity(new Intent(activity, LoginTypeActivity.class));
                        }
                    }
                }
            }
        });

    }

    static class BannerViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;

        public BannerViewHolder(ImageView view) {
            super(view);
            this.imageView = view;
        }
    }
}
