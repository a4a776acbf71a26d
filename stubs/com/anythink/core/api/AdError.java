package com.anythink.core.api;

// Stand-in for the TopOn ad SDK's error; the stand-in's ads never fail.
public interface AdError {
    String getFullErrorInfo();
}
