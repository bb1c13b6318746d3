/*
 * Shows the forty-day detail list on its own screen, with the title and the row data taken from
 * the launching intent's "title" and "list" extras. onCreate sets the layout, status bar and
 * views, reads the extras, sets the title bar, makes the back button finish the activity, and then
 * builds the list.
 */
package com.dorromex.weather.module.forty;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dongchu.zfweather.R;
import com.gyf.immersionbar.ImmersionBar;
import com.dorromex.baselib.nightmode.BaseNightModeActivity;
import com.lanberia.library_ui.app.TitleBar;
import com.dorromex.weather.module.forty.adapter.FortyDetailAdapter;
import com.dorromex.weather.module.forty.bean.FortyBean;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;

public class FortyDetailActivity extends BaseNightModeActivity {


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forty_detail);
        ARouter.getInstance().inject(this);
        setupStatusBar();

        titleBar = findViewById(R.id.title_bar_forty_detail);
        recyclerView = findViewById(R.id.recycler_forty_detail);
        // An intent without a "list" extra leaves itemList null, and it is passed to the adapter
        // unchanged.
        if (getIntent() != null) {
            title = getIntent().getStringExtra("title");
            itemList = (List<FortyBean.DetailItem>) getIntent().getSerializableExtra("list");
        }

        // With an empty or absent title the title bar keeps whatever text its layout gives it.
        if (!TextUtils.isEmpty(title)) {
            titleBar.setTitle(title);
        }
        this.titleBar.setLeftButtonClickListener(new TitleBar.OnLeftButtonClickListener() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }
        });

        // Must run after the extras are read, because setupRecycler hands itemList to the adapter
        // once and nothing updates it later.
        setupRecycler();
    }


    public final void setupStatusBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.transparent).init();
    }


    public TitleBar titleBar;

    public RecyclerView recyclerView;

    public FortyDetailAdapter adapter;

    public String title;
    public List<FortyBean.DetailItem> itemList;

    /**
     * Rows are laid out in a single vertical list.
     */
    public final void setupRecycler() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FortyDetailAdapter();
        recyclerView.setAdapter(adapter);

        adapter.setData(itemList);
    }
}
