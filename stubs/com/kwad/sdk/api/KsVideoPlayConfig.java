package com.kwad.sdk.api;

/**
 * Stand-in for the Kuaishou ad SDK's reward video options.
 */
public class KsVideoPlayConfig {
}
