/*
 * Adapter that shows every item as one news card: each view holder inflates item_news and binds an
 * IBasicCPUData entry into its NativeCPUView. Binding first copies type, title, source, sub-info
 * and image URLs onto the view's fields, choosing ad, news/image or video handling by the type
 * string. It then pushes those fields into the title, image, source and sub-info views through
 * setViewData and sets the click listeners. An ad shows the action button and app-download
 * details; other types hide them and clear the sub-info click.
 */
package com.dorromex.weather.module.news.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mobads.nativecpu.IBasicCPUData;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.dongchu.zfweather.R;
import com.dorromex.baselib.recycler.BaseAdapter;
import com.dorromex.baselib.recycler.BaseViewHolder;
import com.dorromex.weather.weight.AdActionClickListener;
import com.dorromex.weather.weight.ItemClickListener;
import com.dorromex.weather.weight.NativeCPUView;
import com.dorromex.weather.weight.PermissionClickListener;
import com.dorromex.weather.weight.PrivacyClickListener;
import com.dorromex.weather.weight.SubInfoClickListener;

import java.util.List;

public class NewsListAdapter extends BaseAdapter {

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // viewType is ignored, so every row uses the same layout.
        return createNewsViewHolder(viewGroup);
    }

    @NonNull
    public BaseViewHolder createNewsViewHolder(@NonNull ViewGroup parent) {
        boolean attachToRoot = false;
        // Passing the parent supplies layout params while attachToRoot false leaves adding the row
        // to RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news, parent, attachToRoot);
        BaseViewHolder holder = new NewsViewHolder(view);
        return holder;
    }

    public static class NewsViewHolder extends BaseViewHolder {
        public NativeCPUView cpuView;

        public NewsViewHolder(View itemView) {
            super(itemView);
            // Looked up once per holder and reused on every bind.
            cpuView = itemView.findViewById(R.id.native_cpu_view);
        }

        @Override
        public void bindData(Object item, int position) {
            // Items must be IBasicCPUData; any other type fails this cast.
            IBasicCPUData cpuItemData = (IBasicCPUData) item;
            bindData(cpuItemData);
        }

        public void bindData(IBasicCPUData data) {
            RequestManager imageLoader = Glide.with(itemView.getContext());
            // A null entry returns before any field is touched, so the row keeps what it last
            // showed.
            if (data == null) {
                return;
            }
            cpuView.type = data.getType();
            cpuView.title = data.getTitle();
            List<String> imageUrls = data.getImageUrls();
            List<String> smallImageUrls = data.getSmallImageUrls();
            // Three thumbnails only when there are more than two small images. With exactly two,
            // the first large image is used, or the thumb URL when there are no large images.
            if (smallImageUrls != null && smallImageUrls.size() > 2) {
                cpuView.firstImageUrl = smallImageUrls.get(0);
                cpuView.secondImageUrl = smallImageUrls.get(1);
                cpuView.thirdImageUrl = smallImageUrls.get(2);
            } else {
                cpuView.firstImageUrl = imageUrls != null && imageUrls.size() > 0 ? imageUrls.get(0) : data.getThumbUrl();
                // Empty second and third URLs make the check further down pick the single large
                // image.
                cpuView.secondImageUrl = "";
                cpuView.thirdImageUrl = "";
            }
            // Type names are compared without regard to case.
            if ("ad".equalsIgnoreCase(cpuView.type)) {
                cpuView.source = data.getBrandName();
                // Falls back to a fixed label when the brand name is null or empty.
                if (TextUtils.isEmpty(cpuView.source)) {
                    cpuView.source = "精选推荐";
                }
                cpuView.subInfo = "广告";
                cpuView.adActionView.setVisibility(View.VISIBLE);
                cpuView.adActionView.setOnClickListener(new AdActionClickListener(cpuView));
                cpuView.subInfoView.setClickable(true);
                cpuView.subInfoView.setOnClickListener(new SubInfoClickListener(cpuView));
                // An app-download ad swaps the normal info row for the app block with name,
                // version, publisher and privacy and permission links.
                cpuView.normalInfoLayout.setVisibility(data.isDownloadApp() ? View.GONE : View.VISIBLE);
                cpuView.appInfoLayout.setVisibility(data.isDownloadApp() ? View.VISIBLE : View.GONE);
                cpuView.appNameView.setText(data.getBrandName());
                cpuView.appVersionView.setText(new StringBuilder("版本:").append(data.getAppVersion()).toString());
                cpuView.appPublisherView.setText(data.getAppPublisher());
                cpuView.privacyView.setOnClickListener(new PrivacyClickListener(cpuView));
                cpuView.permissionView.setOnClickListener(new PermissionClickListener(cpuView));
            } else {
                cpuView.appInfoLayout.setVisibility(View.GONE);
                cpuView.normalInfoLayout.setVisibility(View.VISIBLE);
                cpuView.adActionView.setVisibility(View.GONE);
                // Holders are recycled, so a sub-info click set while showing an ad is removed
                // here.
                cpuView.subInfoView.setOnClickListener(null);
                cpuView.subInfoView.setClickable(false);
                if ("news".equalsIgnoreCase(cpuView.type) || "image".equalsIgnoreCase(cpuView.type)) {
                    cpuView.source = data.getAuthor();
                    // News and image items show the author and the formatted update time.
                    cpuView.subInfo = cpuView.formatTime(data.getUpdateTime());
                } else if ("video".equalsIgnoreCase(cpuView.type)) {
                    cpuView.source = data.getAuthor();
                    int playCounts = data.getPlayCounts();
                    StringBuilder builder = new StringBuilder("播放: ");
                    // A negative count is shown as 0.
                    if (playCounts < 0) {
                        playCounts = 0;
                        builder.append(playCounts);
                    } else if (playCounts >= 10000) {
                        // 超过一万时显示为 "x.y万"
                        builder.append(playCounts / 10000);
                        // Only the thousands digit of the remainder is kept: 123456 gives "12.3万",
                        // 120000 gives "12万", and 10500 gives "1.0万".
                        int remainder = playCounts % 10000;
                        if (remainder > 0) {
                            builder.append(".");
                            builder.append(remainder / 1000);
                        }
                        builder.append("万");
                    } else {
                        builder.append(playCounts);
                    }
                    cpuView.subInfo = builder.toString();
                }
            }
            "ad".equalsIgnoreCase(cpuView.type);
            // isVideo decides whether the video icon shows.
            boolean isVideo = "video".equalsIgnoreCase(cpuView.type);
            cpuView.setViewData(cpuView.titleView, imageLoader, cpuView.title, 1);
            // Both extra URLs present means the three-image row; otherwise the large image shows
            // the first URL and the three small views are hidden.
            if (!TextUtils.isEmpty(cpuView.secondImageUrl) && !TextUtils.isEmpty(cpuView.thirdImageUrl)) {
                cpuView.setViewData(cpuView.firstImageView, imageLoader, cpuView.firstImageUrl, 2);
                cpuView.setViewData(cpuView.secondImageView, imageLoader, cpuView.secondImageUrl, 2);
                cpuView.setViewData(cpuView.thirdImageView, imageLoader, cpuView.thirdImageUrl, 2);
                cpuView.largeImageView.setVisibility(View.GONE);
            } else {
                cpuView.setViewData(cpuView.largeImageView, imageLoader, cpuView.firstImageUrl, 2);
                cpuView.firstImageView.setVisibility(View.GONE);
                cpuView.secondImageView.setVisibility(View.GONE);
                cpuView.thirdImageView.setVisibility(View.GONE);
            }
            cpuView.videoIcon.setVisibility(isVideo ? View.VISIBLE : View.GONE);
            cpuView.setViewData(cpuView.sourceView, imageLoader, cpuView.source, 1);
            cpuView.setViewData(cpuView.subInfoView, imageLoader, cpuView.subInfo, 1);
            // A tap anywhere on the card hands the view and its data to ItemClickListener.
            cpuView.rootView.setOnClickListener(new ItemClickListener(cpuView, data));
        }
    }
}
