package com.lanberia.library_weather;

/**
 * The weather library's build settings: this build is the weather app.
 */
public final class BuildConfig {
    public static final boolean is_weather_app = true;
}
