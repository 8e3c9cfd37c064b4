// Stand-in for the Tencent GDT SDK's NegativeFeedbackListener (the stand-in's ads offer no complaint, so it is never called).
package com.qq.e.comm.listeners;

public interface NegativeFeedbackListener {
    void onComplainSuccess();
}
