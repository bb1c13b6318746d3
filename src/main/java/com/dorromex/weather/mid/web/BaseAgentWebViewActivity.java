package com.dorromex.weather.mid.web;

import com.just.agentweb.AgentWeb;
import com.lanberia.library_base.base.BaseActivity;

/**
 * Base of the web pages: the AgentWeb that shows the page and its error view's settings
 * (null: the defaults).
 */
public abstract class BaseAgentWebViewActivity extends BaseActivity {

    public AgentWeb agentWeb;

    public ErrorViewConfig errorViewConfig;
}
