// Stand-in for the ad SDK, which no registry here serves: only what the project calls.
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    LOAD
}
