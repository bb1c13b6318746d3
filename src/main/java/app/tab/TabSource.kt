package app.tab

import app.tabbar.TabItem

/**
 * 标签页数据源接口
 * 定义了获取标签页列表的契约
 */
interface TabSource {
    /**
     * 是否可用
     */
    fun isAvailable(): Boolean

    /**
     * 获取标签页列表
     */
    fun getTabs(): List<TabItem>
}
