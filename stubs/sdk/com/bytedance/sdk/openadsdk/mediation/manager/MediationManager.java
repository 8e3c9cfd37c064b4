// Stand-in for the Pangle/CSJ SDK's mediation manager of an ad: its shown price, and release.
package com.bytedance.sdk.openadsdk.mediation.manager;

public class MediationManager {
    private final MediationAdEcpmInfo showEcpm;

    public MediationManager(MediationAdEcpmInfo showEcpm) {
        this.showEcpm = showEcpm;
    }

    public MediationAdEcpmInfo getShowEcpm() {
        return showEcpm;
    }

    /** The stand-in holds nothing to release. */
    public void destroy() {
    }
}
