/*
 * Empty base type that makes every model in these packages Serializable and INoProguard.
 */
package com.lanberia.library_weather.wnl.core.db.mdoel;

import com.lanberia.library_base.INoProguard;

import java.io.Serializable;

public class DBBaseModel implements Serializable, INoProguard {}
