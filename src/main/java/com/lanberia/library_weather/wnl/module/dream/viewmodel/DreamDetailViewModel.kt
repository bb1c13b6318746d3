/*
 * Holds the loaded dream detail in LiveData, so it survives configuration changes and observers
 * get the latest value.
 */
package com.lanberia.library_weather.wnl.module.dream.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lanberia.library_weather.wnl.module.dream.dto.DTODreamDetail

class DreamDetailViewModel : ViewModel() {
    val detail = MutableLiveData<DTODreamDetail>()
}
