package com.lanberia.library_base.http.data

import java.io.Serializable

/**
 * Base of the server's data objects: serializable, so they travel in bundles.
 */
open class BaseDTO : Serializable
