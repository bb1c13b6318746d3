package app.core.weather.module.forty.contract;

import com.dorromex.weather.module.forty.adapter.FortyTabAdapter;
import com.dorromex.weather.module.forty.bean.FortyBean;

import java.util.List;

/**
 * The 40-day tab as its presenter drives it.
 */
public interface FortyTabView {

    void finishRefresh();

    void showTabData(FortyBean bean, List<FortyTabAdapter.TabItem> itemList);

    void refreshList();
}
