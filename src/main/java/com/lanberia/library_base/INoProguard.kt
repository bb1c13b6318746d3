package com.lanberia.library_base

/**
 * 混淆配置相关类，请按需实现，参照本接口。
 *
 */
interface INoProguard
