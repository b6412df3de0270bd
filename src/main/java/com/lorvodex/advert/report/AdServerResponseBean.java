package com.lorvodex.advert.report;

import ad.monitor.DeepLink;

/**
 * Server reply to an ad report. If a field is absent from the JSON, the default set here is kept.
 */
public final class AdServerResponseBean {

    public final String status;

    public final AdMetadata metadata = new AdMetadata();

    // The no-argument constructor leaves all three properties at their defaults
    public final DeepLink extapp = new DeepLink();

    public final boolean retry;

    public AdServerResponseBean() {
        // Assigned here rather than inline so the getters read the fields instead of compile-time constants
        this.status = "";
        // retry defaults to true, so a reply without the field counts as retryable.
        this.retry = true;
    }

    public final String getStatus() {
        return this.status;
    }

    public final AdMetadata getMetadata() {
        return this.metadata;
    }

    public final DeepLink getExtapp() {
        return this.extapp;
    }

    public final boolean getRetry() {
        return this.retry;
    }
}
