package com.anythink.core.api;

// Stand-in for the TopOn ad SDK's ad status.
public class ATAdStatusInfo {
    private final boolean loading;

    public ATAdStatusInfo(boolean loading) {
        this.loading = loading;
    }

    public boolean isLoading() {
        return loading;
    }
}
