package com.dorromex.baselib.base.bean;

import java.io.Serializable;

/**
 * Base of the server's beans: Serializable, so that they go into bundles.
 */
public class BaseBean implements Serializable {
}
