package com.drarivan.live.app.main.home.bean;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * The reward the server credited for a finished reward ad.
 */
public class AdFinishResponse implements Serializable {
    /**
     * Either amount is null when the answer omits it. There is no zero default here.
     */
    private BigDecimal integralNum;
    private BigDecimal redEnvelope;

    public BigDecimal getIntegralNum() {
        return integralNum;
    }

    public BigDecimal getRedEnvelope() {
        return redEnvelope;
    }
}
