package com.anythink.core.api;

// Stand-in for the TopOn ad SDK's ad info.
public class ATAdInfo {
}
