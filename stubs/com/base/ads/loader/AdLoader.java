package com.base.ads.loader;

import core.lib.ad.loader.api.TemplateAdLoader;

/**
 * Stand-in for the app's ad layer (no ad SDK): an ad place's loader; its template loader ends
 * every load in the no-ad path.
 */
public class AdLoader {

    public TemplateAdLoader templateLoader;
}
