/*
 * Adapts the Baidu channel list SDK callback into a DTOChannel list for the caller. Each returned
 * channel becomes one item, with its id converted to text and its name used as the title. If the
 * SDK returns no channels or reports an error, the fixed list from
 * AdConfigManager.getDefaultChannels for the same placeId is used instead. That list is empty
 * unless the place's newsType is baidu.
 */
package app.ad.config

import com.baidu.mobads.sdk.api.CpuChannelListManager
import com.baidu.mobads.sdk.api.CpuChannelResponse
import com.lanberia.library.ad.config.dto.DTOAdConfig.DTOChannel

/**
 * 百度 CPU 频道列表加载的回调实现。
 * 加载成功时将频道列表转换为 [DTOChannel] 列表回调给调用方，
 * 加载失败时返回默认频道列表作为降级。
 */
class CpuChannelListCallback(
    private val placeId: String,
    private val onLoaded: ((List<DTOChannel>) -> Unit)?,
) : CpuChannelListManager.CpuChannelListListener {

    override fun onChannelListLoaded(responses: List<CpuChannelResponse>?) {
        val newsConfigs = mutableListOf<DTOChannel>()
        if (responses != null) {
            for (response in responses) {
                val dtoChannel = DTOChannel()
                dtoChannel.channelId = response.channelId.toString()
                dtoChannel.setTitle(response.channelName)
                newsConfigs.add(dtoChannel)
            }
        }

        // 空响应时使用默认配置
        if (newsConfigs.isEmpty()) {
            val defaultChannels = AdConfigManager.getDefaultChannels(placeId)
            if (!defaultChannels.isEmpty()) {
                newsConfigs.addAll(defaultChannels)
            }
        }

        // 回调结果
        if (onLoaded != null) {
            onLoaded(newsConfigs)
        }
    }

    /**
     * When onLoaded is null, the error is dropped without building a fallback list.
     */
    override fun onChannelListError(errorMsg: String?, errorCode: Int) {
        // 返回降级配置
        if (onLoaded != null) {
            val defaultChannels = AdConfigManager.getDefaultChannels(placeId)
            onLoaded(defaultChannels)
        }
    }
}
