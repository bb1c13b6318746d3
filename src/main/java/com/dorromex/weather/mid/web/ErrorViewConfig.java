package com.dorromex.weather.mid.web;

/**
 * The error view of a web page that does not load: its layout and the view whose click reloads
 * it (-1: AgentWeb's own).
 */
public class ErrorViewConfig {

    public int layoutRes = -1;

    public int clickViewId = -1;
}
