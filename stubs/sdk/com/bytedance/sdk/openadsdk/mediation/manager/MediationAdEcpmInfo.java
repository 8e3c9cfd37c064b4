// Stand-in for the Pangle/CSJ SDK's MediationAdEcpmInfo: the price of a shown ad (always TTAdSdk.STUB_ECPM).
package com.bytedance.sdk.openadsdk.mediation.manager;

import com.bytedance.sdk.openadsdk.TTAdSdk;

public class MediationAdEcpmInfo {
    private final String ritType;

    public MediationAdEcpmInfo(String ritType) {
        this.ritType = ritType;
    }

    public String getEcpm() {
        return TTAdSdk.STUB_ECPM;
    }

    public String getAbTestId() {
        return "";
    }

    public String getChannel() {
        return "pangle";
    }

    /** The kind of ad: "splash", "banner" or "reward". */
    public String getRitType() {
        return ritType;
    }
}
