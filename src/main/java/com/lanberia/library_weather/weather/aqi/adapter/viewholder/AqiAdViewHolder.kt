package com.lanberia.library_weather.weather.aqi.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.lanberia.library_weather.databinding.ViewHolderAqiAdBinding

/**
 * The AQI list's ad card: its container, shown by AqiAdListener while an ad is up.
 */
class AqiAdViewHolder(val binding: ViewHolderAqiAdBinding) : RecyclerView.ViewHolder(binding.root)
