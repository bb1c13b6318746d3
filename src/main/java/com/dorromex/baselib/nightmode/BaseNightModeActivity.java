package com.dorromex.baselib.nightmode;

import com.lanberia.library_base.base.BaseActivity;

/**
 * Base of the program's screens that follow the app's day/night theme; the theme comes from
 * the manifest, so it adds nothing to BaseActivity.
 */
public class BaseNightModeActivity extends BaseActivity {
}
